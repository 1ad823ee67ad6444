/*
 * Header row for SectionHeader models. It inflates recycler_item_staicky_head, shows the header's
 * text in that layout's title view, and is always exactly 32dp tall. Unlike the class message
 * header, it only centres its content vertically and keeps the inflated layout's own size params.
 */
package com.renvirix.teacher.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QDSectionHeaderView extends LinearLayout {
    private TextView mTitleTv;
    private ImageView mArrowView;

    /**
     * Computed after the superclass constructor has run, so getContext() returns the constructor's
     * context.
     */
    private int headerHeight = QMUIDisplayHelper.dp2px(getContext(), 32);

    public QDSectionHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F7FB"));

        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_staicky_head,this,false);
        mTitleTv = view.findViewById(R.id.tv_filter);

        // Added with the layout params produced by inflating against this LinearLayout, so the XML
        // width and height apply.
        addView(view);
    }

    public QDSectionHeaderView(Context context) {
        this(context, null);
    }

    public ImageView getArrowView() {
        return mArrowView;
    }

    public void render(SectionHeader header, boolean isFold) {
        mTitleTv.setText(header.getText());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the incoming height spec with an EXACTLY spec of headerHeight, so content
        // taller than 32dp is clipped to that height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }
}
