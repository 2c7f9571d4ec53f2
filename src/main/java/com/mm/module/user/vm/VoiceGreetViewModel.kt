/*
 * Represents one recorded voice greeting in a GreetViewModel list. It shows a duration and a
 * remark and can be selected. It also toggles playback through the shared MediaPlayerUtils
 * instance and edits the remark in a popup dialog. The new remark is saved through RemarkApi, and
 * only after that succeeds are the local text updated and the dialog dismissed. itemType 2 sets it
 * apart from the text options.
 */
package com.mm.module.user.vm

import api.RemarkApi
import com.lxj.xpopup.core.BasePopupView
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.MediaPlayerUtils
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.ioMain
import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.module.user.dialog.EditGreetRemarkDialog
import io.reactivex.rxjava3.functions.Consumer
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

class VoiceGreetViewModel(
    greetVm: GreetViewModel,
    var userId: Int,
    var voiceDuration: Int,
    var remark: String,
    val url: String,
    val durationSeconds: Int,
    val status: String,
) : BaseItemViewModel(greetVm) {

    val durationText = LiveCommand("0″")
    val remarkText = LiveCommand("")

    init {
        // The initial "0″" is replaced at once. For example, 7 seconds shows as "7″".
        durationText.setValue(durationSeconds.toString() + "″")
        updateRemarkText(remark)
    }


    val selectCommand = BindingCommand {
        onSelect(greetVm)
    }

    private fun onSelect(greetVm: GreetViewModel) {
        greetVm.selectOption(this)
    }

    /**
     * 播放相关
     * */
    val playingFlag = LiveCommand(false)
    /**
     * A player callback value of 2 sets the playing flag to true. A value of 1, or any other
     * value, sets it to false.
     */
    private fun updatePlayingState(i: Int) {
        when (i) {
            1 -> playingFlag.setValue(false)
            2 -> playingFlag.setValue(true)
            else -> playingFlag.setValue(false)
        }
    }

    val togglePlayCommand = BindingCommand {
        togglePlay()
    }

    private fun togglePlay() {
        // The player is shared, so if any audio is playing, a tap stops it instead of starting
        // this url.
        if (MediaPlayerUtils.instance.isPlaying) {
            MediaPlayerUtils.instance.stopPlayer()
        } else {
            MediaPlayerUtils.instance.startPlayer(url,
                {
                    updatePlayingState(it)
                })
        }
    }

    /**
     * 打招呼备注
     * */
    val remarkCommand = BindingCommand {
        openRemarkDialog()
    }

    //弹出备注编辑弹窗
    private fun openRemarkDialog() {

        // The holder is captured by the dialog callback before its element is assigned, so
        // saveRemark reads whatever the chain has stored there by the time the user saves.
        val ff = Ref.ObjectRef<BasePopupView>()
        ff.element = XPopup.Builder(ActivityHolder.topActivity()!!)
            .isDestroyOnDismiss(true)
            .asCustom(
                EditGreetRemarkDialog(ActivityHolder.topActivity()!!) {
                    saveRemark(ff, it)
                }
            )
            .show()

    }

    private fun saveRemark(dialog: Ref.ObjectRef<BasePopupView>, s: String) {
        //保存备注信息
        RemarkApi.saveRemark(this.userId, s)
            .map {
                // The remark field, the display text and the dialog are touched only in this step,
                // which passes the response value on unchanged. The final consumer ignores that
                // value, and errors only print a stack trace.
                remark = s
                this.updateRemarkText(s)
                dialog.element?.dismiss()
                it
            }
            .ioMain()
            .subscribe(IgnoreBooleanConsumer, PrintErrorConsumer)
    }

    fun updateRemarkText(remark: String) {
        // An empty remark falls back to "语音" followed by voiceDuration. For example, 3 gives
        // "语音3".
        if (remark.length == 0) {
            remarkText.setValue("语音$voiceDuration")
        } else {
            remarkText.setValue(remark)
        }
    }

    fun updateVoiceDuration(i: Int) {
        // The text is re-rendered with the current remark only when the duration actually changes.
        if (voiceDuration != i) {
            voiceDuration = i
            updateRemarkText(remark)
        }
    }


    object PrintErrorConsumer : Consumer<Throwable>{
        private fun logError(e:Throwable){
            e.printStackTrace()
        }

        override fun accept(t: Throwable) {
            logError(t)
        }
    }

    object IgnoreBooleanConsumer : Consumer<Boolean>{
        private fun ignoreResult(z:Boolean){

        }

        override fun accept(t: Boolean) {
            ignoreResult(t)
        }
    }

    override fun itemType(): Any {
        return 2
    }

}
