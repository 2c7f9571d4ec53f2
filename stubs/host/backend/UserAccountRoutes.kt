/*
 * The stand-in backend's answers to the user module's wallet, settings and certification pages,
 * from the account state: privacy switches and the users hidden from, the black list, youth mode
 * (SMS code and password), account write-off, feedback, agreements, the points account (exchange
 * for coins, withdrawal), the VIP centre's combos and purchase records, the invite bind, and the
 * certifications. A certification's verdict is decided here: a real-person photo passes when it is
 * a file the app uploaded to this server; a face check passes only when the face SDK reported
 * success (code 10000) - the SDK stand-in on this machine never does, so face checks fail here.
 */
package backend

import backend.StandInBackend.Account
import backend.StandInBackend.Call
import backend.StandInBackend.Fail
import java.util.UUID

object UserAccountRoutes {

    /** The points-to-coins combos (category coin) and the withdrawal combos (cash, in yuan). */
    val exchangeCombos = listOf(
        combo(1, "coin", 100.0, "10"), combo(2, "coin", 1000.0, "110"),
        combo(11, "cash", 1000.0, "10"), combo(12, "cash", 5000.0, "50")
    )

    /** The member combos of the VIP centre. */
    val memberCombos = listOf(
        member(21, "1个月", "30", "30", 0.0, "N"), member(22, "3个月", "68", "22.7", 22.0, "Y"), member(23, "12个月", "198", "16.5", 162.0, "N")
    )

