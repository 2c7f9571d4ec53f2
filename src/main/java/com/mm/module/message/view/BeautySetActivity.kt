/*
 * Shows a front-camera preview in a GLTextureView with a face beauty control bar. initData2 builds
 * the CameraRenderer renderer from the camera config, passing this activity as a PayRouter. It creates the
 * FaceBeautyDataFactory factory and binds it to the control view. It starts the renderer only if camera
 * permission is already held. onResume restarts the renderer under that same flag, and onPause
 * calls cFC. Beauty settings are saved through BeautyCache on pause and destroy. Surface
 * destruction shuts down FaceBeautyLifecycleManager.
 */
package com.mm.module.message.view

import com.faceunity.core.listener.OnGlRendererListener as PayRouter
import com.faceunity.core.entity.FUCameraConfig as CameraConfig
import com.faceunity.core.entity.FURenderFrameData as FrameData
import com.faceunity.core.entity.FURenderOutputData as OutputData
import com.faceunity.core.entity.FURenderInputData as RenderResult
import com.faceunity.core.enumeration.CameraFacingEnum as CameraFacing
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import app.beauty.BeautyCache
import databinding.ActivityBeautySetBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.faceunity.core.glview.GLTextureView
import com.faceunity.core.renderer.texture.CameraRenderer
import com.faceunity.nama.data.FaceBeautyDataFactory
import com.faceunity.nama.ui.FaceUnityView
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.rom.PermCommonUtils
import com.mm.lib.common.vm.ActivityViewModel
import com.tencent.qcloud.tuicore.util.PermissionRequester
import com.faceunity.core.beautycore.FaceBeautyLifecycleManager
import toast.ToastUtil

@Route(path = "/module_message/beautySet/activity")
class BeautySetActivity : BaseActivity<ActivityViewModel>(), PayRouter {

    /** 美颜数据工厂。 */
    private lateinit var faceBeautyDataFactory: FaceBeautyDataFactory
    private lateinit var mBinding: ActivityBeautySetBinding

    /** 是否已获得相机权限。 */
    private var cameraPermissionGranted = false

    /**
     * Assigned only in initData2. onPause and onDestroy check isInitialized before using it.
     * onResume does not check, because cameraPermissionGranted stays false until initData2 has
     * run.
     */
    private lateinit var renderer: CameraRenderer

    /** 美颜控制栏。 */
    private lateinit var faceBeautyControlView: FaceUnityView

    override fun onDrawFrameAfter() {}

    override fun getViewModelClass() = ActivityViewModel::class.java

    /**
     * The renderer reads this config only once, at construction, asking for the front camera at
     * 1280x720.
     */
    private fun createCameraConfig(): CameraConfig =
        CameraConfig().apply {
            cameraFacing = CameraFacing.CAMERA_FRONT
            cameraWidth = 1280
            cameraHeight = 720
        }

    override fun onRenderAfter(
        outputData: OutputData, frameData: FrameData
    ) {
    }

    override fun onRenderBefore(result: RenderResult?) {

    }

    override fun initData2(bundle: Bundle?) {
        mBinding = binding as ActivityBeautySetBinding
        // FLAG_SECURE blocks screenshots and screen capture of this window. KEEP_SCREEN_ON keeps
        // the display awake while the preview runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val glTextureView: GLTextureView = mBinding.glTextureView
        val config = createCameraConfig()
        renderer = CameraRenderer(glTextureView, config, this)
        // The factory is bound to the control view right after it is made. releaseFaceBeauty
        // depends on it being initialized.
        faceBeautyDataFactory = FaceBeautyDataFactory(-1)
        faceBeautyControlView = mBinding.faceBeautyControl
        faceBeautyControlView.bindDataFactory(faceBeautyDataFactory)

        // Permission is checked only here. If it is granted later in system settings, the flag
        // stays false, so neither this method nor onResume starts the renderer for this activity
        // instance.
        cameraPermissionGranted = PermissionRequester.isGranted(*PermCommonUtils.mCameraPermissions)
        if (cameraPermissionGranted) {
            renderer.onResume()
        } else {
            ToastUtil.show("当前未授予相机权限，请到设置-系统权限设置中授予该权限")
        }
    }

    override fun onSurfaceCreated() {
        faceBeautyDataFactory.bindCurrentRenderer()
    }

    override fun onSurfaceChanged(width: Int, height: Int) {

    }

    override fun onSurfaceDestroy() {
        FaceBeautyLifecycleManager.instance.shutdown()
    }

    override fun getLayoutId(): Int = com.mm.module.message.MessageLayouts.activity_beauty_set

    override fun releaseResources() {

    }

    /** Leaves the page for a call that comes in (the IM listener closes it). */
    fun exitPage() = finish()

    private fun releaseFaceBeauty() {
        // onPause can run before initData2 has assigned the factory. This guard avoids touching an
        // uninitialized lateinit.
        if (!::faceBeautyDataFactory.isInitialized) return
        BeautyCache.updateCache(faceBeautyDataFactory.faceBeauty, null, faceBeautyDataFactory.styleTypeIndex)
        BeautyCache.persistCache()
    }

    override fun onDestroy() {
        // Settings are persisted before super.onDestroy and before the renderer's cbeg call.
        BeautyCache.persistCache()
        super.onDestroy()
        if (::renderer.isInitialized) renderer.onDestroy()
    }

    override fun onPause() {
        releaseFaceBeauty()
        super.onPause()
        if (::renderer.isInitialized) renderer.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (cameraPermissionGranted) renderer.onResume()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch that reaches the activity goes to the control view's dcE first. The result
        // of the default handling is still returned.
        faceBeautyControlView.hideControlView()
        return super.onTouchEvent(event)
    }
}
