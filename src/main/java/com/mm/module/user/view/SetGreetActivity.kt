/*
 * The greeting page (/module_user/setGreet/activity): GreetViewModel on layout activity_set_greet,
 * its tabs choosing text, voice or picture greetings. The view model's picture request opens the
 * picker and hands the picked images back to upload; a recorded voice comes back as a result.
 */
package com.mm.module.user.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.config.SelectMimeType
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.utils.CommonUtils
import com.mm.module.user.R
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.GreetViewModel
import kotlinx.coroutines.launch

@Route(path = "/module_user/setGreet/activity")
class SetGreetActivity : BaseActivity<GreetViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_set_greet

    override fun getViewModelClass(): Class<*> = GreetViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        vm.setTitle("设置招呼语")
        mapOf(R.id.tabText to 1, R.id.tabVoice to 2, R.id.tabPic to 3).forEach { (id, type) ->
            findViewById<View>(id).setOnClickListener { vm.selectType(type) }
        }
        lifecycleScope.launch {
            vm.sharedFlow.collect {
                CommonUtils.selectImage(9, SelectMimeType.ofImage()) { result ->
                    if (result.isNotEmpty()) vm.uploadPictures(result)
                }
            }
        }
    }

    /** The view model's layout managers outlive a turned page: the old list lets go of its own. */
    override fun releaseResources() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            vm.onVoiceUploaded(data.getStringExtra("voiceOutPath").orEmpty(), data.getStringExtra("voiceUpPath").orEmpty(), data.getIntExtra("duration", 0))
        }
    }
}
