package com.renvirix.teacher.host;

import android.app.Application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host part: a phone creates the Application once per process, so SysApp installs LeakCanary once. Robolectric
 * creates one per test in the same process, and LeakCanary refuses a second install: later installs hand back the
 * first watcher.
 */
@Implements(className = "com.squareup.leakcanary.LeakCanary", isInAndroidSdk = false)
public class ShadowLeakCanary {
    private static Object refWatcher;

    @Implementation
    protected static synchronized Object install(Application application) throws Exception {
        if (refWatcher == null) {
            refWatcher = Shadow.directlyOn(Class.forName("com.squareup.leakcanary.LeakCanary"), "install",
                    ClassParameter.from(Application.class, application));
        }
        return refWatcher;
    }
}
