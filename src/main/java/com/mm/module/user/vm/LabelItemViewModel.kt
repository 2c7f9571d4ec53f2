/*
 * Shows one label as a list item. init picks the text and the color strings from the config
 * fields, or falls back to the log fields, and it colors the item by its select flag. What a click
 * does depends on the owning view model. In LabelEditViewModel it toggles selection against
 * selectedLabels, up to a maximum. In EditDataViewModel, or in UserProfileViewModel for the user's
 * own profile, it opens the label selection screen.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.user.model.CommonLabelModel
import res.ColorRes
import toast.ToastUtil

class LabelItemViewModel(vm: BaseViewModel2, val item: CommonLabelModel, val index: Int) : BaseViewModel3(vm) {
    val contentText = MutableLiveData<String>()
    val textColor = MutableLiveData<Int>(getColor(ColorRes.color_main_text))
    val bgColor = MutableLiveData<Int>(getColor(ColorRes.color_F6F7F9))

    val closeVisibility = MutableLiveData<Int>(View.GONE)

    /**
     * The hex strings are kept so that a click can recolor the item after a toggle without
     * choosing between the config and log fields again.
     */
    var backgroundColorHex: String = ""
    var textColorHex: String = ""

    init {
        // Non-empty config content wins. For example, if the config content is empty and the log
        // content is "X", the item shows "X" with the log colors.
        if(item.user_label_config_content.isNullOrEmpty()){
            contentText.setValue(item.user_label_log_content)

            backgroundColorHex = item.user_label_log_background_extra
            textColorHex = item.user_label_log_name_extra
        } else {
            contentText.setValue(item.user_label_config_content)
            backgroundColorHex = item.user_label_config_background_extra
            textColorHex = item.user_label_config_name_extra
        }
        // Empty color strings get defaults. Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        if(backgroundColorHex.isNullOrEmpty()) backgroundColorHex = "#F6F7F9"
        if(textColorHex.isNullOrEmpty()) textColorHex = "#282828"
        if (item.select) {
            // The close icon appears only for selected labels inside the edit view model.
            closeVisibility.setValue(if (vm is LabelEditViewModel) View.VISIBLE else View.GONE)
            bgColor.setValue(android.graphics.Color.parseColor(backgroundColorHex))
            textColor.setValue(android.graphics.Color.parseColor(textColorHex))
        } else {
            bgColor.setValue(getColor(ColorRes.color_F6F7F9))
            textColor.setValue(getColor(ColorRes.color_main_text))
        }
    }

    private fun onItemClicked(vm: BaseViewModel2, option: LabelItemViewModel) {
        when (vm) {
            is LabelEditViewModel -> {
                if (!option.item.select) {
                    // The cap is checked only when adding. With a maximum of 5 and 5 labels
                    // already chosen, a click shows the toast and changes nothing.
                    if (vm.selectedLabels.size >= vm.maxCount()) {
                        ToastUtil.show("最多选择${vm.maxCount()}个标签数")
                        return
                    }
                    // Selections are stored by config content, never by log content.
                    vm.selectedLabels.add(option.item.user_label_config_content)
                } else {
                    vm.selectedLabels.remove(option.item.user_label_config_content)
                }
                // The flag flips after selectedLabels changes, and refreshLabels(true) runs before
                // this item's own colors are updated.
                option.item.select = !option.item.select
                vm.refreshLabels(true)
                if (option.item.select) {
                    option.closeVisibility.setValue(View.VISIBLE)
                    option.textColor.setValue(android.graphics.Color.parseColor(option.textColorHex))
                    option.bgColor.setValue(android.graphics.Color.parseColor(option.backgroundColorHex))
                } else {
                    option.closeVisibility.setValue(View.GONE)
                    option.bgColor.setValue(option.getColor(ColorRes.color_F6F7F9))
                    option.textColor.setValue(option.getColor(ColorRes.color_main_text))
                }
            }
            else -> {
                // Other owners navigate only when a log type is present. Any owner type not listed
                // below ignores the click.
                if (option.item.user_label_log_type.isNullOrEmpty()) return
                when (vm) {
                    is EditDataViewModel -> {
                        RouterUtil.build("/labelSelect/activity")
                            .withString("category", "interest")
                            .withString("typeText", option.item.user_label_log_type)
                            .launch()

                    }
                    is UserProfileViewModel -> {
                        // On a profile, only the user's own profile opens the selection screen.
                        if (vm.isSelf) {
                            RouterUtil.build("/labelSelect/activity")
                                .withString("category", "interest")
                                .withString("typeText", option.item.user_label_log_type)
                                .launch()
                        }
                    }
                }
            }
        }
    }

    val clickCommand = BindingCommand {
        onItemClicked(vm, this)
    }
}
