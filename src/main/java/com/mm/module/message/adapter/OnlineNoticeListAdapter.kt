/*
 * Renders each online-notice row as one line of tappable nicknames. onBindBinding walks the
 * notice's push_user_list, turns each user into a span from createClickableName, and joins them
 * into the tvNames text. Each span carries a UserNameClickableSpan that holds this adapter, so a
 * tap can refresh the list. Highlight state is shared with that span through a PreferenceUtil flag
 * keyed by group chat id and user id. The span writes the flag on a tap, and the next bind reads
 * it to grey the name.
 */
package com.mm.module.message.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import base.ChatBaseAdapter

import com.mm.lib.base.utils.PreferenceUtil
import com.mm.module.message.view.OnlineNoticeListActivity
import com.mm.module.message.vm.OneClickAccostItem
import com.mm.module.message.vm.OnlineNoticeListViewModel

import databinding.ItemOnlineNoticeBinding

import app.settings.UserStateKeys as UserKey

class OnlineNoticeListAdapter(
    val context: OnlineNoticeListActivity,
    var viewModel: OnlineNoticeListViewModel
) : ChatBaseAdapter<OneClickAccostItem>() {

    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: OneClickAccostItem
    ) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        val adapterBinding = binding as ItemOnlineNoticeBinding
        val stringBuilder = SpannableStringBuilder()
        // tvNames is cleared first, so it stays empty when the notice is null, its user list is
        // null, or the list is empty.
        adapterBinding.tvNames.text = ""
        item.noticeBean?.let { bean ->
            bean.push_user_list?.let {
                if (it.isNotEmpty()) {
                    for (index in it.indices) {
                        val curBean = it[index]
                        var curUserName = ""
                        // Every name except the last gets a trailing "、" separator, and users
                        // whose flag is "Y" get a heart before it. For users A (flag Y) and B, the
                        // text reads "A❤️、B".
                        if (index == it.size - 1) {
                            //最后一个
                            curUserName = if (curBean.user_intimacy_flg == "Y") {
                                "${curBean.user_nickname}\u2764\ufe0f"
                            } else curBean.user_nickname
                        } else {
                            curUserName = if (curBean.user_intimacy_flg == "Y") {
                                "${curBean.user_nickname}\u2764\ufe0f、"
                            } else {
                                "${curBean.user_nickname}、"
                            }
                        }
                        // 未点击过且未发送的昵称高亮显示，否则置灰
                        val color = if (!PreferenceUtil.getBoolean(
                                UserKey.onlineClickUserKey(bean.user_group_chat_id, curBean.user_id),
                                false
                            ) && bean.is_send != "Y"
                        ) "#2285A8" else "#999999"
                        // Each name is its own SpannableString, so every user keeps a separate
                        // click target and color.
                        stringBuilder.append(
                            createClickableName(
                                bean.user_group_chat_id,
                                color,
                                curUserName,
                                curBean.user_id,
                                bean.user_group_chat_create_time
                            )
                        )
                    }
                    adapterBinding.tvNames.text = stringBuilder
                    // LinkMovementMethod is required for the ClickableSpan instances to receive
                    // taps; without it the names render but do nothing.
                    adapterBinding.tvNames.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * 构建每个独立的可点击昵称 Span
     */
    private fun createClickableName(
        groupChatId: String,
        color: String,
        name: String,
        userId: String,
        createTime: Long
    ): SpannableString {
        // The underline, click and color spans all cover the full name, from 0 to length, with
        // exclusive bounds.
        val span = SpannableString(name).apply {
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置点击操作
            setSpan(
                UserNameClickableSpan(groupChatId, userId, this@OnlineNoticeListAdapter, createTime),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置样式，例如颜色
            setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return span
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        layoutId: Int,
        viewGroup: ViewGroup
    ): ViewDataBinding {
        return super.onCreateBinding(inflater, layoutId, viewGroup)
    }
}
