/*
 * Guides the real-person verification upload. A tap opens the picture picker, and a long press
 * takes the camera path after a permission check. Either way, the chosen image path is sent as
 * "authUrl" to the verification-in screen, and then this screen finishes. The camera path is tied
 * together by request code 10000: requestCameraPermission uses it to launch the camera screen, and
 * onActivityResult matches it to read the "photoPath" result.
 */
package com.mm.module.user.view

import com.mm.lib.base.utils.launch
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.CommonColorIds
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.rom.PermCommonUtils
import com.mm.lib.common.utils.CommonUtils
import com.mm.module.user.UserLayoutIds
import app.user.databinding.ActivityAuthUploadBinding
import com.mm.module.user.vm.AuthUploadViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.mm.lib.base.utils.RouterUtil as ARouterHolder
import toast.ToastUtil

/**
 * 真人认证上传引导
 */
@Route(path = "/module_user/personAuthUpload/activity")
class AuthUploadActivity : BaseActivity<AuthUploadViewModel>() {
    override fun getLayoutId() = UserLayoutIds.activity_auth_upload

    override fun getViewModelClass(): Class<AuthUploadViewModel> {
        return AuthUploadViewModel::class.java
    }

    override fun releaseResources() {

    }

    /**
     * The binding is cast to the generated type, so the layout must be activity_auth_upload. The
     * long-press listener returns true, so the press is consumed and does not also fire the click
     * that opens the picker.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val dataBinding: ActivityAuthUploadBinding = binding as ActivityAuthUploadBinding
        vm.setTitle("")
        vm.drawableField?.set(vm.getDrawable(CommonColorIds.transparent))
        dataBinding.uploadView.setOnClickListener(View.OnClickListener {
            openPictureSelector()
        })
        dataBinding.uploadView.setOnLongClickListener(View.OnLongClickListener {
            ensurePermissions()
            return@OnLongClickListener true
        })
    }

    //本地正常选择图片或拍摄的方法：
    private fun openPictureSelector() {
        // An empty result leaves this screen open. A non-empty one always finishes it, whether or
        // not a path was found, and only its first item is used.
        CommonUtils.selectPictures(
            true
        ) { result ->
            if (result.isNotEmpty()) {
                LTLogUtil.userI("picture selector Success")
                val path = (result[0] as LocalMedia).availablePath
                if (!TextUtils.isEmpty(path)) {
                    LTLogUtil.userI("picture selector Success availablePath =$path")
                    RouterUtil.build("/module_user/personAuthIn/activity").withString("authUrl", path).launch()
                } else {
                    ToastUtil.show("图片选择失败")
                    LTLogUtil.userE("图片选择失败")
                }
                vm.finish()
            }
        }
    }

    /**
     * 没有相机和存储权限时先弹窗说明，否则直接申请
     */
    fun ensurePermissions() {
        // The explanation dialog appears only when some storage or camera permission is missing.
        // "去授权" dismisses it and then requests, while "暂时不用" only dismisses, so nothing is
        // requested.
        if (!PermCommonUtils.hasPermissions(this, PermCommonUtils.mStorageAndCameraPermissions)) {
            DialogUtil.showCommonDialog(
                this,
                "我们想访问你的相机和存储权限",
                "我们需要获取相机权限拍摄照片，存储权限访问图片,用于您真人认证选择或者拍摄上传的图片",
                "去授权",
                "暂时不用",
                {
                    setNegativeButton { dialog -> dialog.dismiss() }
                    setPositiveButton { dialog ->
                        dialog.dismiss()
                        requestCameraPermission()
                    }
                }
            ).show()
        } else {
            requestCameraPermission()
        }
    }

    @SuppressLint("CheckResult")
    fun requestCameraPermission() {
        // requestEachCombined merges the three results into one emission. It is granted only when
        // all three are granted, and takes the rationale branch when at least one denial can still
        // be asked again. The last branch covers denials that are permanent.
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission.granted) {
                    LTLogUtil.userI("get permission granted")
                    // This 10000 must match the case in onActivityResult, or the captured photo is
                    // never forwarded.
                    ARouterHolder.getInstance()
                        .build("/module_user/camera/activity")
                        .navigation(this, 10000)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    LTLogUtil.userE("get permission reject")
                } else {
                    LTLogUtil.userE("get permission all reject")
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, other request codes and a null intent are all ignored, and
        // the screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10000 -> {
                    data?.let {
                        // The camera screen's "photoPath" becomes the same "authUrl" extra that
                        // the picker path sends.
                        var photoPath: String? = it.getStringExtra("photoPath")
                        LTLogUtil.r("onActivityResult path =$photoPath")
                        RouterUtil.build("/module_user/personAuthIn/activity").withString("authUrl", photoPath)
                            .launch()
                        vm.finish()
                    }
                }
            }
        }

    }
}
