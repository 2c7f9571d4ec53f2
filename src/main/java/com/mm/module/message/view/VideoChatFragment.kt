/*
 * Runs the video-call screen: it hands the binding's render views to the RTC helper and to the
 * call service's CallViewModel2, then reacts to LiveData from CallViewModel and CallViewModel2 to
 * update the UI. A looping ExoPlayer plays the playUrl video only while the call is not connected,
 * and it is released once an answer status arrives or the fragment is released. Camera-state
 * changes swap the two video containers between full screen and a small corner window, with
 * viewModel.cameraTag recording which layout is current. The pulse animation follows pulseEnabled,
 * and onResume restarts a preview flagged as stopped by posting to floatWindowData.
 */
package com.mm.module.message.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.mm.lib.base.utils.DensityUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.message.MessageLayouts
import com.mm.module.message.databinding.FragmentVideoChatBinding
import com.mm.module.message.dialog.FloatingPermissionDialog
import com.mm.module.message.rtc.RtcCallHelper
import com.mm.module.message.vm.CallViewModel
import com.mm.module.message.vm.CallViewModel2
import com.mm.module.message.vm.ChatCallViewModel
import floatwindow.FloatPermissionHelper
import permission.PermissionResultListener
import toast.ToastUtil

class VideoChatFragment : PermissionRequestFragment<CallViewModel>() {
    /**
     * Assigned in initData, and every observer and release reads it, so initData must run before
     * any of them.
     */
    private lateinit var mBinding: FragmentVideoChatBinding

    /**
     * Non-null only from a playUrl emission that built a player until stopAndReleasePlayer clears
     * it.
     */
    private var player: ExoPlayer? = null
    /**
     * One AnimatorSet is reused across pulseEnabled toggles; cancel stops it but keeps the
     * instance.
     */
    private val pulseAnimator = AnimatorSet()
    /**
     * Built once in initData and handed back and forth between the two containers by
     * swapVideoWindows.
     */
    private var fullLayoutParams: RelativeLayout.LayoutParams? = null
    private var smallLayoutParams: RelativeLayout.LayoutParams? = null

    override fun getViewModelClass(): Class<CallViewModel> {
        return CallViewModel::class.java
    }


    override fun getLayoutId(): Int {
        return MessageLayouts.fragment_video_chat
    }

    override fun initData() {
        mBinding = getBinding() as FragmentVideoChatBinding
        // The same preview view is cleared with null in release, so the helper does not keep this
        // binding after teardown.
        RtcCallHelper.instance.setPreviewView(mBinding.callInfoLayout)
        mBinding.callInfoLayout.invalidateAll()
        LTLogUtil.callDebug("黑屏日志排查 ==> 音视频通话页面初始化")
        // 将视频渲染 View 绑定到 ViewModel
        (viewModel.chatCallViewModel as ChatCallViewModel?)?.callService?.getViewModel<CallViewModel2>()
            ?.bindVideoViews(mBinding.bigGlTexture, mBinding.smallGlTexture)

        // 将视图添加到Lifecycle 生命周期管理器
        viewModel.bindLifecycle(viewLifecycleOwner)

        observeViewModel()

        fullLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // 小窗布局样式
        smallLayoutParams = RelativeLayout.LayoutParams(
            DensityUtil.dp2px(100f),
            DensityUtil.dp2px(140f)
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }

        // Together with ALIGN_PARENT_TOP, this pins the 100 x 140 dp small window to the top-right
        // corner, 172 dp from the top and 16 dp from the right edge.
        smallLayoutParams?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        smallLayoutParams?.setMargins(
            0, // left
            DensityUtil.dp2px(172f), // top
            DensityUtil.dp2px(16f), // right
            0 // bottom
        )
    }

