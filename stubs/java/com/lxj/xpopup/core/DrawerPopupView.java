// Stand-in for XPopup's DrawerPopupView (XPopup is not served): a full-height popup at the left or right edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity((popupInfo.position == PopupPosition.Right ? Gravity.END : Gravity.START) | Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (popupInfo.hasStatusBarShadow) {
            // The window and its dimmed shadow reach over the status bar too.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
    }
}
