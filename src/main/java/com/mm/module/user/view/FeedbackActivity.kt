/*
 * Feedback screen where the option command and the photo command both open the same
 * OptionsSelectDialog. The dialog's choice selects CommonUtils.selectMedia for 1 or
 * CommonUtils.pickLocalMedia for anything else, and both hand the resulting list to
 * vm.updateMediaList.
 */
package com.mm.module.user.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.utils.CommonUtils
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.dialog.OptionsSelectDialog
import com.mm.module.user.vm.FeedbackViewModel

@Route(path = "/module_user/feedback/activity")
class FeedbackActivity: BaseActivity<FeedbackViewModel>() {

    override fun getLayoutId(): Int =
        UserLayoutIds.activity_feedback

    override fun getViewModelClass(): Class<FeedbackViewModel> =
        FeedbackViewModel::class.java

    override fun initData2(savedInstanceState: Bundle?) {
        vm.optionCommand.observe(this) {
            openOptionDialog()
        }
        vm.photoOptionCommand.observe(this) {
            openOptionDialog()
        }
    }

    /**
     * A new dialog is built on every command emission, so no dialog state carries over between
     * openings.
     */
    private fun openOptionDialog(){
        val dialog = OptionsSelectDialog(
            this,
        )
        dialog.setCallback {
            // Only the value 1 takes the selectMedia route, and every other value falls through to
            // pickLocalMedia.
            if(it == 1){
                CommonUtils.selectMedia(
                    1,
                    callback = { list ->
                        vm.updateMediaList(list)
                    },
                )
            }else{
                CommonUtils.pickLocalMedia(
                    callback = { list ->
                        vm.updateMediaList(list)
                    },
                )
            }
        }
        dialog.show(supportFragmentManager, "OptionSelectDialog")
    }

    override fun releaseResources() {

    }
}
