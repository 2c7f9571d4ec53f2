/*
 * Label editing screen whose ViewModel receives the routed category and type text at start and
 * decides whether leaving needs confirmation.
 */
package com.mm.module.user.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.dialog.DialogUtil
import com.mm.module.user.R
import com.mm.module.user.vm.LabelEditViewModel

@Route(path = "/labelSelect/activity")
class LabelEditActivity : BaseActivity<LabelEditViewModel>() {

    /**
     * Filled by ARouter from the extra with the matching name; stays empty when the caller omits
     * it.
     */
    @JvmField
    @Autowired
    var category = ""

    @JvmField
    @Autowired
    var typeText = ""

    override fun getViewModelClass(): Class<LabelEditViewModel> {
        return LabelEditViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_label
    }


    /**
     * 释放需要释放的资源
     */
    override fun releaseResources() {

    }

    /**
     * Back leaves at once when nothing has changed. Otherwise a dialog asks first: the negative
     * button only closes the dialog, and the positive one closes it and then runs the normal back.
     */
    override fun handleBack() {
        if (!vm.hasChanges()) {
            super.handleBack()
            return
        }
        DialogUtil.stringDialog(this, "是否放弃本次编辑？", "是", "否", {
            onCancel {
                it.dismiss()
            }
            onConfirm {
                it.dismiss()
                super.handleBack()
            }
        }).show()
    }

    override fun initData(savedInstanceState: Bundle?) {
        vm.initCategory(category)
        vm.initTypeText(typeText)
    }
}
