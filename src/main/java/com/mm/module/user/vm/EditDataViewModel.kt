/*
 * Holds the state and callbacks behind a profile-editing screen. Small function objects serve as
 * dialog button actions, error loggers and a picker callback. A confirmed voice deletion goes
 * through UserInfoApi, then is broadcast and toasted. A picked avatar is uploaded through
 * UploadManager; on success the first returned URL goes to updateAvatar, which refreshes user info
 * once saved, and the progress reset is posted through UrlDispatcher. The LiveData fields are the observable
 * state, and isUploading is a plain flag raised on upload success.
 * The page's data comes from profile/editInfo; the nickname and intro rows open
 * EditContentActivity (editContentEvent), the job row OccupationActivity (occupationEvent), the
 * voice row RecordVoiceActivity (recordVoiceEvent), the label rows LabelEditActivity (clickEvent);
 * saveUserInfo writes nickname, intro and job (profile/update) and tells the profile page.
 */
package com.mm.module.user.vm

import android.app.Dialog
import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.api.UserInfoApi
import app.api.editInfo
import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.dialog.CommonDialog
import com.mm.lib.common.utils.CommonUtils as ImagePickerUtil
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.module.user.model.RequestUserInfoBean
import dispatch.UrlDispatcher
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import upload.UploadCallback
import upload.UploadManager
import toast.ToastUtil

open class EditDataViewModel() : BaseViewModel2() {
    /**
     * Set to true only by SetTrueAndDismissAction, just before its dialog is dismissed.
     */
    val refreshFlag = MutableLiveData<Boolean>()
    var isUploading = false
    /**
     * Reset to 0 after a successful avatar upload; onUploadProgress does not write it.
     */
    val uploadProgress = MutableLiveData<Int>()

    val avatar = MutableLiveData("")
    val nickname = MutableLiveData("")
    /** 交友心声: the intro. */
    val friendsVoice = MutableLiveData("")
    val occupation = MutableLiveData("")
    val voiceText = MutableLiveData("")
    /** 1 while something is changed and not saved; 0 otherwise. */
    val editState = MutableLiveData(0)
    /** 1 while the voice sign plays. */
    val voicePlayState = MutableLiveData(0)
    /** "label" or "like": a label row was tapped. */
    val clickEvent = LiveCommand<String>()
    val recordVoiceEvent = LiveCommand<Boolean>()
    val editContentEvent = LiveCommand<Int>()
    val occupationEvent = LiveCommand<Any>()
    private var voiceUrl = ""
    private var player: MediaPlayer? = null

    val avatarCommand = BindingCommand { ImagePickerUtil.selectImages(1, AvatarSelectCallback()) }
    val nicknameCommand = BindingCommand { editContentEvent.set(EditUserInfoViewModel.NICKNAME) }
    val introCommand = BindingCommand { editContentEvent.set(EditUserInfoViewModel.INTRO) }
    val occupationCommand = BindingCommand { occupationEvent.call() }
    val voiceCommand = BindingCommand { if (voiceUrl.isEmpty()) recordVoiceEvent.set(true) else playVoice() }
    val photoCommand = BindingCommand { RouterUtil.build("/module_user/personPhoto/activity").launch() }
    val videoCommand = BindingCommand { RouterUtil.build("/UploadUserVideo/activity").launch() }

    override fun init() {
        super.init()
        setTitle("编辑资料")
        clickEvent.observe(lifecycleOwner) { RouterUtil.build("/labelSelect/activity").withString("category", it).launch() }
        reload()
    }

    private fun reload(){
        UserInfoApi.editInfo().subscribe({
            avatar.value = it.user_avatar
            nickname.value = it.user_nickname
            friendsVoice.value = it.user_intro
            occupation.value = it.user_profession
            voiceUrl = it.user_voice
            voiceText.value = if (it.user_voice.isEmpty()) "去录制" else "${it.user_voice_duration}\""
        }, UserInfoDetailErrorLogger)
    }

    private fun refreshUserInfo(type: Int = 0){
        reload()
        CommandDispatcher.instance.with("edit_user_info_success").value = type
    }

