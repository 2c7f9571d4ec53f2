/*
 * Holds the numeric resource ids of the user module's layouts as public static int fields on an
 * abstract class that is not instantiated directly. Fields are grouped by name prefix, and the
 * values rise strictly from top to bottom, so no two layouts share an id. Because the fields are
 * not final, they are not compile-time constants. Readers see the current value at run time, any
 * assignment changes it for every caller, and the fields cannot serve as switch case labels.
 */
package com.mm.module.user;

public abstract class UserLayoutIds {
    /**
     * Activity layouts run from 2131558445 to 2131558522 with gaps; for example
     * activity_auth_upload is 2131558450 and the next field, activity_bill, is 2131558452, so an
     * id cannot be computed from a field's position.
     */
    public static int activity_about = 2131558445;

    public static int activity_account = 2131558446;

    public static int activity_auth_avatar = 2131558447;

    public static int activity_auth_center = 2131558448;

    public static int activity_auth_person_in = 2131558449;

    public static int activity_auth_upload = 2131558450;

    public static int activity_bill = 2131558452;

    public static int activity_bind_record = 2131558453;

    public static int activity_black_list = 2131558454;

    public static int activity_cancellation = 2131558457;

    public static int activity_coin_recharge = 2131558460;

    public static int activity_cost_explain = 2131558462;

    public static int activity_cost_set = 2131558463;

    public static int activity_earnings = 2131558464;

    public static int activity_edit_content = 2131558465;

    public static int activity_edit_data = 2131558466;

    public static int activity_edit_label = 2131558467;

    public static int activity_exchange = 2131558468;

    public static int activity_face_upload_avatar = 2131558469;

    public static int activity_face_verify = 2131558470;

    public static int activity_face_verify_avatar = 2131558471;

    public static int activity_feedback = 2131558472;

    public static int activity_friend = 2131558473;

    /**
     * The values jump here from 2131558473 for activity_friend to 2131558479, skipping five
     * values.
     */
    public static int activity_level = 2131558479;

    public static int activity_level_explain = 2131558480;

    public static int activity_my_moving = 2131558483;

    public static int activity_notice_set = 2131558484;

    public static int activity_occupation = 2131558485;

    public static int activity_permission_set = 2131558487;

    public static int activity_person_bind_invite = 2131558488;

    public static int activity_person_photo = 2131558489;

    public static int activity_privacy_list = 2131558491;

    public static int activity_privacy_set = 2131558492;

    public static int activity_privacy_set_ta = 2131558493;

    public static int activity_real_name = 2131558497;

    public static int activity_real_name_result = 2131558498;

    public static int activity_record_voice = 2131558499;

    public static int activity_report = 2131558501;

    public static int activity_set_greet = 2131558503;

    public static int activity_setting = 2131558504;

    public static int activity_task_center = 2131558509;

    public static int activity_teeagers = 2131558510;

    public static int activity_teenagers_operate = 2131558511;

    public static int activity_up_load_user_video = 2131558514;

    public static int activity_user_main = 2131558515;

    public static int activity_verify_phone = 2131558516;

    public static int activity_video_play = 2131558517;

    public static int activity_vip_center = 2131558518;

    public static int activity_vip_recharge_record = 2131558519;

    /**
     * The last three activity ids, 2131558520 to 2131558522, are consecutive.
     */
    public static int activity_web_agree = 2131558520;

    public static int activity_web_events = 2131558521;

    public static int activity_whosee = 2131558522;

    /**
     * Dialog layouts begin at 2131558550, above the last activity id, which keeps the ascending
     * order across groups.
     */
    public static int dialog_bind_invite_rules = 2131558550;

    public static int dialog_cancelpay_coin = 2131558554;

    public static int dialog_cancelpay_discount = 2131558555;

    public static int dialog_cancelpay_flash = 2131558556;

    public static int dialog_cancelpay_flash_confirm = 2131558557;

    public static int dialog_cancelpay_pay_success = 2131558558;

    public static int dialog_cancelpay_vip = 2131558559;

    /**
     * dialog_exchange at 2131558568 follows dialog_cancelpay_vip at 2131558559, a gap of nine.
     */
    public static int dialog_exchange = 2131558568;

    public static int dialog_face_verify = 2131558569;

    public static int dialog_female_task = 2131558572;

    public static int dialog_invite_rules = 2131558576;

    public static int dialog_male_task = 2131558578;

    public static int dialog_open_vip = 2131558586;

    public static int dialog_poster = 2131558592;

    public static int dialog_share_info = 2131558600;

    /**
     * The fields from dialog_sign through dialog_task take the consecutive ids 2131558601 to
     * 2131558607.
     */
    public static int dialog_sign = 2131558601;

    public static int dialog_sign_new_user = 2131558602;

    public static int dialog_sign_reward = 2131558603;

