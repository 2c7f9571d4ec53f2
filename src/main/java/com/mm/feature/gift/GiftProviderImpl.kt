/*
 * The gift panel (IGiftProvider, route /feature_gift/provider): a bottom list over the current screen
 * that lists the gifts on offer (activity/giftList), each with its name and its price in coins. A
 * tap sends the gift to the user (activity/sendGift); the server takes the price from the coins
 * and delivers the gift as a chat message. Too few coins (403) open the recharge dialog.
 */
package com.mm.feature.gift

import android.content.Context
import app.api.UserInfoApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.model.GiftIMBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IGiftProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.applySchedulers
import toast.ToastUtil

@Route(path = "/feature_gift/provider")
class GiftProviderImpl : IGiftProvider {

    override fun init(context: Context?) {}

    override fun showGiftDialog(toUser: UserInfo, openFigureGift: Boolean, intimacy: Int) {
        val activity = ActivityHolder.topActivity() ?: return
        UserInfoApi.getGiftList().applySchedulers().subscribe({ gifts ->
            DialogUtil.showBottomListDialog(activity, *gifts.map { "${it.gift_name} ${it.gift_price}金币" }.toTypedArray()) {
                send(gifts[it], toUser)
            }.show(activity.supportFragmentManager, "GiftDialog")
        }, { ToastUtil.show(it.message) })
    }

    private fun send(gift: GiftIMBean, toUser: UserInfo) {
        UserInfoApi.sendHeartFeltGift("", gift.gift_id, toUser.user_id).applySchedulers().subscribe({}, { error ->
            if (error is ServerException && error.code == 403) {
                RouterUtil.load(IUserProvider::class.java)?.showRechargeDialog(0, false, false)
            }
            ToastUtil.show(error.message)
        })
    }
}
