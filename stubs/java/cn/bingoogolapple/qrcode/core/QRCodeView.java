// Stand-in for BGA QRCode's QRCodeView (not served; the camera is a device): holds the camera/spot state and hands decoded text to the Delegate.
// A host or test plays the camera decoder by calling onScanned(text) on the main thread while spotting (after startCamera + startSpotAndShowRect).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOn, spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
        spotting = false;
        scanBoxView.setVisibility(GONE);
    }

    public void startSpotAndShowRect() {
        spotting = cameraOn;
        scanBoxView.setVisibility(cameraOn ? VISIBLE : GONE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** The camera decoder's delivery: a decoded text reaches the Delegate while the view is spotting. */
    public void onScanned(String result) {
        if (spotting && delegate != null) delegate.onScanQRCodeSuccess(result);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
