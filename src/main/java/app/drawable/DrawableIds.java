/*
 * Holds a fixed table of named integer ids for drawables, each a public static int assigned once
 * in its declaration. The class has no methods and no shared logic, so every caller just reads a
 * field by name and passes the number on. Names are listed alphabetically and the assigned values
 * rise with them, but the values are not contiguous, so no id can be derived from another by
 * adding an offset. Because the fields are not final, they are not compile-time constants, so
 * reads are not folded into callers and the fields cannot serve as switch case labels.
 */
package app.drawable;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated and is only ever used
 * through its static fields; there is no constructor or initializer logic, and every value comes
 * straight from its declaration.
 */
public abstract class DrawableIds {

    /**
     * The first and lowest value in the table; from here the abc_ entries step by exactly one, for
     * example 2131230762 here and 2131230763 on the next line.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230762;
    public static int abc_action_bar_item_background_material = 2131230763;
    public static int abc_btn_borderless_material = 2131230764;
    public static int abc_btn_check_material = 2131230765;
    public static int abc_btn_check_material_anim = 2131230766;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230767;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230768;
    public static int abc_btn_colored_material = 2131230769;
    public static int abc_btn_default_mtrl_shape = 2131230770;
    public static int abc_btn_radio_material = 2131230771;
    public static int abc_btn_radio_material_anim = 2131230772;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230773;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230774;
    /**
     * Only two switch frames appear, 00001 and 00012, and their ids are adjacent, 2131230775 and
     * 2131230776, so the numbering follows the order of the declared names, not the frame numbers
     * in them.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
    public static int abc_cab_background_internal_bg = 2131230777;
    public static int abc_cab_background_top_material = 2131230778;
    public static int abc_cab_background_top_mtrl_alpha = 2131230779;
    public static int abc_control_background_material = 2131230780;
    public static int abc_dialog_material_background = 2131230781;
    public static int abc_edit_text_material = 2131230782;
    /**
     * Every id is a positive int below Integer.MAX_VALUE, so no entry relies on sign or overflow
     * when stored or compared.
     */
    public static int abc_ic_ab_back_material = 2131230783;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230784;
    public static int abc_ic_clear_material = 2131230785;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230786;
    public static int abc_ic_go_search_api_material = 2131230787;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230789;
    public static int abc_ic_menu_overflow_material = 2131230790;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230792;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230793;
    public static int abc_ic_search_api_material = 2131230794;
    public static int abc_ic_voice_search_api_material = 2131230795;
    /**
     * The holo_dark and holo_light pairs always sit next to each other with consecutive ids, dark
     * one below light, matching their alphabetical order.
     */
    public static int abc_item_background_holo_dark = 2131230796;
    public static int abc_item_background_holo_light = 2131230797;
    public static int abc_list_divider_material = 2131230798;
    public static int abc_list_divider_mtrl_alpha = 2131230799;
    public static int abc_list_focused_holo = 2131230800;
    public static int abc_list_longpressed_holo = 2131230801;
    public static int abc_list_pressed_holo_dark = 2131230802;
    public static int abc_list_pressed_holo_light = 2131230803;
    public static int abc_list_selector_background_transition_holo_dark = 2131230804;
    public static int abc_list_selector_background_transition_holo_light = 2131230805;
    public static int abc_list_selector_disabled_holo_dark = 2131230806;
    public static int abc_list_selector_disabled_holo_light = 2131230807;
    public static int abc_list_selector_holo_dark = 2131230808;
    public static int abc_list_selector_holo_light = 2131230809;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230810;
    public static int abc_popup_background_mtrl_mult = 2131230811;
    public static int abc_ratingbar_indicator_material = 2131230812;
    public static int abc_ratingbar_material = 2131230813;
    public static int abc_ratingbar_small_material = 2131230814;
    /**
     * Each name is bound to its number only by this assignment; nothing in the class checks that
     * two fields hold different values, so a duplicated number would go unnoticed here.
     */
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230815;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230818;
    public static int abc_scrubber_track_mtrl_alpha = 2131230819;
    public static int abc_seekbar_thumb_material = 2131230820;
    public static int abc_seekbar_tick_mark_material = 2131230821;
    public static int abc_seekbar_track_material = 2131230822;
    public static int abc_spinner_mtrl_am_alpha = 2131230823;
    public static int abc_spinner_textfield_background_material = 2131230824;
    public static int abc_star_black_48dp = 2131230825;
    public static int abc_star_half_black_48dp = 2131230826;
    public static int abc_switch_thumb_material = 2131230827;
    public static int abc_switch_track_mtrl_alpha = 2131230828;
    public static int abc_tab_indicator_material = 2131230829;
    public static int abc_tab_indicator_mtrl_alpha = 2131230830;
    public static int abc_text_cursor_material = 2131230831;
    public static int abc_text_select_handle_left_mtrl = 2131230832;
    public static int abc_text_select_handle_middle_mtrl = 2131230833;
    public static int abc_text_select_handle_right_mtrl = 2131230834;
    public static int abc_textfield_activated_mtrl_alpha = 2131230835;
    public static int abc_textfield_default_mtrl_alpha = 2131230836;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230837;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230838;
    public static int abc_textfield_search_material = 2131230839;
    /**
     * This is the last abc_ entry at 2131230840, and the next declared value is 2131230847, a step
     * of 7, which shows why consecutive lines cannot be assumed to differ by one.
     */
    public static int abc_vector_test = 2131230840;
    /**
     * The show and hide entries are consecutive, 2131230847 and 2131230848, with hide first
     * because the names are sorted.
     */
    public static int avd_hide_password = 2131230847;
    public static int avd_show_password = 2131230848;
    /**
     * The btn_ group runs without gaps from 2131230900 to 2131230907, checkbox entries before
     * radio entries as the names sort.
     */
    public static int btn_checkbox_checked_mtrl = 2131230900;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230901;
    public static int btn_checkbox_unchecked_mtrl = 2131230902;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230903;
    public static int btn_radio_off_mtrl = 2131230904;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230905;
    public static int btn_radio_on_mtrl = 2131230906;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230907;
    /**
     * Starts at 2131230920, 13 above the last btn_ value 2131230907, so the jump between name
     * groups varies.
     */
    public static int design_fab_background = 2131230920;
    public static int design_ic_visibility = 2131230921;
    public static int design_ic_visibility_off = 2131230922;
    public static int design_password_eye = 2131230923;
    public static int design_snackbar_background = 2131230924;
    /**
     * The widest step inside the table: 2131231161 here and 2131231261 on the next line, a
     * difference of exactly 100.
     */
    public static int ic_clock_black_24dp = 2131231161;
    public static int ic_keyboard_black_24dp = 2131231261;
    /**
     * Four ic_mtrl_ ids run consecutively from 2131231310 to 2131231313.
     */
    public static int ic_mtrl_checked_circle = 2131231310;
    public static int ic_mtrl_chip_checked_black = 2131231311;
    public static int ic_mtrl_chip_checked_circle = 2131231312;
    public static int ic_mtrl_chip_close_circle = 2131231313;
    /**
     * The material_ entries form one unbroken run from 2131231652 to 2131231661, so within this
     * group an index difference does match the value difference.
     */
    public static int material_cursor_drawable = 2131231652;
    public static int material_ic_calendar_black_24dp = 2131231653;
    public static int material_ic_clear_black_24dp = 2131231654;
    public static int material_ic_edit_black_24dp = 2131231655;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231656;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231657;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231658;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231659;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231660;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231661;
    /**
     * The mtrl_ group resumes the ascending sequence at 2131231746, well above the last material_
     * value.
     */
    public static int mtrl_dialog_background = 2131231746;
    public static int mtrl_dropdown_arrow = 2131231747;
    public static int mtrl_ic_arrow_drop_down = 2131231748;
    public static int mtrl_ic_arrow_drop_up = 2131231749;
    public static int mtrl_ic_cancel = 2131231750;
    /**
     * 2131231754 follows mtrl_ic_cancel at 2131231750, a step of 4, another place where the values
     * skip.
     */
    public static int mtrl_ic_error = 2131231754;
    public static int mtrl_navigation_bar_item_background = 2131231756;
    public static int mtrl_popupmenu_background = 2131231757;
    public static int mtrl_tabs_default_indicator = 2131231771;
    public static int navigation_empty_icon = 2131231772;
    /**
     * Notification entries start at 2131231778 and stay consecutive up to
     * notification_icon_background at 2131231785.
     */
    public static int notification_action_background = 2131231778;
    public static int notification_bg = 2131231779;
    public static int notification_bg_low = 2131231780;
    public static int notification_bg_low_normal = 2131231781;
    public static int notification_bg_low_pressed = 2131231782;
    public static int notification_bg_normal = 2131231783;
    public static int notification_bg_normal_pressed = 2131231784;
    public static int notification_icon_background = 2131231785;
    /**
     * 2131231787 is two above the previous field, so the run broken at this line cannot be treated
     * as an array offset.
     */
    public static int notification_template_icon_bg = 2131231787;
    public static int notification_template_icon_low_bg = 2131231788;
    public static int notification_tile_bg = 2131231789;
    public static int notify_panel_notification_icon_bg = 2131231790;
    /**
     * The qmui_ block is the longest unbroken run, 2131231864 to 2131231896, thirty-three
     * consecutive values in name order.
     */
    public static int qmui_divider = 2131231864;
    public static int qmui_divider_bottom_bitmap = 2131231865;
    public static int qmui_divider_top_bitmap = 2131231866;
    public static int qmui_icon_checkbox_checked = 2131231867;
    public static int qmui_icon_checkbox_normal = 2131231868;
    public static int qmui_icon_checkmark = 2131231869;
    public static int qmui_icon_chevron = 2131231870;
    public static int qmui_icon_notify_done = 2131231871;
    public static int qmui_icon_notify_error = 2131231872;
    public static int qmui_icon_notify_info = 2131231873;
    public static int qmui_icon_popup_close = 2131231874;
    public static int qmui_icon_popup_close_with_bg = 2131231875;
    public static int qmui_icon_pull_down = 2131231876;
    public static int qmui_icon_quick_action_more_arrow_left = 2131231877;
    public static int qmui_icon_quick_action_more_arrow_right = 2131231878;
    public static int qmui_icon_scroll_bar = 2131231879;
    public static int qmui_icon_switch_checked = 2131231880;
    public static int qmui_icon_switch_normal = 2131231881;
    public static int qmui_icon_tip_new = 2131231882;
    public static int qmui_icon_topbar_back = 2131231883;
    public static int qmui_popup_arrow_down = 2131231884;
    public static int qmui_popup_bg = 2131231885;
    /**
     * The qmui_s_ names sort before qmui_switch_, so these six ids, 2131231886 to 2131231891, come
     * ahead of the plain switch entries.
     */
    public static int qmui_s_checkbox = 2131231886;
    public static int qmui_s_icon_switch = 2131231887;
    public static int qmui_s_list_item_bg_1 = 2131231888;
    public static int qmui_s_list_item_bg_2 = 2131231889;
    public static int qmui_s_switch_thumb = 2131231890;
    public static int qmui_s_switch_track = 2131231891;
    public static int qmui_switch_thumb = 2131231892;
    public static int qmui_switch_thumb_checked = 2131231893;
    public static int qmui_switch_track = 2131231894;
    public static int qmui_switch_track_checked = 2131231895;
    public static int qmui_tips_point = 2131231896;
    /**
     * The final two fields hold the highest values, 2131232084 and 2131232085; the first is 188
     * above qmui_tips_point, the largest gap between neighbouring declarations.
     */
    public static int tooltip_frame_dark = 2131232084;
    public static int tooltip_frame_light = 2131232085;
}
