/*
 * The label picker (LabelEditActivity) of one kind (category "label", "like" or "interest"): the
 * labels on offer (profile/labelList) with the user's own selected, at most maxCount of them; a
 * label row toggles itself (LabelItemViewModel). Save stores the selection (profile/setUserLabel),
 * tells the profile page and closes; back asks first while the selection is changed.
 */
package com.mm.module.user.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import app.api.labelList
import app.api.setUserLabel
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.module.user.UserLayoutIds
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

class LabelEditViewModel : BaseViewModel2() {
    var category = "label"
    var typeText = ""
    val selectedLabels = mutableListOf<String>()
    private var savedLabels = listOf<String>()
    private var max = 5
    val items: ObservableList<LabelItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<LabelItemViewModel> = ItemBinding.of(BR.item, UserLayoutIds.item_common_label)
    val countText = MutableLiveData("")

    fun initCategory(category: String) {
        if (category.isNotEmpty()) this.category = category
    }

    fun initTypeText(typeText: String) {
        this.typeText = typeText
    }

    fun maxCount() = max

    fun hasChanges() = selectedLabels.toSet() != savedLabels.toSet()

    override fun init() {
        super.init()
        setTitle(typeText.ifEmpty { if (category == "like") "喜欢的类型" else if (category == "interest") "兴趣爱好" else "我的标签" })
        setRightText("保存")
        UserInfoApi.labelList(category).subscribe({ bean ->
            max = bean.max_count
            items.clear()
            selectedLabels.clear()
            bean.list.forEachIndexed { i, label ->
                if (label.select) selectedLabels.add(label.user_label_config_content)
                items.add(LabelItemViewModel(this, label, i))
            }
            savedLabels = selectedLabels.toList()
            refreshLabels(false)
        }, { LTLogUtil.userE("labelList ERROR ${it.message}") })
    }

    /** The count of chosen labels; [changed] when a row was just toggled. */
    fun refreshLabels(changed: Boolean) {
        countText.value = "已选${selectedLabels.size}/$max"
        if (changed) LTLogUtil.userI("label selection ${selectedLabels.joinToString(",")}")
    }

    override fun onTopBarRightClick() {
        UserInfoApi.setUserLabel(category, selectedLabels).subscribe({
            savedLabels = selectedLabels.toList()
            ToastUtil.show("保存成功")
            CommandDispatcher.instance.with("edit_user_info_success").value = 0
            finish()
        }, { ToastUtil.show(it.message) })
    }
}
