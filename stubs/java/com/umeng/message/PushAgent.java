// Stand-in for Umeng's PushAgent (Umeng is not served; push is a remote service): registration reaches no server,
// makes up no token and reports onFailure on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent();
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("no push service", "this build has no push service to register with"));
    }

    /** Push statistics of an app start go to the service; there is none. */
    public void onAppStart() {
    }
}
