// Stand-in for XPopup's BasePopupView (XPopup is not served): a FrameLayout holding its implementation layout, shown in a dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean dismissed = true;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates the implementation layout into this view; subclasses look their views up after it. */
    protected void onCreate() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Sets where and how large the dialog window is. */
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean isDismiss() {
        return dismissed;
    }

    /** Creation and showing happen on the next main-loop turn, as with a view that must attach first. */
    public BasePopupView show() {
        if (dismissed) {
            dismissed = false;
            new Handler(Looper.getMainLooper()).post(this::doShow);
        }
        return this;
    }

    private void doShow() {
        if (dismissed) return;
        if (!created) {
            created = true;
            onCreate();
            if (popupInfo.callback != null) popupInfo.callback.onCreated();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> {
                dismissed = true;
                onDismiss();
                if (popupInfo.callback != null) popupInfo.callback.onDismiss();
            });
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            placeWindow(window);
        }
        // The dialog appears at once with no enter animation, and dismiss closes it at once, while
        // XPopup plays its popup animators on show and dismiss.
        dialog.show();
        onShow();
        if (popupInfo.callback != null) popupInfo.callback.onShow();
        if (popupInfo.autoOpenSoftInput) {
            EditText edit = firstEditText(this);
            if (edit != null && edit.requestFocus()) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    public void dismiss() {
        if (dismissed) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dismissed = true;
        }
    }
}