    private fun observeViewModel() {
        // With overlay permission, the floating window opens directly. Otherwise a dialog is
        // shown, and its dismiss callback starts the system permission request.
        mBinding.ivFloatWindow.setOnClickListener {
            ActivityHolder.getTopActivity()?.let { context ->
                if (FloatPermissionHelper.hasPermission(context)) {
                    LTLogUtil.callDebug("黑屏日志排查 ==> 悬浮窗权限通过，用户点击打开悬浮窗")
                    (viewModel.chatCallViewModel as ChatCallViewModel?)?.showFloatWindow()
                } else {
                    FloatingPermissionDialog().let { dialog ->
                        dialog.dismissCallback2 = {
                            FloatPermissionHelper.requestPermission(dialog.requireActivity(),
                                object : PermissionResultListener {
                                    override fun onPermissionResult(granted: Boolean) {
                                        if (granted) {
                                            // Re-enters this click listener, which now takes the
                                            // has-permission branch and opens the floating window.
                                            mBinding.ivFloatWindow.performClick()
                                        } else {
                                            ToastUtil.show("权限未开启，无法使用此功能")
                                        }
                                    }
                                })
                        }
                        dialog.show(
                            requireActivity().supportFragmentManager,
                            "CallFloatDialog"
                        )
                    }
                }
            }
        }

        // 切换摄像机
        (viewModel.chatCallViewModel as ChatCallViewModel?)?.callService?.getViewModel<CallViewModel2>()?.videoEnabledData?.observe(
            viewLifecycleOwner
        ) {
            LTLogUtil.callDebug("黑屏日志排查 ==> 摄像头切换 it=$it")
        }

        // 显示浮窗
        viewModel.floatWindowData.observe(viewLifecycleOwner) {
            (viewModel.chatCallViewModel as ChatCallViewModel?)?.callService?.getViewModel<CallViewModel2>()?.getSelfVideoView()
                ?.let {
                    // Every floatWindowData emission restarts the local preview on the service's
                    // self video view, whatever value is posted; onResume relies on this.
                    RtcCallHelper.instance.restartPreview(it)
                }
        }

        // 控制动画触发
        viewModel.pulseEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                startPulseAnimation()
            } else {
                pulseAnimator.cancel()
            }
        }

        // A swap happens for position 1 with cameraTag 0, or for any other position with cameraTag
        // 1, and the swap flips cameraTag. Example: tag 0, position 1, swap, tag 1. A second
        // position 1 now skips the swap and only refreshes the connected flag (connectedVisibility equal
        // to 8), stops the countdown and rebinds the info layout.
        viewModel.cameraState.observe(viewLifecycleOwner, Observer { position ->
            if (position == 1) {
                if (viewModel.cameraTag == 0) {
                    swapVideoWindows()
                } else {
                    viewModel.setCallConnected(viewModel.connectedVisibility.value == 8)
                    viewModel.setCountdownRunning(false)
                    mBinding.callInfoLayout.invalidateAll()
                }
            } else {
                if (viewModel.cameraTag == 1) {
                    swapVideoWindows()
                } else {
                    viewModel.setCallConnected(viewModel.connectedVisibility.value == 8)
                    viewModel.setCountdownRunning(false)
                    mBinding.callInfoLayout.invalidateAll()
                }
            }
        })

        (viewModel.chatCallViewModel as ChatCallViewModel?)?.callService?.getViewModel<CallViewModel2>()?.callReadyData?.observe(
            viewLifecycleOwner
        ) {
            viewModel.onCallReady()
        }

        // 聊天页面，开始倒计时
        (viewModel.chatCallViewModel as ChatCallViewModel?)?.callService?.getViewModel<CallViewModel2>()?.answerStatusData?.observe(
            viewLifecycleOwner
        ) {
            // Once an answer status arrives, the call timeout starts and the pre-call video is
            // stopped, hidden and released.
            viewModel.startCallTimeout()
            // 关闭播放器
            stopAndReleasePlayer()
        }

        // 通话时间回调回来了
        (viewModel.chatCallViewModel as ChatCallViewModel?)?.callService?.getViewModel<CallViewModel2>()?.callDurationData?.observe(
            viewLifecycleOwner
        ) {
            mBinding.countdownView.updateShow(it)
            // Above one hour (3,600,000 ms) the "hh:mm:ss" pattern is used, for example 3,725,000
            // ms. Otherwise "mm:ss" is used, for example 125,000 ms.
            if (mBinding.countdownView.remainTime > 1000 * 60 * 60) {
                val time = UserUtil.getCommonTime("hh:mm:ss", mBinding.countdownView.remainTime)
                viewModel.fromPage = time
            } else {
                val time = UserUtil.getCommonTime("mm:ss", mBinding.countdownView.remainTime)
                viewModel.fromPage = time
            }
            // 剩余 1 分钟时
            if (mBinding.countdownView.remainTime == 60 * 1000L) {
                // Set only when remainTime equals exactly 60,000 ms, so the update must carry that
                // exact value.
                viewModel.faceCheckData.value = 8
            }
        }
        // 播放器
        viewModel.playUrl?.observe(viewLifecycleOwner, Observer { url ->
            if (url.isNullOrEmpty()) return@Observer
            // When already connected, the container is hidden and no player is built.
            if ((viewModel.chatCallViewModel as ChatCallViewModel?)?.callService?.getViewModel<CallViewModel2>()
                    ?.isConnected() == true
            ) {
                mBinding.playerContainer.visibility = View.GONE
                return@Observer
            } else {
                mBinding.playerContainer.visibility = View.VISIBLE
            }
            // A player is built whenever isConnected() is not true, including when the service or
            // its view model is absent (null). Only an explicit false gives it a looping media
            // item and attaches it to playerView.
            player?.stop()
            player?.release()
            val exoPlayer = ExoPlayer.Builder(requireActivity()).build()
            if ((viewModel.chatCallViewModel as ChatCallViewModel?)?.callService?.getViewModel<CallViewModel2>()
                    ?.isConnected() == false
            ) {
                mBinding.playerView.player = exoPlayer
                val mediaItem = MediaItem.fromUri(url)
                exoPlayer.setMediaItem(mediaItem)
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
                exoPlayer.repeatMode = Player.REPEAT_MODE_ALL // 设置为循环播放
            }

            // Stored so that stopAndReleasePlayer can stop and release it later.
            player = exoPlayer
        })
    }

    private fun startPulseAnimation() {
        // 创建动画: 缩放效果
        val scaleX = ObjectAnimator.ofFloat(mBinding.ivPulse, "scaleX", 0.5f, 1.2f, 0.9f)
        val scaleY = ObjectAnimator.ofFloat(mBinding.ivPulse, "scaleY", 0.5f, 1.2f, 0.9f)

        // 设置重复动画
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE

        // 创建 AnimatorSet 来组合两个动画
        pulseAnimator.apply {
            duration = 1000  // 动画周期
            interpolator = DecelerateInterpolator()  // 使动画更平滑
            playTogether(scaleX, scaleY)  // 同时播放 scaleX 和 scaleY
        }

        pulseAnimator.start()
    }

    /**
     * Also works when player is null: then only the container is hidden.
     */
    private fun stopAndReleasePlayer() {
        // 不管是否已经播放，都将控件设置为隐藏
        mBinding.playerContainer.visibility = View.GONE
        player?.stop()  // 停止播放
        player?.release()  // 释放播放器资源
        player = null  // 清空播放器引用
    }

    // 交换窗口
    private fun swapVideoWindows() {
        // Tag 0 puts the remote view full screen and the local view small, raised to z 100 so that
        // it draws above, and sets the tag to 1. The else branch reverses both and sets the tag
        // back to 0.
        if (viewModel.cameraTag == 0) {
            mBinding.remoteVideoContainer.layoutParams = fullLayoutParams
            mBinding.localVideoContainer.layoutParams = smallLayoutParams
            mBinding.localVideoContainer.z = 100f
            mBinding.remoteVideoContainer.z = 0f
            viewModel.setCameraTag(1)
        } else {
            mBinding.remoteVideoContainer.layoutParams = smallLayoutParams
            mBinding.localVideoContainer.layoutParams = fullLayoutParams
            mBinding.localVideoContainer.z = 0f
            mBinding.remoteVideoContainer.z = 100f
            viewModel.setCameraTag(0)
        }
        LTLogUtil.callE("VideoChatFragment cameraTag--> ${viewModel.cameraTag}")
    }

    /**
     * Teardown clears the helper's preview reference, stops the pulse, unregisters the keyboard
     * listener and releases any player.
     */
    override fun release() {
        LTLogUtil.msgI("VideoChatFragment --> unInit")
        RtcCallHelper.instance.setPreviewView(null)
        pulseAnimator.cancel()
        // 键盘监听取消
        mBinding.callMsgView.unregisterKeyboardListener(requireActivity())
        stopAndReleasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // 检查RTC帮助类中是否有预览被停止的标记
        if (RtcCallHelper.instance.isPreviewStopped()) {
            RtcCallHelper.instance.setPreviewStopped(false) // 重置标志位
            LTLogUtil.callDebug("黑屏日志排查 ==> 摄像头被系统关闭 自动修复")
            // --- 执行恢复逻辑 ---
            // 首先获取 VideoChatFragment 中已经绑定给底层SDK的预览窗口
            (viewModel.chatCallViewModel as ChatCallViewModel?)?.callService?.getViewModel<CallViewModel2>()?.getSelfVideoView()
                ?.let { previewView ->
                    // 判断是小窗还是大窗
                    val isLocal = previewView == mBinding.bigGlTexture
                    // isLocal is computed only for this log line and does not change the recovery
                    // path.
                    LTLogUtil.callDebug("黑屏日志排查 ==> 自动修复 停止预览后重新预览 $isLocal")
                    // 延迟500ms再重启预览
                    previewView.postDelayed({
                        // After 500 ms this emission triggers the floatWindowData observer, which
                        // restarts the preview on the self video view.
                        viewModel.floatWindowData.value = true
                    }, 500)
                }
        }
    }
}
