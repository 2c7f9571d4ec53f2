/*
 * The intro video page (/UploadUserVideo/activity, from the mine tab and the edit page):
 * UploadUserVideoViewModel on layout activity_up_load_user_video; play opens VideoPlayActivity.
 */
package com.mm.module.user.view

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.UploadUserVideoViewModel

@Route(path = "/UploadUserVideo/activity")
class UploadUserVideoActivity : BaseActivity<UploadUserVideoViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_up_load_user_video

    override fun getViewModelClass(): Class<*> = UploadUserVideoViewModel::class.java

    override fun initData2(savedInstanceState: Bundle?) {
        vm.playEvent.observe(this) { startActivity(Intent(this, VideoPlayActivity::class.java).putExtra("url", it)) }
    }
}
