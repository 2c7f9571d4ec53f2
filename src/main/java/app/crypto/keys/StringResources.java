/*
 * Mirrors entries of the generated R.string class as plain static int fields, so other code can
 * read string resource ids through this class. The fields are not final, so reads resolve at run
 * time to whatever the field holds instead of being inlined as constants. Each field takes its
 * value when the class is first initialized. The class is abstract with no abstract members, which
 * only stops direct instantiation; every member is reached statically.
 */
package app.crypto.keys;

public abstract class StringResources  {
    /**
     * These five fields keep the _1 suffix of their resource names; each field name matches its
     * resource name, so searching for either one finds the other.
     */
    public static int bailiang_1 = R.string.bailiang_1;
    public static int fennen_1 = R.string.fennen_1;
    public static int ziran_1 = R.string.ziran_1;
    public static int lengsediao_1 = R.string.lengsediao_1;
    public static int zhiganhui_1 = R.string.zhiganhui_1;

    /**
     * The only field whose name differs from its resource: origin points at R.string.origin1, so a
     * search for origin1 will not find uses of this field.
     */
    public static int origin = R.string.origin1;
    /**
     * The beautify_ group; each field repeats the name of the resource it reads.
     */
    public static int beautify_head_slim = R.string.beautify_head_slim;
    public static int beautify_shoulder = R.string.beautify_shoulder;
    public static int beautify_hip_slim = R.string.beautify_hip_slim;
    public static int beautify_leg_thin_slim = R.string.beautify_leg_thin_slim;
    /**
     * Two of the home_function_name_ entries sit here among the beauty entries. The other two are
     * at the end of the class, under the main-page heading.
     */
    public static int home_function_name_makeup = R.string.home_function_name_makeup;
    public static int home_function_name_sticker = R.string.home_function_name_sticker;
    /**
     * Three beauty_skin_seg_type_ entries kept together. Adding another type means adding both a
     * field here and a string resource with the same name.
     */
    public static int beauty_skin_seg_type_skin = R.string.beauty_skin_seg_type_skin;
    public static int beauty_skin_seg_type_overall = R.string.beauty_skin_seg_type_overall;
    public static int beauty_skin_seg_type_tips = R.string.beauty_skin_seg_type_tips;
    /**
     * makeup_radio_remove stands apart from the makeup_combination_ group below, although it
     * shares the makeup_ prefix.
     */
    public static int makeup_radio_remove = R.string.makeup_radio_remove;
    public static int beauty_box_eye_bright = R.string.beauty_box_eye_bright;
    public static int beauty_box_eye_circle = R.string.beauty_box_eye_circle;
    public static int beauty_box_eye_enlarge = R.string.beauty_box_eye_enlarge;
    public static int long_legs = R.string.long_legs;
    public static int thin_waist = R.string.thin_waist;
    /**
     * The beauty_radio_ entries are spread out: style is here, while filter, face_shape and
     * skin_beauty appear further down.
     */
    public static int beauty_radio_style = R.string.beauty_radio_style;
    public static int slimming = R.string.slimming;
    public static int beauty_face_three = R.string.beauty_face_three;
    /**
     * The makeup_combination_ group holds eighteen entries, each mapped to the resource with the
     * same name.
     */
    public static int makeup_combination_gangfeng = R.string.makeup_combination_gangfeng;
    public static int makeup_combination_charming = R.string.makeup_combination_charming;
    public static int makeup_combination_occident = R.string.makeup_combination_occident;
    public static int makeup_combination_qianzhihe = R.string.makeup_combination_qianzhihe;
    public static int makeup_combination_renyu = R.string.makeup_combination_renyu;
    public static int makeup_combination_neighbor = R.string.makeup_combination_neighbor;
    public static int makeup_combination_sexy = R.string.makeup_combination_sexy;
    public static int makeup_combination_ziyun = R.string.makeup_combination_ziyun;
    public static int makeup_combination_shaonv = R.string.makeup_combination_shaonv;
    public static int makeup_combination_jianling = R.string.makeup_combination_jianling;
    public static int makeup_combination_nuandong = R.string.makeup_combination_nuandong;
    public static int makeup_combination_chuju = R.string.makeup_combination_chuju;
    public static int makeup_combination_chuqiu = R.string.makeup_combination_chuqiu;
    public static int makeup_combination_chaomo = R.string.makeup_combination_chaomo;
    public static int makeup_combination_yanshimao = R.string.makeup_combination_yanshimao;
    public static int makeup_combination_sweet = R.string.makeup_combination_sweet;
    public static int makeup_combination_hongfeng = R.string.makeup_combination_hongfeng;
    public static int makeup_combination_rose = R.string.makeup_combination_rose;
    public static int beauty_radio_filter = R.string.beauty_radio_filter;
    public static int beauty_radio_face_shape = R.string.beauty_radio_face_shape;
    public static int beauty_radio_skin_beauty = R.string.beauty_radio_skin_beauty;
    /**
     * The beauty_box_ entries continue here, from color_level through cheek_narrow, after the eye
     * entries listed earlier.
     */
    public static int beauty_box_color_level = R.string.beauty_box_color_level;
    public static int beauty_box_red_level = R.string.beauty_box_red_level;
    public static int beauty_box_clarity = R.string.beauty_box_clarity;
    public static int beauty_box_sharpen = R.string.beauty_box_sharpen;
    public static int beauty_box_lower_jaw = R.string.beauty_box_lower_jaw;
    public static int beauty_box_cheek_v = R.string.beauty_box_cheek_v;
    public static int beauty_box_cheek_short = R.string.beauty_box_cheek_short;
    public static int beauty_box_cheekbones = R.string.beauty_box_cheekbones;
    public static int beauty_box_cheek_small = R.string.beauty_box_cheek_small;
    public static int beauty_box_cheek_thinning = R.string.beauty_box_cheek_thinning;
    public static int beauty_box_cheek_narrow = R.string.beauty_box_cheek_narrow;
    /**
     * The beauty_brow_, beauty_eye_ and beauty_lip_ entries use a shorter prefix than beauty_box_
     * but map to their resources in the same one-to-one way.
     */
    public static int beauty_brow_thick = R.string.beauty_brow_thick;
    public static int beauty_brow_height = R.string.beauty_brow_height;
    public static int beauty_brow_space = R.string.beauty_brow_space;
    public static int beauty_eye_lid = R.string.beauty_eye_lid;
    public static int beauty_eye_height = R.string.beauty_eye_height;
    public static int beauty_lip_thick = R.string.beauty_lip_thick;
    /**
     * The beauty_micro_ group runs from canthus to pouch.
     */
    public static int beauty_micro_canthus = R.string.beauty_micro_canthus;
    public static int beauty_micro_eye_space = R.string.beauty_micro_eye_space;
    public static int beauty_micro_eye_rotate = R.string.beauty_micro_eye_rotate;
    public static int beauty_micro_long_nose = R.string.beauty_micro_long_nose;
    public static int beauty_micro_philtrum = R.string.beauty_micro_philtrum;
    public static int beauty_micro_smile = R.string.beauty_micro_smile;
    public static int beauty_micro_nasolabial = R.string.beauty_micro_nasolabial;
    public static int beauty_micro_pouch = R.string.beauty_micro_pouch;
    /**
     * Four beauty_box_intensity_ entries, followed by three more beauty_box_ entries that close
     * the beauty section.
     */
    public static int beauty_box_intensity_forehead = R.string.beauty_box_intensity_forehead;
    public static int beauty_box_intensity_nose = R.string.beauty_box_intensity_nose;
    public static int beauty_box_intensity_mouth = R.string.beauty_box_intensity_mouth;
    public static int beauty_box_intensity_chin = R.string.beauty_box_intensity_chin;
    public static int beauty_box_heavy_blur_fine = R.string.beauty_box_heavy_blur_fine;
    public static int beauty_box_delspot = R.string.beauty_box_delspot;
    public static int beauty_box_tooth_whiten = R.string.beauty_box_tooth_whiten;

