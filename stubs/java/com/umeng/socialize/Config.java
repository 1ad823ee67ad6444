// Stand-in for Umeng share's Config (Umeng is not served): the share SDK's settings, with no share service behind them.
package com.umeng.socialize;

public class Config {
    public static void setMiniTest() {
    }
}
