/*
 * The camera page of the real-person photo, opened for a result by a long press on the upload
 * page (AuthUploadActivity): a preview of the front camera and 拍照, which takes one picture,
 * saves it to the app's files and hands its path back as "photoPath" with RESULT_OK. Back returns
 * nothing. The camera is open while the page is in front.
 */
package com.mm.module.user.view

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import app.user.databinding.UserActivityCameraBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import toast.ToastUtil
import java.io.File

@Route(path = "/module_user/camera/activity")
class CameraActivity : BaseActivity<BaseViewModel>(), SurfaceHolder.Callback {
    private var camera: Camera? = null
    private val cameraInfo = Camera.CameraInfo()

    override fun getLayoutId() = UserLayoutIds.user_activity_camera

    override fun getViewModelClass(): Class<*> = BaseViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding as UserActivityCameraBinding
        binding.previewView.holder.addCallback(this)
        binding.ivTakePhoto.setOnClickListener {
            it.isEnabled = false
            takePicture()
        }
    }

    override fun onResume() {
        super.onResume()
        val front = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, cameraInfo)
            cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        }
        val camera = front?.let { runCatching { Camera.open(it) }.getOrNull() }
        if (camera == null) {
            ToastUtil.show("无法打开前置摄像头")
            finish()
            return
        }
        this.camera = camera
        // The preview upright on the screen, mirrored as a front camera shows it; the picture upright too.
        val degrees = windowManager.defaultDisplay.rotation * 90
        camera.setDisplayOrientation((360 - (cameraInfo.orientation + degrees) % 360) % 360)
        camera.parameters = camera.parameters.apply { setRotation((cameraInfo.orientation - degrees + 360) % 360) }
        val holder = (binding as UserActivityCameraBinding).previewView.holder
        if (holder.surface?.isValid == true) startPreview(holder)
    }

    override fun onPause() {
        camera?.release()
        camera = null
        super.onPause()
    }

    override fun surfaceCreated(holder: SurfaceHolder) = startPreview(holder)

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    private fun startPreview(holder: SurfaceHolder) {
        camera?.apply {
            setPreviewDisplay(holder)
            startPreview()
        }
    }

    private fun takePicture() {
        camera?.takePicture(null, null) { data, _ ->
            val file = File(filesDir, "auth_photo_${System.currentTimeMillis()}.jpg")
            file.writeBytes(data)
            setResult(Activity.RESULT_OK, Intent().putExtra("photoPath", file.path))
            finish()
        }
    }
}
