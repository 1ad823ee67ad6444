/*
 * Paints one rounded rectangle whose paint carries a blurred shadow layer. Builder collects six
 * integers, and builder() hands the Builder itself to the drawable, which reads radius, offsets
 * and shadow radius from it again on every draw.
 */
package cn.jalmeria.library;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background drawable: a rounded rectangle in the fill colour with a blurred shadow around it,
 * inset by the shadow radius so the shadow stays inside the view. The shadow layer needs a
 * software layer (ShadowHelper sets it).
 */
public class ShadowConfig extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Builder mConfig;

    /**
     * Fill colour and shadow settings go into the paint once, here. Builder setters called after
     * builder() therefore change only the geometry that draw reads, not the colour or the shadow.
     * A shadowRadius of 0, the Builder default, gives no shadow layer.
     */
    private ShadowConfig(Builder config) {
        mConfig = config;
        mPaint.setColor(config.color);
        mPaint.setShadowLayer(config.shadowRadius, config.offsetX, config.offsetY, config.shadowColor);
    }

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect b = getBounds();
        int inset = mConfig.shadowRadius;
        // The rectangle is moved against the shadow offset so that the shifted shadow lands
        // centred. Example: bounds 0 to 100, shadowRadius 10 and offsetX 4 give left 6 and right
        // 86. The shadow then sits at 10 to 90 and blurs out to about 0 and 100.
        mRect.set(b.left + inset - mConfig.offsetX, b.top + inset - mConfig.offsetY,
                b.right - inset - mConfig.offsetX, b.bottom - inset - mConfig.offsetY);
        canvas.drawRoundRect(mRect, mConfig.radius, mConfig.radius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the rounded corners and the shadow leave pixels transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int color, shadowColor, radius, offsetX, offsetY, shadowRadius;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public ShadowConfig builder() {
            return new ShadowConfig(this);
        }
    }
}
