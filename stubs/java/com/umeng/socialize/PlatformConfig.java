// Stand-in for Umeng share's PlatformConfig (Umeng is not served): platform keys, with no share service behind them.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
