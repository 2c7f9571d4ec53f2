/*
 * The user module's drawable resource ids, read by name: the sign-in rewards' icons and the
 * sign-in day tile and its states.
 */
package com.mm.module.user;

/**
 * Holds drawable ids as static final int fields, each copied from the R.drawable entry of the same
 * name, so other code can reach them through this class. Being abstract, with only static members,
 * it is never instantiated and serves only as a lookup table. A field follows its drawable:
 * renaming or removing the drawable means changing the field in step, or this class no longer
 * compiles.
 */
public abstract class UserDrawableRes {
    public static final int ic_sign_gold2 = R.drawable.ic_sign_gold2;

    public static final int ic_sign_dot = R.drawable.ic_sign_dot;

    public static final int ic_call_card = R.drawable.ic_call_card;

    public static final int user_ic_bag_chat_bg = R.drawable.user_ic_bag_chat_bg;

    public static final int user_ic_bag_probe_bg = R.drawable.user_ic_bag_probe_bg;

    public static final int user_ic_bag_video_bg = R.drawable.user_ic_bag_video_bg;

    public static final int user_ic_bag_speed_bg = R.drawable.user_ic_bag_speed_bg;

    public static final int user_sign_bag = R.drawable.user_sign_bag;

    public static final int shape_dialog_sign_sel = R.drawable.shape_dialog_sign_sel;

    public static final int user_sign_ic = R.drawable.user_sign_ic;

    /**
     * The selected and normal shapes form a pair for the day tile's two states, so a new tile
     * state needs its own entry beside them.
     */
    public static final int shape_user_sign_select_bg = R.drawable.shape_user_sign_select_bg;

    public static final int shape_user_sign_normal_bg = R.drawable.shape_user_sign_normal_bg;

    public static final int ic_sign_success = R.drawable.ic_sign_success;

    public static final int bg_f3f5f9 = R.drawable.bg_f3f5f9;

    public static final int bg_fff7f9 = R.drawable.bg_fff7f9;

    /** The account pages: avatar check results, liveness face frames, the picked-avatar placeholder, exchange combo and pay row backgrounds. */
    public static final int user_check_avatar_success = R.drawable.user_check_avatar_success;
    public static final int user_check_avatar_fail = R.drawable.user_check_avatar_fail;
    public static final int ic_face_verify_man = R.drawable.ic_face_verify_man;
    public static final int ic_face_verify_woman = R.drawable.ic_face_verify_woman;
    public static final int ic_face_upload_avatar = R.drawable.ic_face_upload_avatar;
    public static final int ic_coin_item_bg = R.drawable.ic_coin_item_bg;
    public static final int ic_point_item_bg = R.drawable.ic_point_item_bg;
    public static final int shape_bg_pay_ali_chose = R.drawable.shape_bg_pay_ali_chose;
    public static final int shape_bg_pay_wx_chose = R.drawable.shape_bg_pay_wx_chose;
    public static final int shape_bg_exchange_unchose = R.drawable.shape_bg_exchange_unchose;
}
