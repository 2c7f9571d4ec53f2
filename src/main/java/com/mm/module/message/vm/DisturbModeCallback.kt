/*
 * The choice made in the disturb-mode dialog: 1 turns disturb mode on, 0 off. The mode is the
 * login user's setting (user_open_disturb), so the message tab's disturb entry follows it.
 */
package com.mm.module.message.vm

import androidx.fragment.app.FragmentActivity

class DisturbModeCallback(private val viewModel: MessageHomeViewModel, private val activity: FragmentActivity) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        val login = viewModel.getAppVM()?.loginLiveData()
        val bean = login?.value ?: return
        bean.user_open_disturb = if (mode == 1) "Y" else "N"
        login.value = bean
    }
}
