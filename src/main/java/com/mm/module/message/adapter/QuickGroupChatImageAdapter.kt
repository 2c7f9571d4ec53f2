/*
 * Binds rows of the quick group chat list. For each row it decides whether a timestamp header is
 * shown, and for image messages it also loads the picture. Time headers compare each message's
 * time with the previous adapter item's time, after both are normalized to milliseconds. Image
 * rows pass the item into an ImageLoadListener, which updates the item's failure indicator from
 * its callbacks.
 */
package com.mm.module.message.adapter

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.databinding.ViewDataBinding

import base.ChatBaseAdapter

import com.bumptech.glide.Glide
import com.mm.lib.base.utils.DensityUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.AppContext
import com.mm.lib.common.utils.TimeUtil
import com.mm.module.message.msg.MessageObtain
import com.mm.module.message.view.QuickGroupChatFragment
import com.mm.module.message.vm.ChatBaseViewModel
import com.mm.module.message.vm.ImageChatViewModel
import com.mm.module.message.vm.QuickGroupChatViewModel

import com.bumptech.glide.request.RequestOptions

import databinding.ItemQuickGroupChatImageBinding

class QuickGroupChatImageAdapter(
    val context: QuickGroupChatFragment,
    var fragmentVM: QuickGroupChatViewModel
) : ChatBaseAdapter<ChatBaseViewModel>() {

    private val maxImageWidth = 240
    private val maxImageHeight = 100

    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: ChatBaseViewModel
    ) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        //时间显示
        if (position == 0) {
            val times = item.message.time.let {
                if (it > 0) {
                    if (it.toString().length < 13) {
                        it * 1000
                    } else it
                } else 0L
            }
            val showTime = TimeUtil.formatChatTime(times, AppContext.getContext())
            item.showTime.value = showTime
            item.timeVisibility.value = View.VISIBLE
        } else {
            // Any exception here, for example from getAdapterItem, is swallowed and leaves
            // timeVisibility as it was.
            try {
                val last = getAdapterItem(position - 1)
                //10位数改13位数
                val lastTime =
                    last.message.time.let { if (it.toString().length < 13) it * 1000 else it }
                val curTime = item.message.time.let { if (it.toString().length < 13) it * 1000 else it }
                // The current and previous times, both normalized, go to TimeUtil.isOverInterval
                // with 180. When it returns true the header is shown; otherwise it is hidden.
                if (curTime.let {
                        TimeUtil.isOverInterval(
                            AppContext.getContext(),
                            item.message.time.let {
                                if (it.toString().length < 13) {
                                    it * 1000
                                } else it
                            },
                            lastTime,
                            180
                        )
                    }) {
                    val showCurTime = item.message.time.let {
                        TimeUtil.formatChatTime(
                            it.let { time ->
                                if (time.toString().length < 13) {
                                    time * 1000
                                } else time
                            }, AppContext.getContext()
                        )
                    }
                    item.showTime.value = showCurTime
                    item.timeVisibility.value = View.VISIBLE
                } else {
                    item.timeVisibility.value = View.GONE
                }
            } catch (e: Exception) {
            }
        }
        // Only image messages whose item is an ImageChatViewModel load a picture; an empty url is
        // logged and ends the bind.
        if (item.getMessageType() == MessageObtain.TYPE_IMAGE) {
            val imageBinding = binding as ItemQuickGroupChatImageBinding
            if (item is ImageChatViewModel) {
                val imageUrl = item.imageUrl.value
                if (TextUtils.isEmpty(imageUrl)) {
                    LTLogUtil.msgE("imageUrl is Empty --> ERROR")
                    return
                }

                getImageFile(imageUrl!!, imageBinding.rcImage, imageBinding.rlContent, item)
            }
        }

    }

    /**
     * 加载图片
     */
    private fun getImageFile(
        imageUrl: String,
        iv: ImageView,
        eEaD: RelativeLayout,
        data: ChatBaseViewModel
    ) {
        try {
            // The same url is loaded twice, once as the main request and once passed to begE. The
            // sizes come from DensityUtil with 4f and 200 by 200, and ImageLoadListener is
            // attached before into.
            Glide.with(iv)
                .load(imageUrl)
                .thumbnail(Glide.with(iv).load(imageUrl))
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DensityUtil.dp2px(4f),
                        )
                    ).override(
                        DensityUtil.dpToPx(200),
                        DensityUtil.dpToPx(200)
                    )
                )
                .listener(ImageLoadListener(imageUrl, iv, data))
                .into(iv)
        } catch (e: Exception) {
            // A failure while building or starting the request is logged and not rethrown.
            LTLogUtil.msgE("加载图片出错 --> ${e.message}")
            e.printStackTrace()
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        layoutId: Int,
        viewGroup: ViewGroup
    ): ViewDataBinding {
        return super.onCreateBinding(inflater, layoutId, viewGroup)
    }

}
