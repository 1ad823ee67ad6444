package com.renvirix.teacher.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's open activities (oldest first), to finish some of them at once.
 */
public class ActivityManagerUtils {
    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized boolean isContains(Class<?> cls) {
        for (Activity a : activities) {
            if (a.getClass() == cls && !a.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open activity of that class. */
    public synchronized void popActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() == cls) {
                finish(a);
            }
        }
    }

    public synchronized void popAllActivity() {
        for (Activity a : new ArrayList<>(activities)) {
            finish(a);
        }
    }

    /** Finishes every open activity that is not of that class. */
    public synchronized void popAllActivityExceptOne(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() != cls) {
                finish(a);
            }
        }
    }

    /** Finishes the activities above the newest one of that class, which stays. */
    public synchronized void popAllActivityUntillOne(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (a.getClass() == cls) {
                break;
            }
            finish(a);
        }
    }

    private void finish(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
