/*
 * The gift panel (IGiftProvider, route /feature_gift/provider): a dialog over the current screen
 * that lists the gifts on offer (activity/giftList), each with its name and its price in coins. A
 * tap sends the gift to the user (activity/sendGift); the server takes the price from the coins
 * and delivers the gift as a chat message. Too few coins (403) open the recharge dialog.
 */
package com.mm.feature.gift

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.api.UserInfoApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.model.GiftIMBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IGiftProvider
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.applySchedulers
import toast.ToastUtil

@Route(path = "/feature_gift/provider")
class GiftProviderImpl : IGiftProvider {

    override fun init(context: Context?) {}

    override fun showGiftDialog(toUser: UserInfo, openFigureGift: Boolean, intimacy: Int) {
        val activity = ActivityHolder.currentActivity() ?: return
        UserInfoApi.getGiftList().applySchedulers().subscribe({ gifts ->
            val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            val dialog = AlertDialog.Builder(activity).setTitle("礼物").setView(list).create()
            gifts.forEach { gift ->
                list.addView(TextView(activity).apply {
                    text = "${gift.gift_name} ${gift.gift_price}金币"
                    setPadding(48, 24, 48, 24)
                    setOnClickListener {
                        dialog.dismiss()
                        send(gift, toUser)
                    }
                })
            }
            dialog.show()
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
