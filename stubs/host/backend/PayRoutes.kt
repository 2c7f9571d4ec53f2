/*
 * The stand-in backend's recharge side: the coin combos on offer (recharge/index) and the orders
 * of every pay channel for recharge, user recharge, sign and member combos and guards. An order is
 * recorded unpaid in the backend's orders (recharge/checkOrderPayStatus answers from there) and
 * answered in its channel's shape: an Alipay scheme link (Zfb), a pay page address (Ali), a
 * WeChat app-pay request (Wx) or a WeChat mini-program target; a repeat of an unpaid order asked
 * to be checked is refused with 420 until confirmed. This is a billing stand-in: no
 * payment service is rebuilt and nothing here ever marks an order paid.
 */
package backend

import com.google.gson.Gson
import java.net.URLEncoder

object PayRoutes {

    fun register(b: StandInBackend) {
        b.payCategories["wx"] = 1
        b.payCategories["zfb"] = 4
        listOf(Triple(1, 60, "6"), Triple(2, 300, "30"), Triple(3, 980, "98")).forEach { (id, coin, fee) ->
            b.rechargeCombos.add(mapOf("user_recharge_combo_id" to id, "user_recharge_combo_coin" to coin, "user_recharge_combo_fee" to fee))
        }

        b.route("recharge/index") { call ->
            val me = call.me()
            mapOf(
                "wx_available_pay_category" to b.payCategories["wx"], "zfb_available_pay_category" to b.payCategories["zfb"],
                "user" to mapOf("user_coin" to me.coins.toString(), "user_avatar" to me.avatar),
                "recharge_combo" to b.rechargeCombos.toList(), "recharge_remind" to emptyList<String>()
            )
        }

        val families = mapOf(
            "recharge/createRechargeCombo" to "recharge_combo_id", "recharge/createUserRechargeCombo" to "user_recharge_combo_id",
            "member/createSignCombo" to "sign_combo_id", "member/createMemberCombo" to "member_combo_id"
        )
        for ((prefix, key) in families) {
            b.route("${prefix}ZfbOrder") { call -> zfb(b, order(b, call, key)) }
            b.route("${prefix}AliOrder") { call -> ali(b, order(b, call, key)) }
            b.route("${prefix}WxOrder") { call -> wx(order(b, call, key)) }
            b.route("${prefix}Order") { call -> miniProgram(order(b, call, key)) }
        }
        b.route("guard/createGuardAliOrder") { call -> ali(b, order(b, call, "to_user_id")) }
        b.route("guard/createGuardAliFYOrder") { call ->
            val id = order(b, call, "to_user_id")
            mapOf("data" to Gson().toJson(mapOf("data" to mapOf("payurl" to payPage(b, id)))))
        }
        b.route("guard/createGuardWxOrder") { call -> wx(order(b, call, "to_user_id")) }
        b.route("guard/createGuardWxFYOrder") { call -> mapOf("orderId" to order(b, call, "to_user_id")) }
    }

    /** Records a new unpaid order of the caller for what the request names under [key]; answers its id. */
    private fun order(b: StandInBackend, call: StandInBackend.Call, key: String): String {
        val me = call.me()
        val product = call.string(key)
        if (product.isEmpty() || product == "0") throw StandInBackend.Fail(400, "商品不存在")
        // single_check_flg "N" asks the server to check for an unpaid order of the same product:
        // 420 lets the user confirm, and the confirmed request ("Y") goes through.
        if (call.string("single_check_flg") == "N" &&
            b.orders.values.any { !it.paid && it.userId == me.userId && b.orderProducts[it.orderId] == "$key=$product" }
        ) throw StandInBackend.Fail(420, "您有一笔相同套餐的订单尚未支付，确定再次下单吗？")
        val id = "P" + b.newId()
        b.orders[id] = StandInBackend.Order(id, me.userId)
        b.orderProducts[id] = "$key=$product"
        return id
    }

    private fun payPage(b: StandInBackend, id: String) = "${b.baseUrl}pay/page?orderId=$id"

    private fun zfb(b: StandInBackend, id: String) = mapOf(
        "orderId" to id,
        "schemeUrl" to "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(payPage(b, id), "UTF-8")
    )

    private fun ali(b: StandInBackend, id: String) = mapOf("data" to payPage(b, id), "user_recharge_order_id" to id)

    private fun wx(id: String) = mapOf(
        "data" to mapOf(
            "appid" to "wx0000000000000000", "partnerid" to "1900000000", "prepayid" to id, "package" to "Sign=WXPay",
            "noncestr" to id.reversed(), "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "", "payurl" to ""
        ),
        "user_recharge_order_id" to id
    )

    private fun miniProgram(id: String) = mapOf("orderId" to id, "ghOriId" to "gh_000000000000", "pathUrl" to "pages/pay/index?orderId=$id")
}
