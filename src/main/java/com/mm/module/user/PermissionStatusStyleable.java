/*
 * Holds index constants into the PermissionStatusView array; the first field has no initializer,
 * so it defaults to 0, which is the array's first slot.
 */
package com.mm.module.user;

public abstract class PermissionStatusStyleable {
    public static int PermissionStatusView_permission_status;

    public static int PermissionStatusView_permission_tips = 1;

    public static int PermissionStatusView_permission_title = 2;

    public static int[] PermissionStatusView = {
            2130969767,
            2130969768,
            2130969769
    };

}
