/*
 * Real-name certification (RealNameActivity): the name and ID number typed in, then a face check:
 * submit runs the face-verification SDK and asks the screen (faceResultCommand) for a photo of the
 * face; uploadImage uploads that photo and sends it with the name, the number and what the SDK
 * reported (realPerson/addCertification). The server's answer is the verdict, shown on the result
 * page.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.chuanglan.sdk.face.api.FaceVerification
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager

class RealNameViewModel : BaseViewModel() {

    val name = MutableLiveData("")
    val idNumber = MutableLiveData("")
    private val faceResultCommand = LiveCommand<Int>()
    private var certifyId = ""
    private var resultCode = ""

    fun getFaceResultCommand() = faceResultCommand

    val submitCommand = BindingCommand { submit() }

    override fun init() {
        super.init()
        setTitle("实名认证")
    }

    private fun submit() {
        if (name.value.isNullOrBlank() || idNumber.value.orEmpty().length != 18) {
            ToastUtil.show("请填写姓名和18位身份证号")
            return
        }
        FaceVerification.faceVerify { response ->
            certifyId = response.certifyId.orEmpty()
            resultCode = "${response.code}_${response.innerCode}"
            // 1: the album, for one photo of the face.
            faceResultCommand.value = 1
        }
    }

    fun uploadImage(path: String) {
        loading.value = true
        UploadManager.getInstance().upload(listOf(path), "realname", object : UploadCallback {
            override fun onSuccess(uploaded: Map<String, String>?, failed: List<String>?) {
                UserInfoApi.addRealNameCertification(name.value.orEmpty().trim(), idNumber.value.orEmpty(),
                    uploaded.orEmpty().values.first(), certifyId, resultCode).subscribe({
                    loading.value = false
                    RouterUtil.build("/module_user/realNameAuthResult/activity").launch()
                    finish()
                }, {
                    loading.value = false
                    ToastUtil.show(it.message)
                })
            }

            override fun onError(error: String?) {
                loading.value = false
                ToastUtil.show(error)
            }
        })
    }
}
