/*
 * Header row for class message sections. It inflates recycler_item_staicky_head_for_msg, puts the
 * header's text into that layout's title view, aligns the content to the right, and forces a fixed
 * 32dp height. render is the only way content enters the view.
 */
package com.renvirix.teacher.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 *
 * 头布局
 */
public class ClassSectionHeaderView extends LinearLayout {
    private TextView mTitleTv;
    private ImageView mArrowView;

    /**
     * Field initializers run after the superclass constructor, so getContext() is already set
     * here; for example, 32dp becomes 96px on a device with density 3.0.
     */
    private int headerHeight = QMUIDisplayHelper.dp2px(getContext(), 32);

    @SuppressLint("RtlHardcoded")
    public ClassSectionHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The hardcoded RIGHT gravity is why the RtlHardcoded lint warning is suppressed on this
        // constructor.
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F7FB"));

        // Passing this as the root with attachToRoot false resolves the layout's XML params
        // against LinearLayout without adding the view, and the view is added explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_staicky_head_for_msg,this,false);
        mTitleTv = view.findViewById(R.id.tv_filter);

        view.setBackgroundColor(Color.parseColor("#F5F7FB"));
        // The inflated row fills the header in both directions, with the same background colour as
        // the container.
        addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public ClassSectionHeaderView(Context context) {
        this(context, null);
    }

    public ImageView getArrowView() {
        return mArrowView;
    }

    public void render(ClassMessageSectionHeader header, boolean isFold) {
        mTitleTv.setText(header.getText());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly headerHeight whatever the parent or the content asks for,
        // while width passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }
}
