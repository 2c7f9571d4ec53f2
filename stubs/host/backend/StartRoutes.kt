/*
 * The stand-in backend's answers to what the app calls at start: the base config, the heartbeat,
 * the carousel and the recharge order status, read from and written to the backend's state.
 */
package backend

object StartRoutes {

    fun register(b: StandInBackend) {
        b.config["coin_name"] = "金币"
        b.config["dot_name"] = "积分"
        b.config["heartbeat_check_time"] = 25

        // the H5 pages are addressed on the stand-in itself, whose address is known once it runs
        b.route("app/baseConfig") { LinkedHashMap(b.config).apply { putIfAbsent("h5_domain", b.baseUrl) } }

        b.route("user/heartBeat") { call ->
            val me = call.me()
            me.heartbeats++
            me.lastHeartbeat = System.currentTimeMillis()
            true
        }

        b.route("activity/activityCarouselNew") { call -> mapOf("list" to b.carousel.filter { it["carousel_type"] == call.string("carousel_type") }) }

        b.route("recharge/checkOrderPayStatus") { call ->
            val order = b.orders[call.string("orderId")] ?: throw StandInBackend.Fail(400, "订单不存在")
            if (order.userId != call.me().userId) throw StandInBackend.Fail(400, "订单不存在")
            mapOf("orderId" to order.orderId, "rechargeOrderStatus" to if (order.paid) "Y" else "N")
        }
    }
}
