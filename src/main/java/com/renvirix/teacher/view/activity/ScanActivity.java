/*
 * Scans a QR code with the camera and returns the decoded text to the calling activity. The camera
 * permission is requested in onCreate if missing; the camera starts in onStart and whenever
 * permission is granted, and stops in onStop. A successful scan vibrates, puts the text under
 * "result" with RESULT_OK, and finishes. Low light adds a hint to the scan box text, and the hint
 * is removed once the light improves.
 */
package com.renvirix.teacher.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseActivity;
import com.renvirix.teacher.databinding.ActivityScanBinding;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.listener.PerfectClickListener;

@Route(path = "/home/ScanActivity")
public class ScanActivity extends BaseActivity<ActivityScanBinding> implements QRCodeView.Delegate {
    /** 从相册选取二维码图片*/
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // The delegate receives scan results. Without permission, it is set only after the request
        // succeeds.
        if (lacksPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            bindingView.zxingview.setDelegate(this);
        }

        bindingView.llTitle.tvTitle.setText("扫描");

        bindingView.llTitle.tvBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    /**
     * 动态权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // onStart has usually already run when this callback arrives, so the delegate,
                    // camera and spotting are started here after the grant.
                    bindingView.zxingview.setDelegate(this);
                    bindingView.zxingview.startCamera();
                    bindingView.zxingview.startSpotAndShowRect();
                } else {
                    // Refusing permission closes the scanner without setting a result.
                    finish();
                    Toast.makeText(this, "拒绝权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }



    public static void loadActivity(Activity activity){
        // Started with request code 1001; the caller reads the "result" extra from the returned
        // Intent.
        ARouter.getInstance().build("/home/ScanActivity").navigation(activity,1001);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindingView.zxingview.startCamera();
        bindingView.zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Stops the camera before the superclass's onStop, pairing it with startCamera in onStart.
        bindingView.zxingview.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        bindingView.zxingview.onDestroy();
        super.onDestroy();
    }

    /**
     * 震动
     */
    @SuppressLint("MissingPermission")
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.i("扫描结果为：" + result);
        vibrate();
        Intent intent = new Intent();
        intent.putExtra("result",result);
        // RESULT_OK together with the "result" extra is the only result this screen sets.
        setResult(RESULT_OK,intent);
        finish();


    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = bindingView.zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The check keeps repeated dark callbacks from adding the hint more than once.
            if (!tipText.contains(ambientBrightnessTip)) {
                bindingView.zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Keeps only the text before the hint. For example, "A" plus the hint becomes "A"
                // again.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                bindingView.zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
