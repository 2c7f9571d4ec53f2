/*
 * Reacts to the outcome of one image load for a chat item. On the failure path, logged as
 * onLoadFailed, it logs the url and error, sets the error placeholder and returns true. On the
 * success path it recomputes the item's sendStatus (its failure mark) and returns false.
 */
package com.mm.module.message.adapter

import com.bumptech.glide.load.engine.GlideException

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.DataSource

import com.mm.common.data.model.SentStatus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.module.message.MessageDrawables
import com.mm.module.message.vm.ChatBaseViewModel

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    private val url:String,
    private val imageView:ImageView,
    private val item: ChatBaseViewModel,
):RequestListener<Drawable> {


    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        LTLogUtil.msgE("加载图片 --> onLoadFailed --> imageUrl=$url exception=${e?.message}")
        imageView.setImageResource(MessageDrawables.msg_error_image)
        return true
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return updateStatusVisibility(resource, model, target, dataSource, isFirstResource)
    }
    private fun updateStatusVisibility(resource: Drawable?, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // A warning from auditInfo forces the failure indicator visible. Otherwise the indicator
        // is visible only when the message state equals SentStatus.FAILED.value, so a successful
        // image load does not hide a failed send.
        if (item.auditInfo.isWarn){
            item.sendStatus.value = (View.VISIBLE)
        }else{
            item.sendStatus.value = (
                if (item.message.state == SentStatus.FAILED.value)
                    View.VISIBLE
                else
                    View.GONE
            )
        }
        return false
    }
}
