/*
 * Builds the display state for one system-message row: a formatted time string and rich text in
 * which every extra entry becomes a tinted, clickable span. All of it is computed once in init
 * from the SystemListBean. Extras arrive as a JSON array string, are parsed with Gson into
 * MessageExtraBean items, and each gets a MessageClickHandler holding the parent list view model,
 * so a tap can navigate or close that list.
 */
package com.mm.module.message.vm

import android.text.SpannableStringBuilder

import com.google.gson.Gson
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.JsonUtil as JSONUtil
import com.mm.lib.base.utils.RichTextUtil
import com.mm.lib.common.AppContext
import com.mm.lib.common.utils.TimeUtil
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.model.MessageExtraBean
import com.mm.module.message.model.SystemListBean

import res.ColorRes

class MessageSystemItemViewModel(
    viewModel: SystemMessageListVM,
    item: SystemListBean
) : BaseViewModel3(viewModel) {

    var timeText: LiveCommand<String> = LiveCommand("")
    var content: SpannableStringBuilder = SpannableStringBuilder("")

    init {
        // update_time is in seconds
        timeText.setValue(
            TimeUtil.formatTime(
                item.update_time * 1000,
                AppContext.getContext()
            )
        )
        val builder = RichTextUtil.getInstance().parse(item.content)
        if (item.user_system_message_extra.isNullOrEmpty()
                .not()
        ) {
            // This step runs only for a non-empty extras string, so a null or empty value leaves
            // the parsed content without clickable spans.
            val beans: List<MessageExtraBean> = Gson().fromJson(
                item.user_system_message_extra,
                JSONUtil.ParameterizedTypeImpl(MessageExtraBean::class.java)
            )
            beans.forEach {
                // Each entry gets its own handler, so a tap is routed by that entry's own type and
                // user_id.
                builder.addClickable(
                    it.content,
                    viewModel.getColor(ColorRes.color_6DB8FF),
                    MessageClickHandler(it, viewModel)
                )
            }
        }
        // If the builder returns null, the raw content string is shown as plain text and any
        // clickable spans are lost.
        content = builder.build() ?: SpannableStringBuilder(item.content)
    }
}
