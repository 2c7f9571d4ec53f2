/*
 * Chat list item for a shared post: it holds the post info in shortBean and derives from it the
 * preview image URL and whether the video icon shows. refreshMedia reads the current shortBean
 * value, so it must run after shortBean is set. openCommand routes to the post detail screen with
 * the post id.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.launch
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.ChatBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.model.ChatSettingBean
import com.mm.module.message.msg.MessageObtain

class ChatMovingItemViewModel(vm: BaseViewModel) : ChatBaseViewModel(vm, ChatBean()) {

    val shortBean = MutableLiveData<ChatSettingBean.ShortBean>()      // 视频/动态信息
    val imageUrl = MutableLiveData<String>()   // 动态图片
    val imageShow = MutableLiveData<Int>(VISIBLE)   // 是否显示图片
    val videoShow = MutableLiveData<Int>(GONE)   // 是否显示视频的图标

    companion object {

        // Does nothing while shortBean is unset; otherwise it passes short_posts_id as the "id"
        // extra to the detail route.
        fun openDetail(chatMovingItemViewModel: ChatMovingItemViewModel) {
            val get = chatMovingItemViewModel.shortBean.value
            if (get != null) {
                RouterUtil.build("/module_dynamic/detail/activity")
                        .withObject("id", get.short_posts_id)
                        .launch()
            }
        }

    }

    override fun getViewType(): String {
        return MessageObtain.TYPE_USER_MOVING
    }

    val openCommand = BindingCommand { openDetail(this) }

    fun refreshMedia() {
        // 数据初始化
        imageShow.setValue(VISIBLE)
        val bean = shortBean.value
        if (bean != null) {
            // A null or empty image list means the post is a video, so its video URL becomes the
            // preview in imageUrl and the video icon is shown.
            if (bean.short_posts_images.isNullOrEmpty()) {
                imageUrl.setValue(bean.short_posts_video)
                videoShow.setValue(VISIBLE)
            } else {
                // 多张图片时只取第一张
                if (bean.short_posts_images.contains(",")) {
                    val split = bean.short_posts_images.split(",")
                    imageUrl.setValue(split[0])
                } else {
                    imageUrl.setValue(bean.short_posts_images)
                }
            }
        }
    }
}