    public static int dialog_sign_success = 2131558604;

    public static int dialog_sign_success_new_user = 2131558605;

    public static int dialog_sign_vip_tips = 2131558606;

    public static int dialog_task = 2131558607;

    public static int dialog_vip_guide = 2131558610;

    public static int dialog_vip_pay = 2131558611;

    public static int dialog_vip_privilege_detail = 2131558612;

    public static int dialog_with = 2131558622;

    /**
     * Fragment layouts span 2131558649 to 2131558676.
     */
    public static int fragment_bill = 2131558649;

    public static int fragment_bind_record = 2131558650;

    public static int fragment_exchange = 2131558657;

    public static int fragment_friend = 2131558658;

    public static int fragment_level = 2131558665;

    public static int fragment_user = 2131558671;

    public static int fragment_user_info = 2131558672;

    public static int fragment_whosee = 2131558676;

    /**
     * This entry sits between the fragment and item groups because its value, 2131558687, lies
     * between fragment_whosee at 2131558676 and item_bill at 2131558699.
     */
    public static int im_dialog_send_heart_felt = 2131558687;

    /**
     * Item layouts span 2131558699 to 2131558777 across 37 fields.
     */
    public static int item_bill = 2131558699;

    public static int item_bill_title = 2131558700;

    public static int item_bind_record = 2131558701;

    public static int item_black = 2131558702;

    public static int item_cancel_pay_discount = 2131558706;

    public static int item_cancellation_reason = 2131558707;

    public static int item_common_label = 2131558725;

    public static int item_edit_photo = 2131558727;

    public static int item_female_task = 2131558728;

    public static int item_friend = 2131558729;

    public static int item_gold_hor_recharge = 2131558731;

    /**
     * item_gold_hor_recharge and item_gold_recharge hold adjacent ids, 2131558731 and 2131558732.
     */
    public static int item_gold_recharge = 2131558732;

    public static int item_label_type = 2131558738;

    public static int item_level_desc = 2131558739;

    public static int item_level_explain = 2131558740;

    public static int item_male_task = 2131558741;

    public static int item_occupation = 2131558744;

    public static int item_open_vip_price = 2131558748;

    public static int item_person_photo = 2131558749;

    public static int item_photo = 2131558750;

    public static int item_point_exchange = 2131558751;

    public static int item_point_exchange_v1 = 2131558752;

    public static int item_privacy_hide = 2131558753;

    public static int item_send_heart_felt_gift = 2131558761;

    public static int item_sign_dialog = 2131558762;

    public static int item_sign_new_user = 2131558763;

    public static int item_sign_reward_day = 2131558764;

    public static int item_task_center = 2131558767;

    public static int item_user_main_photo = 2131558768;

    public static int item_user_sign = 2131558769;

    /**
     * The seven fields from item_vip_dialog_price to item_vip_recharge_record_title hold the
     * consecutive ids 2131558771 to 2131558777.
     */
    public static int item_vip_dialog_price = 2131558771;

    public static int item_vip_give = 2131558772;

    public static int item_vip_price = 2131558773;

    public static int item_vip_privilege = 2131558774;

    public static int item_vip_privilege_detail = 2131558775;

    public static int item_vip_recharge_record_content = 2131558776;

    public static int item_vip_recharge_record_title = 2131558777;

    /**
     * Popup layouts start at 2131558907, well above the last item id, and run to 2131558918;
     * popup_forbid and popup_report_black are three apart.
     */
    public static int popup_forbid = 2131558907;

    public static int popup_report_black = 2131558910;

    public static int popup_teenagers = 2131558914;

    public static int popup_up_level = 2131558915;

    public static int popup_update = 2131558916;

    public static int popup_vip_more = 2131558917;

    public static int popup_write_off = 2131558918;

    /**
     * The two tab layouts are 2131558962 and 2131558966.
     */
    public static int tab_friend = 2131558962;

    public static int tab_scale = 2131558966;

    /**
     * The thirteen user_ fields take the unbroken run 2131558979 to 2131558991.
     */
    public static int user_activity_bind_phone_check = 2131558979;

    public static int user_activity_bind_phone_info = 2131558980;

    public static int user_activity_camera = 2131558981;

    public static int user_dialog_auth_guide = 2131558982;

    public static int user_dialog_auth_red = 2131558983;

    public static int user_dialog_edit_greet_remark = 2131558984;

    public static int user_dialog_new_user_bag = 2131558985;

    public static int user_dialog_set_greet_text = 2131558986;

    public static int user_item_set_greet_pic = 2131558987;

    public static int user_item_set_greet_text = 2131558988;

    public static int user_item_set_greet_voice = 2131558989;

    public static int user_item_who_see = 2131558990;

    /**
     * At 2131558991 this is the highest layout id in the class.
     */
    public static int user_view_permission_status = 2131558991;

}
