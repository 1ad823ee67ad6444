// Stand-in for QMUI's QMUIEmptyView (QMUI is not served): a loading spinner, a title, a detail and a button.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUIEmptyView extends LinearLayout {
    private final ProgressBar mLoading;
    private final TextView mTitle, mDetail;
    private final Button mButton;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mLoading = new ProgressBar(context);
        mTitle = new TextView(context);
        mDetail = new TextView(context);
        mButton = new Button(context);
        for (View v : new View[]{mLoading, mTitle, mDetail, mButton}) {
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        mTitle.setTextSize(16);
        mDetail.setTextSize(13);
    }

    public void show(boolean loading, String title, String detail, String btnText, OnClickListener onButtonClickListener) {
        mLoading.setVisibility(loading ? VISIBLE : GONE);
        setText(mTitle, title);
        setText(mDetail, detail);
        setText(mButton, onButtonClickListener == null ? null : btnText);
        mButton.setOnClickListener(onButtonClickListener);
        setVisibility(VISIBLE);
    }

    public void show(boolean loading) {
        show(loading, null, null, null, null);
    }

    public boolean isLoading() {
        return mLoading.getVisibility() == VISIBLE;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? GONE : VISIBLE);
    }
}
