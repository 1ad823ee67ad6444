// Stand-in for RxPermissions (not served): request(...) emits whether every permission is granted, asking the system for the rest.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this(fragment.getActivity());
    }

    /** Emits one value: true when every permission is granted (asking the user for those not granted yet). */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
            if (f == null) {
                f = new PermissionsFragment();
                fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
            }
            f.ask(missing.toArray(new String[0]), emitter);
        });
    }
}
