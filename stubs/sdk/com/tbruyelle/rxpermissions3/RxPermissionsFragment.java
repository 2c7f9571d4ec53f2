/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3): the headless fragment that makes
 * the system permission request and turns its result into a Permission.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Each request that still lacks a permission gets its own request code, counting up from 42, and
 * its own subject. The result callback removes that subject, sends it one combined Permission and
 * completes it, whereas the library keys its subjects by permission name.
 */
public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, PublishSubject<Permission>> pending = new HashMap<>();
    private int nextRequestCode = 42;

    Observable<Permission> requestCombined(String[] permissions) {
        String name = String.join(", ", permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(new Permission(name, true, false));
        }
        PublishSubject<Permission> subject = PublishSubject.create();
        int requestCode = nextRequestCode++;
        pending.put(requestCode, subject);
        requestPermissions(missing.toArray(new String[0]), requestCode);
        return subject.map(result -> new Permission(name, result.granted, result.shouldShowRequestPermissionRationale));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Permission> subject = pending.remove(requestCode);
        if (subject == null) {
            return;
        }
        // An interrupted request comes back with no results: nothing was granted then.
        boolean granted = grantResults.length == permissions.length;
        boolean rationale = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        subject.onNext(new Permission(String.join(", ", permissions), granted, rationale));
        subject.onComplete();
    }
}
