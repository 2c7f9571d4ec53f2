/*
 * Builds the preference keys under which per-user state is stored, mostly by joining the value
 * stored at "login_user_id", often UserUtil.getTargetUserId(), and a fixed suffix with "_". Both
 * values are read again on every call, so a key reflects whatever is stored at that moment, and
 * keys built before and after a change of those values differ. The HeartFelt methods at the end
 * read and write values themselves instead of returning keys.
 */
package app.settings

import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.UserUtil

/**
 * 用户状态相关的 PreferenceUtil key 统一构建。
 */
object UserStateKeys {

    /**
     * Falls back to "" when nothing is stored, so every key built from it then begins with "_",
     * e.g. "_check_avatar".
     */
    private fun uid(): String = PreferenceUtil.getString("login_user_id", "")
    private fun targetUid(): String = UserUtil.getTargetUserId()

    @JvmStatic
    fun homeProbeGuideKey() = "${uid()}_${targetUid()}_home_probe_guide"
    @JvmStatic
    fun todayOneKeyProbeKey() = "${uid()}_${targetUid()}_user_today_one_key_probe"

    @JvmStatic
    fun messageProbeGuideKey() = "${uid()}_${targetUid()}_message_probe_guide"
    /**
     * Uses the stored uid and the argument but not the target id, so the key stays the same when
     * the target changes.
     */
    @JvmStatic
    fun sincereWordsKey(id: String) = "${uid()}_user_sincere_words_id_$id"

    /**
     * uid "12", group "g" and user "u" give "12_g_u_online_click_user".
     */
    @JvmStatic
    fun onlineClickUserKey(groupId: String, userId: String) = "${uid()}_${groupId}_${userId}_online_click_user"
    /**
     * The targetId argument comes before the target id read from UserUtil: "12", "t", "34" give
     * "12_t_34_moving_msg_id".
     */
    @JvmStatic
    fun movingMsgIdKey(targetId: String) = "${uid()}_${targetId}_${(targetUid())}_moving_msg_id"
    @JvmStatic
    fun onlineUnreadCountKey() = "${uid()}_user_online_unread_count"

    @JvmStatic
    fun noticePermissionUploadKey() = "${uid()}_NOTICE_PERMISSION_UPLOAD"
    @JvmStatic
    fun checkAvatarKey() = "${uid()}_check_avatar"
    @JvmStatic
    fun userRechargeKey() = "${uid()}_user_recharge"
    @JvmStatic
    fun todayCloseTaskKey() = "${uid()}_${targetUid()}_today_close_task"

    // ── 弹窗控制 ──
    @JvmStatic
    fun showStrategyKey() = "${uid()}_${targetUid()}_show_strategy"
    @JvmStatic
    fun showAuthDialogKey() = "${uid()}_${targetUid()}_show_auth_dialog"
    @JvmStatic
    fun showGreetDialogKey() = "${uid()}_${targetUid()}_show_greet_dialog"
    @JvmStatic
    fun showSignDialogKey() = "${uid()}_${targetUid()}_show_sign__dialog"
    @JvmStatic
    fun showSuspendDialogKey() = "${uid()}_${targetUid()}_show_suspend_dialog"
    @JvmStatic
    fun videoSpeedDialogKey() = "${uid()}_video_speed_dialog"
    @JvmStatic
    fun voiceSpeedDialogKey() = "${uid()}_voice_speed_dialog"
    @JvmStatic
    fun confirmInviteKey() = "${uid()}_confirm_invite"

    // ── 引导 ──
    @JvmStatic
    fun oneKeyProbeGuideKey() = "${uid()}_${targetUid()}_one_key_probe_guide"
    @JvmStatic
    fun videoPushKey() = "${uid()}_${targetUid()}_video_push"
    @JvmStatic
    fun videoPushNumberKey() = "${uid()}_${targetUid()}_video_push_number"
    @JvmStatic
    fun videoPushRefreshKey() = "${uid()}_${targetUid()}_video_push_refresh"
    @JvmStatic
    fun videoPushLastTimeKey() = "${uid()}_${targetUid()}_video_push_last_time"

