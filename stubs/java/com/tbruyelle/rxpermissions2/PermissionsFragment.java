// Stand-in part of RxPermissions (not served): headless fragment that asks the system and receives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

public class PermissionsFragment extends Fragment {
    private final SparseArray<ObservableEmitter<Boolean>> waiting = new SparseArray<>();
    private final SparseArray<String[]> pending = new SparseArray<>();
    private int nextCode = 1;

    void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // Each ask gets its own code here; the library's fragment uses one fixed request code and
        // tracks results per permission.
        int code = nextCode++;
        waiting.put(code, emitter);
        if (isAdded()) requestPermissions(permissions, code); else pending.put(code, permissions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < pending.size(); i++) requestPermissions(pending.valueAt(i), pending.keyAt(i));
        pending.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ObservableEmitter<Boolean> emitter = waiting.get(requestCode);
        if (emitter == null) return;
        waiting.remove(requestCode);
        boolean all = grantResults.length > 0;
        for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
        emitter.onNext(all);
        emitter.onComplete();
    }
}
