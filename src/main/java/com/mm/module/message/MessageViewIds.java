/*
 * Holds, as plain int fields, the view resource IDs that the message module refers to by name, so
 * code can write MessageViewIds.tvTitle instead of a raw number. The class has no methods, no
 * instances and no state beyond these fields, and nothing here ties one field to another. Fields
 * are listed in ASCII order of their names, and their values rise strictly in that same order,
 * with gaps between many neighbours. A view lookup by one of these values, such as Android's
 * View.findViewById, finds a view only if some view in the searched hierarchy carries that exact
 * ID; otherwise it returns null.
 */
package com.mm.module.message;

/**
 * 消息模块使用的 View 资源 ID 常量。
 */
public abstract class MessageViewIds {
    /**
     * None of these fields is final, so Java does not fold them into callers as compile-time
     * constants. Every read fetches the field's current value, and any code can reassign it. None
     * of them can be a case label in a switch, because case labels need constant expressions, so
     * branching on a view ID here takes if/else. Every value is positive and below
     * Integer.MAX_VALUE (2147483647), so each fits an int.
     */
    public static int banner = 2131361908;
    public static int bg_do_call = 2131361923;
    public static int bigGlTexture = 2131361933;
    public static int bottom_constrain = 2131361939;
    public static int bottom_extension = 2131361941;
    public static int call_aspect_ratioLayout = 2131361969;
    public static int call_msg_view = 2131361970;
    public static int call_photo_banner = 2131361971;
    public static int call_photo_big = 2131361972;
    public static int call_video_player = 2131361973;
    public static int cl_disturb_status = 2131361999;
    public static int cl_item_call_record = 2131362000;
    public static int cl_item_secret_friend = 2131362001;
    public static int cl_online_status = 2131362003;
    public static int cl_root = 2131362006;
    public static int constraint_active = 2131362033;
    public static int constraint_chat = 2131362035;
    public static int constraint_content = 2131362036;
    public static int constraint_notice = 2131362038;
    public static int constraint_sort = 2131362040;
    public static int constraint_watch = 2131362044;
    public static int container = 2131362045;
    /**
     * cvTime (2131362071) and cvTopTime (2131362072) are adjacent but distinct, so each names a
     * different view.
     */
    public static int cvTime = 2131362071;
    public static int cvTopTime = 2131362072;
    public static int et_content = 2131362161;
    public static int et_remark = 2131362169;
    public static int et_sync_call_room_content = 2131362173;
    public static int faceBeautyControl = 2131362230;
    public static int fl_chat = 2131362269;
    public static int fl_secret_friend = 2131362274;
    /**
     * glTexture, bigGlTexture (2131361933) and smallGlTexture (2131363323) are three separate IDs.
     * Passing one where another is meant targets a different view, or none.
     */
    public static int glTexture = 2131362291;
    public static int ic_video_comment_btn = 2131362325;
    public static int img_avatar = 2131362344;
    /**
     * img_empty (2131362350) and iv_empty (2131362477) differ only in prefix, but they hold
     * different values and cannot stand in for each other.
     */
    public static int img_empty = 2131362350;
    public static int img_online = 2131362358;
    public static int indicator = 2131362374;
    public static int ivAnswerAnim = 2131362398;
    /**
     * img_avatar (2131362344), ivAvatar (2131362399) and iv_avatar (2131362426) are three
     * different IDs. A view tagged with one of them is found only through that same field.
     */
    public static int ivAvatar = 2131362399;
    /**
     * ivBack (2131362400) and iv_back (2131362431) are distinct IDs despite the matching words.
     */
    public static int ivBack = 2131362400;
    public static int ivBackground = 2131362401;
    /**
     * ivBackground (2131362401), ivBg (2131362402), iv_background (2131362432) and iv_bg
     * (2131362437) are four distinct values, so picking the wrong spelling targets a different
     * view.
     */
    public static int ivBg = 2131362402;
    public static int ivClose = 2131362403;
    public static int ivMore = 2131362410;
    public static int ivRechargeBg = 2131362416;
    /**
     * ivRechargeBg (2131362416) sits just before iv_avatar (2131362426) because 'R' (code 82)
     * sorts before '_' (95). This shows the ASCII ordering that the list and its rising values
     * follow.
     */
    public static int iv_avatar = 2131362426;
    public static int iv_back = 2131362431;
    public static int iv_background = 2131362432;
    public static int iv_bg = 2131362437;
    public static int iv_call_card_bg = 2131362442;
    public static int iv_call_mark = 2131362443;
    public static int iv_call_room_audio = 2131362445;
    public static int iv_call_room_bottom_send = 2131362446;
    public static int iv_call_room_camera = 2131362447;
    public static int iv_call_room_facing = 2131362448;
    public static int iv_call_room_gift = 2131362449;
    public static int iv_call_room_hangup = 2131362450;
    public static int iv_call_room_rock = 2131362451;
    public static int iv_call_room_roll = 2131362452;
    public static int iv_call_room_send = 2131362453;
    public static int iv_clear_screen = 2131362457;
    public static int iv_close_heart_felt = 2131362459;
    public static int iv_coin_logo = 2131362462;
    public static int iv_cover = 2131362466;
    public static int iv_data_card_bg = 2131362468;
    public static int iv_deduction_bg = 2131362470;
    public static int iv_disturb_icon = 2131362473;
    public static int iv_disturb_status_bg = 2131362474;
    public static int iv_edit_app_bg = 2131362476;
    public static int iv_empty = 2131362477;
    public static int iv_female_avatar = 2131362483;
    public static int iv_female_probe_bg = 2131362484;
    public static int iv_gold_big = 2131362491;
    public static int iv_group_avatar = 2131362494;
    public static int iv_group_unread_bg = 2131362495;
    public static int iv_heart_felt = 2131362497;
    public static int iv_heart_icon = 2131362498;
    public static int iv_image_bg = 2131362504;
    public static int iv_input_emoji = 2131362508;
    public static int iv_input_et_bg = 2131362509;
    public static int iv_input_voice = 2131362510;
    public static int iv_item_chat_exposure_bg = 2131362512;
    public static int iv_left_avatar = 2131362519;
    public static int iv_logo_bg = 2131362528;
    public static int iv_male_avatar = 2131362529;
    public static int iv_min_red = 2131362535;
    public static int iv_min_view = 2131362536;
    public static int iv_mora_topic = 2131362537;
    public static int iv_msg_avatar = 2131362538;
    public static int iv_online_icon = 2131362543;
    public static int iv_online_status_bg = 2131362544;
    public static int iv_online_unread_bg = 2131362545;
    /**
     * The six iv_photo_ fields sort by spelling, not by number. iv_photo_five holds the lowest
     * value (2131362549) and iv_photo_two the highest (2131362555). So walking the fields top to
     * bottom does not visit the photos from first to sixth; refer to each one by its own name. No
     * field holds 2131362551, the value between four and one.
     */
    public static int iv_photo_five = 2131362549;
    public static int iv_photo_four = 2131362550;
    public static int iv_photo_one = 2131362552;
    public static int iv_photo_six = 2131362553;
    public static int iv_photo_three = 2131362554;
    public static int iv_photo_two = 2131362555;
    public static int iv_prevent_bg = 2131362560;
    public static int iv_prevent_subhead_title = 2131362561;
    public static int iv_prevent_title = 2131362562;
    public static int iv_priority_exposure = 2131362563;
    public static int iv_probe = 2131362564;
    public static int iv_probe_guide = 2131362566;
    public static int iv_receiver_gift = 2131362575;
    public static int iv_red_point = 2131362582;
    public static int iv_remark_bg = 2131362583;
    public static int iv_right_avatar = 2131362586;
    public static int iv_select = 2131362590;
    public static int iv_stranger_msg = 2131362600;
    public static int iv_super_watch_combo_bg = 2131362602;
    public static int iv_system_avatar = 2131362604;
    public static int iv_text_card_bg = 2131362608;
    public static int iv_top_avatar = 2131362612;
    public static int iv_top_bg = 2131362613;
    public static int iv_unread_bg = 2131362618;
    public static int iv_video_call_bg = 2131362625;
    public static int iv_video_card_bg = 2131362626;
    public static int iv_video_comment_avatar = 2131362627;
    public static int iv_video_comment_close = 2131362628;
    public static int iv_voice_call_bg = 2131362636;
    public static int iv_voice_icon = 2131362637;
    public static int iv_watch = 2131362638;
    public static int iv_watch_combo_bg = 2131362639;
    public static int iv_watch_dialog_bg = 2131362640;
    public static int iv_watch_icon = 2131362641;
    public static int iv_watch_text_bg = 2131362642;
    public static int iv_white_bg = 2131362644;
    public static int iv_who_avatar = 2131362645;
    public static int iv_who_see_unread_bg = 2131362646;
    public static int iv_win_text = 2131362647;
    public static int layout_status = 2131362739;
    public static int layout_title = 2131362740;
    public static int line = 2131362752;
    public static int llItemView = 2131362763;
    public static int ll_action = 2131362771;
    public static int ll_answer = 2131362772;
    public static int ll_bottom = 2131362778;
    public static int ll_bottom_options = 2131362780;
    public static int ll_call_room_bottom = 2131362781;
    public static int ll_call_room_bottom_send = 2131362782;
    public static int ll_call_room_send = 2131362783;
    public static int ll_combo_info = 2131362786;
    public static int ll_content = 2131362787;
    public static int ll_panel_more = 2131362803;
    public static int ll_photo = 2131362804;
    public static int ll_tab_info = 2131362810;
    public static int ll_time = 2131362811;
    public static int ll_top_user = 2131362816;
    public static int ll_topic_q = 2131362817;
    public static int ll_watch_type = 2131362818;
    public static int main_bg = 2131362835;
    public static int middleBtn = 2131362895;
    public static int online_notice_title = 2131362972;
    public static int priority_exposure_tips_tv = 2131363056;
    public static int priority_exposure_title_tv = 2131363057;
    public static int rating_bar = 2131363117;
    /**
     * The rc_ fields run from rc_audio_state_image (2131363123) to rc_warning (2131363166), nearly
     * but not fully contiguous. No field here holds 2131363129 to 2131363133, 2131363135,
     * 2131363140, or 2131363158 to 2131363159.
     */
    public static int rc_audio_state_image = 2131363123;
    public static int rc_audio_state_text = 2131363124;
    public static int rc_audio_timer = 2131363125;
    public static int rc_content = 2131363126;
    public static int rc_download_progress = 2131363127;
    public static int rc_duration = 2131363128;
    public static int rc_ext_board_container = 2131363134;
    public static int rc_gift_name = 2131363136;
    public static int rc_gift_user = 2131363137;
    public static int rc_gift_view = 2131363138;
    public static int rc_image = 2131363139;
    public static int rc_iv_game = 2131363141;
    public static int rc_layout = 2131363142;
    public static int rc_left_portrait = 2131363143;
    public static int rc_msg = 2131363144;
    public static int rc_msg_content = 2131363145;
    public static int rc_msg_title = 2131363146;
    public static int rc_point_text = 2131363147;
    public static int rc_progress = 2131363148;
    public static int rc_reply_list = 2131363149;
    public static int rc_right_portrait = 2131363150;
    public static int rc_right_title = 2131363151;
    public static int rc_selected = 2131363152;
    public static int rc_text_point = 2131363153;
    public static int rc_text_word = 2131363154;
    public static int rc_time = 2131363155;
    public static int rc_title = 2131363156;
    public static int rc_tv_go = 2131363157;
    public static int rc_voice = 2131363160;
    public static int rc_voice_bg = 2131363161;
    public static int rc_voice_call = 2131363162;
    public static int rc_voice_content = 2131363163;
    public static int rc_voice_download_error = 2131363164;
    public static int rc_voice_send = 2131363165;
    public static int rc_warning = 2131363166;
    public static int refreshLayout = 2131363181;
    public static int relBackground = 2131363183;
    public static int relBig = 2131363184;
    public static int relCallFloat = 2131363185;
    public static int relSmall = 2131363189;
    public static int relTitle = 2131363190;
    public static int rightBtn = 2131363198;
    public static int rlContainer = 2131363202;
    /**
     * rl_Texture keeps its capital T, and that capital is why it sorts before rl_content. Its
     * value, 2131363205, is one below rl_content's 2131363206.
     */
    public static int rl_Texture = 2131363205;
    public static int rl_content = 2131363206;
    public static int rl_progress = 2131363208;
    /**
     * rvContent (2131363223) and rv_content (2131363233) are different IDs, so a list view tagged
     * with one is not found through the other.
     */
    public static int rvContent = 2131363223;
    public static int rv_call_room_chat = 2131363231;
    public static int rv_content = 2131363233;
    public static int rv_group_content = 2131363237;
    public static int rv_message_list = 2131363238;
    public static int rv_video_comment_content = 2131363246;
    public static int say_hi = 2131363250;
    public static int scroll = 2131363258;
    public static int smallGlTexture = 2131363323;
    public static int statusView = 2131363366;
    public static int status_bar = 2131363367;
    public static int sv_answer = 2131363379;
    public static int switch_hide_ta = 2131363385;
    public static int switch_top = 2131363386;
    public static int tag_people = 2131363400;
    public static int tag_real_name = 2131363402;
    public static int tag_real_people = 2131363403;
    public static int tag_vip = 2131363410;
    public static int tag_watch = 2131363411;
    /**
     * title (2131363441), tvTitle (2131363554), tv_title (2131363858) and layout_title
     * (2131362740) all carry different values, though their names overlap.
     */
    public static int title = 2131363441;
    public static int tvAnswer = 2131363484;
    public static int tvCleanUnRead = 2131363492;
    /**
     * tvContent (2131363497) and tv_content (2131363614) are distinct. So are the other content
     * IDs: et_content, ll_content, rl_content, rc_content and constraint_content each name their
     * own view.
     */
    public static int tvContent = 2131363497;
    /**
     * tvDelete, tvDeleteAll and tvDeleteLoseEffect hold consecutive values, 2131363498 to
     * 2131363500. Names that share a prefix land next to each other in both order and value.
     */
    public static int tvDelete = 2131363498;
    public static int tvDeleteAll = 2131363499;
    public static int tvDeleteLoseEffect = 2131363500;
    public static int tvEdit = 2131363504;
    public static int tvGoOpen = 2131363514;
    public static int tvImUnRead = 2131363517;
    public static int tvInputStatus = 2131363518;
    public static int tvMessage = 2131363520;
    /**
     * tvName (2131363524), tvUsername (2131363559), tv_username (2131363884), tv_nick_name
     * (2131363735) and tv_nickname (2131363736) are five separate IDs with similar names.
     */
    public static int tvName = 2131363524;
    public static int tvOpenCall = 2131363529;
    public static int tvReject = 2131363537;
    public static int tvReply = 2131363540;
    public static int tvTip = 2131363552;
    /**
     * tvTip (2131363552), tvTips (2131363553) and tv_tips (2131363856) differ by a single letter
     * or separator. Each is still its own ID.
     */
    public static int tvTips = 2131363553;
    public static int tvTitle = 2131363554;
    public static int tvTop = 2131363555;
    public static int tvUsername = 2131363559;
    public static int tvWarn = 2131363564;
    public static int tv_ali_pay = 2131363569;
    public static int tv_beckon_score = 2131363582;
    public static int tv_black = 2131363584;
    public static int tv_camera = 2131363592;
    public static int tv_cancel = 2131363594;
    public static int tv_cancel_open = 2131363595;
    public static int tv_clear_screen = 2131363603;
    public static int tv_comment_coin = 2131363605;
    public static int tv_confirm_open = 2131363610;
    public static int tv_content = 2131363614;
    public static int tv_date_time = 2131363622;
    public static int tv_desc_info = 2131363627;
    public static int tv_disturb_status = 2131363628;
    public static int tv_disturb_status_tips = 2131363629;
    public static int tv_fate_tips = 2131363638;
    public static int tv_female_probe = 2131363639;
    public static int tv_female_probe_text = 2131363640;
    public static int tv_female_probe_time = 2131363641;
    public static int tv_finish = 2131363644;
    public static int tv_go_next = 2131363652;
    public static int tv_go_recharge = 2131363653;
    public static int tv_group_content = 2131363657;
    public static int tv_group_name = 2131363658;
    public static int tv_group_send_notice = 2131363659;
    public static int tv_group_send_notice_content = 2131363660;
    public static int tv_group_send_notice_msg_date = 2131363661;
    public static int tv_group_send_notice_title = 2131363662;
    public static int tv_group_time = 2131363663;
    public static int tv_group_unread = 2131363664;
    public static int tv_guard_text = 2131363665;
    public static int tv_hide_ta = 2131363668;
    public static int tv_input_send = 2131363676;
    public static int tv_intimacy_level_name = 2131363677;
    public static int tv_last_message = 2131363693;
    public static int tv_left = 2131363695;
    public static int tv_left_watch = 2131363699;
    /**
     * The tv_mark_ fields sort as four, one, three, two, taking values 2131363707 to 2131363710 in
     * that order. So tv_mark_one is 2131363708, not the lowest of the four.
     */
    public static int tv_mark_four = 2131363707;
    public static int tv_mark_one = 2131363708;
    public static int tv_mark_three = 2131363709;
    public static int tv_mark_two = 2131363710;
    public static int tv_mode_title = 2131363720;
    public static int tv_more_content = 2131363724;
    public static int tv_msg_content = 2131363725;
    public static int tv_msg_date = 2131363726;
    public static int tv_msg_nickname = 2131363727;
    public static int tv_new_moving = 2131363733;
    /**
     * tv_nick_name (2131363735) and tv_nickname (2131363736) differ only by an underscore and sit
     * next to each other in value. Confusing them reaches the neighbouring view.
     */
    public static int tv_nick_name = 2131363735;
    public static int tv_nickname = 2131363736;
    public static int tv_notice = 2131363741;
    public static int tv_notice_text = 2131363742;
    public static int tv_online = 2131363745;
    public static int tv_online_notice = 2131363746;
    public static int tv_online_notice_content = 2131363747;
    public static int tv_online_notice_msg_date = 2131363748;
    public static int tv_online_status = 2131363749;
    public static int tv_online_status_tips = 2131363750;
    public static int tv_online_unread = 2131363751;
    public static int tv_open_pay = 2131363752;
    public static int tv_probe_text = 2131363768;
    public static int tv_progress = 2131363769;
    public static int tv_read_status = 2131363772;
    public static int tv_red_warn = 2131363788;
    public static int tv_refresh = 2131363789;
    public static int tv_remark_confirm = 2131363790;
    public static int tv_remark_nickname = 2131363791;
    public static int tv_remark_return = 2131363792;
    public static int tv_remind = 2131363793;
    public static int tv_remind_time = 2131363794;
    public static int tv_report = 2131363795;
    public static int tv_right_watch = 2131363805;
    public static int tv_rob_tips = 2131363807;
    public static int tv_sel_combo = 2131363813;
    public static int tv_sel_pay = 2131363814;
    public static int tv_send = 2131363818;
    public static int tv_send_topic = 2131363819;
    public static int tv_set_remark = 2131363820;
    public static int tv_sex = 2131363822;
    /**
     * The five tv_sort_ fields hold the consecutive values 2131363828 to 2131363832, in the
     * spelling order i, msg, score, target, time.
     */
    public static int tv_sort_i = 2131363828;
    public static int tv_sort_msg = 2131363829;
    public static int tv_sort_score = 2131363830;
    public static int tv_sort_target = 2131363831;
    public static int tv_sort_time = 2131363832;
    public static int tv_speech_btn = 2131363833;
    public static int tv_status = 2131363838;
    public static int tv_stranger_msg = 2131363840;
    public static int tv_stranger_unread = 2131363841;
    public static int tv_system_notice = 2131363844;
    public static int tv_time = 2131363853;
    public static int tv_tips = 2131363856;
    public static int tv_title = 2131363858;
    public static int tv_top_msg = 2131363859;
    public static int tv_top_name = 2131363860;
    public static int tv_top_nickname = 2131363861;
    public static int tv_top_tips = 2131363862;
    public static int tv_topic_title = 2131363864;
    /**
     * tv_unread (2131363870) is separate from the other unread counters: tvImUnRead,
     * tv_group_unread, tv_online_unread, tv_stranger_unread and tv_who_see_unread. Each counter
     * has its own ID.
     */
    public static int tv_unread = 2131363870;
    public static int tv_upload = 2131363873;
    public static int tv_user_city = 2131363874;
    public static int tv_user_sex = 2131363882;
    public static int tv_userlist_name = 2131363883;
    public static int tv_username = 2131363884;
    public static int tv_video_answer = 2131363887;
    public static int tv_video_call = 2131363888;
    public static int tv_video_comment = 2131363889;
    public static int tv_video_comment_nickname = 2131363890;
    public static int tv_video_comment_tips = 2131363891;
    public static int tv_video_guard = 2131363894;
    public static int tv_video_refuse = 2131363897;
    public static int tv_voice_call = 2131363900;
    public static int tv_voice_guard = 2131363901;
    public static int tv_watch_combo_text = 2131363906;
    public static int tv_watch_desc = 2131363907;
    public static int tv_watch_log = 2131363908;
    public static int tv_watch_records_title = 2131363909;
    public static int tv_watch_status = 2131363910;
    public static int tv_watch_time = 2131363911;
    public static int tv_who_see = 2131363913;
    public static int tv_who_see_unread = 2131363914;
    public static int tv_word_title = 2131363916;
    public static int tv_wx_pay = 2131363917;
    public static int view_dot = 2131363966;
    public static int volume_animation = 2131363983;
    /**
     * vp_message sorts last and holds the highest value, 2131363991, so the fields span 2131361908
     * (banner) to 2131363991. No value outside that span is named by this class.
     */
    public static int vp_message = 2131363991;
}
