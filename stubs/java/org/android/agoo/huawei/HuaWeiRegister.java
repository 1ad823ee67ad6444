// Stand-in for the agoo Huawei push channel's HuaWeiRegister (not served; vendor push is a remote service): registers nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
