// Stand-in for the agoo Xiaomi push channel's MiPushRegistar (not served; vendor push is a remote service): registers nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
