/*
 * Drawable resource ids of the app's shared backgrounds, read by name.
 */
package res;

public abstract class DrawableRes {
    /** The message tab's disturb status dot: online, disturb. */
    public static final int color_online = R.drawable.color_online;
    public static final int color_red = R.drawable.color_red;
    /** The chat screen: the emoji button, the press-to-talk button, the profile card. */
    public static final int ic_black_emoji = R.drawable.ic_black_emoji;
    /** The profile page's title bar over the photos (white) and collapsed (black): more, back. */
    public static final int ic_white_point = R.drawable.ic_white_point;
    public static final int ic_white_back = R.drawable.ic_white_back;
    public static final int ic_black_point = R.drawable.ic_black_point;
    public static final int ic_black_back = R.drawable.ic_black_back;
    /** The save text of an edit page's title bar: enabled, disabled. */
    public static final int selector_primary_select = R.drawable.selector_primary_select;
    public static final int shape_gray_bg_radius8 = R.drawable.shape_gray_bg_radius8;
    public static final int shape_white_radius12 = R.drawable.shape_white_radius12;
    /** The background of the info bubble (BubblePopup). */
    public static final int shape_info_bg = R.drawable.shape_info_bg;
    /** Shown in an image's place while it loads. */
    public static final int placeholder_img = R.drawable.placeholder_img;
    /** The accost button's icons: greet (not chatted yet) and chat. */
    public static final int ic_hello_word = R.drawable.ic_hello_word;
    public static final int ic_chat_msg = R.drawable.ic_chat_msg;
    /** The home list rows: online dot, sex icons; the album page's greet button. */
    public static final int shape_green_point = R.drawable.shape_green_point;
    public static final int ic_user_sex_male = R.drawable.ic_user_sex_male;
    public static final int ic_user_sex_female = R.drawable.ic_user_sex_female;
    public static final int shape_primary_left_gradient = R.drawable.shape_primary_left_gradient;
    public static final int ic_min_chat = R.drawable.ic_min_chat;
    /** The mine tab's task dot for men (women get UserDrawableRes.ic_sign_dot). */
    public static final int ic_gold_item = R.drawable.ic_gold_item;
    /** The sex signs beside a user's age. */
    /** The recharge page: pay channel icons, their selected and plain marks, the combo labels. */
    public static final int ic_pay_white_zfb = R.drawable.ic_pay_white_zfb;
    public static final int ic_pay_white_vx = R.drawable.ic_pay_white_vx;
    public static final int ic_select = R.drawable.ic_select;
    public static final int ic_normal = R.drawable.ic_normal;
    public static final int shape_recharge_label_bg = R.drawable.shape_recharge_label_bg;
    public static final int shape_recharge_label_bg3 = R.drawable.shape_recharge_label_bg3;
    /** The recharge page's way to the VIP centre. */
    public static final int ic_vip_center = R.drawable.ic_vip_center;
    /** The call rating's submit button: not ready yet (ready: shape_primary_left_gradient). */
    public static final int shape_primary_alpha_bg = R.drawable.shape_primary_alpha_bg;
    /** The home list rows: online dot, sex icons; the album page's greet button. */
    /** A white card with round corners (the exchange combos). */
}
