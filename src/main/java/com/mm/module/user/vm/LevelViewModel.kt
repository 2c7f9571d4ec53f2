/*
 * The level page (LevelActivity): whether the page is the caller's own (visibility, the level
 * explanations show only there) and the tab on show (indexCommand: 0 wealth, 1 charm).
 */
package com.mm.module.user.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.lib.common.vm.BaseViewModel

class LevelViewModel : BaseViewModel() {

    private val visibility = MutableLiveData(View.VISIBLE)
    private val index = MutableLiveData(0)

    fun getVisibility(): MutableLiveData<Int> = visibility

    fun indexCommand(): MutableLiveData<Int> = index

    override fun init() {
        super.init()
        setTitle("我的等级")
    }
}
