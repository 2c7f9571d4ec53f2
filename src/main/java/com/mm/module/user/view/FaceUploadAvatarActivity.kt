/*
 * Runs the avatar upload screen, where the routed isRegistered flag decides navigation and
 * controls. When it is true, back presses are ignored, the view model's backVisibility is GONE and
 * tv_restart is shown; when false, the reverse holds. The avatar URL from the view model is drawn
 * into iv_head by LoadHeadImageFunction.
 */
package com.mm.module.user.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.UserViewIds
import com.mm.module.user.vm.AvatarViewModel as FaceUploadViewModel

@Route(path = "/module_user/faceUploadAvatar/activity")
class FaceUploadAvatarActivity : BaseActivity<FaceUploadViewModel>() {

    @Autowired @JvmField
    var isRegistered: Boolean = false

    /**
     * A registered user cannot leave by back press, because the press is swallowed entirely.
     */
    override fun handleBack() {
        if (isRegistered.not()) {
            super.handleBack()
        }
    }

    override fun getViewModelClass(): Class<*> {
        return FaceUploadViewModel::class.java
    }

    override fun releaseResources() {

    }

    override fun initData2(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarView(getStatusViewId()).init()
        getVm().backVisibility.set(if (isRegistered) View.GONE else View.VISIBLE)
        val ivHead = findViewById<ImageView>(UserViewIds.iv_head)
        // LoadHeadImageFunction is itself the observer, so every URL emission redraws iv_head.
        getVm().avatarUrl().observe(this, LoadHeadImageFunction(ivHead, this))
        val tvRestart = findViewById<TextView>(UserViewIds.tv_restart)
        if ( isRegistered) {
            tvRestart.visibility = View.VISIBLE
        }else{
            tvRestart.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return UserLayoutIds.activity_face_upload_avatar
    }

}
