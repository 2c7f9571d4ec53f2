/*
 * Builds outgoing IMMessage objects for one-to-one chat: text, image, voice, greeting probes,
 * dice, mora, truth-or-dare topics and replies, room messages and read receipts. Each factory sets
 * the sender and receiver, a conversation key team_room_id made from both numeric user ids with
 * the larger first, a msgType taken from the constants below, a timestamp and a random four-digit
 * original_content, then adds its own fields. Some factories take the sender as a parameter.
 * Others parse it with Gson from the login_user_info preference, so a logged-in user must already
 * be stored there. checkUserIdSort builds the same conversation key on its own.
 */
package com.mm.module.message.msg

import android.text.TextUtils

import com.mm.common.data.model.IMMessage
import com.mm.common.data.model.UserInfo
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.common.utils.GsonUtils

import java.util.concurrent.TimeUnit

object MessageObtain {
    /**
     * These strings are the msgType values written into messages. Only the ones declared const are
     * compile-time constants; the plain val ones cannot be used where a constant expression is
     * required, such as annotation arguments.
     */
    const val TYPE_TOPIC = "send_topic"
    val TYPE_WORD = "word"
    val TYPE_IMAGE = "image"
    val TYPE_EXPRESSION = "expression"
    val TYPE_VIDEO = "video"
    val TYPE_VOICE = "voice"
    val TYPE_GIFT = "gift"
    val TYPE_NOTICE = "notice"
    val TYPE_CARD = "card"
    val TYPE_CALL_FEEDBACK = "call_feedback"
    val TYPE_DATA_CARD = "data_card"
    val TYPE_USER_MOVING = "user_moving"
    //消息已读
    val TYPE_HAVE_READ = "message_chat_have_read"

    //会话的消息已读
    val TYPE_CHAT_SESSION_READ = "message_chat_session_read"

    //单条消息已读
    val TYPE_CHAT_MSG_READ = "message_chat_read"

    //发探招呼
    val TYPE_SAY_HI_PACKET = "say_hi_packet"
    val TYPE_VOICE_CHAT = "voice_chat"//语音通话
    val TYPE_VIDEO_CHAT = "video_chat";

    //隐藏的发探招呼
    val TYPE_HIDDEN_SAY_PACKET = "hidden_say_hi_packet"

    //解锁通话
    val TYPE_UNLOCK_CALL = "unlock_call"
    val TYPE_FOLLOW_ONLINE = "follow_online"

    /**
     * 房间消息
     */
    const val TYPE_ROOM_MSG = "room_msg"
    /**
     * 猜拳
     *
     */
    const val TYPE_MORA = "mora"

    /**
     * 摇色子
     */
    const val TYPE_DICE = "dice"

    /**
     * 回复真心话
     *
     */
    const val  TYPE_REPLY_TOPIC = "reply_topic"

    fun createRoomMsg() {}

    /**
     * @param dice 摇色子
     * @param mora 猜拳
     */
    fun createRoomMsg(
        toUser: UserInfo,
        content: String = "",
        dice: Int = -1,
        mora: Int = -1
    ): IMMessage {
        // The sender is not passed in; it is parsed from the JSON stored under login_user_info.
        // That preference must hold a serialized UserInfo before this is called, because user_id
        // is read from the result directly.
        val fromUser = GsonUtils.getGson().fromJson(
            PreferenceUtil.getString("login_user_info", ""),
            UserInfo::class.java
        )
        val imMessage = IMMessage()
        // The key puts the numerically larger id first, so both sides get the same key: ids "15"
        // and "203" give 15 > 203 false and "203_15" from either direction. If either id is empty,
        // team_room_id is left at whatever IMMessage starts with.
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            // toInt throws NumberFormatException for an id that is not a plain integer or is
            // outside Int range, and the message is never returned.
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }
        imMessage.toUser = toUser
        imMessage.fromUser = fromUser
        imMessage.content = content
        imMessage.msgType = TYPE_ROOM_MSG
        // Room, topic, reply-topic, dice and mora messages store time in seconds, while text,
        // image, voice and probe messages store milliseconds. Any code that compares or sorts
        // these times must know which unit a type uses.
        imMessage.time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val m = 1000..9999
        // A new value is drawn from 1000 to 9999 inclusive on every call, so two messages can
        // share the same number.
        imMessage.original_content = m.random()
        //摇色子
        imMessage.roomDice = dice
        //猜拳
        imMessage.roomMora = mora

