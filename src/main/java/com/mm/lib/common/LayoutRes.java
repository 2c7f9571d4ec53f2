/*
 * Layout resource ids of the common library's layouts: the ones its data-binding mapper binds,
 * the gift view and the custom layout of the price picker.
 */
package com.mm.lib.common;

/**
 * Gathers layout resource ids as static fields read from R.layout. The dialog layouts reach
 * CommonDialog through DialogUtil: each DialogUtil builder passes one of these ids as
 * CommonDialogBuilder.layoutId. CommonDialog sets that id as its content view, then fills
 * whichever title, content, button and close views the layout holds. BottomListDialog inflates
 * dialog_bottom_list, PermissionPopup uses popup_permission, and TagSexView inflates view_tag_sex
 * or view_tag_sex2.
 */
public abstract class LayoutRes {
    public static final int activity_common = R.layout.activity_common;
    public static final int bubble_popup = R.layout.bubble_popup;
    /**
     * Used by DialogUtil.showCommonDialog for a title, the content and two buttons.
     */
    public static final int common_dialog = R.layout.common_dialog;
    public static final int common_popup_permission = R.layout.common_popup_permission;
    public static final int dialog_bottom_list = R.layout.dialog_bottom_list;
    public static final int dialog_content_string = R.layout.dialog_content_string;
    public static final int dialog_content_string_title = R.layout.dialog_content_string_title;
    /**
     * This is the one-button layout of stringContainsTitleSingleBtn; DialogUtil passes no cancel
     * text, so CommonDialog hides any cancel view it holds.
     */
    public static final int dialog_content_string_title_message = R.layout.dialog_content_string_title_message;
    /**
     * Used by DialogUtil.createDialog; its close icon runs closeAction, else negativeAction, else
     * just dismisses.
     */
    public static final int dialog_content_string_title_title = R.layout.dialog_content_string_title_title;
    public static final int dialog_options_select = R.layout.dialog_options_select;
    public static final int dialog_scroll_content_string_title = R.layout.dialog_scroll_content_string_title;
    public static final int layout_first_recharge_entry = R.layout.layout_first_recharge_entry;
    public static final int layout_image_video_banner = R.layout.layout_image_video_banner;
    public static final int popup_permission = R.layout.popup_permission;
    public static final int progress_dialog = R.layout.progress_dialog;
    public static final int view_common_empty = R.layout.view_common_empty;
    public static final int view_common_title = R.layout.view_common_title;
    public static final int view_notice = R.layout.view_notice;
    public static final int view_probe_common = R.layout.view_probe_common;
    public static final int view_probe_moving = R.layout.view_probe_moving;
    public static final int view_search_bar = R.layout.view_search_bar;
    public static final int view_tag_active = R.layout.view_tag_active;
    public static final int view_tag_avatar = R.layout.view_tag_avatar;
    public static final int view_tag_level = R.layout.view_tag_level;
    public static final int view_tag_sex = R.layout.view_tag_sex;
    public static final int view_tag_sex2 = R.layout.view_tag_sex2;
    public static final int view_tag_watch = R.layout.view_tag_watch;
    public static final int view_gift = R.layout.view_gift;
    public static final int pickerview_custom_option = R.layout.pickerview_custom_option;
}
