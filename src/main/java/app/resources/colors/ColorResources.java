/*
 * Maps color names to int ids that all share the high half 0x7f06 and rise in step with the names,
 * so code can pass a name's number wherever an int color reference is expected. The class holds
 * nothing but public static int fields, and nothing here reads or writes them, so every use is a
 * plain static field read from other code. Because the fields are not final, they are not
 * compile-time constants: a reader gets each value at run time, and the fields cannot serve as
 * case labels in a switch.
 */
package app.resources.colors;

/**
 * Being abstract, the class cannot be created with new. It declares no abstract method, so it
 * serves only as a namespace, and its fields are reached through the class name.
 */
public abstract class ColorResources {
	/**
	 * Values rise strictly down the table and no two fields share one, so an id maps back to at
	 * most one name here. The order follows the names as strings, and the underscore (0x5F) sorts
	 * before every lowercase letter, which puts these _xpopup entries first, starting at low half
	 * 0x0007.
	 */
	public static int _xpopup_content_color = 0x7f060007;
	public static int _xpopup_dark_color = 0x7f060008;
	public static int _xpopup_light_color = 0x7f060009;
	public static int _xpopup_list_dark_divider = 0x7f06000a;
	public static int _xpopup_list_divider = 0x7f06000b;
	public static int _xpopup_title_color = 0x7f06000c;
	public static int _xpopup_white_color = 0x7f06000d;
	/**
	 * The abc_ entries run from 0x000e through 0x0026 without a break, 25 names for 25 consecutive
	 * values.
	 */
	public static int abc_background_cache_hint_selector_material_dark = 0x7f06000e;
	public static int abc_background_cache_hint_selector_material_light = 0x7f06000f;
	public static int abc_btn_colored_borderless_text_material = 0x7f060010;
	public static int abc_btn_colored_text_material = 0x7f060011;
	public static int abc_color_highlight_material = 0x7f060012;
	public static int abc_decor_view_status_guard = 0x7f060013;
	public static int abc_decor_view_status_guard_light = 0x7f060014;
	public static int abc_hint_foreground_material_dark = 0x7f060015;
	public static int abc_hint_foreground_material_light = 0x7f060016;
	public static int abc_primary_text_disable_only_material_dark = 0x7f060017;
	public static int abc_primary_text_disable_only_material_light = 0x7f060018;
	public static int abc_primary_text_material_dark = 0x7f060019;
	public static int abc_primary_text_material_light = 0x7f06001a;
	public static int abc_search_url_text = 0x7f06001b;
	public static int abc_search_url_text_normal = 0x7f06001c;
	public static int abc_search_url_text_pressed = 0x7f06001d;
	public static int abc_search_url_text_selected = 0x7f06001e;
	public static int abc_secondary_text_material_dark = 0x7f06001f;
	public static int abc_secondary_text_material_light = 0x7f060020;
	public static int abc_tint_btn_checkable = 0x7f060021;
	public static int abc_tint_default = 0x7f060022;
	public static int abc_tint_edittext = 0x7f060023;
	public static int abc_tint_seek_thumb = 0x7f060024;
	public static int abc_tint_spinner = 0x7f060025;
	public static int abc_tint_switch_track = 0x7f060026;
	/**
	 * These accent, androidx and background entries continue unbroken to 0x002e. The next field
	 * jumps to 0x0035, so the six values 0x002f to 0x0034 have no name here, and code must not
	 * assume that an id plus one is the next listed color.
	 */
	public static int accent_material_dark = 0x7f060027;
	public static int accent_material_light = 0x7f060028;
	public static int androidx_core_ripple_material_light = 0x7f060029;
	public static int androidx_core_secondary_text_default_material_light = 0x7f06002a;
	public static int background_floating_material_dark = 0x7f06002b;
	public static int background_floating_material_light = 0x7f06002c;
	public static int background_material_dark = 0x7f06002d;
	public static int background_material_light = 0x7f06002e;
	/**
	 * Three dark and light pairs with ids 0x0035 to 0x003a; in each pair the _dark id is one below
	 * its _light partner, because dark sorts before light.
	 */
	public static int bright_foreground_disabled_material_dark = 0x7f060035;
	public static int bright_foreground_disabled_material_light = 0x7f060036;
	public static int bright_foreground_inverse_material_dark = 0x7f060037;
	public static int bright_foreground_inverse_material_light = 0x7f060038;
	public static int bright_foreground_material_dark = 0x7f060039;
	public static int bright_foreground_material_light = 0x7f06003a;
	/**
	 * button_material_light at 0x0046 is followed by cardview_dark_background at 0x0049, skipping
	 * 0x0047 and 0x0048.
	 */
	public static int button_material_dark = 0x7f060045;
	public static int button_material_light = 0x7f060046;
	public static int cardview_dark_background = 0x7f060049;
	public static int cardview_light_background = 0x7f06004a;
	public static int cardview_shadow_end_color = 0x7f06004b;
	public static int cardview_shadow_start_color = 0x7f06004c;
	/**
	 * From 0x004c the sequence skips 0x004d through 0x00db, 143 values. The design entries that
	 * start here then run unbroken through the dim entries to 0x0105, 42 names for 42 values.
	 */
	public static int design_bottom_navigation_shadow_color = 0x7f0600dc;
	public static int design_box_stroke_color = 0x7f0600dd;
	/**
	 * Each design_dark_default_color_ name has a design_default_color_ twin with the same suffix,
	 * and the twin's id is exactly 0x000d higher. For example, _primary is 0x00e5 in the dark set
	 * and 0x00f2 in the other, and _background is 0x00de and 0x00eb, because both sets hold
	 * thirteen names in the same order.
	 */
	public static int design_dark_default_color_background = 0x7f0600de;
	public static int design_dark_default_color_error = 0x7f0600df;
	public static int design_dark_default_color_on_background = 0x7f0600e0;
	public static int design_dark_default_color_on_error = 0x7f0600e1;
	public static int design_dark_default_color_on_primary = 0x7f0600e2;
	public static int design_dark_default_color_on_secondary = 0x7f0600e3;
	public static int design_dark_default_color_on_surface = 0x7f0600e4;
	public static int design_dark_default_color_primary = 0x7f0600e5;
	public static int design_dark_default_color_primary_dark = 0x7f0600e6;
	public static int design_dark_default_color_primary_variant = 0x7f0600e7;
	public static int design_dark_default_color_secondary = 0x7f0600e8;
	public static int design_dark_default_color_secondary_variant = 0x7f0600e9;
	public static int design_dark_default_color_surface = 0x7f0600ea;
	public static int design_default_color_background = 0x7f0600eb;
	public static int design_default_color_error = 0x7f0600ec;
	public static int design_default_color_on_background = 0x7f0600ed;
	public static int design_default_color_on_error = 0x7f0600ee;
	public static int design_default_color_on_primary = 0x7f0600ef;
	public static int design_default_color_on_secondary = 0x7f0600f0;
	public static int design_default_color_on_surface = 0x7f0600f1;
	public static int design_default_color_primary = 0x7f0600f2;
	public static int design_default_color_primary_dark = 0x7f0600f3;
	public static int design_default_color_primary_variant = 0x7f0600f4;
	public static int design_default_color_secondary = 0x7f0600f5;
	public static int design_default_color_secondary_variant = 0x7f0600f6;
	public static int design_default_color_surface = 0x7f0600f7;
	public static int design_error = 0x7f0600f8;
	public static int design_fab_shadow_end_color = 0x7f0600f9;
	public static int design_fab_shadow_mid_color = 0x7f0600fa;
	public static int design_fab_shadow_start_color = 0x7f0600fb;
	public static int design_fab_stroke_end_inner_color = 0x7f0600fc;
	public static int design_fab_stroke_end_outer_color = 0x7f0600fd;
	public static int design_fab_stroke_top_inner_color = 0x7f0600fe;
	public static int design_fab_stroke_top_outer_color = 0x7f0600ff;
	public static int design_icon_tint = 0x7f060100;
	public static int design_snackbar_background_color = 0x7f060101;
	public static int dim_foreground_disabled_material_dark = 0x7f060102;
	public static int dim_foreground_disabled_material_light = 0x7f060103;
	public static int dim_foreground_material_dark = 0x7f060104;
	public static int dim_foreground_material_light = 0x7f060105;
	/**
	 * The error pair sits at 0x011e and 0x011f, after a skip of 24 values from 0x0106 to 0x011d;
	 * the foreground pair then follows a further skip of 13.
	 */
	public static int error_color_material_dark = 0x7f06011e;
	public static int error_color_material_light = 0x7f06011f;
	public static int foreground_material_dark = 0x7f06012d;
	public static int foreground_material_light = 0x7f06012e;
	public static int highlighted_text_material_dark = 0x7f060130;
	public static int highlighted_text_material_light = 0x7f060131;
	/**
	 * After highlighted_text at 0x0131, the ids jump to 0x02d7 for the blue grey shades.
	 */
	public static int material_blue_grey_800 = 0x7f0602d7;
	public static int material_blue_grey_900 = 0x7f0602d8;
	public static int material_blue_grey_950 = 0x7f0602d9;
	public static int material_cursor_color = 0x7f0602da;
	public static int material_deep_teal_200 = 0x7f0602db;
	public static int material_deep_teal_500 = 0x7f0602dc;
	/**
	 * The grey shades sort as strings, not as numbers: grey_50 gets 0x0321, after grey_300 at
	 * 0x0320 and before grey_600 at 0x0322, because the character 5 sorts after 3. To keep the
	 * table ascending, a new shade's id has to fit that string order.
	 */
	public static int material_grey_100 = 0x7f06031f;
	public static int material_grey_300 = 0x7f060320;
	public static int material_grey_50 = 0x7f060321;
	public static int material_grey_600 = 0x7f060322;
	public static int material_grey_800 = 0x7f060323;
	public static int material_grey_850 = 0x7f060324;
	public static int material_grey_900 = 0x7f060325;
	/**
	 * Three surfaces (background, primary and surface) each take three consecutive ids in the
	 * order disabled, emphasis_high_type, emphasis_medium, from 0x032a to 0x0332, with the stroke
	 * entry last at 0x0333.
	 */
	public static int material_on_background_disabled = 0x7f06032a;
	public static int material_on_background_emphasis_high_type = 0x7f06032b;
	public static int material_on_background_emphasis_medium = 0x7f06032c;
	public static int material_on_primary_disabled = 0x7f06032d;
	public static int material_on_primary_emphasis_high_type = 0x7f06032e;
	public static int material_on_primary_emphasis_medium = 0x7f06032f;
	public static int material_on_surface_disabled = 0x7f060330;
	public static int material_on_surface_emphasis_high_type = 0x7f060331;
	public static int material_on_surface_emphasis_medium = 0x7f060332;
	public static int material_on_surface_stroke = 0x7f060333;
	/**
	 * From the slider entries at 0x0368 to mtrl_scrim_color at 0x039a, every value is used, 51
	 * names for 51 values, so the timepicker and mtrl_ groups are packed with no gaps.
	 */
	public static int material_slider_active_tick_marks_color = 0x7f060368;
	public static int material_slider_active_track_color = 0x7f060369;
	public static int material_slider_halo_color = 0x7f06036a;
	public static int material_slider_inactive_tick_marks_color = 0x7f06036b;
	public static int material_slider_inactive_track_color = 0x7f06036c;
	public static int material_slider_thumb_color = 0x7f06036d;
	public static int material_timepicker_button_background = 0x7f06036e;
	public static int material_timepicker_button_stroke = 0x7f06036f;
	public static int material_timepicker_clock_text_color = 0x7f060370;
	public static int material_timepicker_clockface = 0x7f060371;
	public static int material_timepicker_modebutton_tint = 0x7f060372;
	public static int mtrl_btn_bg_color_selector = 0x7f060373;
	public static int mtrl_btn_ripple_color = 0x7f060374;
	public static int mtrl_btn_stroke_color_selector = 0x7f060375;
	public static int mtrl_btn_text_btn_bg_color_selector = 0x7f060376;
	public static int mtrl_btn_text_btn_ripple_color = 0x7f060377;
	public static int mtrl_btn_text_color_disabled = 0x7f060378;
	public static int mtrl_btn_text_color_selector = 0x7f060379;
	public static int mtrl_btn_transparent_bg_color = 0x7f06037a;
	public static int mtrl_calendar_item_stroke_color = 0x7f06037b;
	public static int mtrl_calendar_selected_range = 0x7f06037c;
	public static int mtrl_card_view_foreground = 0x7f06037d;
	public static int mtrl_card_view_ripple = 0x7f06037e;
	public static int mtrl_chip_background_color = 0x7f06037f;
	public static int mtrl_chip_close_icon_tint = 0x7f060380;
	public static int mtrl_chip_surface_color = 0x7f060381;
	public static int mtrl_chip_text_color = 0x7f060382;
	public static int mtrl_choice_chip_background_color = 0x7f060383;
	public static int mtrl_choice_chip_ripple_color = 0x7f060384;
	public static int mtrl_choice_chip_text_color = 0x7f060385;
	public static int mtrl_error = 0x7f060386;
	public static int mtrl_fab_bg_color_selector = 0x7f060387;
	public static int mtrl_fab_icon_text_color_selector = 0x7f060388;
	public static int mtrl_fab_ripple_color = 0x7f060389;
	public static int mtrl_filled_background_color = 0x7f06038a;
	public static int mtrl_filled_icon_tint = 0x7f06038b;
	public static int mtrl_filled_stroke_color = 0x7f06038c;
	public static int mtrl_indicator_text_color = 0x7f06038d;
	public static int mtrl_navigation_bar_colored_item_tint = 0x7f06038e;
	public static int mtrl_navigation_bar_colored_ripple_color = 0x7f06038f;
	public static int mtrl_navigation_bar_item_tint = 0x7f060390;
	public static int mtrl_navigation_bar_ripple_color = 0x7f060391;
	public static int mtrl_navigation_item_background_color = 0x7f060392;
	public static int mtrl_navigation_item_icon_tint = 0x7f060393;
	public static int mtrl_navigation_item_text_color = 0x7f060394;
	public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f060395;
	public static int mtrl_on_surface_ripple_color = 0x7f060396;
	public static int mtrl_outlined_icon_tint = 0x7f060397;
	public static int mtrl_outlined_stroke_color = 0x7f060398;
	public static int mtrl_popupmenu_overlay_color = 0x7f060399;
	public static int mtrl_scrim_color = 0x7f06039a;
	/**
	 * The tabs entries resume at 0x039f, after the four values 0x039b to 0x039e, and run unbroken
	 * through the notification entries to 0x03ab.
	 */
	public static int mtrl_tabs_colored_ripple_color = 0x7f06039f;
	public static int mtrl_tabs_icon_color_selector = 0x7f0603a0;
	public static int mtrl_tabs_icon_color_selector_colored = 0x7f0603a1;
	public static int mtrl_tabs_legacy_text_color_selector = 0x7f0603a2;
	public static int mtrl_tabs_ripple_color = 0x7f0603a3;
	public static int mtrl_text_btn_text_color_selector = 0x7f0603a4;
	public static int mtrl_textinput_default_box_stroke_color = 0x7f0603a5;
	public static int mtrl_textinput_disabled_color = 0x7f0603a6;
	public static int mtrl_textinput_filled_box_default_background_color = 0x7f0603a7;
	public static int mtrl_textinput_focused_box_stroke_color = 0x7f0603a8;
	public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0603a9;
	public static int notification_action_color_filter = 0x7f0603aa;
	public static int notification_icon_bg_color = 0x7f0603ab;
	/**
	 * From here to the end, every name comes as a _dark and _light pair with the _dark id one
	 * lower, for example primary_material_dark at 0x03bf and primary_material_light at 0x03c0. The
	 * pairs are not adjacent to each other: 0x03bd, 0x03be and 0x03c1 to 0x03c3 are skipped.
	 */
	public static int primary_dark_material_dark = 0x7f0603bb;
	public static int primary_dark_material_light = 0x7f0603bc;
	public static int primary_material_dark = 0x7f0603bf;
	public static int primary_material_light = 0x7f0603c0;
	public static int primary_text_default_material_dark = 0x7f0603c4;
	public static int primary_text_default_material_light = 0x7f0603c5;
	public static int primary_text_disabled_material_dark = 0x7f0603c6;
	public static int primary_text_disabled_material_light = 0x7f0603c7;
	/**
	 * The ripple pair at 0x0422 and 0x0423 follows a jump from 0x03c7, and the secondary text
	 * pairs after it start at 0x042b, skipping seven values.
	 */
	public static int ripple_material_dark = 0x7f060422;
	public static int ripple_material_light = 0x7f060423;
	public static int secondary_text_default_material_dark = 0x7f06042b;
	public static int secondary_text_default_material_light = 0x7f06042c;
	public static int secondary_text_disabled_material_dark = 0x7f06042d;
	public static int secondary_text_disabled_material_light = 0x7f06042e;
	/**
	 * The three switch thumb pairs fill 0x0435 to 0x043a contiguously, in the string order
	 * disabled, plain, normal.
	 */
	public static int switch_thumb_disabled_material_dark = 0x7f060435;
	public static int switch_thumb_disabled_material_light = 0x7f060436;
	public static int switch_thumb_material_dark = 0x7f060437;
	public static int switch_thumb_material_light = 0x7f060438;
	public static int switch_thumb_normal_material_dark = 0x7f060439;
	public static int switch_thumb_normal_material_light = 0x7f06043a;
	/**
	 * The final pair ends at 0x7f06043e, the largest value in the table, so an array indexed by
	 * the low half of these ids would need 0x043f slots.
	 */
	public static int tooltip_background_dark = 0x7f06043d;
	public static int tooltip_background_light = 0x7f06043e;
}
