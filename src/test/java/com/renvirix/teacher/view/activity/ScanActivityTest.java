/*
 * Checks that ScanActivity, opened for a result from a plain caller activity, returns a scanned
 * text to that caller. The camera permission is granted first, the caller's pending for-result
 * intent is replayed into a built ScanActivity, and a scan is fed to its ZXingView.
 */
package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.renvirix.teacher.R;
import com.renvirix.teacher.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Test
    public void aScannedCodeReturnsToTheCaller() {
        // Granted before loadActivity so the scan screen starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ScanActivity.loadActivity(caller);
        Host.waitFor(() -> true);
        // The intent recorded as started for a result by the caller is the one the scan screen is
        // built from.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        ((ZXingView) scan.findViewById(R.id.zxingview)).onScanned("class-3001");
        // Handling a scan must finish the screen and set RESULT_OK with the text in the "result"
        // extra.
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("class-3001", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }
}
