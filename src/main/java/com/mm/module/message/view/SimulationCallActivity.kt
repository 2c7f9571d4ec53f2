/*
 * Runs a simulated video-call screen for the callee held in mCallUserInfo. initData2 builds the
 * renderer on the texture view, with this activity as its RenderListener. It then loops the
 * callee's intro video, or shows a background with a photo wall or avatar if there is no video.
 * Camera permission decides whether the view model is marked in-call and mRenderer.Dgcb() runs,
 * and the cameraOpen and onResume renderer calls only act while in-call. mBinding and mRenderer
 * are lateinit and set in initData2, so every later callback depends on initData2 having run
 * first.
 */
package com.mm.module.message.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import toast.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.faceunity.core.renderer.texture.CameraRenderer
import com.faceunity.nama.data.FaceBeautyDataFactory
import com.mm.common.data.model.CallFemaleInfoBean
import com.mm.common.data.model.PhotoBean
import com.mm.lib.common.AppContext
import com.mm.lib.common.BaseActivity
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.rom.PermCommonUtils
import com.mm.lib.common.utils.CommonUtils
import com.mm.lib.common.utils.ImageUtils
import com.mm.module.message.R
import com.mm.module.message.databinding.ActivitySimulationCallBinding
import com.mm.module.message.vm.SimulatedCallViewModel
import bannerbase.ImageBannerAdapter
import com.faceunity.core.beautycore.FaceBeautyLifecycleManager
import com.faceunity.core.enumeration.CameraFacingEnum as CameraFacing
import com.faceunity.core.entity.FURenderFrameData as FrameData
import com.faceunity.core.entity.FURenderInputData as FrameEvent
import com.faceunity.core.entity.FURenderOutputData as FrameOutput
import com.faceunity.core.entity.FUCameraConfig as RenderConfig
import com.faceunity.core.listener.OnGlRendererListener as RenderListener
import image.ImageLoader

@Route(path = "/module_message/simulationCall/activity")
class SimulationCallActivity : BaseActivity<SimulatedCallViewModel>(), RenderListener {
    private lateinit var mBinding: ActivitySimulationCallBinding
    /**
     * Non-null only while an intro video exists; releasePlayer sets it back to null, so repeated
     * releases skip the player calls through the safe calls.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Created in initData2 with this activity as listener, so the onSurface and onFrame callbacks
     * below are driven by it.
     */
    private lateinit var mRenderer: CameraRenderer
    private lateinit var mFaceBeautyDataFactory: FaceBeautyDataFactory


    /**
     * Filled from the "callUserInfo" intent extra by the generated injector; until then it is an
     * empty default bean.
     */
    @Autowired(name = "callUserInfo")
    @JvmField
    var mCallUserInfo: CallFemaleInfoBean = CallFemaleInfoBean()

    /**
     * Hides the video, stops and releases the player, then drops it; mRenderer.cbeg() still runs
     * on every call, even when no video was playing.
     */
    private fun releasePlayer() {
        mBinding.videoContainer.visibility = View.GONE
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        mRenderer.onDestroy()
    }

    override fun releaseResources() {
        releasePlayer()
    }

    /** Leaves the page for a call that comes in (the IM listener closes it). */
    fun exitPage() = finish()

    override fun getLayoutId(): Int {
        return R.layout.activity_simulation_call
    }

    override fun handleBack() {
    }

    override fun getViewModelClass(): Class<SimulatedCallViewModel> {
        return SimulatedCallViewModel::class.java
    }

