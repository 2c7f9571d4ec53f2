/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served by any registry): the
 * answer to a permission request. For a combined request, name joins the permissions, granted
 * means all were granted, and shouldShowRequestPermissionRationale means some denied one may
 * still be asked for again.
 */
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
