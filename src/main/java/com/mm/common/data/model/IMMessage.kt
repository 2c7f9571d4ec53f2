/*
 * Holds one chat message as plain mutable fields that callers set and read directly, with no logic
 * linking them. Every field except source starts non-null, with an empty string, zero, false or a
 * fresh object or list, so readers need a null check only on source.
 */
package com.mm.common.data.model

class IMMessage {
    var source: String? = null
    var noble_flg = ""              // 贵族
    var time: Long = 0
    /**
     * Each message creates its own UserInfo objects, so two messages share a user object only if
     * one is assigned.
     */
    var toUser: UserInfo = UserInfo()
    var fromUser: UserInfo = UserInfo()
    var file: FileBean = FileBean()
    var gift: GiftIMBean = GiftIMBean()
    var content = ""                  // 内容
    var team_room_id = ""             // 派对id
    var user_chat_chat_card_flg = ""            // 聊天卡
    var user_chat_accost_card_flg = ""          // 搭讪卡
    var hang_up_user_id = ""             // 挂断用户id
    var user_chat_duration = ""         // 聊天用时
    var user_chat_coin = 0      //币
    var user_chat_chat_card_dot = 0.0
    var user_chat_accost_card_dot = 0.0
    var user_chat_pay_user_id = ""             //付费用户id
    var user_chat_dot = 0.0
    var msgType = ""
    var checkType = ""
    /**
     * Both sequence fields start at 0 until a value is assigned.
     */
    var msgSeq: Long = 0  //消息id
    var localMsgSeq: Long = 0
    var isSender = false
    /**
     * The two show flags default to "Y", while the other string flags start empty.
     */
    var user_chat_send_show_flg: String = "Y"
    var user_chat_receive_show_flg: String = "Y"
    var user_chat_message_seq: String = ""
    var chat_seq = ""
    var chat_local_seq = ""
    var user_online_chat = ""
    var user_online_top_chat = ""
    var original_content = 0
    var user_group_assistant_log_id = ""
    var remoteUri = ""               // 网络路径
    var localUri = ""                // 本地文件路径
    /**
     * A new message starts with the SENT status value.
     */
    var state: Int = SentStatus.SENT.getValue()                  //状态
    var mora = 0        //剪刀石头布
    var reply_topic_left_mora = 0        //剪刀石头布
    var reply_topic_right_mora = 0        //剪刀石头布
    var roomMora = 0
    var say_hi_packet = ""
    var say_hi_id = 0L
    var isHeartFeltType = false
    var location = ""
    var dice = 0
    var roomDice = 0
    var exist_flg = ""
    var callType = ""
    /**
     * Each of these lists is a separate instance per message, so adding to one message's list
     * never changes another's.
     */
    var from_user_last: MutableList<NoticeBean> = mutableListOf()
    var to_user_last: MutableList<NoticeBean> = mutableListOf()
    var extra: MutableList<NoticeBean> =
        mutableListOf()
    var readType = ""
    var read_receive_Type = ""
    var alter_flg = ""
    var alter_user_id = ""
    var alter_user_name = ""
    var intimacy = ""
    var unlock_call_list: UnLockCallBean = UnLockCallBean()
    var guard = ""  //守护
    var user_chat_dialog_guard_status = ""
    var call_id = ""  //通话id
    var topic_question = ""  //话题问题
    var free_one_key_probe = ""
    var topic_id = ""  //话题ID
    var topic_answer = ""  //话题答案
    var topic_true_words = ""  //真心话话题
    var topic_msg_seq: Long = 0
    var reply_topic_msg_seq: Long = 0//引用真心话话题id
    var user_priority_dialog_current_status = 0//排队状态
    var user_priority_dialog_stop_time = 0L//关闭时间
    var user_priority_dialog_male_time = 0L
    var user_priority_dialog_male_number = 0//排队人数
    var user_priority_dialog_male_number_str = ""
    var mora_sincere_words_expiration_time = 0L

    /**
     * Marked transient, so Java serialization, and any serializer that honors the JVM transient
     * modifier, skips this field.
     */
    @Transient
    var behaviorScene = ""
}