        // dice and mora are copied as given and default to -1 when the caller does not supply
        // them.
        return imMessage
    }

    /**

     * 创建文字消息
     *
     * @param toUser 发给谁
     * @param content 内容
     * @param user_online_top_chat：主动打招呼
     * @param user_group_assistant_log_id：群助手发起对话
     * @param sayHiId：使用招呼包
     * @return 生成的消息对象
     */
    fun createTextMessage(
        fromUser: UserInfo,
        toUser: UserInfo, content: String, checkFlg: String,
        user_online_top_chat: String = "",
        user_group_assistant_log_id: String = "",//群助手的用户行为
        sayHiId: Long = -10,//使用的招呼包
        source: String =""
    ): IMMessage {
        // Unlike the room, image, topic and dice builders, this one uses the fromUser argument and
        // does not read preferences. checkFlg is accepted but not stored on the message.
        val imMessage = IMMessage()
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }

        imMessage.toUser = toUser
        imMessage.fromUser = fromUser
        imMessage.content = content
        imMessage.msgType = TYPE_WORD
        // Time is in milliseconds here, not seconds.
        imMessage.time = System.currentTimeMillis()

        val m = 1000..9999
        imMessage.original_content = m.random()
        // The same user_online_top_chat value is written into both user_online_chat and
        // user_online_top_chat.
        imMessage.user_online_chat = user_online_top_chat
        imMessage.user_online_top_chat = user_online_top_chat
        imMessage.user_group_assistant_log_id = user_group_assistant_log_id
        // -10 is the default that means no greeting packet was used. Only other values are stored,
        // so say_hi_id keeps its initial value when the default is passed.
        if(sayHiId != -10L){
            imMessage.say_hi_id = sayHiId
        }

        imMessage.source = source
        return imMessage
    }

    /**
     * 根据id大小排序
     */
    fun checkUserIdSort(fromUserId:String,toUserId:String):String{
        // Returns the same key the factories store in team_room_id: "15" and "203" give "203_15",
        // and equal ids "7" and "7" give "7_7". If either id is empty, the ids are joined in the
        // order given with no sorting, so "42" and an empty id give "42_". Non-numeric ids throw
        // NumberFormatException from toInt.
        return if (!TextUtils.isEmpty(fromUserId) && !TextUtils.isEmpty(toUserId)) {
            val fromId = fromUserId.toInt()
            val toId = toUserId.toInt()
            if (fromId > toId) {
                String.format("%s_%s", fromId, toId)

            } else {
                String.format("%s_%s", toId, fromId)

            }
        }else{
            String.format("%s_%s", fromUserId, toUserId)
        }

    }

    /**
     * 创建图片消息
     *
     * @param toUser 发给谁
     * @param localUri 图片本地位置
     * @return 生成的消息对象
     */
    fun createImageMessage(toUser: UserInfo, localUri: String,source: String =""): IMMessage {
        val imMessage = IMMessage()
        // The sender comes from the stored login preference, like createRoomMsg, and is read only
        // after the empty IMMessage has been created.
        val fromUser = GsonUtils.getGson().fromJson(
            PreferenceUtil.getString("login_user_info", ""),
            UserInfo::class.java
        )
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }


        imMessage.toUser = toUser
        imMessage.fromUser = fromUser
        // The content is a fixed text meaning "sent an image message", used as readable text for
        // the message. The image itself is referenced only through localUri.
        imMessage.content = "发送了一条图片消息"
        imMessage.msgType = TYPE_IMAGE
        imMessage.time = System.currentTimeMillis()

        val m = 1000..9999
        imMessage.original_content = m.random()

        imMessage.localUri = localUri
        imMessage.source = source

        return imMessage
    }

    /**
     * 创建发探招呼 拍一拍
     *
     * @param toUser 发给谁
     * @param location 位置
     * @return 生成的消息对象
     */
    fun createProbeMessage(
        fromUser: UserInfo,
        toUser: UserInfo, content: String, location: String, userCustomExistFlg: String,isFreeOneKeyProbe:Boolean=false ,//是否是免费的一键发探招呼
        behaviorScene: String="",//行为归因
    ): IMMessage {

        // The caller passes the sender. location, behaviorScene and userCustomExistFlg are copied
        // onto the message as given.
        val imMessage = IMMessage()
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }

        imMessage.fromUser = fromUser
        imMessage.toUser = toUser
        imMessage.content = content
        imMessage.msgType = TYPE_SAY_HI_PACKET
        imMessage.time = System.currentTimeMillis()

        val m = 1000..9999
        imMessage.original_content = m.random()

        imMessage.location = location
        imMessage.behaviorScene = behaviorScene
        imMessage.exist_flg = userCustomExistFlg
        // When isFreeOneKeyProbe is true the field is set to "Y"; otherwise it is an empty string.
        // With the default false, every probe carries an empty string.
        imMessage.free_one_key_probe = if (isFreeOneKeyProbe)"Y" else""


        return imMessage
    }

    /**
     * 创建回复真心话消息
     *
     * @param toUser 发给谁
     * @param leftMora   左侧猜拳
     * @param rightMora  右侧猜拳
     * @param expirationTime 过期时间
     * @return 生成的消息对象
     */
    fun createReplyTopicMessage(
        toUser: UserInfo,
        replyTopicMsgSeq:Long = 0,
        leftMora: Int = 0,
        rightMora: Int = 0,
        expirationTime: Long = 0
    ): IMMessage {

        // Every parameter except toUser has a default of 0, so a reply built with no arguments has
        // sequence, left mora, right mora and expiration time all at 0.
        val fromUser = GsonUtils.getGson().fromJson(PreferenceUtil.getString("login_user_info", ""), UserInfo::class.java)
        val imMessage = IMMessage()
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }

        imMessage.toUser = toUser
        imMessage.fromUser = fromUser
        imMessage.content = "猜拳真心话"
        imMessage.msgType = TYPE_REPLY_TOPIC
        // reply_topic_msg_seq carries the sequence of the topic message this reply answers, and
        // leftMora and rightMora are stored separately for the two sides.
        imMessage.reply_topic_msg_seq = replyTopicMsgSeq
        imMessage.reply_topic_left_mora = leftMora
        imMessage.reply_topic_right_mora = rightMora
        imMessage.mora_sincere_words_expiration_time = expirationTime
        // Time is in seconds here, while expirationTime is stored exactly as passed with no unit
        // conversion.
        imMessage.time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val m = 1000..9999
        imMessage.original_content = m.random()

        return imMessage
    }

    /**
     * 创建真心话话题消息
     *
     * @param toUser 发给谁
     * @param question  原始问题
     * @param answer   用户答案
     * @param trueWords  事实
     * @return 生成的消息对象
     */
    fun createTopicMessage(
        toUser: UserInfo, question: String, answer: String, trueWords: String,
        topicMsgSeq: Long = 0,
        topicId: String
    ): IMMessage {

        // The sender comes from the login preference. topicId has no default, so every caller must
        // pass it, while topicMsgSeq defaults to 0.
        val fromUser = GsonUtils.getGson().fromJson(PreferenceUtil.getString("login_user_info", ""), UserInfo::class.java)
        val imMessage = IMMessage()
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }
        imMessage.toUser = toUser
        imMessage.fromUser = fromUser
        imMessage.content = "真心话"
        // The topic message uses TYPE_TOPIC ("send_topic"), and replies to it use the separate
        // TYPE_REPLY_TOPIC, so receivers can tell them apart by msgType alone.
        imMessage.msgType = TYPE_TOPIC
        imMessage.topic_id = topicId
        imMessage.topic_question = question
        imMessage.topic_answer = answer
        imMessage.topic_true_words =trueWords
        imMessage.topic_msg_seq = topicMsgSeq
        imMessage.time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val m = 1000..9999
        imMessage.original_content = m.random()

        return imMessage
    }


    /**
     * 创建语音消息
     *
     * @param toUser 发给谁
     * @param localUri 语音本地位置
     * @return 生成的消息对象
     */
    fun createVoiceMessage(
        fromUser: UserInfo,
        toUser: UserInfo, localUri: String, user_online_top_chat: String = "" , user_group_assistant_log_id: String = "",source: String =""
    ): IMMessage {

        // The sender is a parameter here. The optional tracking fields are stored the same way as
        // in createTextMessage, including the copy into both online-chat fields.
        val imMessage = IMMessage()
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }

        imMessage.toUser = toUser
        imMessage.fromUser = fromUser
        // The content is a fixed text meaning "sent a voice message"; the recording is referenced
        // only through localUri.
        imMessage.content = "发送了一条语音消息"
        imMessage.msgType = TYPE_VOICE
        imMessage.time = System.currentTimeMillis()

        val m = 1000..9999
        imMessage.original_content = m.random()

        imMessage.localUri = localUri
        imMessage.user_online_chat = user_online_top_chat
        imMessage.user_online_top_chat = user_online_top_chat
        imMessage.user_group_assistant_log_id = user_group_assistant_log_id
        imMessage.source = source

        return imMessage
    }

    /**
     * 创建摇色子消息
     */
    fun createDiceMessage(toUser: UserInfo, content: String): IMMessage {
        // Both dice and mora factories read the sender from the login preference and take content
        // from the caller.
        val fromUser =
            GsonUtils.getGson().fromJson(
                PreferenceUtil.getString("login_user_info", ""),
                UserInfo::class.java
            )

        val imMessage = IMMessage()
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }

        imMessage.toUser = toUser
        imMessage.fromUser = fromUser
        imMessage.content = content
        imMessage.msgType = TYPE_DICE
        // Time is in seconds, and the logged value is that same seconds value.
        imMessage.time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        LTLogUtil.msgI("发送猜拳 时间戳-->" + imMessage.time)
        val m = 1000..9999
        imMessage.original_content = m.random()
        // The result is rolled on this device when the message is built, uniformly from 1 to 6
        // inclusive. It is fixed before sending, and the receiver gets the stored value.
        val dice = (1..6).random()
        imMessage.dice = dice

        return imMessage
    }



    /**
     * 发送消息已读，已读会话，已读单条聊天
     * @param fromUser  自己的信息
     * @param toUser 对方的信息
     * @param chatSeq 对方消息的seq
     * chat_seq 聊天消息序列，会话未读是-1
     */
    fun createHaveReadMessage(
        fromUser: UserInfo,
        toUser: UserInfo, chatSeq: String,chatLocalSeq: String?
    ): IMMessage {
        // Only sender, receiver, content, type and sequence fields are set. The time and
        // original_content fields are not assigned here.
        val imMessage = IMMessage()
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }

        imMessage.toUser = toUser
        imMessage.fromUser = fromUser
        imMessage.content = "已读"
        // A chatSeq of "-1" means the whole conversation is read. It produces
        // TYPE_CHAT_SESSION_READ with an empty chat_seq, while "58" produces TYPE_CHAT_MSG_READ
        // with chat_seq "58". The comparison is an exact string match, so " -1" or "-01" count as
        // single-message sequences.
        imMessage.msgType =if (chatSeq == "-1")MessageObtain.TYPE_CHAT_SESSION_READ else MessageObtain.TYPE_CHAT_MSG_READ
        imMessage.chat_seq = if(chatSeq == "-1") "" else chatSeq
        // chat_local_seq is set only when a value is given; passing null leaves the field at its
        // initial value.
        chatLocalSeq?.let { imMessage.chat_local_seq = it }

        return imMessage
    }



    /**
     * This mirrors createDiceMessage: the sender comes from the login preference, time is in
     * seconds, and the outcome is drawn locally.
     */
    fun createMoraMessage(toUser: UserInfo, content: String): IMMessage {
        val fromUser =
            GsonUtils.getGson().fromJson(
                PreferenceUtil.getString("login_user_info", ""),
                UserInfo::class.java
            )

        val imMessage = IMMessage()
        if (!TextUtils.isEmpty(fromUser.user_id) && !TextUtils.isEmpty(toUser.user_id)) {
            val fromUserId = fromUser.user_id.toInt()
            val toUserId = toUser.user_id.toInt()
            if (fromUserId > toUserId) {
                val teamId = String.format("%s_%s", fromUserId, toUserId)
                imMessage.team_room_id = teamId
            } else {
                val teamId = String.format("%s_%s", toUserId, fromUserId)
                imMessage.team_room_id = teamId
            }
        }

        imMessage.toUser = toUser
        imMessage.fromUser = fromUser
        imMessage.content = content
        imMessage.msgType = TYPE_MORA
        imMessage.time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        val m = 1000..9999
        imMessage.original_content = m.random()

        // The gesture is chosen uniformly from 1 to 3 inclusive. What each number stands for is
        // not defined in this object.
        val mora = (1..3).random()
        imMessage.mora = mora

        return imMessage
    }
}
