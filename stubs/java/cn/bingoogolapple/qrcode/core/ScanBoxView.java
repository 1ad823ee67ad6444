// Stand-in for BGA QRCode's ScanBoxView (not served): the scan frame with its tip text, drawn over the camera area.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only a plain white square outline at 60% of the shorter side with the tip text
        // below. The library's ScanBoxView also draws a dimming mask, corner marks and a moving
        // scan line.
        float side = Math.min(getWidth(), getHeight()) * 0.6f, l = (getWidth() - side) / 2, t = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(l, t, l + side, t + side, paint);
        paint.setStyle(Paint.Style.FILL);
        float y = t + side + paint.getTextSize() * 2;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += paint.getTextSize() * 1.4f;
        }
    }
}
