// Stand-in for XPopup's SimpleCallback (XPopup is not served): popup life-cycle hooks, each empty until overridden.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    public void onCreated() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }
}