    override fun initData2(bundle: Bundle?) {
        // KEEP_SCREEN_ON stops the display sleeping during the call, and FLAG_SECURE blocks
        // screenshots and screen recording of this window.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SECURE
        )
        setEnabled(false)
        mBinding = binding as ActivitySimulationCallBinding
        //初始化渲染器
        vm.mCallUserInfo = mCallUserInfo
        // Capture settings come from createRenderConfig: front camera at 1280 by 720.
        mRenderer = CameraRenderer(mBinding.glTextureView, createRenderConfig(), this)
        mFaceBeautyDataFactory = FaceBeautyDataFactory(-1)
        // 初始化播放器
        playIntroVideo()
        // If the video permissions are already held, the call starts at once; otherwise a dialog
        // asks first, and declining only closes it.
        if (!PermCommonUtils.hasPermissions(this, PermCommonUtils.mVideoPermissions)) {
            DialogUtil.showCommonDialog(
                this,
                "权限申请",
                "需要获取录音权限和相机权限用于视频通话场景",
                "同意", "我再想想"
            ) {
                setNegativeButton {
                    it.dismiss()
                }
                setPositiveButton {
                    it.dismiss()
                    // The boolean passed to the runDelayed callback picks the outcome: true marks
                    // in-call and calls Dgcb, while false keeps the call off and shows the
                    // settings hint toast.
                    CommonUtils.runDelayed(2){
                        if(it){
                            vm.setInCall(true)
                            mRenderer.onResume()
                        }else{
                            vm.setInCall(false)
                            ToastUtil.showToast("当前未授予相机权限，请到设置-系统权限设置中授予该权限")
                        }
                    }

                }
            }.show()
        } else {
            vm.setInCall(true)
            mRenderer.onResume()
        }
        // Toggles are ignored while not in-call; when in-call, true maps to bAdFa() and false to
        // efbb().
        vm.cameraOpen.observe(this) {
            if (vm.isInCall()) {
                if (it) mRenderer.reopenCamera()
                else mRenderer.closeCamera()
            }
        }

    }

    /**
     * A null or empty wall shows the single avatar; otherwise an auto-looping banner is tied to
     * this activity's lifecycle through addBannerLifecycleObserver.
     */
    private fun bindPhotoWall() {
        val photoWall = mCallUserInfo.user_photo_wall
        if (photoWall.isNullOrEmpty()) {
            mBinding.avatarImage.visibility = View.VISIBLE
            ImageLoader.loadImage(mBinding.avatarImage, mCallUserInfo.female_info.user_avatar)
        } else {
            mBinding.photoBanner.visibility = View.VISIBLE
            mBinding.photoBanner.setAdapter(PhotoBannerAdapter(photoWall))
                .addBannerLifecycleObserver(this)
            mBinding.photoBanner.isAutoLoop(true)
            mBinding.photoBanner.start()
        }
    }

    private class PhotoBannerAdapter(list: List<PhotoBean>) :
        ImageBannerAdapter<PhotoBean>(list) {
        override fun onBindView(
            holder: ImageBannerAdapter.ImageHolder,
            data: PhotoBean,
            position: Int,
            size: Int
        ) {
            // Each page loads that photo's photo_wall_images URL, passing 0 as the placeholder
            // argument.
            ImageLoader.loadImageWithPlaceholder(
                holder.binding.photo,
                data.photo_wall_images,
                0
            )
        }

    }

    /**
     * also returns the non-null URL, so the run branch only fires when takeIf yields null. For
     * example, an empty string "" fails the check and falls through to the background and photo
     * wall.
     */
    private fun playIntroVideo() {
        mCallUserInfo.female_info.user_video_introduce.takeIf { !it.isNullOrEmpty() }?.also {
            mBinding.videoContainer.visibility = View.VISIBLE
            val player = ExoPlayer.Builder(this).build()
            mBinding.playerView.player = player
            val mediaItem = MediaItem.fromUri(it)
            player.setMediaItem(mediaItem)
            player.prepare()
            // Playback starts as soon as prepare finishes, and REPEAT_MODE_ALL restarts the clip
            // endlessly.
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ALL
            this.exoPlayer = player
        } ?: run {
            ImageUtils.getInstance().loadBackground(AppContext.instance, R.drawable.game_bg, -1)
            bindPhotoWall()
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause whatever the call state, while onResume calls Dgcb only when
        // in-call.
        mRenderer.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (vm.isInCall()) {
            mRenderer.onResume()
        }
    }



    override fun onRenderBefore(gfEvent: FrameEvent) {
    }

    override fun onRenderAfter(outputData: FrameOutput, frameData: FrameData) {

    }
    private fun createRenderConfig(): RenderConfig {
        return RenderConfig().apply {
            cameraFacing = CameraFacing.CAMERA_FRONT //摄像头方向
            cameraWidth = 1280 //采集分辨率（宽）
            cameraHeight = 720  //采集分辨率（高）
        }
    }

    /**
     * The factory's fcA() runs once the render surface exists; onSurfaceDestroy releases the
     * shared FaceBeautyLifecycleManager instance.
     */
    override fun onSurfaceCreated() {
        mFaceBeautyDataFactory.bindCurrentRenderer()
    }

    override fun onDrawFrameAfter() {

    }


    override fun onSurfaceDestroy() {
        FaceBeautyLifecycleManager.instance.release()
    }

    override fun onSurfaceChanged(width: Int, height: Int) {
    }

    override fun isEnabled() = false
}