    private fun updateAvatar(url: String){
        UserInfoApi.editUserInfo(RequestUserInfoBean().apply { user_avatar = url }).subscribe({ avatar.value = url; refreshUserInfo() }, EditUserInfoErrorLogger)
    }

    fun updateNickname(name: String) {
        nickname.value = name
    }

    /** Writes nickname, intro and job; the profile page reloads. */
    fun saveUserInfo() {
        val bean = RequestUserInfoBean().apply {
            user_nickname = nickname.value
            user_intro = friendsVoice.value
            user_profession = occupation.value
        }
        UserInfoApi.editUserInfo(bean).subscribe({
            editState.value = 0
            refreshUserInfo()
        }, EditUserInfoErrorLogger)
    }

    /** A job was picked: it is saved, then the rows refresh ([type] as refreshUserInfo's). */
    fun refreshLabels(type: Int) {
        UserInfoApi.editUserInfo(RequestUserInfoBean().apply { user_profession = occupation.value })
            .subscribe({ refreshUserInfo(type) }, EditUserInfoErrorLogger)
    }

    fun onVoiceRecorded() {
        refreshUserInfo()
    }

    fun onBack() {
        stopVoice()
        finish()
    }

    private fun playVoice() {
        if (player != null) return stopVoice()
        voicePlayState.value = 1
        player = MediaPlayer().apply {
            setOnCompletionListener { stopVoice() }
        }
        runCatching { player?.apply { setDataSource(voiceUrl); prepare(); start() } }.onFailure { stopVoice() }
    }

    fun stopVoice() {
        player?.release()
        player = null
        voicePlayState.value = 0
    }

    /**
     * An inner class because it writes the enclosing refreshFlag. Assigning value uses LiveData
     * setValue, which must run on the main thread, as dialog button callbacks normally do.
     */
    private inner class SetTrueAndDismissAction : (Dialog) -> Unit {
        override fun invoke(p1: Dialog) {
            setTrueAndDismiss(p1)
        }

        fun setTrueAndDismiss(it: Dialog) {
            refreshFlag.value = true
            it.dismiss()
        }
    }
    private inner class FinishAndDismissAction : (Dialog) -> Unit {
        override fun invoke(p1: Dialog) {
            finishAndDismiss(p1)
        }

        /**
         * finish runs before the dialog is dismissed, so the dialog is still showing while finish
         * does its work.
         */
        fun finishAndDismiss(it: Dialog) {
            finish()
            it.dismiss()
        }
    }
    private inner class DismissAndRefreshAction : (Dialog) -> Unit {
        override fun invoke(p1: Dialog) {
            dismissAndRefresh(p1)
        }

        /**
         * The dialog is closed first, and reload then runs with no dialog on screen.
         */
        fun dismissAndRefresh(it: Dialog) {
            it.dismiss()
            reload()
        }
    }

    /**
     * A singleton object because it touches no view-model state, so one shared instance serves
     * every dialog.
     */
    private object DismissDialogAction : (Dialog) -> Unit {
        override fun invoke(p1: Dialog) {
            dismissDialog(p1)
        }

        fun dismissDialog(it: Dialog) {
            it.dismiss()
        }
    }

    private object CancelDeleteVoiceAction : (Dialog) -> Unit {
        override fun invoke(p1: Dialog) {
            dismissDialog(p1)
        }

        fun dismissDialog(it: Dialog) {
            it.dismiss()
        }
    }

    /**
     * Wires the voice-delete dialog. Cancel only closes it; confirm closes it and then starts the
     * delete call.
     */
    private object DeleteVoiceDialogBuilder : (CommonDialog.CommonDialogBuilder) -> Unit {
        override fun invoke(p1: CommonDialog.CommonDialogBuilder) {
            configureDialog(p1)
        }

        fun configureDialog(builder: CommonDialog.CommonDialogBuilder) {
            builder.onCancel(CancelDeleteVoiceAction)
            builder.onConfirm(ConfirmDeleteVoiceAction)
        }
    }

