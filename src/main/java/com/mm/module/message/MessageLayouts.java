/*
 * Layout resource ids of the message module, read by name (MessageLayouts.activity_chat).
 */
package com.mm.module.message;

/**
 * Lists the message module's layout resource ids as named int constants, each field taking the id
 * of the R.layout entry with the same name, so the module's screens, dialogs and list rows can be
 * referred to through one class. Being abstract with static fields only, it is used without an
 * instance. A layout renamed or removed in resources stops this class from compiling until its
 * field is changed or dropped with it.
 */
public abstract class MessageLayouts {
    /**
     * Field order has no effect: every constant is read by its own name, so a new layout can be
     * added anywhere in the list.
     */
    public static final int fragment_chat = R.layout.fragment_chat;
    public static final int activity_beauty_set = R.layout.activity_beauty_set;
    public static final int activity_call_list = R.layout.activity_call_list;
    public static final int activity_chat = R.layout.activity_chat;
    public static final int activity_chat_manager = R.layout.activity_chat_manager;
    public static final int activity_group_chat = R.layout.activity_group_chat;
    public static final int activity_group_list = R.layout.activity_group_list;
    public static final int activity_online_notice_list = R.layout.activity_online_notice_list;
    public static final int activity_quick_accost_list = R.layout.activity_quick_accost_list;
    public static final int activity_quick_group_chat = R.layout.activity_quick_group_chat;
    public static final int activity_secret_friend = R.layout.activity_secret_friend;
    public static final int call_room_msg_view = R.layout.call_room_msg_view;
    /**
     * The dialog_* and im_dialog_* fields below are ids only; inflating a dialog's view from one
     * is left to the code that reads it.
     */
    public static final int dialog_bekon_score_tip = R.layout.dialog_bekon_score_tip;
    public static final int dialog_dating_video_comment = R.layout.dialog_dating_video_comment;
    public static final int dialog_options_user = R.layout.dialog_options_user;
    public static final int dialog_watch_combo = R.layout.dialog_watch_combo;
    public static final int dialog_watch_end = R.layout.dialog_watch_end;
    public static final int dialog_watch_records = R.layout.dialog_watch_records;
    public static final int dialog_watch_records_item = R.layout.dialog_watch_records_item;
    public static final int dialog_win_ture_word = R.layout.dialog_win_ture_word;
    public static final int dialog_win_ture_word_item = R.layout.dialog_win_ture_word_item;
    public static final int fragment_call_record = R.layout.fragment_call_record;
    public static final int fragment_chat_private = R.layout.fragment_chat_private;
    public static final int fragment_common_chat_list = R.layout.fragment_common_chat_list;
    public static final int fragment_group_chat = R.layout.fragment_group_chat;
    public static final int fragment_quick_group_chat_lt = R.layout.fragment_quick_group_chat_lt;
    public static final int fragment_secret_friend = R.layout.fragment_secret_friend;
    public static final int im_dialog_edit_app = R.layout.im_dialog_edit_app;
    public static final int im_dialog_suspension = R.layout.im_dialog_suspension;
    public static final int im_dialog_ture_word = R.layout.im_dialog_ture_word;
    public static final int im_dialog_ture_word_item = R.layout.im_dialog_ture_word_item;
    /**
     * The item_* ids, like the rest, carry no binding or view type of their own; a list that uses
     * one pairs it with its data elsewhere.
     */
    public static final int item_call_room_msg = R.layout.item_call_room_msg;
    public static final int item_chat_image = R.layout.item_chat_image;
    public static final int item_chat_voice = R.layout.item_chat_voice;
    public static final int item_chat_word = R.layout.item_chat_word;
    public static final int item_group_chat_msg = R.layout.item_group_chat_msg;
    public static final int item_group_list = R.layout.item_group_list;
    public static final int item_online_notice_list = R.layout.item_online_notice_list;
    public static final int item_quick_accost = R.layout.item_quick_accost;
    public static final int item_reply = R.layout.item_reply;
    public static final int item_strange = R.layout.item_strange;
    public static final int item_system_list = R.layout.item_system_list;
    public static final int item_video_comment = R.layout.item_video_comment;
    public static final int item_watch_list = R.layout.item_watch_list;
    /**
     * These last entries sit after the item_* group rather than beside the activity_* and
     * fragment_* fields; the grouping is by name only and changes nothing at run time.
     */
    public static final int activity_call = R.layout.activity_call;
    public static final int fragment_video_chat = R.layout.fragment_video_chat;
    public static final int fragment_voice_chat = R.layout.fragment_voice_chat;
    public static final int item_call_record = R.layout.item_call_record;
}
