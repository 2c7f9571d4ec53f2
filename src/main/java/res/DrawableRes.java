/*
 * Drawable resource ids of the app's shared backgrounds, read by name.
 */
package res;

public abstract class DrawableRes {
    /** The background of the info bubble (BubblePopup). */
    public static final int shape_info_bg = R.drawable.shape_info_bg;
    /** Shown in an image's place while it loads. */
    public static final int placeholder_img = R.drawable.placeholder_img;
    /** The accost button's icons: greet (not chatted yet) and chat. */
    public static final int ic_hello_word = R.drawable.ic_hello_word;
    public static final int ic_chat_msg = R.drawable.ic_chat_msg;
    /** The mine tab's task dot for men (women get UserDrawableRes.ic_sign_dot). */
    public static final int ic_gold_item = R.drawable.ic_gold_item;
    /** The sex signs beside a user's age. */
    public static final int ic_user_sex_male = R.drawable.ic_user_sex_male;
    public static final int ic_user_sex_female = R.drawable.ic_user_sex_female;
    /** The recharge page: pay channel icons, their selected and plain marks, the combo labels. */
    public static final int ic_pay_white_zfb = R.drawable.ic_pay_white_zfb;
    public static final int ic_pay_white_vx = R.drawable.ic_pay_white_vx;
    public static final int ic_select = R.drawable.ic_select;
    public static final int ic_normal = R.drawable.ic_normal;
    public static final int shape_recharge_label_bg = R.drawable.shape_recharge_label_bg;
    public static final int shape_recharge_label_bg3 = R.drawable.shape_recharge_label_bg3;
    /** The recharge page's way to the VIP centre. */
    public static final int ic_vip_center = R.drawable.ic_vip_center;
    /** The home list rows: online dot, sex icons; the album page's greet button. */
    public static final int shape_green_point = R.drawable.shape_green_point;
    public static final int shape_primary_left_gradient = R.drawable.shape_primary_left_gradient;
    public static final int ic_min_chat = R.drawable.ic_min_chat;
    /** A white card with round corners (the exchange combos). */
    public static final int shape_white_radius12 = R.drawable.shape_white_radius12;
}