    //弹框
    public static int cancel = R.string.cancel;
    /**
     * cancel and confirm are the two generic entries in this group; the rest carry dialog_,
     * camera_dialog_ or similar prefixes.
     */
    public static int confirm = R.string.confirm;
    public static int dialog_confirm_delete = R.string.dialog_confirm_delete;
    public static int dialog_reset_avatar_model = R.string.dialog_reset_avatar_model;
    public static int sorry_no_permission = R.string.sorry_no_permission;
    public static int camera_dialog_back = R.string.camera_dialog_back;
    public static int camera_dialog_open = R.string.camera_dialog_open;
    public static int camera_dialog_message = R.string.camera_dialog_message;
    public static int camera_dialog_title = R.string.camera_dialog_title;
    public static int live_photo_save_succeed = R.string.live_photo_save_succeed;
    //Toast
    public static int recover = R.string.recover;
    /**
     * Four toast_not_detect_ entries, for gesture, face, body, and face or body, then two
     * toast_delete_ entries.
     */
    public static int toast_not_detect_gesture = R.string.toast_not_detect_gesture;
    public static int toast_not_detect_face = R.string.toast_not_detect_face;
    public static int toast_not_detect_body = R.string.toast_not_detect_body;
    public static int toast_not_detect_face_or_body = R.string.toast_not_detect_face_or_body;
    public static int toast_delete_succeed = R.string.toast_delete_succeed;
    public static int toast_delete_failed = R.string.toast_delete_failed;
    public static int face_beauty_function_tips = R.string.face_beauty_function_tips;
    public static int device_level_function_tip = R.string.device_level_function_tip;
    /**
     * fu_base_is_tracking_text keeps its resource name unchanged, like every other field in this
     * class except origin.
     */
    public static int fu_base_is_tracking_text = R.string.fu_base_is_tracking_text;
    //  主页面
    public static int home_function_name_beauty = R.string.home_function_name_beauty;
    /**
     * The remaining two home_function_name_ entries; makeup and sticker sit near the top of the
     * class.
     */
    public static int home_function_name_beauty_body = R.string.home_function_name_beauty_body;
}
