package com.renvirix.teacher.wediget.view.cardview;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Package-private, so only code in the cardview package can use it. Implementers expose the card
 * view and accept background, shadow padding and minimum size from the drawing code.
 */
interface CardViewDelegate {
    /**
     * 获取 CardView 绘制上的背景
     *
     * @return 给定的 CardView 背景
     */
    Drawable getCardBackground();

    /**
     * 返回此代理包含的 CardView
     * @return 底层 CardView
     */
    View getCardView();

    /**
     * 用阴影填充设置给定的 CardView 的内容矩形。
     *
     * @param left 填充的左侧大小
     * @param top 填充的顶部大小
     * @param right 填充的右侧大小
     * @param bottom 填充的底端大小
     */
    void setShadowPadding(int left, int top, int right, int bottom);

    /**
     * 设置给定 CardView 的背景。
     *
     * @param drawable New card background.
     */
    void setCardBackground(Drawable drawable);

    /**
     * 需要在 CardView 有机会调整大小以满足高度和宽度后调用此
     * 请求。
     *
     * @param width 最小宽度
     * @param height 最小高度
     */
    void setMinWidthHeightInternal(int width, int height);

    /**
     * 返回 CardView 应使用填充来防止角重叠
     *
     * @return true if CardView should prevent corner overlaps or false otherwise
     */
    boolean getPreventCornerOverlap();

    /**
     * 是否需要兼容填补
     *
     * @return 当设置true时，CardView 应添加填充以模拟生成的阴影
     * pre-L 设备或 false 否则
     */
    boolean getUseCompatPadding();
}
