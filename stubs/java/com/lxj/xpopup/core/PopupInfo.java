// Stand-in for XPopup's PopupInfo (XPopup is not served): the settings a builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public View atView;
    public boolean autoOpenSoftInput;
    public SimpleCallback callback;
    public PopupPosition position;
    public boolean hasStatusBarShadow;
}
