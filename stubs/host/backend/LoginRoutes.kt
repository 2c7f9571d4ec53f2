/*
 * The stand-in backend's login and registration endpoints, answered from its accounts. A code
 * "sent" to a phone (shown as lastSms) is the one that phone may log in, bind or change to with,
 * once; any other code fails. Logging in with a new phone creates its account, unregistered
 * (no nickname) until user/register fills the profile. WeChat sign-in finds or creates the
 * account of its openid (no phone until one is bound); one-key login reads the number from the
 * SDK's token. Every login answers the LoginBean with a new session token that later requests
 * carry. user/register answers 413 without a valid session and 421 for a banned account.
 */
package backend

import backend.StandInBackend.Account
import backend.StandInBackend.Fail
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object LoginRoutes {

    /** The RTC and IM service's app id (the stand-ins take any) and the user's signature for it. */
    fun stream(a: Account) = mapOf("app_id" to "1400000000", "sign" to "sig-${a.userId}")

    fun register(b: StandInBackend) {
        val codes = ConcurrentHashMap<String, String>()
        val random = SecureRandom()

        fun byPhone(phone: String) = b.accounts.values.firstOrNull { it.phone == phone }

        fun newAccount(phone: String) = Account(b.newId(), phone).also { b.accounts[it.userId] = it }

        fun phoneOf(call: StandInBackend.Call): String {
            val phone = call.string("phone")
            if (!phone.matches(Regex("1\\d{10}"))) throw Fail(400, "请输入正确的手机号")
            return phone
        }

        fun checkCode(phone: String, code: String) {
            if (codes[phone] == null || codes[phone] != code) throw Fail(400, "验证码错误")
            codes.remove(phone)
        }

        fun tokenOf(account: Account) = b.sessions.entries.first { it.value === account }.key

        fun bean(a: Account, token: String) = mapOf(
            "user_id" to a.userId,
            "user_number" to a.userId,
            "user_phone" to a.phone,
            "access_token" to token,
            "user_nickname" to a.nickname,
            "user_avatar" to a.avatar,
            "user_birth" to a.birth,
            "user_gender" to when (a.gender) { 1 -> "male"; 2 -> "female"; else -> "" },
            "user_coin" to a.coins.toString(),
            "stream" to stream(a)
        ) + UserRoutes.switches(b, a)

        fun login(a: Account): Map<String, Any?> {
            val token = UUID.randomUUID().toString()
            b.sessions[token] = a
            return bean(a, token)
        }

        b.route("login/sendCode") { call ->
            val phone = phoneOf(call)
            val code = String.format("%06d", random.nextInt(1000000))
            codes[phone] = code
            b.lastSms = code
            true
        }

        b.route("login/phoneLogin") { call ->
            val phone = phoneOf(call)
            checkCode(phone, call.string("code"))
            login(byPhone(phone) ?: newAccount(phone))
        }

        b.route("login/wechatLogin") { call ->
            val openid = call.string("openid")
            if (openid.isEmpty()) throw Fail(400, "微信授权失败")
            login(b.accounts.values.firstOrNull { it.openid == openid } ?: newAccount("").also {
                it.openid = openid
                it.avatar = call.string("iconurl")
            })
        }

        b.route("login/oneKeyLogin") { call ->
            val phone = call.string("token").removePrefix("number:")
            if (!phone.matches(Regex("1\\d{10}"))) throw Fail(400, "一键登录失败，请使用验证码登录")
            login(byPhone(phone) ?: newAccount(phone))
        }

        b.route("login/bindPhone") { call ->
            val me = call.me()
            val phone = phoneOf(call)
            checkCode(phone, call.string("code"))
            if (byPhone(phone).let { it != null && it !== me }) throw Fail(400, "该手机号已绑定其他账号")
            me.phone = phone
            bean(me, tokenOf(me))
        }

        b.route("verify/changePhone") { call ->
            val me = call.me()
            val phone = phoneOf(call)
            checkCode(phone, call.string("code"))
            if (byPhone(phone) != null) throw Fail(400, "该手机号已绑定其他账号")
            me.phone = phone
            true
        }

        b.route("user/register") { call ->
            val me = call.account ?: throw Fail(413, "登录已失效，请重新登录")
            if (me.banned) throw Fail(421, "该账号因违规已被限制使用，如有疑问请申诉")
            val nickname = call.string("user_nickname")
            if (nickname.isEmpty()) throw Fail(400, "请填写用户昵称")
            me.nickname = nickname
            me.avatar = call.string("user_avatar")
            me.birth = call.string("user_birth")
            me.gender = if (call.string("user_gender") == "male") 1 else 2
            me.inviteCode = call.string("invite_code")
            me.registered = true
            bean(me, tokenOf(me))
        }

    }
}
