/*
 * Applies a heart-felt pending gift result to viewModel. For both type 0 and type 1 it hands over
 * the gift list and the tip close time, and only type 0 also sets loadingVisibility. Any other
 * type only logs.
 */
package com.mm.module.message.vm

import android.view.View
import com.mm.common.data.model.HeartFeltPendingGift
import com.mm.lib.base.utils.LTLogUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * 真心话待处理礼物处理器
 */
class HeartFeltPendingGiftHandler(private val type: Int, private val viewModel: ChatViewModel) : Consumer<HeartFeltPendingGift> {
    
    override fun accept(pendingGift: HeartFeltPendingGift) {
        handleHeartFeltGifts(pendingGift)
    }
    
    /**
     * 处理真心话礼物列表
     */
    private fun handleHeartFeltGifts(pendingGift: HeartFeltPendingGift) {
        LTLogUtil.callI("heartFeltPendingGift success")
        
        if (type == 0) {
            viewModel.setPendingGifts(pendingGift.text_gift_list)
            ChatViewModel.scheduleTipClose(viewModel, pendingGift.tip_text_close)
            
            val list = pendingGift.text_gift_list
            // Shown only when the list is non-empty and tip_text_close times 1000 is not earlier
            // than now. For example, a tip_text_close of 120 gives 120000, which is below any
            // current clock reading, so the view is hidden.
            if (list != null && list.isNotEmpty() && 
                (pendingGift.tip_text_close * 1000).toLong() >= System.currentTimeMillis()) {
                viewModel.loadingVisibility.setValue(View.VISIBLE)
            } else {
                viewModel.loadingVisibility.setValue(View.GONE)
            }
        } else if (type == 1) {
            viewModel.setPendingGifts(pendingGift.text_gift_list)
            ChatViewModel.scheduleTipClose(viewModel, pendingGift.tip_text_close)
        }
    }
}
