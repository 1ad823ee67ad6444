package com.renvirix.teacher.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: RxJava 1's PlatformDependent probes android.os.Build$VERSION through the system class loader, which
 * under Robolectric holds the plain android-all jar whose Build dies with an Error RxJava does not catch. This
 * shadow answers from the sandbox's own Build.VERSION, as the phone would.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
