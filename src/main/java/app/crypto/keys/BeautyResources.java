/*
 * Maps icon names for beauty, body, makeup, filter, control and sticker images to int ids, with
 * one public static field per icon or icon state. The values are distinct and rise by one in the
 * alphabetical order of the names, apart from a single jump after the first entry. The fields are
 * not final, so they are not compile-time constants. They cannot serve as switch case labels, and
 * any code may reassign them at runtime, which changes what every later reader sees.
 */
package app.crypto.keys;

/**
 * The class is abstract and has only static members, so nothing is constructed. Callers read the
 * values as BeautyResources.name.
 */
public abstract class BeautyResources {
    /**
     * This is the only entry outside the icon_ families. The next value, 2131755029, is 21 higher,
     * which is the only gap in the sequence.
     */
    public static int bg_live_seek_bar_light = 2131755008;
    /**
     * Each beauty-box feature takes four consecutive ids in the order close_checked, close_normal,
     * open_checked, open_normal. For angle that is 2131755029 plus 0, 1, 2 and 3, so its
     * open_normal id is its close_checked id plus 3.
     */
    public static int icon_beauty_box_angle_close_checked = 2131755029;
    /**
     * Because this is a non-final static, an assignment to it anywhere changes the id that every
     * later reader receives, and nothing in the class prevents that.
     */
    public static int icon_beauty_box_angle_close_normal = 2131755030;
    public static int icon_beauty_box_angle_open_checked = 2131755031;
    public static int icon_beauty_box_angle_open_normal = 2131755032;
    /**
     * brow_height, brow_space and brow_thick follow in name order, so their blocks start at
     * 2131755033, 2131755037 and 2131755041, each four above the last.
     */
    public static int icon_beauty_box_brow_height_close_checked = 2131755033;
    public static int icon_beauty_box_brow_height_close_normal = 2131755034;
    public static int icon_beauty_box_brow_height_open_checked = 2131755035;
    public static int icon_beauty_box_brow_height_open_normal = 2131755036;
    public static int icon_beauty_box_brow_space_close_checked = 2131755037;
    public static int icon_beauty_box_brow_space_close_normal = 2131755038;
    public static int icon_beauty_box_brow_space_open_checked = 2131755039;
    public static int icon_beauty_box_brow_space_open_normal = 2131755040;
    public static int icon_beauty_box_brow_thick_close_checked = 2131755041;
    public static int icon_beauty_box_brow_thick_close_normal = 2131755042;
    public static int icon_beauty_box_brow_thick_open_checked = 2131755043;
    public static int icon_beauty_box_brow_thick_open_normal = 2131755044;
    /**
     * buffing starts at 2131755045 and keeps the four-state layout, so its close_checked and
     * close_normal ids differ by exactly one, and so do its two open ids.
     */
    public static int icon_beauty_box_buffing_close_checked = 2131755045;
    public static int icon_beauty_box_buffing_close_normal = 2131755046;
    public static int icon_beauty_box_buffing_open_checked = 2131755047;
    public static int icon_beauty_box_buffing_open_normal = 2131755048;
    public static int icon_beauty_box_cheek_bones_close_checked = 2131755049;
    public static int icon_beauty_box_cheek_bones_close_normal = 2131755050;
    public static int icon_beauty_box_cheek_bones_open_checked = 2131755051;
    public static int icon_beauty_box_cheek_bones_open_normal = 2131755052;
    public static int icon_beauty_box_chin_close_checked = 2131755053;
    public static int icon_beauty_box_chin_close_normal = 2131755054;
    public static int icon_beauty_box_chin_open_checked = 2131755055;
    public static int icon_beauty_box_chin_open_normal = 2131755056;
    /**
     * clarity, color, dark_circles, delspot and distance follow one another, taking 2131755057
     * through 2131755076, which is 20 ids for five features.
     */
    public static int icon_beauty_box_clarity_close_checked = 2131755057;
    public static int icon_beauty_box_clarity_close_normal = 2131755058;
    public static int icon_beauty_box_clarity_open_checked = 2131755059;
    public static int icon_beauty_box_clarity_open_normal = 2131755060;
    public static int icon_beauty_box_color_close_checked = 2131755061;
    public static int icon_beauty_box_color_close_normal = 2131755062;
    public static int icon_beauty_box_color_open_checked = 2131755063;
    public static int icon_beauty_box_color_open_normal = 2131755064;
    public static int icon_beauty_box_dark_circles_close_checked = 2131755065;
    public static int icon_beauty_box_dark_circles_close_normal = 2131755066;
    public static int icon_beauty_box_dark_circles_open_checked = 2131755067;
    public static int icon_beauty_box_dark_circles_open_normal = 2131755068;
    public static int icon_beauty_box_delspot_close_checked = 2131755069;
    public static int icon_beauty_box_delspot_close_normal = 2131755070;
    public static int icon_beauty_box_delspot_open_checked = 2131755071;
    public static int icon_beauty_box_delspot_open_normal = 2131755072;
    public static int icon_beauty_box_distance_close_checked = 2131755073;
    public static int icon_beauty_box_distance_close_normal = 2131755074;
    public static int icon_beauty_box_distance_open_checked = 2131755075;
    public static int icon_beauty_box_distance_open_normal = 2131755076;
    /**
     * enlarge_eye_level occupies 2131755077 to 2131755080 and sorts before eye_height because n
     * ranks below y.
     */
    public static int icon_beauty_box_enlarge_eye_level_close_checked = 2131755077;
    public static int icon_beauty_box_enlarge_eye_level_close_normal = 2131755078;
    public static int icon_beauty_box_enlarge_eye_level_open_checked = 2131755079;
    public static int icon_beauty_box_enlarge_eye_level_open_normal = 2131755080;
    /**
     * eye_height and eye_lid sort before eyes_bright because the underscore ranks below s in
     * ASCII, so the three blocks start at 2131755081, 2131755085 and 2131755089.
     */
    public static int icon_beauty_box_eye_height_close_checked = 2131755081;
    public static int icon_beauty_box_eye_height_close_normal = 2131755082;
    public static int icon_beauty_box_eye_height_open_checked = 2131755083;
    public static int icon_beauty_box_eye_height_open_normal = 2131755084;
    public static int icon_beauty_box_eye_lid_close_checked = 2131755085;
    public static int icon_beauty_box_eye_lid_close_normal = 2131755086;
    public static int icon_beauty_box_eye_lid_open_checked = 2131755087;
    public static int icon_beauty_box_eye_lid_open_normal = 2131755088;
    public static int icon_beauty_box_eyes_bright_close_checked = 2131755089;
    public static int icon_beauty_box_eyes_bright_close_normal = 2131755090;
    public static int icon_beauty_box_eyes_bright_open_checked = 2131755091;
    public static int icon_beauty_box_eyes_bright_open_normal = 2131755092;
    /**
     * The six face_ features, from cheekthin_level to v, occupy 2131755093 through 2131755116: 24
     * ids, four per feature.
     */
    public static int icon_beauty_box_face_cheekthin_level_close_checked = 2131755093;
    public static int icon_beauty_box_face_cheekthin_level_close_normal = 2131755094;
    public static int icon_beauty_box_face_cheekthin_level_open_checked = 2131755095;
    public static int icon_beauty_box_face_cheekthin_level_open_normal = 2131755096;
    public static int icon_beauty_box_face_little_close_checked = 2131755097;
    public static int icon_beauty_box_face_little_close_normal = 2131755098;
    public static int icon_beauty_box_face_little_open_checked = 2131755099;
    public static int icon_beauty_box_face_little_open_normal = 2131755100;
    public static int icon_beauty_box_face_narrow_close_checked = 2131755101;
    public static int icon_beauty_box_face_narrow_close_normal = 2131755102;
    public static int icon_beauty_box_face_narrow_open_checked = 2131755103;
    public static int icon_beauty_box_face_narrow_open_normal = 2131755104;
    public static int icon_beauty_box_face_short_close_checked = 2131755105;
    public static int icon_beauty_box_face_short_close_normal = 2131755106;
    public static int icon_beauty_box_face_short_open_checked = 2131755107;
    public static int icon_beauty_box_face_short_open_normal = 2131755108;
    public static int icon_beauty_box_face_three_close_checked = 2131755109;
    public static int icon_beauty_box_face_three_close_normal = 2131755110;
    public static int icon_beauty_box_face_three_open_checked = 2131755111;
    public static int icon_beauty_box_face_three_open_normal = 2131755112;
    public static int icon_beauty_box_face_v_close_checked = 2131755113;
    public static int icon_beauty_box_face_v_close_normal = 2131755114;
    public static int icon_beauty_box_face_v_open_checked = 2131755115;
    public static int icon_beauty_box_face_v_open_normal = 2131755116;
    /**
     * forehead, lip_thick and lower_jaw continue the layout at 2131755117, 2131755121 and
     * 2131755125.
     */
    public static int icon_beauty_box_forehead_close_checked = 2131755117;
    public static int icon_beauty_box_forehead_close_normal = 2131755118;
    public static int icon_beauty_box_forehead_open_checked = 2131755119;
    public static int icon_beauty_box_forehead_open_normal = 2131755120;
    public static int icon_beauty_box_lip_thick_close_checked = 2131755121;
    public static int icon_beauty_box_lip_thick_close_normal = 2131755122;
    public static int icon_beauty_box_lip_thick_open_checked = 2131755123;
    public static int icon_beauty_box_lip_thick_open_normal = 2131755124;
    public static int icon_beauty_box_lower_jaw_close_checked = 2131755125;
    public static int icon_beauty_box_lower_jaw_close_normal = 2131755126;
    public static int icon_beauty_box_lower_jaw_open_checked = 2131755127;
    public static int icon_beauty_box_lower_jaw_open_normal = 2131755128;
    /**
     * The mouth entries break the four-state naming: mouth_bones_close_normal sits at 2131755129,
     * and there is no mouth_close_normal field. Ids 2131755129 to 2131755132 still form one block
     * of four, but code that forms a field name from a feature and a state finds no
     * mouth_close_normal.
     */
    public static int icon_beauty_box_mouth_bones_close_normal = 2131755129;
    public static int icon_beauty_box_mouth_close_checked = 2131755130;
    public static int icon_beauty_box_mouth_open_checked = 2131755131;
    public static int icon_beauty_box_mouth_open_normal = 2131755132;
    /**
     * open_eyes resumes the regular layout at 2131755133. It sorts after mouth, not beside the
     * eye_ features, because o follows m.
     */
    public static int icon_beauty_box_open_eyes_close_checked = 2131755133;
    public static int icon_beauty_box_open_eyes_close_normal = 2131755134;
    public static int icon_beauty_box_open_eyes_open_checked = 2131755135;
    public static int icon_beauty_box_open_eyes_open_normal = 2131755136;
    /**
     * proboscis, red and round_eye_level start at 2131755137, 2131755141 and 2131755145.
     * round_eye_level is listed after red because ro ranks above re.
     */
    public static int icon_beauty_box_proboscis_close_checked = 2131755137;
    public static int icon_beauty_box_proboscis_close_normal = 2131755138;
    public static int icon_beauty_box_proboscis_open_checked = 2131755139;
    public static int icon_beauty_box_proboscis_open_normal = 2131755140;
    public static int icon_beauty_box_red_close_checked = 2131755141;
    public static int icon_beauty_box_red_close_normal = 2131755142;
    public static int icon_beauty_box_red_open_checked = 2131755143;
    public static int icon_beauty_box_red_open_normal = 2131755144;
    public static int icon_beauty_box_round_eye_level_close_checked = 2131755145;
    public static int icon_beauty_box_round_eye_level_close_normal = 2131755146;
    public static int icon_beauty_box_round_eye_level_open_checked = 2131755147;
    public static int icon_beauty_box_round_eye_level_open_normal = 2131755148;
    /**
     * sharpen, shrinking, smile, teeth and thin_nose run from 2131755149 to 2131755168, one block
     * of four each.
     */
    public static int icon_beauty_box_sharpen_close_checked = 2131755149;
    public static int icon_beauty_box_sharpen_close_normal = 2131755150;
    public static int icon_beauty_box_sharpen_open_checked = 2131755151;
    public static int icon_beauty_box_sharpen_open_normal = 2131755152;
    public static int icon_beauty_box_shrinking_close_checked = 2131755153;
    public static int icon_beauty_box_shrinking_close_normal = 2131755154;
    public static int icon_beauty_box_shrinking_open_checked = 2131755155;
    public static int icon_beauty_box_shrinking_open_normal = 2131755156;
    public static int icon_beauty_box_smile_close_checked = 2131755157;
    public static int icon_beauty_box_smile_close_normal = 2131755158;
    public static int icon_beauty_box_smile_open_checked = 2131755159;
    public static int icon_beauty_box_smile_open_normal = 2131755160;
    public static int icon_beauty_box_teeth_close_checked = 2131755161;
    public static int icon_beauty_box_teeth_close_normal = 2131755162;
    public static int icon_beauty_box_teeth_open_checked = 2131755163;
    public static int icon_beauty_box_teeth_open_normal = 2131755164;
    public static int icon_beauty_box_thin_nose_close_checked = 2131755165;
    public static int icon_beauty_box_thin_nose_close_normal = 2131755166;
    public static int icon_beauty_box_thin_nose_open_checked = 2131755167;
    public static int icon_beauty_box_thin_nose_open_normal = 2131755168;
    /**
     * wrinkle is the last beauty-box feature. Its open_normal at 2131755172 is followed directly
     * by icon_beauty_face_contrast at 2131755173.
     */
    public static int icon_beauty_box_wrinkle_close_checked = 2131755169;
    public static int icon_beauty_box_wrinkle_close_normal = 2131755170;
    public static int icon_beauty_box_wrinkle_open_checked = 2131755171;
    public static int icon_beauty_box_wrinkle_open_normal = 2131755172;
    /**
     * This is a standalone icon with a single id, with none of the close/open or checked/normal
     * variants that the box families have.
     */
    public static int icon_beauty_face_contrast = 2131755173;
    /**
     * Filter icons take one id each, from 2131755174 to 2131755179. icon_beauty_filter_cancel
     * falls between bailiang and fennen by name order, at 2131755175.
     */
    public static int icon_beauty_filter_bailiang_1 = 2131755174;
    public static int icon_beauty_filter_cancel = 2131755175;
    public static int icon_beauty_filter_fennen_1 = 2131755176;
    public static int icon_beauty_filter_lengsediao_1 = 2131755177;
    public static int icon_beauty_filter_natural_1 = 2131755178;
    public static int icon_beauty_filter_texture_gray_1 = 2131755179;
    /**
     * Body icons use the same four-state layout as the beauty box. The seven features run from hip
     * at 2131755180 to waist ending at 2131755207, which is 28 ids.
     */
    public static int icon_body_hip_close_checked = 2131755180;
    public static int icon_body_hip_close_normal = 2131755181;
    public static int icon_body_hip_open_checked = 2131755182;
    public static int icon_body_hip_open_normal = 2131755183;
    public static int icon_body_little_head_close_checked = 2131755184;
    public static int icon_body_little_head_close_normal = 2131755185;
    public static int icon_body_little_head_open_checked = 2131755186;
    public static int icon_body_little_head_open_normal = 2131755187;
    public static int icon_body_shoulder_close_checked = 2131755188;
    public static int icon_body_shoulder_close_normal = 2131755189;
    public static int icon_body_shoulder_open_checked = 2131755190;
    public static int icon_body_shoulder_open_normal = 2131755191;
    public static int icon_body_slimming_close_checked = 2131755192;
    public static int icon_body_slimming_close_normal = 2131755193;
    public static int icon_body_slimming_open_checked = 2131755194;
    public static int icon_body_slimming_open_normal = 2131755195;
    public static int icon_body_stovepipe_close_checked = 2131755196;
    public static int icon_body_stovepipe_close_normal = 2131755197;
    public static int icon_body_stovepipe_open_checked = 2131755198;
    public static int icon_body_stovepipe_open_normal = 2131755199;
    public static int icon_body_thin_leg_close_checked = 2131755200;
    public static int icon_body_thin_leg_close_normal = 2131755201;
    public static int icon_body_thin_leg_open_checked = 2131755202;
    public static int icon_body_thin_leg_open_normal = 2131755203;
    public static int icon_body_waist_close_checked = 2131755204;
    public static int icon_body_waist_close_normal = 2131755205;
    public static int icon_body_waist_open_checked = 2131755206;
    public static int icon_body_waist_open_normal = 2131755207;
    /**
     * Two single control icons, none at 2131755208 and recover at 2131755209, sit between the body
     * entries and the camera entry.
     */
    public static int icon_control_none = 2131755208;
    public static int icon_control_recover = 2131755209;
    public static int icon_live_camera_change = 2131755210;
    /**
     * Makeup combinations have one id each: 18 of them, from age at 2131755211 to warm_winter at
     * 2131755228.
     */
    public static int icon_makeup_combination_age = 2131755211;
    public static int icon_makeup_combination_bored_cat = 2131755212;
    public static int icon_makeup_combination_charming = 2131755213;
    public static int icon_makeup_combination_daisy = 2131755214;
    public static int icon_makeup_combination_early_autumn = 2131755215;
    public static int icon_makeup_combination_girl = 2131755216;
    public static int icon_makeup_combination_harbour_wind = 2131755217;
    public static int icon_makeup_combination_mermaid = 2131755218;
    public static int icon_makeup_combination_neighbor_girl = 2131755219;
    public static int icon_makeup_combination_occident = 2131755220;
    public static int icon_makeup_combination_paper_cranes = 2131755221;
    public static int icon_makeup_combination_purple_rhyme = 2131755222;
    public static int icon_makeup_combination_red_maple = 2131755223;
    public static int icon_makeup_combination_rose = 2131755224;
    public static int icon_makeup_combination_sexy = 2131755225;
    public static int icon_makeup_combination_supermodel = 2131755226;
    public static int icon_makeup_combination_sweet = 2131755227;
    public static int icon_makeup_combination_warm_winter = 2131755228;
    /**
     * The four sticker icons end the table. Its last id, 2131755232, is 224 above the first
     * field's 2131755008, across 205 fields in all.
     */
    public static int icon_sticker_cat_sparks = 2131755229;
    public static int icon_sticker_fashi = 2131755230;
    public static int icon_sticker_sdlr = 2131755231;
    public static int icon_sticker_sdlu = 2131755232;
}
