/*
 * Mirrors drawable ids from the generated R.drawable class as non-final static int fields, so
 * values are read at run time through this class instead of being inlined. Each field name repeats
 * its drawable name exactly. The icons come in paired fields whose names differ only by _open_ or
 * _close_. For the beauty_shape and beauty_skin icons, the open list comes first and the close
 * list follows in the same order. Body icons instead list each open field directly above its close
 * partner. The class is abstract with no abstract members and is used only statically.
 */
package app.crypto.keys;

public abstract class DrawableResources  {
    /**
     * The plain and skin_seg radio selectors, each with a left and a right form; their _check and
     * unchecked variants are listed further down.
     */
    public static int bg_radio_left_selector = R.drawable.bg_radio_left_selector;
    public static int bg_radio_right_selector = R.drawable.bg_radio_right_selector;
    public static int bg_radio_skin_seg_left_selector = R.drawable.bg_radio_skin_seg_left_selector;
    public static int bg_radio_skin_seg_right_selector = R.drawable.bg_radio_skin_seg_right_selector;
    /**
     * bg_radio_group sits between the selectors and the confirm dialog's option background.
     */
    public static int bg_radio_group = R.drawable.bg_radio_group;
    public static int bg_confirm_dialog_option = R.drawable.bg_confirm_dialog_option;
    /**
     * Left, middle and right radio backgrounds. Only left and right have _check variants;
     * bg_radio_middle has no _check partner in this class.
     */
    public static int bg_radio_left_check = R.drawable.bg_radio_left_check;
    public static int bg_radio_left = R.drawable.bg_radio_left;
    public static int bg_radio_middle = R.drawable.bg_radio_middle;
    public static int bg_radio_right_check = R.drawable.bg_radio_right_check;
    public static int bg_radio_right = R.drawable.bg_radio_right;
    /**
     * The skin_seg set repeats the plain radio set's pattern of a left and a right, each checked
     * and unchecked, but with no middle.
     */
    public static int bg_radio_skin_seg_left_check = R.drawable.bg_radio_skin_seg_left_check;
    public static int bg_radio_skin_seg_left = R.drawable.bg_radio_skin_seg_left;
    public static int bg_radio_skin_seg_right_check = R.drawable.bg_radio_skin_seg_right_check;
    public static int bg_radio_skin_seg_right = R.drawable.bg_radio_skin_seg_right;
    /**
     * Background for the confirm dialog, listed apart from its option background at
     * bg_confirm_dialog_option.
     */
    public static int bg_confirm_dialog = R.drawable.bg_confirm_dialog;
    /**
     * Square and oval selectors for control items.
     */
    public static int bg_control_square_selector = R.drawable.bg_control_square_selector;
    public static int bg_control_oval_selector = R.drawable.bg_control_oval_selector;
    /**
     * Toast, theme shape, skin_seg popup and seek bar backgrounds follow; the two theme shapes
     * come in rect and oval forms.
     */
    public static int bg_toast_more =  R.drawable.bg_toast_more;
    public static int bg_shape_rect_theme =  R.drawable.bg_shape_rect_theme;
    public static int bg_shape_oval_theme =  R.drawable.bg_shape_oval_theme;
    public static int bg_popup_skin_seg =  R.drawable.bg_popup_skin_seg;
    public static int bg_seek_bar =  R.drawable.bg_seek_bar;
    /**
     * The beauty_shape icons in their open state: 25 entries. The close list below repeats their
     * order exactly, so the nth open field and the nth close field share a middle name. For
     * example, the first pair is icon_beauty_shape_angle_open_selector and
     * icon_beauty_shape_angle_close_selector, and the last is lip_thick.
     */
    public static int icon_beauty_shape_angle_open_selector =  R.drawable.icon_beauty_shape_angle_open_selector;
    public static int icon_beauty_shape_chin_open_selector =  R.drawable.icon_beauty_shape_chin_open_selector;
    public static int icon_beauty_shape_cheek_bones_open_selector =  R.drawable.icon_beauty_shape_cheek_bones_open_selector;
    public static int icon_beauty_shape_face_little_open_selector =  R.drawable.icon_beauty_shape_face_little_open_selector;
    public static int icon_beauty_shape_face_cheekthin_open_selector =  R.drawable.icon_beauty_shape_face_cheekthin_open_selector;
    public static int icon_beauty_shape_face_narrow_open_selector =  R.drawable.icon_beauty_shape_face_narrow_open_selector;
    public static int icon_beauty_shape_face_v_open_selector =  R.drawable.icon_beauty_shape_face_v_open_selector;
    public static int icon_beauty_shape_face_short_open_selector =  R.drawable.icon_beauty_shape_face_short_open_selector;
    public static int icon_beauty_shape_forehead_open_selector =  R.drawable.icon_beauty_shape_forehead_open_selector;
    public static int icon_beauty_shape_distance_open_selector =  R.drawable.icon_beauty_shape_distance_open_selector;
    public static int icon_beauty_shape_lower_jaw_open_selector =  R.drawable.icon_beauty_shape_lower_jaw_open_selector;
    public static int icon_beauty_shape_brow_space_open_selector =  R.drawable.icon_beauty_shape_brow_space_open_selector;
    public static int icon_beauty_shape_brow_thick_open_selector =  R.drawable.icon_beauty_shape_brow_thick_open_selector;
    public static int icon_beauty_shape_brow_height_open_selector =  R.drawable.icon_beauty_shape_brow_height_open_selector;
    public static int icon_beauty_shape_eye_height_open_selector =  R.drawable.icon_beauty_shape_eye_height_open_selector;
    public static int icon_beauty_shape_eye_lid_open_selector =  R.drawable.icon_beauty_shape_eye_lid_open_selector;
    public static int icon_beauty_shape_open_eyes_open_selector =  R.drawable.icon_beauty_shape_open_eyes_open_selector;
    public static int icon_beauty_shape_proboscis_open_selector =  R.drawable.icon_beauty_shape_proboscis_open_selector;
    public static int icon_beauty_shape_smile_open_selector =  R.drawable.icon_beauty_shape_smile_open_selector;
    public static int icon_beauty_shape_mouth_open_selector =  R.drawable.icon_beauty_shape_mouth_open_selector;
    public static int icon_beauty_shape_shrinking_open_selector =  R.drawable.icon_beauty_shape_shrinking_open_selector;
    public static int icon_beauty_shape_enlarge_eye_open_selector =  R.drawable.icon_beauty_shape_enlarge_eye_open_selector;
    public static int icon_beauty_shape_thin_nose_open_selector =  R.drawable.icon_beauty_shape_thin_nose_open_selector;
    public static int icon_beauty_shape_round_eye_open_selector =  R.drawable.icon_beauty_shape_round_eye_open_selector;
    public static int icon_beauty_shape_lip_thick_open_selector =  R.drawable.icon_beauty_shape_lip_thick_open_selector;

