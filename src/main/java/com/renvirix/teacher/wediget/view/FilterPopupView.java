/*
 * A partial-shadow popup from the XPopup library whose content comes from the custom_filter_popup
 * layout; it binds its text view in onCreate and logs its create, show and dismiss events.
 */
package com.renvirix.teacher.wediget.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class FilterPopupView extends PartShadowPopupView {
    public FilterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_filter_popup;
    }

    /**
     * Stays null until onCreate binds it.
     */
    TextView text;

    @Override
    protected void onCreate() {
        super.onCreate();
        text = findViewById(R.id.text);
        Log.e("tag", "FilterPopupView onCreate");
    }


    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "FilterPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "FilterPopupView onDismiss");
    }

}
