/*
 * Toggles the chat input between text and voice mode each time it is invoked with true, while
 * false leaves everything untouched. It reads inputModel on viewModel to pick the direction, then
 * writes the new mode, the toggle icon and several visibility values back through bgdc, so the
 * views bound to them flip together.
 */
package com.mm.module.message.vm

import android.view.View
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.module.message.MessageDrawables
import res.ColorRes as AppColors
import app.settings.UserStateKeys

/**
 * 输入模式变化观察者
 */
class InputModeObserver(private val viewModel: ChatViewModel) : Function1<Boolean, Unit> {
    
    override fun invoke(isSelected: Boolean) {
        if (isSelected) {
            if (viewModel.inputModel.value == ChatViewModel.keys.inputTextModelKey) {
                // 从文字模式切换到语音模式
                if (viewModel.knapsackCardAvailable.value == true) {
                    // Leaving text mode while knapsackCardAvailable is true stores false under
                    // chatCardHintKey and resets the hint text and colour, so later toggles and
                    // visits skip this block.
                    PreferenceUtil.putBoolean(UserStateKeys.chatCardHintKey(), false)
                    viewModel.knapsackCardAvailable.setValue(false)
                    viewModel.inputHint.setValue("请输入消息")
                    viewModel.inputHintColor.setValue(viewModel.getColor(AppColors.color_hint_text))
                }
                viewModel.inputModel.setValue(ChatViewModel.keys.inputVoiceModelKey)
                
                // 更新键盘图标
                viewModel.getDrawable(MessageDrawables.msg_input_keyboard)?.let { viewModel.voiceInputIcon.setValue(it) }
                viewModel.moreButtonVisible.setValue(View.VISIBLE)
                
                // 切换输入区域可见性
                viewModel.replyCount.setValue(View.GONE)
                viewModel.lastVisibleIndex.setValue(View.GONE)
            } else {
                // 从语音模式切换到文字模式
                viewModel.inputModel.setValue(ChatViewModel.keys.inputTextModelKey)
                
                // 更新语音图标
                viewModel.getDrawable(MessageDrawables.msg_input_voice)?.let { viewModel.voiceInputIcon.setValue(it) }
                // Text mode hides moreButtonVisible and shows replyCount and lastVisibleIndex, the
                // exact reverse of the voice branch.
                viewModel.moreButtonVisible.setValue(View.GONE)
                
                // 切换输入区域可见性
                viewModel.replyCount.setValue(View.VISIBLE)
                viewModel.lastVisibleIndex.setValue(View.VISIBLE)
            }
        }
    }
}
