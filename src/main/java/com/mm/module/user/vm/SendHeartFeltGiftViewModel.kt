/*
 * Lists heartfelt gifts and sends the chosen one to targetId with message. The caller sets gifts,
 * targetId and message before init, because init turns gifts into GiftItemViewModel rows only
 * once. Both closing paths post an RxCommonEvent whose type carries targetId and then call finish.
 * dismissCommand posts a dismiss event, and a successful sendGift posts a success event.
 */
package com.mm.module.user.vm

import android.os.Looper
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import app.api.UserInfoApi
import toast.ToastUtil
import com.mm.common.data.event.RxCommonEvent
import com.mm.common.data.model.HeartFeltGift
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.mainHandler
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR
import com.mm.module.user.UserLayoutIds
import io.reactivex.rxjava3.functions.Consumer
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SendHeartFeltGiftViewModel : BaseViewModel() {

    val itemBinding =
        ItemBinding.of<Any>(BR.item, UserLayoutIds.item_send_heart_felt_gift)
    val items: ObservableList<Any> = ObservableArrayList()
    /**
     * Read only in init, so replacing the list later leaves items unchanged.
     */
    var gifts: List<HeartFeltGift.Gift> = ArrayList()

    var targetId = ""
    var message = ""
    val dismissCommand = BindingCommand {
        val eventBean = RxCommonEvent()
        eventBean.eventName = "EVENT_SEND_HEART_FELT_GIFT_DISSMISS"
        eventBean.type = targetId
        EventBus.getDefault().post(eventBean)
        finish()
    }

    override fun init() {
        super.init()
        gifts.forEach {
            items.add(GiftItemViewModel(this, it))
        }
    }


    fun sendGift(gift: HeartFeltGift.Gift) {
        // Sends gift.id along with message and targetId. Failures go to
        // SendHeartFeltGiftErrorHandler, and the screen stays open.
        UserInfoApi.sendHeartFeltGift(message, gift.id, targetId)
            .applySchedulers()
            .subscribe({
                // Wrapped in a lambda so that the same steps can run directly or be posted to the
                // main handler.
                val onSuccess = {
                    val eventBean = RxCommonEvent()
                    eventBean.eventName = "EVENT_SEND_HEART_FELT_GIFT_SUCCESS"
                    eventBean.type = targetId
                    EventBus.getDefault().post(eventBean)
                    ToastUtil.show("赠送成功")
                    finish()
                }
                // 已在主线程时直接执行，否则切到主线程
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    onSuccess()
                } else {
                    mainHandler().post { onSuccess() }
                }
            }, SendHeartFeltGiftErrorHandler)
    }

    /**
     * Logs the error and shows its message as a toast.
     */
    object SendHeartFeltGiftErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            LTLogUtil.userE("sendHeartFeltGift ERROR ${it.message}")
            ToastUtil.show(it.message)
        }
    }


}
