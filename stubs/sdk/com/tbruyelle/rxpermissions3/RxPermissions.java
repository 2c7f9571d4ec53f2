/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served by any registry): asks
 * Android for runtime permissions through a headless fragment of the given activity or fragment,
 * and emits the answer as one Permission when the request is subscribed to.
 */
package com.tbruyelle.rxpermissions3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> getRxPermissionsFragment().requestCombined(permissions));
    }

    private RxPermissionsFragment getRxPermissionsFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