    /**
     * Keyed only by the target id, without the stored uid, so every stored uid shares this key.
     */
    @JvmStatic
    fun dayLocationApplyKey() = "${targetUid()}_day_location_apply"
    @JvmStatic
    fun userMaleTaskKey() = "${uid()}_${targetUid()}_user_male_task"
    @JvmStatic
    fun userFemaleTaskKey() = "${uid()}_${targetUid()}_user_female_task"
    @JvmStatic
    fun userSendReplyTopicKey(id: String) = "${uid()}_user_send_reply_topic_$id"
    @JvmStatic
    fun userShowReplyTopicKey(createTime: Long) = "${uid()}_user_show_reply_topic_$createTime"
    @JvmStatic
    fun dayBugUploadKey() = "${uid()}_${targetUid()}_day_bug_upload"
    /**
     * Built only from the arguments with no stored values, e.g. ("7", 100L) gives
     * "7_100_ture_word".
     */
    @JvmStatic
    fun tureWordKey(userId: String, sendMsg: Long) = "${userId}_${sendMsg}_ture_word"
    @JvmStatic
    fun currentUserGrabKey() = "${uid()}_current_user_grab"
    @JvmStatic
    fun currentUserRobStatusKey() = "${uid()}_current_user_rob_status"
    @JvmStatic
    fun probeCoinDialogKey() = "${uid()}_probe_coin_dialog"

    /**
     * Starts with "today" and places the stored uid after the target and recipient ids, unlike the
     * other keys.
     */
    @JvmStatic
    fun todayGiftKey(toUserId: String, giftId: String) = "today_${targetUid()}_${toUserId}_${uid()}_$giftId"
    @JvmStatic
    fun clearImUnreadKey() = "clear_im_unread_${targetUid()}"

    /**
     * The target id is appended last, after the suffix, e.g.
     * "12_last_prevent_scams_notice_day_34".
     */
    @JvmStatic
    fun lastPreventScamsNoticeDayKey() = "${uid()}_last_prevent_scams_notice_day_" + targetUid()
    @JvmStatic
    fun movingRedBagDayKey() = "${uid()}_moving_red_bag_day_" + targetUid()
    @JvmStatic
    fun movingRedBagToDayKey() = "${uid()}_moving_red_bag_to_day_" + targetUid()

    @JvmStatic
    fun noticeSettingKey() = "${uid()}_notice_setting"
    @JvmStatic
    fun priorityRuleKey() = "${uid()}_priority_rule"
    @JvmStatic
    fun chatCardHintKey() = "${uid()}_chat_card_hint"

    // ── Other spellings callers use for the keys above (same key strings) ──
    @JvmStatic
    fun sendReplyTopicKey(id: String) = userSendReplyTopicKey(id)
    @JvmStatic
    fun lastReplyTopicMsgSeqKey(id: String) = userSendReplyTopicKey(id)
    @JvmStatic
    fun topicTrueWordsKey(userId: String, sendMsg: Long) = tureWordKey(userId, sendMsg)
    @JvmStatic
    fun topicInviteSentKey(id: String) = sincereWordsKey(id)
    @JvmStatic
    fun movingInsertIdKey(targetId: String) = movingMsgIdKey(targetId)

    // Property spellings: `UserStateKeys.userRechargeKey` and the imported `confirmInviteKey`
    val confirmInviteKey: String get() = confirmInviteKey()
    val currentUserRobStatusKey: String get() = currentUserRobStatusKey()
    val dayBugUploadKey: String get() = dayBugUploadKey()
    val messageProbeGuideKey: String get() = messageProbeGuideKey()
    val showAuthDialogKey: String get() = showAuthDialogKey()
    val showStrategyKey: String get() = showStrategyKey()
    val userFemaleTaskKey: String get() = userFemaleTaskKey()
    val userMaleTaskKey: String get() = userMaleTaskKey()
    val userRechargeKey: String get() = userRechargeKey()
    val videoPushKey: String get() = videoPushKey()
    val videoPushLastTimeKey: String get() = videoPushLastTimeKey()
    val videoPushNumberKey: String get() = videoPushNumberKey()
    val heartFeltConfigUrl: String get() = heartFeltConfigUrl()

    // ── HeartFelt 配置 ──
    @JvmStatic
    fun isHeartFeltEnabled() = PreferenceUtil.getBoolean("HeartFeltConfig_enable", false)
    /**
     * Returns "" when no URL has been saved.
     */
    @JvmStatic
    fun heartFeltConfigUrl() = PreferenceUtil.getString("HeartFeltConfig_URL", "")
    @JvmStatic
    fun setHeartFeltConfig(enable: Boolean, url: String) {
        // Writes to the same two keys that the getters above read.
        PreferenceUtil.putString("HeartFeltConfig_URL", url)
        PreferenceUtil.putBoolean("HeartFeltConfig_enable", enable)
    }
}
