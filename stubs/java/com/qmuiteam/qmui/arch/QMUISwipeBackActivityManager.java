// Stand-in for QMUI's QMUISwipeBackActivityManager (QMUI is not served): keeps the stack of live activities.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class QMUISwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {
    private static QMUISwipeBackActivityManager sInstance;
    /**
     * Filled and emptied here but never read, unlike QMUI's manager, which serves the penultimate
     * activity for swipe-back.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static void init(Application application) {
        if (sInstance == null) {
            sInstance = new QMUISwipeBackActivityManager();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { mActivities.add(activity); }
    @Override public void onActivityDestroyed(Activity activity) { mActivities.remove(activity); }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
