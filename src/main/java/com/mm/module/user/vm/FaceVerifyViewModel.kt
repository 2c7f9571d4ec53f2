/*
 * The face check of an account the server flagged as unusual (FaceVerifyActivity, opened from the
 * face-verify dialog): start runs the face-verification SDK and sends what it reports
 * (bind/abnormalUserCertificationNew); the server's answer is the verdict. A pass refreshes the
 * login data, so the flag is lifted, and closes the page.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.chuanglan.sdk.face.api.FaceVerification
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil

class FaceVerifyViewModel : BaseViewModel() {

    val hintText = MutableLiveData("为保障账号安全，请完成人脸验证")

    val startCommand = BindingCommand { start() }

    override fun init() {
        super.init()
        setTitle("人脸验证")
    }

    private fun start() {
        loading.value = true
        FaceVerification.faceVerify { response ->
            LTLogUtil.userI("FaceVerification-faceVerify --> ${response.code}_${response.innerCode}")
            UserInfoApi.abnormalCertification("${response.code}_${response.innerCode}", response.msg.orEmpty(), response.certifyId.orEmpty())
                .subscribe({
                    loading.value = false
                    ToastUtil.show("验证通过")
                    RouterUtil.load<IUserProvider?>(IUserProvider::class.java)?.getUserInfo(0)
                    finish()
                }, {
                    loading.value = false
                    hintText.value = it.message
                    ToastUtil.show(it.message)
                })
        }
    }
}
