// Stand-in for XPopup's PartShadowPopupView (XPopup is not served): a drop-down below the anchor view, shading only the screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Touches on the content stay there; only the shaded part closes the popup.
        if (getChildCount() > 0) getChildAt(0).setClickable(true);
    }

    @Override
    protected void placeWindow(Window window) {
        int top = 0;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (popupInfo.atView != null) {
            int[] loc = new int[2];
            popupInfo.atView.getLocationOnScreen(loc);
            top = loc[1] + popupInfo.atView.getHeight();
            height = Math.max(0, popupInfo.atView.getRootView().getHeight() - top);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setGravity(Gravity.TOP | Gravity.START);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = top;
        window.setAttributes(lp);
    }
}
