/*
 * Layout resource ids of the app's screens and dialogs, read by name (LayoutIds.activity_login).
 */
package res;

/**
 * Each field mirrors one R.layout id, so Java code can pass it to an inflate or setContentView
 * call by name. The field reads R.layout by the same name, so renaming or deleting a layout file
 * breaks the build here until this field is changed too.
 */
public abstract class LayoutIds {
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_phone_login = R.layout.activity_phone_login;
    public static final int activity_registered = R.layout.activity_registered;
    public static final int activity_third_login = R.layout.activity_third_login;
    public static final int dialog_video_push = R.layout.dialog_video_push;
    /**
     * The im_ speed_grab layouts cover an activity, a fragment, a dialog row and a list row, while
     * speed_push has only an activity and a dialog. Each id inflates exactly one file, so a screen
     * and its rows use different ids.
     */
    public static final int im_activity_speed_grab = R.layout.im_activity_speed_grab;
    public static final int im_activity_speed_push = R.layout.im_activity_speed_push;
    public static final int im_dialog_item_speed_grab = R.layout.im_dialog_item_speed_grab;
    public static final int im_dialog_speed_push = R.layout.im_dialog_speed_push;
    public static final int im_fragment_speed_grab = R.layout.im_fragment_speed_grab;
    public static final int im_item_speed_grab = R.layout.im_item_speed_grab;
    /**
     * There are five layouts with the jm_alive_ui prefix: pre, detected, success, failure and a
     * custom dialog. The fullscreen dialog style with the same prefix is a separate style
     * resource, reached through StyleIds.jm_alive_ui_dialog_fullscreen rather than here.
     */
    public static final int jm_alive_ui_activity_alive_detected = R.layout.jm_alive_ui_activity_alive_detected;
    public static final int jm_alive_ui_activity_alive_detected_failure = R.layout.jm_alive_ui_activity_alive_detected_failure;
    public static final int jm_alive_ui_activity_alive_detected_pre = R.layout.jm_alive_ui_activity_alive_detected_pre;
    public static final int jm_alive_ui_activity_alive_detected_success = R.layout.jm_alive_ui_activity_alive_detected_success;
    public static final int jm_alive_ui_alive_custom_dialog = R.layout.jm_alive_ui_alive_custom_dialog;
    public static final int activity_home_search = R.layout.activity_home_search;
    public static final int activity_image_page = R.layout.activity_image_page;
    public static final int dialog_home_call_video = R.layout.dialog_home_call_video;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragment_home_user = R.layout.fragment_home_user;
    public static final int fragment_home_video = R.layout.fragment_home_video;
    public static final int fragment_image_page = R.layout.fragment_image_page;
    public static final int item_banner = R.layout.item_banner;
    public static final int item_home = R.layout.item_home;
    public static final int item_home_photo = R.layout.item_home_photo;
    public static final int item_home_video = R.layout.item_home_video;
    public static final int popup_screen = R.layout.popup_screen;
    public static final int moving_item_detail_comment_reply = R.layout.moving_item_detail_comment_reply;
}
