/*
 * Turns connectivity broadcasts into a boolean event on the app's RxBus.
 */
package com.renvirix.teacher.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvirix.teacher.http.rx.RxBus;

/**
 * On a connectivity change, posts RxBus code 3 with whether the device is connected.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Posts false when the service or an active network is missing. An active network that is
        // not yet connected also posts false.
        RxBus.getDefault().post(3, info != null && info.isConnected());
    }
}