    /**
     * The matching close list for the beauty_shape icons. Adding a shape item means adding one
     * field here and one in the open list, at the same position, so that the two lists stay
     * aligned.
     */
    public static int icon_beauty_shape_angle_close_selector =  R.drawable.icon_beauty_shape_angle_close_selector;
    public static int icon_beauty_shape_chin_close_selector =  R.drawable.icon_beauty_shape_chin_close_selector;
    public static int icon_beauty_shape_cheek_bones_close_selector =  R.drawable.icon_beauty_shape_cheek_bones_close_selector;
    public static int icon_beauty_shape_face_little_close_selector =  R.drawable.icon_beauty_shape_face_little_close_selector;
    public static int icon_beauty_shape_face_cheekthin_close_selector =  R.drawable.icon_beauty_shape_face_cheekthin_close_selector;
    public static int icon_beauty_shape_face_narrow_close_selector =  R.drawable.icon_beauty_shape_face_narrow_close_selector;
    public static int icon_beauty_shape_face_v_close_selector =  R.drawable.icon_beauty_shape_face_v_close_selector;
    public static int icon_beauty_shape_face_short_close_selector =  R.drawable.icon_beauty_shape_face_short_close_selector;
    public static int icon_beauty_shape_forehead_close_selector =  R.drawable.icon_beauty_shape_forehead_close_selector;
    public static int icon_beauty_shape_distance_close_selector =  R.drawable.icon_beauty_shape_distance_close_selector;
    public static int icon_beauty_shape_lower_jaw_close_selector =  R.drawable.icon_beauty_shape_lower_jaw_close_selector;
    public static int icon_beauty_shape_brow_space_close_selector =  R.drawable.icon_beauty_shape_brow_space_close_selector;
    public static int icon_beauty_shape_brow_thick_close_selector =  R.drawable.icon_beauty_shape_brow_thick_close_selector;
    public static int icon_beauty_shape_brow_height_close_selector =  R.drawable.icon_beauty_shape_brow_height_close_selector;
    public static int icon_beauty_shape_eye_height_close_selector =  R.drawable.icon_beauty_shape_eye_height_close_selector;
    public static int icon_beauty_shape_eye_lid_close_selector =  R.drawable.icon_beauty_shape_eye_lid_close_selector;
    public static int icon_beauty_shape_open_eyes_close_selector =  R.drawable.icon_beauty_shape_open_eyes_close_selector;
    public static int icon_beauty_shape_proboscis_close_selector =  R.drawable.icon_beauty_shape_proboscis_close_selector;
    public static int icon_beauty_shape_smile_close_selector =  R.drawable.icon_beauty_shape_smile_close_selector;
    public static int icon_beauty_shape_mouth_close_selector =  R.drawable.icon_beauty_shape_mouth_close_selector;
    public static int icon_beauty_shape_shrinking_close_selector =  R.drawable.icon_beauty_shape_shrinking_close_selector;
    public static int icon_beauty_shape_enlarge_eye_close_selector =  R.drawable.icon_beauty_shape_enlarge_eye_close_selector;
    public static int icon_beauty_shape_thin_nose_close_selector =  R.drawable.icon_beauty_shape_thin_nose_close_selector;
    public static int icon_beauty_shape_round_eye_close_selector =  R.drawable.icon_beauty_shape_round_eye_close_selector;
    public static int icon_beauty_shape_lip_thick_close_selector =  R.drawable.icon_beauty_shape_lip_thick_close_selector;

