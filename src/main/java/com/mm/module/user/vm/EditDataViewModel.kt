/*
 * Holds the state and callbacks behind a profile-editing screen. Small function objects serve as
 * dialog button actions, error loggers and a picker callback. A confirmed voice deletion goes
 * through UserInfoApi, then is broadcast and toasted. A picked avatar is uploaded through
 * UploadManager; on success the first returned URL goes to updateAvatar, and the progress reset
 * and user-info refresh are posted through UrlDispatcher. The LiveData fields are the observable
 * state, and isUploading is a plain flag raised on upload success.
 */
package com.mm.module.user.vm

import android.app.Dialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.UserInfoApi
import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.component.command.CommandDispatcher
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.dialog.CommonDialog
import dispatcher.UrlDispatcher
import functions.Consumer
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import upload.UploadCallback
import upload.UploadManager
import util.ToastUtil

open class EditDataViewModel() : ViewModel() {
    /**
     * Set to true only by SetTrueAndDismissAction, just before its dialog is dismissed.
     */
    val refreshFlag = MutableLiveData<Boolean>()
    var isUploading = false
    /**
     * Reset to 0 after a successful avatar upload; onUploadProgress does not write it.
     */
    val uploadProgress = MutableLiveData<Int>()

    private fun reload(){

    }

    private fun refreshUserInfo(type: Int = 0){

    }

    private fun updateAvatar(url: String){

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
    protected fun finish(){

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
        override fun onUploadError(s: String?) {
            ToastUtil.show(s)
        }

        override fun onUploadSuccess(map: MutableMap<String, String>?, l: MutableList<String>?) {
            // A null or empty result map does nothing. Otherwise only the first value in the map's
            // iteration order is used, so for two uploaded files only the first URL becomes the
            // avatar.
            if (map?.isNotEmpty() == true) {
                isUploading = true
                updateAvatar(map.values.first())
                // uploadProgress.value uses setValue, which LiveData allows only on the main
                // thread. The reset and the refresh are therefore handed to UrlDispatcher.post
                // instead of running directly in this callback.
                UrlDispatcher.instance().post {
                    uploadProgress.value = 0
                    refreshUserInfo()
                }
            }
        }

        /**
         * Progress reports are ignored, so uploadProgress does not change while an upload is
         * running.
         */
        override fun onUploadProgress(map: MutableMap<String, String>?) {

        }
    }



}
