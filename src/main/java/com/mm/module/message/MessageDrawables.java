/*
 * Drawable resource ids of the message module, read by name (MessageDrawables.ic_black_keyboard).
 */
package com.mm.module.message;

public abstract class MessageDrawables {
    public static final int ic_black_keyboard = R.drawable.ic_black_keyboard;
    public static final int ic_black_video = R.drawable.ic_black_video;
    public static final int ic_black_voice = R.drawable.ic_black_voice;
    public static final int ic_data_card_vip_bg = R.drawable.ic_data_card_vip_bg;
    public static final int ic_data_card_vip_bg_midder = R.drawable.ic_data_card_vip_bg_midder;
    public static final int ic_data_card_vip_bg_min = R.drawable.ic_data_card_vip_bg_min;
    public static final int msg_input_voice = R.drawable.msg_input_voice;
    public static final int msg_input_keyboard = R.drawable.msg_input_keyboard;
}
