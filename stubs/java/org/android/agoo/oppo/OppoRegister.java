// Stand-in for the agoo OPPO push channel's OppoRegister (not served; vendor push is a remote service): registers nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
