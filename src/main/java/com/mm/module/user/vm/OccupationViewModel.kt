/*
 * Backs the occupation picker. init sets the title and loads the occupation list, wrapping each
 * entry in ItemOccupationViewModel, and fills the second list from the comma-separated sub titles
 * of the first entry. Clicks come back through onOccupationClicked. For a selected item it
 * recolors the rows and rebuilds the second list; for any other item it returns the occupation
 * name to the current activity as RESULT_OK and finishes.
 */
package com.mm.module.user.vm

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import app.api.UserInfoApi
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR
import com.mm.module.user.UserLayoutIds
import me.tatarka.bindingcollectionadapter2.ItemBinding
import res.ColorRes

/**
 * 选择职业 Occupation Select
 */
class OccupationViewModel: BaseViewModel() {
    private var subOccupationItems: ObservableList<ItemOccupationViewModel> = ObservableArrayList()
    private var occupationItems: ObservableList<ItemOccupationViewModel> = ObservableArrayList()
    /**
     * Both lists render with the same item layout, bound to the vm variable.
     */
    private val itemBinding =  ItemBinding.of<ItemOccupationViewModel>(BR.vm, UserLayoutIds.item_occupation)

    fun getSubOccupationItems() = this.subOccupationItems

    fun getOccupationItems() = this.occupationItems

    fun getItemBinding() = this.itemBinding


    fun loadOccupations() {
        LTLogUtil.userI("getOccupation START")
        UserInfoApi.getOccupationList().applySchedulers().subscribe({
            LTLogUtil.userI("getOccupation SUCCESS")
            // Items are appended to whatever the list already holds.
            for ( item in it ){
                occupationItems.add(ItemOccupationViewModel(this, item))
            }

            val iterator = occupationItems.iterator()
            if (iterator.hasNext()) {
                val item = iterator.next()
                // Only the first occupation's sub titles are shown at start; for example "a,b"
                // gives two sub items, and an empty string still gives one item with empty text,
                // since split returns one element.
                val array: List<String> = item.occupation.user_profession_second_title.split(",")
                for (subStr in array) {
                    subOccupationItems.add(ItemOccupationViewModel(this, subStr))
                }
            }
        }, {
            LTLogUtil.userE("getOccupation ERROR ${it.message}")
        })
    }

    fun onOccupationClicked(itemOccupationVm: ItemOccupationViewModel) {
        // When isSelected is true the click highlights the row and rebuilds the sub list;
        // otherwise it is taken as the final choice.
        if (itemOccupationVm.isSelected) {
            // Every row is reset to the main text color with its line hidden, and then only the
            // clicked row is highlighted.
            for (i in 0 until occupationItems.size) {
                occupationItems[i].textColor.set(getColor(ColorRes.color_main_text))
                occupationItems[i].lineVisibility.set(View.GONE)
            }
            itemOccupationVm.textColor.set(getColor(ColorRes.color_primary))
            itemOccupationVm.lineVisibility.set(View.VISIBLE)
            var subStr = itemOccupationVm.occupation.user_profession_second_title
            val array = subStr.split(",")
            subOccupationItems.clear()
            for (str in array) {
                subOccupationItems .add(ItemOccupationViewModel(this, str))
            }
        } else {
            val intent = Intent()
            intent.putExtra("occupationName", itemOccupationVm.occupationName)
            // If no activity is current, no result is set, but finish still runs.
            ActivityHolder.currentActivity()?.setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun init() {
        super.init()
        showTitle("选择职业")
        loadOccupations()
    }
}
