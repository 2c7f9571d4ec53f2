/*
 * Runs the profile-editing screen. It forwards touches and results from sub-screens to
 * EditDataViewModel, and it opens those sub-screens when the view model emits events. initData2
 * binds the layout and registers three result launchers before it attaches the observers that
 * launch them. Results flow back into the view model as a recorded voice, an edited nickname or
 * friend voice, or an occupation. onPause stops voice playback whenever the screen leaves the
 * foreground.
 */
package com.mm.module.user.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.AppContext
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.EditDataViewModel
import app.user.databinding.ActivityEditDataBinding
import dispatch.UrlDispatcher

@Route(path = "/module_user/editData/activity")
class EditDataActivity : BaseActivity<EditDataViewModel>() {
    /**
     * Back presses go only to the view model's onBack; the base handling is not called.
     */
    override fun handleBack() {
        getVm().onBack()
    }

    override fun getViewModelClass() = EditDataViewModel::class.java

    override fun releaseResources() {

    }

    lateinit var mBinding: ActivityEditDataBinding
    override fun initData2(savedInstanceState: Bundle?) {
        mBinding = getBinding() as ActivityEditDataBinding

        // The listener returns false, so the touch is not consumed and the view's own handling
        // still runs. Only ACTION_UP reports "label", so one tap sends one report.
        mBinding.labelView.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP){
                getVm().clickEvent.set("label")
            }
            false
        }
        mBinding.likeView.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP){
                getVm().clickEvent.set("like")
            }

            false
        }

        recordVoiceLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    getVm().onVoiceRecorded()

                }
            }

        // One launcher serves both edit modes. A result may carry a friend voice, a nickname or
        // both, and only a nickname also triggers saveUserInfo.
        nameAndFriendLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    it.data?.getStringExtra("edit_friend_voice")?.let {
                        getVm().friendsVoice.value = it
                    }
                    it.data?.getStringExtra("edit_nickname")?.let {
                        getVm().updateNickname(it)
                        getVm().saveUserInfo()
                    }
                }
            }
        occupationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK){
                it.data?.let { data ->
                    getVm().occupation.value = data.getStringExtra("occupationName")
                    // The labels refresh, with argument 9, is posted 200 ms after the occupation
                    // is stored rather than run at once.
                    UrlDispatcher.getInstance().postDelayed({
                        getVm().refreshLabels(9)
                    },200
                    )
                }
            }
        }
        getVm().editState.observe(this, {})
        getVm().voicePlayState.observe(this, {})
        // Only a true value opens RecordVoiceActivity; false is ignored.
        getVm().recordVoiceEvent.observe(this, {
            if (it){
                val intent = Intent(AppContext.getContext(), RecordVoiceActivity::class.java)
                recordVoiceLauncher.launch(intent)
            }
        })
        // An event value of 10000 opens nickname editing: enter_type 10000, with the current
        // nickname under the "friendsVoice" key. Any other value, such as 10001 or 5, sends
        // enter_type 10001 with the friend voice text. If there is no top activity, nothing is
        // launched.
        getVm().editContentEvent.observe(this,  {
            val activity = ActivityHolder.getTopActivity()
            if (activity!=null) {
                val intent = Intent(activity, EditContentActivity::class.java)
                if (it == 10000){
                    intent.putExtra("enter_type", 10000)
                    intent.putExtra("friendsVoice", getVm().nickname.value)

                }else{
                    intent.putExtra("enter_type", 10001)
                    intent.putExtra("friendsVoice", getVm().friendsVoice.value)
                }
                nameAndFriendLauncher.launch(intent)
            }
        })
        getVm().occupationEvent.observe(this, {
            val activity = ActivityHolder.getTopActivity()
            if (activity != null){
                occupationLauncher.launch(Intent(activity, OccupationActivity::class.java))
            }
        })

    }

    override fun getLayoutId() = UserLayoutIds.activity_edit_data

    /**
     * Resetting voicePlayState to 0 after stopVoice keeps the observed state in step with playback
     * that is no longer running.
     */
    override fun onPause() {
        super.onPause()
        getVm().stopVoice()
        getVm().voicePlayState.value = 0
    }

    /**
     * The launchers are assigned in initData2, and using one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recordVoiceLauncher: ActivityResultLauncher<Intent>
    lateinit var nameAndFriendLauncher: ActivityResultLauncher<Intent>
    lateinit var occupationLauncher: ActivityResultLauncher<Intent>
}
