/*
 * Holds a flat table of named int values that other code reads by field name; the class has no
 * methods and no logic of its own. Every field is public and static, so all readers share the
 * single copy held by the class, and each value is assigned once during class initialization,
 * before the first read. Values rise strictly as the names run in ASCII order, with uppercase
 * letters sorting ahead of the underscore, so the list is both alphabetized and numerically
 * ascending, and no two fields share a value. No call order is required.
 */
package com.mm.module.user;

/**
 * Being abstract with no declared constructor, the class cannot be created with new, though a
 * subclass could extend it. Its fields are reached through the class name, as in
 * UserViewIds.banner, so no instance is ever needed.
 */
public abstract class UserViewIds {
    /**
     * These fields are not final, so they are not compile-time constants. Callers read them at run
     * time instead of having them inlined, and they cannot serve as case labels in a switch. An
     * assignment anywhere, such as UserViewIds.appbar = 0, changes the value every later reader
     * sees.
     */
    public static int appbar = 2131361896;
    public static int aspectRatioLayout = 2131361899;
    public static int banner = 2131361908;
    public static int barrier_status = 2131361914;
    public static int barrier_voice = 2131361915;
    /**
     * Related names do not get consecutive values. bg is 2131361920 and bg_cancel follows at
     * 2131361921, but bg_input jumps to 2131361924 and bg_status_ok to 2131361929. Code must never
     * derive one field by adding an offset to another.
     */
    public static int bg = 2131361920;
    public static int bg_cancel = 2131361921;
    public static int bg_confirm = 2131361922;
    public static int bg_input = 2131361924;
    public static int bg_item_moving_add = 2131361925;
    public static int bg_pic = 2131361926;
    public static int bg_status_ok = 2131361929;
    public static int bg_status_review = 2131361930;
    public static int bg_text = 2131361931;
    public static int bg_voice = 2131361932;
    public static int btnContainer = 2131361951;
    public static int btnMask = 2131361953;
    public static int btnPay = 2131361955;
    public static int btnPlayPause = 2131361956;
    public static int card_level_content = 2131361977;
    public static int card_level_desc = 2131361978;
    public static int card_vip = 2131361980;
    public static int cl_left = 2131362002;
    public static int cl_right = 2131362005;
    public static int cl_sign_reward = 2131362007;
    public static int constraintContent = 2131362032;
    public static int constraint_bottom = 2131362034;
    public static int constraint_info = 2131362037;
    public static int constraint_sign = 2131362039;
    public static int constraint_video = 2131362041;
    public static int constraint_vip = 2131362042;
    public static int constraint_voice = 2131362043;
    public static int coordinatorLayout = 2131362061;
    public static int cvTime = 2131362071;
    public static int dialogContainer = 2131362091;
    /**
     * divider1 through divider3 happen to run 2131362102, 2131362103 and 2131362104. That only
     * reflects their sort order with no names in between, and no rule here keeps the run
     * contiguous.
     */
    public static int divider1 = 2131362102;
    public static int divider2 = 2131362103;
    public static int divider3 = 2131362104;
    public static int etCode = 2131362152;
    public static int etContent = 2131362153;
    public static int etFriendsVoice = 2131362154;
    public static int etNickName = 2131362156;
    public static int etPwd = 2131362157;
    public static int et_ali_no = 2131362158;
    public static int et_input = 2131362162;
    public static int et_real_name = 2131362168;
    public static int et_remarks = 2131362170;
    public static int et_report_desc = 2131362171;
    public static int et_user_id = 2131362174;
    public static int flPoster = 2131362267;
    public static int flTitle = 2131362268;
    public static int fl_contain = 2131362270;
    public static int fl_content = 2131362271;
    public static int fl_progress = 2131362273;
    public static int fl_speed_grab = 2131362275;
    /**
     * Several close-related names are separate fields with separate values. They include ic_close
     * 2131362323, img_close 2131362345, ivClose 2131362403, iv_close 2131362458, iv_level_close
     * 2131362522 and iv_vip_close 2131362635. Code that expects one of them gets nothing from
     * matching another.
     */
    public static int ic_close = 2131362323;
    public static int ic_sign_item_light = 2131362324;
    public static int img = 2131362339;
    public static int img_arrow = 2131362343;
    public static int img_close = 2131362345;
    public static int img_delete = 2131362348;
    public static int img_greet_pic = 2131362351;
    public static int img_greet_text = 2131362352;
    public static int img_greet_voice = 2131362353;
    public static int img_pic = 2131362359;
    public static int img_voice = 2131362365;
    public static int include = 2131362370;
    public static int indicator = 2131362374;
    public static int infoContainer = 2131362377;
    /**
     * ivAvatar at 2131362399 and iv_avatar at 2131362426 differ only in naming style, yet they
     * hold different numbers. Camel-case and underscore spellings are never interchangeable, and
     * the same holds for iv_avatar_image and iv_user_avatar below.
     */
    public static int ivAvatar = 2131362399;
    public static int ivBack = 2131362400;
    public static int ivBg = 2131362402;
    public static int ivClose = 2131362403;
    public static int ivLeftBg = 2131362407;
    public static int ivLine = 2131362408;
    public static int ivMore = 2131362410;
    public static int ivNewUserBg = 2131362411;
    public static int ivOpen = 2131362412;
    public static int ivQrCode = 2131362415;
    public static int ivVip = 2131362420;
    public static int iv_auth = 2131362425;
    public static int iv_avatar = 2131362426;
    public static int iv_avatar_image = 2131362430;
    /**
     * Values follow the alphabetical order of the names, not any count the names suggest.
     * iv_bag_one is 2131362433, iv_bag_three is 2131362434 and iv_bag_two is 2131362435. Treating
     * them as one, two, three in ascending order would pair "two" with the value of "three".
     */
    public static int iv_bag_one = 2131362433;
    public static int iv_bag_three = 2131362434;
    public static int iv_bag_two = 2131362435;
    public static int iv_bg = 2131362437;
    public static int iv_big_circles = 2131362438;
    public static int iv_bottom_bg = 2131362440;
    public static int iv_bottom_btn = 2131362441;
    public static int iv_card_no_bg = 2131362454;
    public static int iv_chat_bg = 2131362455;
    public static int iv_close = 2131362458;
    public static int iv_coin = 2131362461;
    public static int iv_content_bg = 2131362463;
    public static int iv_data_bg = 2131362467;
    public static int iv_day_task_bg = 2131362469;
    public static int iv_dialog_bg = 2131362472;
    public static int iv_earnings_bg = 2131362475;
    public static int iv_empty = 2131362477;
    public static int iv_error_icon = 2131362478;
    public static int iv_example = 2131362479;
    public static int iv_face_verify = 2131362481;
    public static int iv_finish_icon = 2131362485;
    public static int iv_forbid = 2131362487;
    public static int iv_gift = 2131362488;
    public static int iv_give_icon = 2131362490;
    public static int iv_head = 2131362496;
    public static int iv_home_sign_bg = 2131362500;
    public static int iv_icon = 2131362501;
    public static int iv_img = 2131362505;
    public static int iv_img_delete = 2131362506;
    public static int iv_img_preview = 2131362507;
    public static int iv_juvenile_bg = 2131362515;
    public static int iv_label_icon = 2131362516;
    public static int iv_label_more = 2131362517;
    public static int iv_left = 2131362518;
    public static int iv_left_icon = 2131362520;
    public static int iv_level_bg = 2131362521;
    public static int iv_level_close = 2131362522;
    public static int iv_level_icon = 2131362523;
    public static int iv_line_bg = 2131362526;
    public static int iv_mask_who = 2131362530;
    public static int iv_member_recharge_bg = 2131362532;
    public static int iv_new_task_bg = 2131362539;
    public static int iv_nickname_bg = 2131362540;
    public static int iv_person_bg = 2131362547;
    public static int iv_photo = 2131362548;
    public static int iv_photo_line = 2131362551;
    public static int iv_probe_bg = 2131362565;
    public static int iv_quick_bg = 2131362571;
    public static int iv_real_auth = 2131362572;
    public static int iv_real_info_bg = 2131362573;
    public static int iv_recharge_bg = 2131362576;
    public static int iv_reward_bg = 2131362584;
    public static int iv_right = 2131362585;
    public static int iv_right_icon = 2131362587;
    public static int iv_sign_bg = 2131362591;
    public static int iv_sign_gift = 2131362592;
    public static int iv_sign_icon = 2131362593;
    public static int iv_sign_reward_gift = 2131362594;
    public static int iv_speed_bg = 2131362597;
    public static int iv_switch_camera = 2131362603;
    public static int iv_take_photo = 2131362605;
    public static int iv_task_red_bg = 2131362606;
    public static int iv_task_tips = 2131362607;
    public static int iv_top_bg = 2131362613;
    public static int iv_top_exchange_coin_bg = 2131362614;
    public static int iv_top_exchange_point_bg = 2131362615;
    public static int iv_tran_gradient_bg = 2131362616;
    public static int iv_user_avatar = 2131362620;
    public static int iv_user_top_bg = 2131362621;
    public static int iv_user_vip_left = 2131362622;
    public static int iv_video_back = 2131362623;
    public static int iv_video_bg = 2131362624;
    public static int iv_video_cover = 2131362629;
    public static int iv_video_delete = 2131362630;
    public static int iv_video_thumb = 2131362633;
    public static int iv_vip_big = 2131362634;
    public static int iv_vip_close = 2131362635;
    public static int iv_write_off = 2131362648;
    /**
     * The prefixes lay, layout and ll each sort as their own block. layAliPay through layWechatPay
     * sit at 2131362713 to 2131362716, and llBottom starts later at 2131362760. A new field placed
     * out of this ASCII order would break the ascending pattern without breaking compilation.
     */
    public static int layAliPay = 2131362713;
    public static int layMessage = 2131362714;
    public static int layWeb = 2131362715;
    public static int layWechatPay = 2131362716;
    public static int layoutBottom = 2131362719;
    public static int layoutInfo = 2131362721;
    public static int layoutMask = 2131362722;
    public static int layoutPayType = 2131362723;
    public static int layout_desc = 2131362727;
    public static int layout_img_add = 2131362728;
    public static int layout_notice = 2131362729;
    public static int layout_report_cate = 2131362733;
    public static int layout_search = 2131362737;
    public static int layout_title = 2131362740;
    public static int layout_upload_content = 2131362741;
    public static int layout_upload_title = 2131362742;
    public static int layout_video_add = 2131362743;
    public static int line_timer = 2131362756;
    /**
     * llBottom at 2131362760 and ll_bottom at 2131362778 are distinct entries. ll_bottom_btn at
     * 2131362779 is yet another. Picking the wrong spelling compiles cleanly but yields a
     * different number.
     */
    public static int llBottom = 2131362760;
    public static int llCode = 2131362762;
    public static int llPoster = 2131362765;
    public static int llSelectPay = 2131362767;
    public static int ll_account_info = 2131362770;
    public static int ll_avatar_info = 2131362773;
    /**
     * ll_bag_reward at 2131362775 sorts between ll_bag_one at 2131362774 and ll_bag_three at
     * 2131362776. That is why the bag entries here run one, reward, three, two.
     */
    public static int ll_bag_one = 2131362774;
    public static int ll_bag_reward = 2131362775;
    public static int ll_bag_three = 2131362776;
    public static int ll_bag_two = 2131362777;
    public static int ll_bottom = 2131362778;
    public static int ll_bottom_btn = 2131362779;
    public static int ll_card_info = 2131362784;
    public static int ll_coin = 2131362785;
    public static int ll_female_probe = 2131362789;
    public static int ll_friend = 2131362790;
    public static int ll_image_info = 2131362792;
    public static int ll_info = 2131362793;
    public static int ll_level_info = 2131362795;
    public static int ll_location = 2131362798;
    public static int ll_other = 2131362802;
    public static int ll_recharge_amount = 2131362807;
    public static int ll_title = 2131362812;
    public static int ll_tomorrow = 2131362813;
    public static int ll_top = 2131362814;
    public static int ll_top_info = 2131362815;
    public static int ll_web = 2131362819;
    public static int magic_indicator = 2131362832;
    /**
     * No field lies between magic_indicator at 2131362832 and playerView at 2131363047, a gap of
     * 215. Gaps like this carry no meaning in this class, and nothing reserves the numbers inside
     * them.
     */
    public static int playerView = 2131363047;
    public static int previewView = 2131363054;
    public static int progress = 2131363058;
    public static int progressBar = 2131363059;
    public static int progressCharm = 2131363060;
    public static int progressRich = 2131363061;
    public static int rbAli = 2131363119;
    public static int rbWechat = 2131363120;
    public static int recycler = 2131363172;
    public static int recyclerPrice = 2131363173;
    /**
     * recycler, recyclerPrice and recyclerView are consecutive at 2131363172 to 2131363174. rv at
     * 2131363222 and rvContent at 2131363223 form a separate run. rv_content at 2131363233 is a
     * third, distinct value.
     */
    public static int recyclerView = 2131363174;
    public static int refreshLayout = 2131363181;
    public static int relOpen = 2131363187;
    public static int relResult = 2131363188;
    public static int rel_title = 2131363191;
    public static int rel_top = 2131363192;
    public static int rlSignIn = 2131363203;
    public static int rl_tip = 2131363209;
    public static int rv = 2131363222;
    public static int rvContent = 2131363223;
    public static int rvImageUrl = 2131363224;
    public static int rvInterestLabel = 2131363225;
    public static int rvLikeLabel = 2131363226;
    public static int rvMyLabel = 2131363227;
    /**
     * rvMyLiKe keeps its mixed capitalization, and Java identifiers are case-sensitive. A
     * reference spelled any other way, such as rvMyLike, names no field here and will not compile.
     */
    public static int rvMyLiKe = 2131363228;
    public static int rvPackage = 2131363229;
    public static int rvUserImageUrl = 2131363230;
    public static int rv_child = 2131363232;
    public static int rv_content = 2131363233;
    public static int rv_day_task = 2131363234;
    public static int rv_new_task = 2131363239;
    public static int rv_parent = 2131363240;
    public static int rv_reward_content = 2131363242;
    public static int rv_task_content = 2131363243;
    public static int rv_user_photo = 2131363245;
    public static int scrollView = 2131363261;
    public static int scroll_tips = 2131363262;
    /**
     * statusLayout at 2131363365 and status_layout at 2131363369 are separate. statusView at
     * 2131363366 and status_bar at 2131363367 sit between them only because of ASCII ordering.
     */
    public static int statusLayout = 2131363365;
    public static int statusView = 2131363366;
    public static int status_bar = 2131363367;
    public static int status_layout = 2131363369;
    public static int sv_content = 2131363380;
    public static int tag_active = 2131363394;
    public static int tag_people_auth_view = 2131363401;
    public static int tag_sex = 2131363405;
    public static int title = 2131363441;
    public static int titleLayout = 2131363443;
    public static int title_text = 2131363448;
    public static int tvAccountInfo = 2131363480;
    public static int tvAge = 2131363481;
    public static int tvAmount = 2131363483;
    public static int tvAuth = 2131363485;
    public static int tvAuthResult = 2131363486;
    public static int tvBlack = 2131363487;
    public static int tvBottomTip = 2131363488;
    public static int tvCancel = 2131363490;
    public static int tvCodeHint = 2131363494;
    public static int tvCodeTime = 2131363495;
    public static int tvConfirm = 2131363496;
    public static int tvContent = 2131363497;
    public static int tvDesc = 2131363501;
    public static int tvDescInfo = 2131363502;
    public static int tvEarnAmount = 2131363503;
    public static int tvFangFa = 2131363505;
    public static int tvFee = 2131363506;
    public static int tvFinish = 2131363507;
    /**
     * tvGlodNum at 2131363512 and tv_gold_num at 2131363655 are different fields with different
     * values. Each must be referenced exactly as spelled.
     */
    public static int tvGlodNum = 2131363512;
    public static int tvGo = 2131363513;
    public static int tvHideVip = 2131363515;
    public static int tvId = 2131363516;
    public static int tvLeft = 2131363519;
    public static int tvMessage = 2131363520;
    public static int tvMessageCost = 2131363521;
    public static int tvMoShi = 2131363522;
    public static int tvName = 2131363524;
    public static int tvNewNum = 2131363525;
    public static int tvNickName = 2131363526;
    public static int tvOriginPrice = 2131363531;
    public static int tvPhone = 2131363532;
    public static int tvPrice = 2131363533;
    public static int tvProbe = 2131363534;
    public static int tvRecharge = 2131363536;
    public static int tvRemark = 2131363538;
    public static int tvRenewTip = 2131363539;
    public static int tvReport = 2131363541;
    public static int tvResult = 2131363542;
    public static int tvResultText = 2131363543;
    public static int tvRight = 2131363544;
    public static int tvSex = 2131363546;
    public static int tvStatus = 2131363547;
    public static int tvSubTitle = 2131363548;
    public static int tvTime = 2131363551;
    /**
     * tvTitle at 2131363554 and tv_title at 2131363858 are separate entries. So are title at
     * 2131363441 and title_text at 2131363448. Code switching between these spellings silently
     * changes which number it uses.
     */
    public static int tvTitle = 2131363554;
    public static int tvUserId = 2131363557;
    public static int tvVipDetail = 2131363561;
    public static int tvVipRecord = 2131363562;
    public static int tv_amount = 2131363573;
    public static int tv_auth = 2131363575;
    public static int tv_auth_text = 2131363576;
    public static int tv_bag_one = 2131363577;
    public static int tv_bag_three = 2131363578;
    public static int tv_bag_two = 2131363579;
    public static int tv_beauty_set = 2131363581;
    public static int tv_birthday = 2131363583;
    public static int tv_call_video = 2131363588;
    public static int tv_cancel = 2131363594;
    public static int tv_cancellation = 2131363596;
    public static int tv_card_no = 2131363598;
    public static int tv_card_no_photo = 2131363599;
    public static int tv_card_photo = 2131363600;
    public static int tv_chat_num_text = 2131363601;
    public static int tv_check = 2131363602;
    public static int tv_coin = 2131363604;
    public static int tv_confirm = 2131363609;
    public static int tv_confirm_text = 2131363612;
    public static int tv_constellation = 2131363613;
    public static int tv_copy_number = 2131363616;
    public static int tv_count_down = 2131363617;
    public static int tv_data = 2131363620;
    /**
     * tv_day_1 is the only numbered day field in the table. A lookup for any other day number has
     * no matching field here.
     */
    public static int tv_day_1 = 2131363623;
    public static int tv_day_task = 2131363624;
    public static int tv_edit_data = 2131363631;
    public static int tv_educational = 2131363632;
    public static int tv_error_desc = 2131363634;
    public static int tv_error_title = 2131363635;
    public static int tv_exchange = 2131363636;
    public static int tv_forbid_content = 2131363646;
    public static int tv_forbid_title = 2131363647;
    public static int tv_gm_service = 2131363651;
    public static int tv_go_task = 2131363654;
    public static int tv_gold_num = 2131363655;
    public static int tv_greet = 2131363656;
    public static int tv_height = 2131363666;
    public static int tv_help = 2131363667;
    public static int tv_home = 2131363669;
    public static int tv_income = 2131363674;
    public static int tv_index = 2131363675;
    public static int tv_intro = 2131363678;
    public static int tv_introduce = 2131363679;
    public static int tv_introduce_text = 2131363680;
    public static int tv_invite_rules_confirm = 2131363681;
    public static int tv_invite_rules_content = 2131363682;
    public static int tv_invite_rules_title = 2131363683;
    public static int tv_item_sex = 2131363691;
    public static int tv_left_desc = 2131363696;
    public static int tv_left_lv = 2131363698;
    public static int tv_level_desc_title = 2131363700;
    public static int tv_level_text = 2131363701;
    public static int tv_level_value = 2131363702;
    public static int tv_location = 2131363705;
    public static int tv_member_title = 2131363715;
    public static int tv_member_top = 2131363716;
    public static int tv_message = 2131363718;
    public static int tv_money = 2131363721;
    public static int tv_month = 2131363722;
    public static int tv_month_price = 2131363723;
    public static int tv_my_auth = 2131363728;
    public static int tv_my_auth_text = 2131363729;
    public static int tv_my_confirm = 2131363730;
    public static int tv_my_moving = 2131363731;
    public static int tv_new_task = 2131363734;
    public static int tv_nickname = 2131363736;
    public static int tv_occupation = 2131363743;
    public static int tv_open_teenagers = 2131363753;
    public static int tv_pay = 2131363758;
    public static int tv_phone = 2131363761;
    public static int tv_photo = 2131363763;
    public static int tv_probe_num_text = 2131363767;
    public static int tv_progress = 2131363769;
    public static int tv_quick_auth = 2131363771;
    public static int tv_real_agree = 2131363773;
    public static int tv_reason = 2131363774;
    public static int tv_recharge_amount = 2131363777;
    /**
     * The numbered variants follow their base name directly. tv_recharge_amount,
     * tv_recharge_amount1 and tv_recharge_amount2 run 2131363777 to 2131363779, and
     * tv_recharge_coin through tv_recharge_coin2 continue at 2131363780 to 2131363782.
     */
    public static int tv_recharge_amount1 = 2131363778;
    public static int tv_recharge_amount2 = 2131363779;
    public static int tv_recharge_coin = 2131363780;
    public static int tv_recharge_coin1 = 2131363781;
    public static int tv_recharge_coin2 = 2131363782;
    public static int tv_refresh = 2131363789;
    public static int tv_report_desc = 2131363796;
    /**
     * tv_restart, tv_restart_1 and tv_restart_2 are consecutive at 2131363798, 2131363799 and
     * 2131363800. tv_reward_type then follows at 2131363801.
     */
    public static int tv_restart = 2131363798;
    public static int tv_restart_1 = 2131363799;
    public static int tv_restart_2 = 2131363800;
    public static int tv_reward_type = 2131363801;
    public static int tv_right_desc = 2131363802;
    public static int tv_right_lv = 2131363803;
    public static int tv_score_text = 2131363809;
    public static int tv_search = 2131363811;
    public static int tv_setting = 2131363821;
    public static int tv_sign = 2131363823;
    public static int tv_sign_day = 2131363824;
    public static int tv_sign_in = 2131363825;
    public static int tv_sign_reward = 2131363826;
    public static int tv_speed_num_text = 2131363836;
    public static int tv_status = 2131363838;
    public static int tv_submit = 2131363842;
    public static int tv_task_center = 2131363845;
    public static int tv_task_desc = 2131363846;
    public static int tv_task_name = 2131363847;
    public static int tv_task_reward = 2131363848;
    public static int tv_task_status = 2131363849;
    public static int tv_task_tips = 2131363850;
    public static int tv_text_title = 2131363852;
    public static int tv_tip = 2131363854;
    /**
     * tv_tip, tv_tip2, tv_tips and tv_tips2 are four distinct fields at 2131363854 through
     * 2131363857. The singular and plural names are not aliases of each other.
     */
    public static int tv_tip2 = 2131363855;
    public static int tv_tips = 2131363856;
    public static int tv_tips2 = 2131363857;
    public static int tv_title = 2131363858;
    public static int tv_top_tips = 2131363862;
    public static int tv_top_title = 2131363863;
    public static int tv_two_reward = 2131363866;
    public static int tv_two_task_name = 2131363867;
    public static int tv_type_text = 2131363869;
    public static int tv_update_phone = 2131363872;
    public static int tv_user_info = 2131363875;
    public static int tv_user_name = 2131363876;
    public static int tv_user_no = 2131363877;
    public static int tv_user_number = 2131363878;
    /**
     * tv_user_person_auth at 2131363879 and tv_user_real_auth at 2131363881 are distinct.
     * tv_user_photo at 2131363880 sits between them purely by sort order.
     */
    public static int tv_user_person_auth = 2131363879;
    public static int tv_user_photo = 2131363880;
    public static int tv_user_real_auth = 2131363881;
    public static int tv_version = 2131363885;
    public static int tv_video = 2131363886;
    public static int tv_video_del = 2131363892;
    public static int tv_video_empty = 2131363893;
    public static int tv_video_match = 2131363895;
    public static int tv_video_num_text = 2131363896;
    public static int tv_vip_open = 2131363898;
    public static int tv_voice = 2131363899;
    public static int tv_voice_info = 2131363902;
    public static int tv_voice_match = 2131363903;
    public static int tv_voice_size = 2131363904;
    public static int tv_voice_status = 2131363905;
    public static int tv_weight = 2131363912;
    public static int tv_with_amount = 2131363915;
    /**
     * userMainBanner at 2131363951 is separate from banner at 2131361908 near the top. Both names
     * stay in the table with their own values.
     */
    public static int userMainBanner = 2131363951;
    public static int view_common_title = 2131363964;
    public static int vpContent = 2131363984;
    public static int vpExchange = 2131363985;
    public static int vpFriend = 2131363986;
    public static int vpLevel = 2131363987;
    /**
     * vp_message holds the largest value, 2131363991. The headroom to Integer.MAX_VALUE,
     * 2147483647, is 16119656, so int arithmetic that adds more than that to these values wraps to
     * a negative number.
     */
    public static int vp_message = 2131363991;
}
