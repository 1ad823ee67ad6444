/*
 * The constructor builds a white GradientDrawable and hands it to the delegate, which stores it
 * and sets it as the background. The shadow comes from platform elevation, and the rounded corners
 * come from clipping to the outline. The anonymous delegate is what card helpers see: it reports
 * this view, always prevents corner overlap and never uses compat padding.
 */
package com.renvirix.teacher.wediget.view.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card: white rounded background (4 dp corners) with a 2 dp elevation shadow, set up through
 * its CardViewDelegate.
 */
public class CardView extends FrameLayout {

    /**
     * Created when the field is initialised, so it is ready before the constructor uses it.
     */
    private final CardViewDelegate mCardViewDelegate = new CardViewDelegate() {
        private Drawable mBackground;

        @Override
        public Drawable getCardBackground() {
            return mBackground;
        }

        @Override
        public View getCardView() {
            return CardView.this;
        }

        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
            // Shadow insets become the view's own padding, which pushes children inward.
            CardView.super.setPadding(left, top, right, bottom);
        }

        @Override
        public void setCardBackground(Drawable drawable) {
            mBackground = drawable;
            // Also kept in mBackground, so getCardBackground returns whatever was last set, e.g.
            // the GradientDrawable from the constructor.
            setBackground(drawable);
        }

        @Override
        public void setMinWidthHeightInternal(int width, int height) {
            setMinimumWidth(width);
            setMinimumHeight(height);
        }

        @Override
        public boolean getPreventCornerOverlap() {
            return true;
        }

        @Override
        public boolean getUseCompatPadding() {
            return false;
        }
    };

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // e.g. 12 px at density 3. The 2 dp elevation below is then 6 px.
        background.setCornerRadius(4 * density);
        mCardViewDelegate.setCardBackground(background);
        setElevation(2 * density);
        // Clipping to the outline of the rounded background keeps children inside the corners.
        setClipToOutline(true);
    }
}
