/*
 * The nickname or intro editor that the edit page opens for a result: enter_type 10000 edits the
 * nickname, 10001 the intro, starting from the text passed as friendsVoice; EditUserInfoViewModel
 * saves it and hands it back. Back asks first while there is unsaved text.
 */
package com.mm.module.user.view

import android.os.Bundle
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.EditUserInfoViewModel

class EditContentActivity : BaseActivity<EditUserInfoViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_edit_content

    override fun getViewModelClass(): Class<*> = EditUserInfoViewModel::class.java

    override fun initData2(savedInstanceState: Bundle?) {
        vm.editType = intent.getIntExtra("enter_type", EditUserInfoViewModel.NICKNAME)
        val text = intent.getStringExtra("friendsVoice").orEmpty()
        if (vm.editType == EditUserInfoViewModel.NICKNAME) vm.nickname.value = text else vm.intro.value = text
    }

    override fun handleBack() {
        vm.confirmExit()
    }
}
