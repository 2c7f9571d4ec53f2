/*
 * The one-click greeting offer (OneKeyProbeDialog): the users the server suggested, one
 * item_one_key_probe row each, and the command that greets each of them through the message
 * provider's accost (from the push's type as its location) and closes the dialog.
 */
package com.mm.module.message.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.mm.common.data.model.ScalarBean
import com.mm.common.data.model.UserInfo
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.R
import me.tatarka.bindingcollectionadapter2.ItemBinding

class OneKeyProbeViewModel : BaseViewModel() {
    val items: ObservableList<ScalarBean> = ObservableArrayList()
    val itemBinding: ItemBinding<ScalarBean> = ItemBinding.of(BR.item, R.layout.item_one_key_probe)

    val accostCommand = BindingCommand {
        val provider = RouterUtil.load(IMessageProvider::class.java)
        items.forEach { scalar ->
            val user = UserInfo(scalar.user_id, scalar.user_birth, scalar.user_nickname, scalar.user_avatar, scalar.user_city, scalar.user_gender)
            provider?.accostUser(user, "male_one_click_accost_push") { code ->
                LTLogUtil.msgI("oneKeyProbe --> id=${scalar.user_id} code=$code")
            }
        }
        finish()
    }
}
