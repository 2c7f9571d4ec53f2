/*
 * The real-person photo check (AuthPersonInActivity): the user's avatar beside the photo just taken
 * or picked (authUrl, a local file the screen hands in). Submit uploads the photo and sends its
 * address (realPerson/RealPerson); the server's answer decides the certification.
 */
package com.mm.module.user.vm

import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager

class AuthPersonInViewModel : BaseViewModel() {

    private val avatar = MutableLiveData<String>()
    private val authUrl = MutableLiveData<String>()

    fun getAvatar() = avatar
    fun getAuthUrl() = authUrl

    val submitCommand = BindingCommand { submit() }

    override fun init() {
        super.init()
        setTitle("真人认证")
    }

    private fun submit() {
        val path = authUrl.value.orEmpty()
        if (path.isEmpty()) {
            ToastUtil.show("请先选择认证照片")
            return
        }
        loading.value = true
        UploadManager.getInstance().upload(listOf(path), "auth", object : UploadCallback {
            override fun onSuccess(uploaded: Map<String, String>?, failed: List<String>?) {
                UserInfoApi.submitRealPerson(uploaded.orEmpty().values.first()).subscribe({
                    loading.value = false
                    ToastUtil.show("提交成功")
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