    fun register(b: StandInBackend) {
        b.config["teenagers_mode"] = "Y"
        b.config["agreements"] = mapOf(
            "userAgree" to "用户服务协议", "privacy" to "用户隐私政策", "Information" to "个人信息收集与使用清单",
            "thirdPartySdk" to "个人信息第三方共享清单", "noble_rule" to "贵族说明"
        )
        b.config["written_rule"] = "注销后账号将无法登录，资料和余额将被清空；注销申请提交后可在7天内撤销。"
        b.config["bind_rules"] = listOf("1. 只能绑定一位邀请人", "2. 需上传与邀请人相关的图片或视频作为凭证", "3. 审核通过后绑定生效")

        // Settings
        b.route("profile/setUserPrivacy") { call ->
            val type = call.string("type")
            val status = call.string("status")
            if (type.isEmpty() || status !in listOf("Y", "N")) throw Fail(400, "参数错误")
            call.me().privacy[type] = status
            true
        }
        b.route("onlineState/userList") { call ->
            val users = call.me().hiddenFrom.mapNotNull { id -> b.accounts.values.firstOrNull { it.userId == id } }
            mapOf("total" to users.size, "list" to page(call, users).map { user(it) })
        }
        b.route("onlineState/removeHiddenOnline") { call ->
            if (!call.me().hiddenFrom.remove(call.string("to_user_id"))) throw Fail(400, "该用户不在隐藏列表中")
            true
        }
        b.route("profile/BlackList") { call ->
            mapOf("list" to page(call, call.me().blocked.mapNotNull { id -> b.accounts.values.firstOrNull { it.userId == id } }).map { user(it) })
        }
        b.route("profile/moveBlack") { call ->
            if (!call.me().blocked.remove(call.string("to_user_id"))) throw Fail(400, "该用户不在黑名单中")
            mapOf("list" to true)
        }
        b.route("teenagers/status") { call ->
            val me = call.me()
            if (!call.string("pwd").matches(Regex("\\d{4}"))) throw Fail(400, "请设置4位数字密码")
            me.teenPwd = call.string("pwd")
            me.teenStatus = 1
            teen(b, me)
        }
        b.route("teenagers/verifyCode") { call ->
            val me = call.me()
            if (me.teenPwd.isEmpty() || call.string("pwd") != me.teenPwd) throw Fail(400, "密码错误")
            me.teenStatus = 0
            teen(b, me)
        }
        b.route("verify/teenagers") { call ->
            val me = call.me()
            me.teenCode = (1000..9999).random().toString()
            b.lastSms = me.teenCode
            mapOf("list" to true)
        }
        b.route("teenagers/close") { call ->
            val me = call.me()
            if (me.teenCode.isEmpty() || me.teenCode != call.string("code")) throw Fail(400, "验证码错误")
            me.teenCode = ""
            me.teenStatus = 0
            teen(b, me)
        }
        b.route("profile/writtenRule") { call ->
            call.me()
            mapOf("content" to b.config["written_rule"])
        }
        b.route("profile/written") { call ->
            call.me().writtenOff = "Y"
            mapOf("list" to true)
        }
        b.route("profile/cancelWritten") { call ->
            val me = call.me()
            if (me.writtenOff != "Y") throw Fail(400, "账号未在注销中")
            me.writtenOff = "N"
            mapOf("list" to true)
        }
        b.route("app/feedback") { call ->
            val me = call.me()
            if (call.string("content").isBlank()) throw Fail(400, "请输入反馈内容")
            me.feedback.add(mapOf("content" to call.string("content"), "contact" to call.string("contact"), "images" to call.string("images")))
            true
        }
        b.route("app/agreement") { call ->
            @Suppress("UNCHECKED_CAST")
            val title = (b.config["agreements"] as Map<String, String>)[call.string("agreement_flg")] ?: throw Fail(400, "协议不存在")
            mapOf("title" to title, "content" to "<h3>$title</h3><p>${call.string("tag")}的$title。</p>")
        }

        // Points
        b.route("exchange/index") { call ->
            val me = call.me()
            mapOf("user_dot" to me.dots, "frozen_dot" to me.frozenDots, "exchange_combo" to exchangeCombos)
        }
        b.route("exchange/addCoin") { call ->
            val me = call.me()
            val combo = comboOf(call, "coin")
            pay(me, combo)
            me.coins += (combo["exchange_combo_get_value"] as String).toInt()
            mapOf("user_dot" to me.dots, "user_coin" to me.coins)
        }
        b.route("exchange/withdrawInfo") { call ->
            val me = call.me()
            mapOf("withdraw_name" to me.withdrawName, "withdraw_account" to me.withdrawAccount)
        }
        b.route("exchange/withdraw") { call ->
            val me = call.me()
            val combo = comboOf(call, "cash")
            if (call.string("withdraw_name").isBlank() || call.string("withdraw_account").isBlank()) throw Fail(400, "请填写支付宝姓名和账号")
            if (me.realPerson != "Y" || me.realName != "Y") throw Fail(400, "完成真人认证和实名认证才可提现")
            pay(me, combo)
            me.frozenDots += combo["exchange_combo_dot"] as Double
            me.withdrawName = call.string("withdraw_name")
            me.withdrawAccount = call.string("withdraw_account")
            mapOf("user_dot" to me.dots, "user_coin" to me.coins)
        }

        // VIP
        b.route("member/index") { call ->
            call.me()
            mapOf("wx_available_pay_category" to b.payCategories["wx"], "zfb_available_pay_category" to b.payCategories["zfb"], "user_member_combo_list" to memberCombos)
        }
        b.route("member/openList") { call ->
            mapOf("list" to page(call, call.me().memberRecords))
        }

        // Invite bind
        b.route("bind/bindNotice") { call ->
            call.me()
            mapOf("rule_text" to b.config["bind_rules"])
        }
        b.route("bind/bindUser") { call ->
            val me = call.me()
            val inviter = b.accounts.values.firstOrNull { it.userId == call.string("bind_user_number") && it !== me } ?: throw Fail(400, "邀请人不存在")
            if (call.string("image").isEmpty() && call.string("video").isEmpty()) throw Fail(400, "请上传图片或视频")
            me.bindRequests.add(mapOf("user_number" to inviter.userId, "user_nickname" to inviter.nickname, "user_avatar" to inviter.avatar,
                "remark" to call.string("remark"), "examine_status" to "C"))
            true
        }
        b.route("bind/bindRequestExamineList") { call ->
            call.me().bindRequests.toList()
        }

        // Certification
        b.route("realPerson/userCertificationStatus") { call ->
            val me = call.me()
            mapOf("user_real_certification_flg" to me.realPerson, "user_realname_certification_flg" to me.realName)
        }
        b.route("realPerson/checkAvatar") { call ->
            val me = call.me()
            val avatar = call.string("user_avatar").ifEmpty { me.avatar }
            mapOf("list" to if (avatar.isEmpty()) checked("C", "请先上传头像") else checked("Y", "AI智能检测头像符合要求"))
        }
        b.route("profile/update") { call ->
            val me = call.me()
            call.params["user_avatar"]?.let { me.avatar = it.toString() }
            call.params["user_nickname"]?.toString()?.let { name ->
                if (name.isBlank() || name.length > 8) throw Fail(400, "昵称须为1-8个字")
                if (b.accounts.values.any { it !== me && it.registered && it.nickname == name }) throw Fail(400, "该昵称已被使用")
                me.nickname = name
            }
            call.params["user_intro"]?.let { me.intro = it.toString() }
            call.params["user_profession"]?.let { me.profession = it.toString() }
            call.params["user_voice"]?.let { me.voice = it.toString() }
            call.string("user_voice_duration").toIntOrNull()?.let { me.voiceDuration = it }
            call.params["user_video_introduce"]?.let { me.video = it.toString() }
            true
        }
        b.route("realPerson/RealPerson") { call ->
            val me = call.me()
            if (!uploaded(b, call.string("real_person_image"))) throw Fail(400, "认证照片无效，请重新上传")
            me.realPerson = "Y"
            true
        }
        b.route("bind/getChuangLanAuthToken") { call ->
            call.me()
            mapOf("token" to UUID.randomUUID().toString())
        }
        b.route("user/ydLiveCallback") { call -> liveVerdict(call, call.string("code").startsWith("10000_")) }
        b.route("bind/chuanglanLiving") { call -> liveVerdict(call, call.string("message") == "success") }
        b.route("bind/abnormalUserCertificationNew") { call ->
            val me = call.me()
            if (!call.string("code").startsWith("10000_")) throw Fail(400, "人脸验证未通过，请重试")
            me.abnormal = false
            true
        }
        b.route("realPerson/addCertification") { call ->
            val me = call.me()
            if (call.string("real_name").isBlank() || !call.string("id_card").matches(Regex("\\d{17}[\\dXx]"))) throw Fail(400, "请填写正确的姓名和身份证号")
            if (!uploaded(b, call.string("image"))) throw Fail(400, "人脸照片无效，请重新上传")
            val passed = call.string("code").startsWith("10000_")
            me.realName = if (passed) "Y" else "N"
            me.realNameMessage = if (passed) "" else "人脸核验未通过"
            mapOf("status" to me.realName, "message" to me.realNameMessage)
        }
        b.route("bind/chuanglanCertificationStatus") { call ->
            val me = call.me()
            mapOf("status" to me.realName, "message" to me.realNameMessage)
        }
    }

