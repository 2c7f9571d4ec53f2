/*
 * Runs real-name verification with liveness checks. On start it configures the face-verification
 * SDK when the login info's certification_change_type is "2", sets the AliveUiEngine parameters
 * and filters the text field as it is typed. Each value from the view model's face result command
 * starts a permission request and then an image picker. The first picked image's path goes back to
 * RealNameViewModel through uploadImage.
 */
package com.mm.module.user.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.chuanglan.sdk.face.api.FaceVerification
import com.chuanglan.sdk.face.api.VerifyConfig
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.mm.common.data.model.LoginBean
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.TextFilterUtils
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.utils.CommonUtils
import com.mm.module.user.UserViewIds
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.RealNameViewModel
import com.mitavik.sdk.android.alive.ui.api.AliveUiEngine
import app.user.databinding.ActivityRealNameBinding2 as ActivityRealNameBinding

/**
 * 活体相关申请操作
 * <p>
 */
@Route(path = "/module_user/realNameAuth/activity")
class RealNameActivity : BaseActivity<RealNameViewModel>() {

    override fun getViewModelClass() = RealNameViewModel::class.java

    override fun releaseResources() {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        // Any null along the login info chain makes the comparison false, so the SDK is configured
        // only when the type is exactly "2".
        if((vm?.getAppVM()?.loginInfo()?.value as LoginBean?)?.certification_change_type == "2"){
            val config: VerifyConfig = VerifyConfig.Builder()
                .setScreenOrientation("ext_params_val_screen_port") // 屏幕旋转
                .setUseVideo(true) // 录制视频
                .setUseBitmap(true) // 返回结果带图片
                .setUseMsgBox(false) // 弹窗形式
                .setUsePrivacyProtocol(true) // 使用隐私协议
                .setFaceProgressColor("#1FB2FF") // 超时进度条颜色
                .setActionModel("MULTI_ACTION") // 活体检测展示套餐
                .setVerifyTimeout(6) // 超时时间（秒）
                .build()
            FaceVerification.setVerifyConfig(config)
        }
        ImmersionBar.with(this).titleBar(UserViewIds.statusView)
            .init()
        // The observed value is passed on as a picker selector: 4 opens the gallery and any other
        // value opens the album for one image.
        vm.getFaceResultCommand().observe(this) { success ->
            requestPermission(success!!)
        }
        val mBinding: ActivityRealNameBinding = getBinding() as ActivityRealNameBinding
        mBinding.editText.addTextChangedListener(object : TextWatcher {
            // Holds the filter result for the latest change.
            private var lastFormattedText: String? = null

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val currentText = mBinding.editText.text.toString()
                lastFormattedText = TextFilterUtils.filter(currentText)
                // 仅在内容发生变化时更新EditText
                if (currentText != lastFormattedText) {
                    mBinding.editText.setText(lastFormattedText)
                    // Puts the cursor at the end, even when the edit was made in the middle of the
                    // text.
                    mBinding.editText.setSelection(lastFormattedText!!.length)
                }
            }

            override fun afterTextChanged(editable: Editable) {}

        })
        // These settings go to the object returned by getInstance and are reapplied every time
        // this screen initialises.
        AliveUiEngine.getInstance().setActionSize(2)
        AliveUiEngine.getInstance().setSecurityLevel(1)
        AliveUiEngine.getInstance().setActionSecond(15)
        AliveUiEngine.getInstance().setHasResultPage(false)
        AliveUiEngine.getInstance().setTimeout(60)
    }

    private fun requestPermission(index: Int) {
        // The picker opens only when permission is granted; a denial ends the flow with no
        // message.
        CommonUtils.requestPermission(1) { granted ->
            if (granted) {
                if(index == 4){
                    CommonUtils.pickGallery { applyImages(it) }
                }else {
                    CommonUtils.pickAlbum(1) { applyImages(it) }
                }
            }
        }
    }

    private fun applyImages(selects: MutableList<LocalMedia>) {
        // An empty selection is ignored, and only the first item is uploaded even if several are
        // returned.
        if (selects.size > 0) {
            LTLogUtil.r("image select Success " + selects.size)
            val path = selects[0].availablePath
            // A missing path is logged as an error and nothing is uploaded.
            if (!TextUtils.isEmpty(path)) {
                vm.uploadImage(path!!)
            } else {
                LTLogUtil.error("image select Success compress path is Empty")
            }
        }
    }

    override fun getLayoutId(): Int {
        return UserLayoutIds.activity_real_name
    }
}
