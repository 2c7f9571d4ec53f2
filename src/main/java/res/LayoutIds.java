/*
 * Layout resource ids of the app's screens and dialogs, read by name (LayoutIds.activity_login).
 */
package res;

public abstract class LayoutIds {
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_phone_login = R.layout.activity_phone_login;
    public static final int activity_registered = R.layout.activity_registered;
    public static final int activity_third_login = R.layout.activity_third_login;
    public static final int jm_alive_ui_activity_alive_detected = R.layout.jm_alive_ui_activity_alive_detected;
    public static final int jm_alive_ui_activity_alive_detected_failure = R.layout.jm_alive_ui_activity_alive_detected_failure;
    public static final int jm_alive_ui_activity_alive_detected_pre = R.layout.jm_alive_ui_activity_alive_detected_pre;
    public static final int jm_alive_ui_activity_alive_detected_success = R.layout.jm_alive_ui_activity_alive_detected_success;
    public static final int jm_alive_ui_alive_custom_dialog = R.layout.jm_alive_ui_alive_custom_dialog;
    public static final int moving_item_detail_comment_reply = R.layout.moving_item_detail_comment_reply;
}