    private fun combo(id: Int, category: String, dot: Double, value: String) =
        mapOf("exchange_combo_id" to id, "exchange_combo_category" to category, "exchange_combo_dot" to dot, "exchange_combo_get_value" to value)

    private fun member(id: Int, title: String, price: String, month: String, save: Double, selected: String) = mapOf(
        "user_member_combo_id" to id, "user_member_combo_title" to title, "user_member_combo_price" to price,
        "user_member_combo_month_price" to month, "user_member_combo_save" to save, "user_member_combo_default_selected" to selected
    )

    private fun comboOf(call: Call, category: String) =
        exchangeCombos.firstOrNull { it["exchange_combo_id"].toString() == call.string("exchange_combo_id") && it["exchange_combo_category"] == category }
            ?: throw Fail(400, "套餐不存在")

    private fun pay(me: Account, combo: Map<String, Any>) {
        val cost = combo["exchange_combo_dot"] as Double
        if (me.dots < cost) throw Fail(400, "积分不足")
        me.dots -= cost
    }

    private fun <T> page(call: Call, all: List<T>): List<T> {
        val size = call.string("pagesize").toIntOrNull() ?: 20
        val page = call.string("page").toIntOrNull() ?: 1
        return all.drop((page - 1) * size).take(size)
    }

    private fun user(a: Account) = mapOf("user_id" to a.userId, "user_nickname" to a.nickname, "user_avatar" to a.avatar, "user_birth" to a.birth)

    private fun teen(b: StandInBackend, me: Account) =
        mapOf("list" to mapOf("system_teenagers_mode" to b.config["teenagers_mode"], "status" to me.teenStatus, "pwd" to me.teenPwd))

    private fun checked(status: String, result: String) =
        mapOf("user_real_certification_avatar_status" to status, "user_real_certification_avatar_result" to result)

    /** Whether the address is a file the app uploaded to this server. */
    private fun uploaded(b: StandInBackend, url: String) = url.startsWith(b.baseUrl + "files/") && b.files.containsKey(url.removePrefix(b.baseUrl + "files/"))

    private fun liveVerdict(call: Call, passed: Boolean): Map<String, Any?> {
        val me = call.me()
        if (passed) me.realPerson = "Y"
        return if (passed) mapOf("result" to "Y", "message" to "认证成功") else mapOf("result" to "R", "message" to "人脸核验未通过，请重试")
    }
}