    private object EditUserInfoErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(it: Throwable) {
            LTLogUtil.userE("EditUserInfo ERROR " + it.message)
        }
    }

    private object UserInfoDetailErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(it: Throwable) {
            LTLogUtil.userE("getUserInfoDetail ERROR " + it.message)
        }
    }

    private object PhotoErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(it: Throwable) {
            LTLogUtil.userE("getPhoto ERROR " + it.message)
        }
    }

    private object DeleteVoiceSuccessHandler : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            onDeleteSuccess(t)
        }

        /**
         * The Boolean from the API is ignored, so any call to this handler logs success, sends
         * "DELETE" on the "record_voice" command channel and shows the toast.
         */
        fun onDeleteSuccess(success: Boolean) {
            LTLogUtil.userI("delete voice SUCCESS")
            // Notify listeners of the recorded voice that it was removed
            CommandDispatcher.instance().with("record_voice").value = "DELETE"
            ToastUtil.show("删除成功")
        }
    }

    private object DeleteVoiceErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(throwable: Throwable) {
            LTLogUtil.userE("delete voice ERROR " + throwable.message)
        }
    }

    private object ConfirmDeleteVoiceAction : (Dialog) -> Unit {
        override fun invoke(p1: Dialog) {
            confirmDelete(p1)
        }

        /**
         * The dialog is dismissed before the request is sent. The result reaches
         * DeleteVoiceSuccessHandler, and failures reach DeleteVoiceErrorLogger.
         */
        fun confirmDelete(it: Dialog) {
            it.dismiss()
            UserInfoApi.instance().deleteVoice(DeleteVoiceSuccessHandler, DeleteVoiceErrorLogger)
        }
    }

    private inner class AvatarSelectCallback : (List<LocalMedia>) -> Unit {

        override fun invoke(p1: List<LocalMedia>) {
            onAvatarSelected(p1)
        }

        fun onAvatarSelected(localMediaList: List<LocalMedia>) {
            // An empty selection is ignored with no log or toast. A non-empty one is handed to
            // uploadAvatar as the full LocalMedia list.
            if(localMediaList.size > 0){
                LTLogUtil.userI("Avatar select image Success "+localMediaList.size)
                val pathList = localMediaList.map { it.availablePath }
                if(pathList.isNotEmpty()){
                    uploadAvatar(localMediaList)
                }else{
                    ToastUtil.show("图片选择出错")
                    LTLogUtil.error("Avatar select image fail cut Path is Empty")
                }

            }
        }
    }


    // Observer adapter that compares equal when it wraps the same function
    private class LiveDataObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Any Observer that is also a FunctionAdapter counts as equal when it wraps the same
         * function. Two wrappers around one lambda therefore match, so a removeObserver call with
         * a new wrapper finds the registered one.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*>) return false
            if (other !is FunctionAdapter) return false
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        /**
         * Hashes the delegate so the hash agrees with equals.
         */
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(value: T) {
            function(value)
        }
    }


    fun uploadAvatar(list: List<LocalMedia>){
        // Runs in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
        // Each call builds a new AvatarUploadCallback, and every selected item's availablePath is
        // uploaded under the "icon/" prefix.
        viewModelScope.launch {
            var pathList = list.map { it.availablePath }
            UploadManager.getInstance().upload(
                pathList,
                "YOUR_COS_BUCKET",
                "icon/",
                false,
                AvatarUploadCallback()
            )
        }
    }


    private inner class AvatarUploadCallback() : UploadCallback {

        /**
         * The error string is shown exactly as the uploader passes it.
         */
        override fun onUploadFailed(s: String?) {
            ToastUtil.show(s)
        }

        override fun onSuccess(map: MutableMap<String, String>?, l: MutableList<String>?) {
            // A null or empty result map does nothing. Otherwise only the first value in the map's
            // iteration order is used, so for two uploaded files only the first URL becomes the
            // avatar.
            if (map?.isNotEmpty() == true) {
                isUploading = true
                updateAvatar(map.values.first())
                // uploadProgress.value uses setValue, which LiveData allows only on the main
                // thread. The reset is therefore handed to UrlDispatcher.post instead of running
                // directly in this callback; the refresh follows a successful updateAvatar.
                UrlDispatcher.getInstance().post {
                    uploadProgress.value = 0
                }
            }
        }

        /**
         * Progress reports are ignored, so uploadProgress does not change while an upload is
         * running.
         */
        fun onUploadProgress(map: MutableMap<String, String>?) {

        }
    }



}
