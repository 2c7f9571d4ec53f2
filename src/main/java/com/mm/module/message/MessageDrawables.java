/*
 * Drawable resource ids of the message module, read by name (MessageDrawables.ic_black_keyboard).
 */
package com.mm.module.message;

/**
 * Gathers the message module's drawable resource ids into named int constants, each copied from
 * the R.drawable field of the same name, so other code can name an image through this one class.
 * The class is abstract and holds only static fields, so it is read without an instance. A
 * drawable renamed or removed in resources stops this class from compiling until its field changes
 * with it.
 */
public abstract class MessageDrawables {
    /**
     * Each value is an int resource id, not a loaded Drawable; a caller still has to resolve it
     * against resources to get the image.
     */
    public static final int ic_black_keyboard = R.drawable.ic_black_keyboard;
    public static final int ic_black_emoji = R.drawable.ic_black_emoji;
    public static final int msg_error_image = R.drawable.msg_error_image;
    public static final int shape_bg_voice_btn = R.drawable.shape_bg_voice_btn;
    public static final int shape_d8d8d8_7 = R.drawable.shape_d8d8d8_7;
    public static final int shape_7fc7ff_6579ff_7 = R.drawable.shape_7fc7ff_6579ff_7;
    public static final int ic_black_video = R.drawable.ic_black_video;
    public static final int ic_black_voice = R.drawable.ic_black_voice;
    public static final int ic_data_card_vip_bg = R.drawable.ic_data_card_vip_bg;
    public static final int ic_data_card_vip_bg_midder = R.drawable.ic_data_card_vip_bg_midder;
    public static final int ic_data_card_vip_bg_min = R.drawable.ic_data_card_vip_bg_min;
    public static final int msg_input_voice = R.drawable.msg_input_voice;
    public static final int msg_input_keyboard = R.drawable.msg_input_keyboard;
    public static final int ic_call_float = R.drawable.ic_call_float;
    public static final int ic_call_room_camera_facing = R.drawable.ic_call_room_camera_facing;
    /**
     * The three ic_mora_* ids and the six ic_roll_* ids below are separate fields, one per image;
     * no array or lookup by index is offered here, so picking one by number means mapping the
     * number to a field elsewhere.
     */
    public static final int ic_mora_cloth = R.drawable.ic_mora_cloth;
    public static final int ic_mora_fist = R.drawable.ic_mora_fist;
    public static final int ic_mora_shear = R.drawable.ic_mora_shear;
    public static final int ic_red_bag = R.drawable.ic_red_bag;
    public static final int ic_roll_five = R.drawable.ic_roll_five;
    public static final int ic_roll_four = R.drawable.ic_roll_four;
    public static final int ic_roll_one = R.drawable.ic_roll_one;
    public static final int ic_roll_six = R.drawable.ic_roll_six;
    public static final int ic_roll_there = R.drawable.ic_roll_there;
    public static final int ic_roll_two = R.drawable.ic_roll_two;
    public static final int msg_bottom_close_camera = R.drawable.msg_bottom_close_camera;
    public static final int msg_bottom_close_mic = R.drawable.msg_bottom_close_mic;
    public static final int msg_bottom_open_camera = R.drawable.msg_bottom_open_camera;
    public static final int msg_bottom_open_mic = R.drawable.msg_bottom_open_mic;
    public static final int msg_ic_open_camera = R.drawable.msg_ic_open_camera;
    /**
     * The shape_* fields hold only ids as well, so a change to the shape resource itself needs no
     * change here.
     */
    public static final int shape_000000 = R.drawable.shape_000000;
    public static final int shape_ff7acd_2_fc478a = R.drawable.shape_ff7acd_2_fc478a;
}
