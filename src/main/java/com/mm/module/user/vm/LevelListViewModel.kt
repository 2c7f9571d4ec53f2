/*
 * One tab of the level page (LevelListFragment): a user's wealth (type 1) or charm (type 2) level
 * from getLevelDetail, the points to the next level and each level's threshold; explainCommand
 * opens the explanation of that kind of level.
 */
package com.mm.module.user.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserListApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.LevelDetailBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

class LevelListViewModel : BaseViewModel() {

    var type = 1
    val levelText = MutableLiveData("")
    val progressText = MutableLiveData("")
    val items: ObservableList<LevelItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<LevelItemViewModel> = ItemBinding.of(BR.viewModel, UserLayoutIds.item_level_desc)

    val explainCommand = BindingCommand {
        RouterUtil.build("/module_user/levelExplain/activity").withInt("mType", type).launch()
    }

    fun load(type: Int, userId: String) {
        this.type = type
        val name = if (type == 1) "财富等级" else "魅力等级"
        UserListApi.levelDetail(type, userId).subscribe({ bean ->
            levelText.value = "$name Lv.${bean.level}"
            progressText.value = if (bean.next_value > bean.value) "当前${bean.value}，距下一级还差${bean.next_value - bean.value}" else "当前${bean.value}，已满级"
            items.clear()
            bean.level_list.forEach { items.add(LevelItemViewModel(this, it, it.level == bean.level)) }
        }, { ToastUtil.show(it.message) })
    }
}

/** One level of the list: its name and threshold, marked when it is the user's. */
class LevelItemViewModel(host: LevelListViewModel, item: LevelDetailBean.LevelItem, current: Boolean) :
    ItemViewModel<LevelListViewModel>(host) {
    val levelText = "Lv.${item.level}" + if (current) "（当前）" else ""
    val valueText = "${item.value}"
}
