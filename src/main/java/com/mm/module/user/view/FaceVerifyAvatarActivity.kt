/*
 * Runs a face-verification screen whose flow is driven by CertificationViewModel. The activity
 * passes the routed isRegistered flag to the view model, configures the FaceVerification SDK when
 * needed, and then reacts to the view model's LiveData. Each time loadingState turns true it calls
 * CommonUtils.requestWithResult, and on a true result it chooses between vm.startFaceVerify and
 * vm.fetchAuthToken based on the logged-in user's real_person_certification_type. The two restart
 * labels, and the blocking of back presses, both depend on the same isRegistered flag.
 */
package com.mm.module.user.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chuanglan.sdk.face.api.FaceVerification
import com.chuanglan.sdk.face.api.VerifyConfig
import com.gyf.immersionbar.ImmersionBar
import com.mm.common.data.model.LoginBean
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.utils.CommonUtils
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.UserViewIds
import com.mm.module.user.vm.CertificationViewModel

/**
 * 活体检测页面 - 拍摄头像
 */
@Route(path = "/module_user/faceVerifyAvatar/activity")
class FaceVerifyAvatarActivity : BaseActivity<CertificationViewModel>() {

    /**
     * 为 true 时屏蔽返回，并允许显示重新认证入口
     */
    @JvmField
    @Autowired
    var isRegistered: Boolean = false

    override fun getViewModelClass(): Class<CertificationViewModel> =
        CertificationViewModel::class.java

    override fun getLayoutId(): Int = UserLayoutIds.activity_face_verify_avatar

    override fun initData2(savedInstanceState: Bundle?) {
        // A registered user gets no cancel option, which matches handleBack ignoring back presses
        // for that user.
        vm.cancelVisibility.set(if (isRegistered) View.GONE else View.VISIBLE)
        vm.registered = isRegistered

        //修改状态栏
        ImmersionBar.with(this@FaceVerifyAvatarActivity)
            .statusBarView(statusViewId)
            .init()

        val bean = appVm.getLoginInfo()?.value as LoginBean?
        val isYse = !bean?.real_person_certification_type.isNullOrEmpty() && (appVm.getLoginInfo()?.value as LoginBean?)?.real_person_certification_type == "1"
        // The SDK config is applied only when the certification type is missing or is not "1". For
        // example, null or "2" configures the SDK, while "1" skips this block.
        if (bean?.real_person_certification_type.isNullOrEmpty() || !isYse) {
            /** 配置好 认证参数信息 */
            val verifyConfig = VerifyConfig.Builder()
                    // 设置竖屏显示
                    .setScreenOrientation("ext_params_val_screen_port")
                    // 设置使用视频
                    .setUseVideo(true)
                    // 设置使用Bitmap
                    .setUseBitmap(true)
                    // 设置不显示授权对话框
                    .setUseMsgBox(false)
                    // 设置显示隐私协议页
                    .setUsePrivacyProtocol(true)
                    // 设置动作活体时间进度条颜色
                    .setFaceProgressColor("#1FB2FF")
                    // 设置动作活体模式
                    .setActionModel("MULTI_ACTION")
                    // 设置检测超时时间
                    .setVerifyTimeout(6)
                    .build()
            // 设置配置
            FaceVerification.setVerifyConfig(verifyConfig)
        }

        // The observer lives as long as the activity, so every true emission starts a new request
        // and every false emission is ignored.
        vm.loadingState.observe(this) {
            if (it) {
                CommonUtils.requestWithResult(4) {
                    if (it){
                        // Login info is read again here instead of reusing bean, so the branch
                        // follows the type at callback time. A missing type or anything but "1"
                        // runs the SDK flow, and "1" fetches an auth token.
                        val bean2 = appVm.getLoginInfo()?.value as LoginBean?
                        val isSui = !bean2?.real_person_certification_type.isNullOrEmpty() && (appVm.getLoginInfo()?.value as LoginBean?)?.real_person_certification_type == "1"
                        if (bean2?.real_person_certification_type.isNullOrEmpty() || !isSui) {
                            vm.startFaceVerify()
                        }else{
                            vm.fetchAuthToken()
                        }
                    }
                }
            }
        }
        // tv_restart_1 follows submitVisibility but is shown only for registered users. Any other
        // state, including INVISIBLE, hides it with GONE.
        vm.submitVisibility.observe(this){
            if(it == View.VISIBLE && isRegistered){
                findViewById<TextView>(UserViewIds.tv_restart_1).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(UserViewIds.tv_restart_1).visibility = View.GONE
            }
        }
        // tv_restart_2 follows hintVisibility under the same rule that applies to tv_restart_1.
        vm.hintVisibility.observe(this){
            if(it == View.VISIBLE && isRegistered){
                findViewById<TextView>(UserViewIds.tv_restart_2).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(UserViewIds.tv_restart_2).visibility = View.GONE
            }
        }
    }

    /**
     * isRegistered 为 true 时屏蔽返回操作
     */
    override fun handleBack() {
        // Only unregistered users reach the base back handling, so for registered users the press
        // is swallowed.
        if (!isRegistered) {
            super.handleBack()
        }
    }

    override fun releaseResources() {
    }
}
