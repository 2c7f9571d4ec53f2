/*
 * Maps drawable names to int ids, each held in a public static field, so other code can name a
 * drawable instead of writing its number. The class only holds values: it is abstract, declares no
 * methods, and each field gets its value from its own initializer when the class is first
 * initialized. Names are in alphabetical order and ids rise strictly at the same time, so every
 * value is distinct and maps back to exactly one name in this class. All ids lie between
 * 2131230762 and 2131232085, so every one is positive and fits in an int without overflow.
 */
package app.resources;

/** Drawable resource ids. */
public abstract class DrawableIds {
    /**
     * None of these fields is final, so none is a constant expression. They cannot be used as
     * switch case labels or annotation values, and the compiler does not copy their values into
     * callers. Any code may reassign a field, and later reads anywhere in the program then see the
     * new value.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230762;
    public static int abc_action_bar_item_background_material = 2131230763;
    public static int abc_btn_borderless_material = 2131230764;
    public static int abc_btn_check_material = 2131230765;
    public static int abc_btn_check_material_anim = 2131230766;
    /**
     * The _000 and _015 pair holds the consecutive values 2131230767 and 2131230768. In this first
     * block, neighbours in the file are also neighbours in value.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230767;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230768;
    public static int abc_btn_colored_material = 2131230769;
    public static int abc_btn_default_mtrl_shape = 2131230770;
    public static int abc_btn_radio_material = 2131230771;
    public static int abc_btn_radio_material_anim = 2131230772;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230773;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230774;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
    public static int abc_cab_background_internal_bg = 2131230777;
    public static int abc_cab_background_top_material = 2131230778;
    public static int abc_cab_background_top_mtrl_alpha = 2131230779;
    public static int abc_control_background_material = 2131230780;
    public static int abc_dialog_material_background = 2131230781;
    public static int abc_edit_text_material = 2131230782;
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
     * The run from abc_ab_share_pack_mtrl_alpha to here has no gaps: 2131230762 up to 2131230840
     * is 78 steps, so it holds 79 fields. The next field is 2131230847, so the six values in
     * between belong to no field in this class.
     */
    public static int abc_vector_test = 2131230840;
    /**
     * The two password animation ids are consecutive, 2131230847 and 2131230848.
     */
    public static int avd_hide_password = 2131230847;
    public static int avd_show_password = 2131230848;
    /**
     * The values jump from 2131230848 to 2131230900, skipping 51 values. From here the eight btn_
     * fields run without a break through 2131230907.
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
     * The five design_ fields run from 2131230920 to 2131230924 with no gaps.
     */
    public static int design_fab_background = 2131230920;
    public static int design_ic_visibility = 2131230921;
    public static int design_ic_visibility_off = 2131230922;
    public static int design_password_eye = 2131230923;
    public static int design_snackbar_background = 2131230924;
    /**
     * The ic_ fields are spread out: 2131231090, 2131231159, 2131231161 and 2131231261 differ by
     * 69, 2 and 100. Being next to each other in the file does not make two fields next to each
     * other in value.
     */
    public static int ic_arrow_back_black_24 = 2131231090;
    public static int ic_clear_black_24 = 2131231159;
    public static int ic_clock_black_24dp = 2131231161;
    public static int ic_keyboard_black_24dp = 2131231261;
    /**
     * The three ic_m3_chip fields run from 2131231270 to 2131231272, and the four ic_mtrl fields
     * below run from 2131231310 to 2131231313. Both runs are unbroken, with a gap of 37 values
     * between them.
     */
    public static int ic_m3_chip_check = 2131231270;
    public static int ic_m3_chip_checked_circle = 2131231271;
    public static int ic_m3_chip_close = 2131231272;
    public static int ic_mtrl_checked_circle = 2131231310;
    public static int ic_mtrl_chip_checked_black = 2131231311;
    public static int ic_mtrl_chip_checked_circle = 2131231312;
    public static int ic_mtrl_chip_close_circle = 2131231313;
    public static int ic_search_black_24 = 2131231382;
    /**
     * The m3_ fields run from 2131231639 to 2131231650 in one unbroken block of twelve.
     * material_cursor_drawable then takes 2131231652, so 2131231651 belongs to no field in this
     * class.
     */
    public static int m3_appbar_background = 2131231639;
    public static int m3_avd_hide_password = 2131231640;
    public static int m3_avd_show_password = 2131231641;
    public static int m3_bottom_sheet_drag_handle = 2131231642;
    public static int m3_password_eye = 2131231643;
    public static int m3_popupmenu_background_overlay = 2131231644;
    public static int m3_radiobutton_ripple = 2131231645;
    public static int m3_selection_control_ripple = 2131231646;
    public static int m3_tabs_background = 2131231647;
    public static int m3_tabs_line_indicator = 2131231648;
    public static int m3_tabs_rounded_line_indicator = 2131231649;
    public static int m3_tabs_transparent_background = 2131231650;
    /**
     * The material_ fields are consecutive from 2131231652 to 2131231661. Their names sort as
     * left, next, previous, right, and the ids rise in that same order.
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
     * From mtrl_bottomsheet_drag_handle through navigation_empty_icon, the values run from
     * 2131231735 to 2131231772. That is one unbroken block of 38 fields, the longest here after
     * the first.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231735;
    public static int mtrl_checkbox_button = 2131231736;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231737;
    public static int mtrl_checkbox_button_icon = 2131231738;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231739;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231740;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231741;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231742;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231743;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231744;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231745;
    public static int mtrl_dialog_background = 2131231746;
    public static int mtrl_dropdown_arrow = 2131231747;
    public static int mtrl_ic_arrow_drop_down = 2131231748;
    public static int mtrl_ic_arrow_drop_up = 2131231749;
    public static int mtrl_ic_cancel = 2131231750;
    public static int mtrl_ic_check_mark = 2131231751;
    public static int mtrl_ic_checkbox_checked = 2131231752;
    public static int mtrl_ic_checkbox_unchecked = 2131231753;
    public static int mtrl_ic_error = 2131231754;
    public static int mtrl_ic_indeterminate = 2131231755;
    public static int mtrl_navigation_bar_item_background = 2131231756;
    public static int mtrl_popupmenu_background = 2131231757;
    public static int mtrl_popupmenu_background_overlay = 2131231758;
    /**
     * The mtrl_switch_thumb variants each take their own id, from 2131231759 to 2131231768. A
     * state name such as pressed_checked and checked_pressed therefore gives two different values,
     * not one shared value.
     */
    public static int mtrl_switch_thumb = 2131231759;
    public static int mtrl_switch_thumb_checked = 2131231760;
    public static int mtrl_switch_thumb_checked_pressed = 2131231761;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231762;
    public static int mtrl_switch_thumb_pressed = 2131231763;
    public static int mtrl_switch_thumb_pressed_checked = 2131231764;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231765;
    public static int mtrl_switch_thumb_unchecked = 2131231766;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231767;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231768;
    public static int mtrl_switch_track = 2131231769;
    public static int mtrl_switch_track_decoration = 2131231770;
    public static int mtrl_tabs_default_indicator = 2131231771;
    public static int navigation_empty_icon = 2131231772;
    /**
     * The notification_ fields run from 2131231778 to 2131231785, then resume at 2131231787. No
     * field in this class holds 2131231786.
     */
    public static int notification_action_background = 2131231778;
    public static int notification_bg = 2131231779;
    public static int notification_bg_low = 2131231780;
    public static int notification_bg_low_normal = 2131231781;
    public static int notification_bg_low_pressed = 2131231782;
    public static int notification_bg_normal = 2131231783;
    public static int notification_bg_normal_pressed = 2131231784;
    public static int notification_icon_background = 2131231785;
    public static int notification_template_icon_bg = 2131231787;
    public static int notification_template_icon_low_bg = 2131231788;
    public static int notification_tile_bg = 2131231789;
    public static int notify_panel_notification_icon_bg = 2131231790;
    /**
     * This is the largest jump in the file: 2131232081 is 291 above the previous field,
     * 2131231790. The two tooltip fields then skip 2131232082 and 2131232083.
     */
    public static int test_level_drawable = 2131232081;
    public static int tooltip_frame_dark = 2131232084;
    /**
     * This is the highest value declared here. Code that scans these fields in declaration order
     * meets the ids in strictly rising order and finishes with this one.
     */
    public static int tooltip_frame_light = 2131232085;
}