    /**
     * The beauty_skin icons in their open state: 11 entries from buffing to wrinkle, using the
     * same open-then-close layout as the shape icons.
     */
    public static int icon_beauty_skin_buffing_open_selector =  R.drawable.icon_beauty_skin_buffing_open_selector;
    public static int icon_beauty_skin_teeth_open_selector =  R.drawable.icon_beauty_skin_teeth_open_selector;
    public static int icon_beauty_skin_dark_circles_open_selector =  R.drawable.icon_beauty_skin_dark_circles_open_selector;
    public static int icon_beauty_skin_delspot_open_selector =  R.drawable.icon_beauty_skin_delspot_open_selector;
    public static int icon_beauty_skin_eyes_bright_open_selector =  R.drawable.icon_beauty_skin_eyes_bright_open_selector;
    public static int icon_beauty_skin_sharpen_open_selector =  R.drawable.icon_beauty_skin_sharpen_open_selector;
    public static int icon_beauty_skin_clarity_open_selector =  R.drawable.icon_beauty_skin_clarity_open_selector;
    public static int icon_beauty_skin_red_open_selector =  R.drawable.icon_beauty_skin_red_open_selector;
    public static int icon_beauty_skin_color_open_selector =  R.drawable.icon_beauty_skin_color_open_selector;
    public static int icon_beauty_skin_face_three_open_selector =  R.drawable.icon_beauty_skin_face_three_open_selector;
    public static int icon_beauty_skin_wrinkle_open_selector =  R.drawable.icon_beauty_skin_wrinkle_open_selector;


    /**
     * The close counterparts of the 11 skin icons, in the same order as the open list, again
     * running from buffing to wrinkle.
     */
    public static int icon_beauty_skin_buffing_close_selector =  R.drawable.icon_beauty_skin_buffing_close_selector;
    public static int icon_beauty_skin_teeth_close_selector =  R.drawable.icon_beauty_skin_teeth_close_selector;
    public static int icon_beauty_skin_dark_circles_close_selector =  R.drawable.icon_beauty_skin_dark_circles_close_selector;
    public static int icon_beauty_skin_delspot_close_selector =  R.drawable.icon_beauty_skin_delspot_close_selector;
    public static int icon_beauty_skin_eyes_bright_close_selector =  R.drawable.icon_beauty_skin_eyes_bright_close_selector;
    public static int icon_beauty_skin_sharpen_close_selector =  R.drawable.icon_beauty_skin_sharpen_close_selector;
    public static int icon_beauty_skin_clarity_close_selector =  R.drawable.icon_beauty_skin_clarity_close_selector;
    public static int icon_beauty_skin_red_close_selector =  R.drawable.icon_beauty_skin_red_close_selector;
    public static int icon_beauty_skin_color_close_selector =  R.drawable.icon_beauty_skin_color_close_selector;
    public static int icon_beauty_skin_face_three_close_selector =  R.drawable.icon_beauty_skin_face_three_close_selector;
    public static int icon_beauty_skin_wrinkle_close_selector =  R.drawable.icon_beauty_skin_wrinkle_close_selector;

    // shoulder
    public static int icon_body_shoulder_open_selector =  R.drawable.icon_body_shoulder_open_selector;
    /**
     * The close partner of the shoulder icon above. From here on, each body item lists its open
     * field first and its close field directly after it.
     */
    public static int icon_body_shoulder_close_selector =  R.drawable.icon_body_shoulder_close_selector;
    // waist
    public static int icon_body_waist_open_selector =  R.drawable.icon_body_waist_open_selector;
    /**
     * Waist follows the same open-then-close order as shoulder.
     */
    public static int icon_body_waist_close_selector =  R.drawable.icon_body_waist_close_selector;
    //hip
    public static int icon_body_hip_open_selector =  R.drawable.icon_body_hip_open_selector;
    public static int icon_body_hip_close_selector =  R.drawable.icon_body_hip_close_selector;
    // thin leg
    public static int icon_body_thin_leg_open_selector =  R.drawable.icon_body_thin_leg_open_selector;
    /**
     * Thin leg keeps its two-word middle name unchanged in both fields of the pair.
     */
    public static int icon_body_thin_leg_close_selector =  R.drawable.icon_body_thin_leg_close_selector;
    // little head
    public static int icon_body_little_head_open_selector =  R.drawable.icon_body_little_head_open_selector;
    public static int icon_body_little_head_close_selector =  R.drawable.icon_body_little_head_close_selector;
    // slimming
    public static int icon_body_slimming_open_selector =  R.drawable.icon_body_slimming_open_selector;
    public static int icon_body_slimming_close_selector =  R.drawable.icon_body_slimming_close_selector;
    // stovepipe
    public static int icon_body_stovepipe_open_selector =  R.drawable.icon_body_stovepipe_open_selector;
    /**
     * The last of the seven body pairs; a new body item goes after this one, as another open and
     * close pair.
     */
    public static int icon_body_stovepipe_close_selector =  R.drawable.icon_body_stovepipe_close_selector;
}
