/*
 * Plays a full-screen animation (an .svga, .mp4 or .json address) over the current screen with the
 * gift player, removing it when it ends, or playing it again while loop is set.
 */
package com.mm.module.message.utils

import android.view.ViewGroup
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.gift.GiftView

object AnimationHelper {

    @JvmStatic
    fun play(animUrl: String, loop: Boolean) {
        if (animUrl.isEmpty()) return
        val activity = ActivityHolder.getCurrentActivity() ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = GiftView(activity)
        view.setiGiftAnimationListeners(object : GiftView.GiftAnimationListener {
            override fun onStart() {}

            override fun onFinish() {
                if (loop) view.post { view.loadGift(animUrl) } else view.post { content.removeView(view) }
            }
        })
        content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.loadGift(animUrl)
    }
}
