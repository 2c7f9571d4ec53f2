/*
 * The voice recorder (/module_user/recordVoice/activity): the voice sign of the edit page and the
 * mine tab's task, or a voice greeting (isFromSetGreet, with its title and tips), recorded by
 * RecordVoiceViewModel on layout activity_record_voice.
 */
package com.mm.module.user.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.RecordVoiceViewModel

@Route(path = "/module_user/recordVoice/activity")
class RecordVoiceActivity : BaseActivity<RecordVoiceViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_record_voice

    override fun getViewModelClass(): Class<*> = RecordVoiceViewModel::class.java

    override fun initData2(savedInstanceState: Bundle?) {
        vm.isFromSetGreet = intent.getBooleanExtra("isFromSetGreet", false)
        vm.setTitle(intent.getStringExtra("title") ?: "语音签名")
        intent.getStringExtra("tips")?.let { vm.tips.value = it }
    }
}
