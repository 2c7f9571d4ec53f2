/*
 * Drives a screen that edits either the nickname or the intro, depending on editType. init reads
 * editType to set the title, the right button and the text observers, which enable saving when
 * text is present. onSave checks that the active field is not empty, then saveProfile sends only
 * that field. On success it hands the text back to the calling activity and finishes. confirmExit
 * asks the user before leaving with unsaved text.
 */
package com.mm.module.user.vm

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.TextFilterUtils
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.TitleBarViewModel
import com.mm.module.user.model.RequestUserInfoBean
import app.api.UserInfoApi
import res.DrawableRes
import io.reactivex.rxjava3.functions.Consumer
import toast.ToastUtil

class EditUserInfoViewModel : TitleBarViewModel() {

    val nickname = MutableLiveData<String>()
    /**
     * Both counts start at 8. init resets only the one for the active mode to 0.
     */
    val nicknameCount = MutableLiveData<Int>(8)
    val introCount = MutableLiveData<Int>(8)
    val intro = MutableLiveData<String>()
    val counterText = MutableLiveData<String>()
    /** Only the input of the edit type shows. */
    val nicknameVisibility = MutableLiveData(android.view.View.GONE)
    val introVisibility = MutableLiveData(android.view.View.GONE)

    /**
     * Must be assigned before init runs, because init reads it once to choose the title and the
     * count to reset.
     */
    var editType = NICKNAME;
    var wxInputCommand = BindingCommand<String>({ s -> onWxInput(this, s) })

    private fun saveProfile() {
        val  requestInfo = RequestUserInfoBean();
        var value = "";
        // Only the field for the current mode is filled in. The other field of the request is left
        // as the bean built it.
        if (!TextUtils.isEmpty(intro.value) && editType == INTRO) {
            requestInfo.user_intro = intro.value.toString();
            value = intro.value.toString();
        } else if (!TextUtils.isEmpty(nickname.value) && editType == NICKNAME) {
            requestInfo.user_nickname = nickname.value.toString();
            value =  nickname.value.toString();
        }
        LTLogUtil.userI("EditUserInfo Start " + Gson().toJson(requestInfo))
        UserInfoApi.updateUserInfo(requestInfo).applySchedulers().subscribe(
            Consumer<Boolean> {
                LTLogUtil.userE("EditUserInfo SUCCESS")
                saveEnabled.value = false;
                ToastUtil.show("保存成功");
                val data = Intent()
                // The result extra key depends on the mode, and it carries exactly the text that
                // was sent.
                data.putExtra(if (editType == INTRO) "edit_friend_voice" else "edit_nickname", value)
                // If there is no current activity, no result is set, but finish still runs.
                ActivityHolder.current()?.setResult(Activity.RESULT_OK,data)
                finish()
            },
            ErrorLogger
        );
    }

    /**
     * A refused save shows the server's message. saveEnabled stays unchanged, so the user can tap
     * save again.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            LTLogUtil.userE("EditUserInfo ERROR " + it.message)
            ToastUtil.show(it.message)
        }
    }

    fun confirmExit() {
        // Only an explicit false exits at once. Null or true counts as unsaved text and brings up
        // the prompt.
        if (saveEnabled.value == false) {
            finish()
        } else {
            var errorTip: String
            if (editType == NICKNAME) {
                errorTip = "您有已编辑好的昵称未保存，是否确认返回？";
            } else {
                errorTip = "您有已编辑好的个性签名未保存，是否确认返回？";
            }
            // If there is no current activity, the prompt is skipped and the screen stays open.
            ActivityHolder.current()?.let {
                DialogUtil.stringDialog(it, errorTip) {
                    negativeButton {dialog ->
                        dialog.dismiss();
                    }
                    positiveButton {
                        finish()
                    }
                }.show()
            }

        }
    }

    override fun onSave() {
        if (TextUtils.isEmpty(intro.value) && editType == INTRO) {
            ToastUtil.show("请填写个性签名")
            return
        }
        if (TextUtils.isEmpty(nickname.value) && editType == NICKNAME) {
            ToastUtil.show("请填写昵称")
            return
        }
        saveProfile()
    }

    override fun init() {
        super.init()
        if (editType == NICKNAME) {
            setTitle("昵称")
            nicknameCount.value = 0;
            nicknameVisibility.value = android.view.View.VISIBLE
        } else {
            setTitle("个性签名")
            introCount.value = 0;
            introVisibility.value = android.view.View.VISIBLE
        }
        setRightText("完成");
        rightIconDrawable.set(getDrawable(DrawableRes.selector_primary_select))

        // Both observers are registered in either mode, and each writes saveEnabled. A lifecycle
        // owner must already be present when init runs.
        intro.observe(getLifecycleOwner()!!) {
            when {
                TextUtils.isEmpty(it) -> {
                    counterText.value = "0/100";
                    saveEnabled.value = false;
                }
                else -> {
                    saveEnabled.value = true;
                    // Counts UTF-16 chars, so typing "hello" shows "5/100".
                    counterText.value = String.format("%d/100", it.length);
                }
            }
        }

        nickname.observe(getLifecycleOwner()!!) {
            when {
                TextUtils.isEmpty(it) -> {
                    saveEnabled.value = false;
                }
                else -> {
                    saveEnabled.value = true;
                }
            }
        }
    }

    companion object {
        const val INTRO = 10001
        const val NICKNAME = 10000
        @JvmStatic
        fun onWxInput(vm: EditUserInfoViewModel, s: String?) {
            // Writes back only when the filter changed the input. This avoids pushing unchanged
            // text into nickname again on every keystroke.
            val filtered = TextFilterUtils.filter(s)
            if (filtered != s) {
                vm.nickname.value = filtered
            }
        }
    }
}
