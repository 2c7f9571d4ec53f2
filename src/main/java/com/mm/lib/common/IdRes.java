/*
 * View ids of the common library's layouts, read by name.
 */
package com.mm.lib.common;

/**
 * Holds view ids from R.id as static fields; CommonDialog, BottomListDialog and PermissionPopup
 * find their title, content, button, close and list views through them.
 */
public abstract class IdRes {
    public static final int flContent = R.id.flContent;
    public static final int ivClose = R.id.ivClose;
    public static final int llItems = R.id.llItems;
    public static final int playerView = R.id.playerView;
    public static final int tvCancel = R.id.tvCancel;
    public static final int tvConfirm = R.id.tvConfirm;
    public static final int tvContent = R.id.tvContent;
    public static final int tvTitle = R.id.tvTitle;
}
