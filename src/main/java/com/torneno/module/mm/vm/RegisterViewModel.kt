/*
 * Backs the registration screen: it holds the nickname, gender, birthday, avatar and invite-code
 * inputs as LiveData, recomputes whether submit is allowed, and sends them to UserApi.register.
 * Switching gender through selectGender restyles both gender cards and swaps the nickname, avatar
 * path and birthday kept for each gender. Avatars are picked with PictureSelectorHelper and
 * uploaded through UploadManager, and the returned URL is stored for the gender that is current.
 * registerState blocks repeated submits, and the outcome either opens the main screen or handles
 * server codes 413 and 421. setDefaultAvatars and setPendingNickname must be called before init,
 * because init reads both once.
 */
package com.torneno.module.mm.vm

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.UserApi
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.torneno.module.mm.R
import com.torneno.module.mm.view.LoginActivity
import com.luck.picture.lib.entity.LocalMedia
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.http.ServerException
import com.mm.lib.base.utils.UserUtil as DateUtil
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.dialog.CommonDialog.CommonDialogBuilder
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.CommonUtils as PictureSelectorHelper
import com.mm.lib.common.utils.io
import com.mm.lib.common.vm.BaseViewModel
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil
import upload.UploadCallback
import upload.UploadManager
import java.util.Calendar
import java.util.Date
import kotlin.random.Random

class RegisterViewModel : BaseViewModel() {

    /**
     * Built lazily on the first showBirthdayPicker call, then reused, so the range it was built
     * with is kept until the activity it was built with is destroyed.
     */
    private var datePicker: TimePickerView? = null

    //默认出生日期，手动选择日期后清空
    var birthday = ""
    /**
     * Sent as the birthday on registration; an empty value blocks both the submit check and
     * canSubmit.
     */
    private var birthdayData = MutableLiveData("")

    //当前性别对应的头像
    private var avatarPathData = MutableLiveData("")

    //记录用户输入的邀请码
    private var inviteCodeData = MutableLiveData("")
    /**
     * Filled with a random entry of defaultAvatars, or with pendingNickname, and cut to 10
     * characters when sent to register.
     */
    private var nicknameData = MutableLiveData("")

    //昵称变更后的刷新通知
    private var avatarRefreshCommand = LiveCommand<Any?>()

    //性别 0 未选 1男 2女
    private var genderData = MutableLiveData(2)

    //记录切换性别前的用户名
    private var savedMaleNickname: String? = null

    //随机选中的昵称
    private var randomAvatarPath: String? = null

    //有头像时显示头像
    private var hintVisibility = MutableLiveData(View.GONE)

    //男女各自的头像上传提示
    private var maleHintVisibility = MutableLiveData(View.VISIBLE)
    var femaleHintVisibility = MutableLiveData(View.GONE)

    //提交按钮是否可用
    private var canSubmit = MutableLiveData(false)

    //=== 性别切换 =====================================================
    var maleCardBackground = MutableLiveData(getDrawable(R.color.color_7FCDFE))
    var femaleCardBackground = MutableLiveData(getDrawable(R.color.color_text_bg))
    var maleTextColor = MutableLiveData(getColor(R.color.white))
    var femaleTextColor = MutableLiveData(getColor(R.color.color_666666))
    var maleIcon = MutableLiveData(getDrawable(R.drawable.login_blue_man_ic))


    var femaleIcon = MutableLiveData(getDrawable(R.drawable.login_white_woman_ic))
    var clearVisibility = MutableLiveData(View.VISIBLE)
    private var nameRefreshCommand = LiveCommand<Any?>()
    //=== 性别切换 =====================================================

    private var loginType = ""  //注册的类型
    /**
     * Applied last in init, so when non-empty it overrides the random nickname chosen there.
     */
    private var pendingNickname = ""

    private var maleAvatarPath = "" //男头像
    /**
     * doRegister returns early in states 1 and 2; only the error callback resets it to 3, which
     * allows another try.
     */
    private var registerState = 3    //1 注册中  2 已经注册成功  3 未注册或注册失败
    private var femaleAvatarPath = "" //女头像
    private var savedFemaleNickname: String? = null
    /**
     * Read by fillRandomAvatar; while it is empty, no random nickname is set and gender 1 keeps
     * whatever nickname was there.
     */
    private var defaultAvatars: List<String> = ArrayList()

    /**
     * May be null, in which case saving the login info after registration is skipped through the
     * safe call.
     */
    private var userProvider: IUserProvider? = RouterUtil.load(IUserProvider::class.java)

    // region  *========================== 事件集 ============================*
    private var backCommand = BindingCommand { onBackClicked() }
    private var avatarPickCommand = BindingCommand { onAvatarPickClicked() }
    private var randomAvatarCommand = BindingCommand { onRandomAvatarClicked() }
    /**
     * Receives the gender value from the view; anything that is not an Int is ignored in
     * onGenderChanged.
     */
    var genderCommand = BindingCommand<Any> { it -> onGenderChanged(it) }
    private var refreshCommand = BindingCommand { onRefreshClicked() }
    private var submitCommand = BindingCommand { onSubmitClicked() }

    private fun onBackClicked() {
        onBackPressed()
    }

    private fun onAvatarPickClicked() {
        pickAvatar()
    }

    private fun onRandomAvatarClicked() {
        fillRandomAvatar()
    }

    /**
     * Receives the UploadManager result for the avatar upload; onFailure does nothing and onError
     * only shows the error text.
     */
    private inner class AvatarUploadCallback(private val currentVM: RegisterViewModel) :
        UploadCallback {

        override fun onError(error: String) {
            ToastUtil.show(error)
        }

        override fun onSuccess(
            params: Map<String, String>?,
            sucUrlList: MutableList<String>
        ) {
            // Only the first value of params is used as the uploaded avatar URL; postValue is used
            // because it is accepted from any thread.
            if (params != null && params.isNotEmpty()) {
                currentVM.maleHintVisibility.postValue(View.GONE)
                currentVM.femaleHintVisibility.postValue(View.GONE)

                //保存选中的头像路径，用于切换性别保存头像
                currentVM.avatarPathData.postValue(params.values.first())
                // Any gender other than 1, including 0, stores the URL as the female avatar path.
                if (currentVM.genderData.value != 1) {
                    currentVM.setFemaleAvatarPath(params.values.first())
                } else {
                    currentVM.setMaleAvatarPath(params.values.first())
                }
            }

        }

        override fun onFailure(params: Map<String, String>?) {
        }
    }

    private fun onGenderChanged(it: Any) {
        if (it is Int) {
            //男、女
            selectGender(it)
        }
    }

    private fun onRefreshClicked() {
        nameRefreshCommand.call()
    }

    private fun onSubmitClicked() {
        // Checks run in order nickname, gender, birthday, and only the first missing one is
        // reported before the method returns.
        if (TextUtils.isEmpty(nicknameData.value)) {
            ToastUtil.show("请填写用户昵称")
            return
        }
        if (genderData.value == 0) {
            ToastUtil.show("请选择用户性别")
            return
        }
        if (TextUtils.isEmpty(birthdayData.value)) {
            ToastUtil.show("请选择用户生日")
            return
        }

        doRegister()
    }


    /**
     * Pushes the new gender into every style LiveData, then stashes the outgoing nickname and
     * restores the one kept for the incoming gender, so each gender keeps its own text.
     */
    fun selectGender(gender: Int) {
        genderData.value = gender

        //改变性别icon
        maleIcon.value =
            getDrawable(if (1 == gender) R.drawable.login_white_man_ic else R.drawable.login_blue_man_ic)

        femaleIcon.value =
            getDrawable(if (2 == gender) R.drawable.login_white_woman_ic else R.drawable.login_pink_woman_ic)

        //文字颜色设置
        maleTextColor.value =
            getColor(if (1 == gender) R.color.white else R.color.color_main_text)
        femaleTextColor.value =
            getColor(if (2 == gender) R.color.white else R.color.color_666666)

        //背景设置
        maleCardBackground.value =
            getDrawable(if (1 == gender) R.color.color_7FCDFE else R.color.color_text_bg)
        femaleCardBackground.value =
            getDrawable(if (2 == gender) R.color.color_FD7EA0 else R.color.color_text_bg)


        // Trace: starting at 2 with the name A, switching to 1 saves A into savedMaleNickname;
        // switching back to 2 restores A from savedMaleNickname, and the name typed under 1 is
        // restored from savedFemaleNickname.
        if (gender == 1) {

            // 未手动选择生日时，男生使用默认出生日期
            if (!TextUtils.isEmpty(birthday)) {
                // birthday is non-empty only until a date is picked by hand, so a picked date is
                // never overwritten here.
                birthdayData.value = birthday
            }

            //保存女生的名字
            savedMaleNickname = nicknameData.value

            //保存过男生名字
            if (!TextUtils.isEmpty(savedFemaleNickname)) {
                nicknameData.value = savedFemaleNickname
                // Notifies observers that nicknameData was replaced from the saved value rather
                // than typed.
                avatarRefreshCommand.call()
            }     //否则随机昵称
            else fillRandomAvatar()

            // The upload hint is shown only while this gender has no avatar path stored.
            maleHintVisibility.value =
                if (TextUtils.isEmpty(maleAvatarPath)) View.VISIBLE else View.GONE

            femaleHintVisibility.value = View.GONE

            //显示男生的头像
            avatarPathData.value = maleAvatarPath
        } else {
            // 未手动选择生日时，女生清空出生日期
            if (!TextUtils.isEmpty(birthday)) {
                // Clearing birthdayData also sets canSubmit to false through the observer, until a
                // date is picked.
                birthdayData.value = ""
            }
            //保存男生的名字
            savedFemaleNickname = nicknameData.value
            if (!TextUtils.isEmpty(savedMaleNickname)) {
                nicknameData.value = savedMaleNickname
                avatarRefreshCommand.call()
            } else nicknameData.value = ""

            // Under gender 2 the male hint is always hidden; the female hint depends on
            // femaleAvatarPath.
            maleHintVisibility.value = View.GONE

            //提示是否显示
            femaleHintVisibility.value =
                if (TextUtils.isEmpty(femaleAvatarPath)) View.VISIBLE else View.GONE
            //显示女生的头像
            avatarPathData.value = femaleAvatarPath
        }
    }

    /**
     * Uploads only when the first selected item has a non-empty availablePath; otherwise a toast
     * is shown and nothing is uploaded.
     */
    fun pickAvatar() {
        PictureSelectorHelper.select(1) {
            LTLogUtil.r("图片选择成功 --> ${it.size}")
            if (!TextUtils.isEmpty(it[0].availablePath)) {
                uploadAvatars(it)
            } else ToastUtil.show("头像裁剪路径出错")
        }
    }

    fun fillRandomAvatar() {
        //从预设列表中随机选取昵称
        if (defaultAvatars.isNotEmpty()) {
            // nextInt(size) returns 0 to size-1, so with three entries the index is 0, 1 or 2 and
            // is always in range.
            val index = Random.nextInt(defaultAvatars.size)
            val path = defaultAvatars[index]
            randomAvatarPath = path
            nicknameData.value = path
            //刷新回调
            avatarRefreshCommand.call()
        }
    }

    // endregion =====================================

    private fun showAppealDialog(message: String) {
        // Does nothing when no top activity is available, so the dialog is shown only over a live
        // activity.
        val currentActivity: FragmentActivity? = ActivityHolder.getTopActivity()
        if (currentActivity != null) {
            DialogUtil.show(currentActivity, message, "申诉", "取消", AppealDialogBuilder()).show()
        }
    }

    /**
     * Wires the two buttons: negative only dismisses, positive dismisses and then opens the
     * feedback route.
     */
    private class AppealDialogBuilder : Function1<CommonDialogBuilder, Unit> {
        override fun invoke(dialog: CommonDialogBuilder) {
            dialog.negative(DismissDialogAction())
            dialog.positive(FeedbackDialogAction())
        }
    }

    private class DismissDialogAction : (Dialog) -> Unit {
        override fun invoke(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    private class FeedbackDialogAction : (Dialog) -> Unit {
        override fun invoke(dialog: Dialog) {
            dialog.dismiss()
            RouterUtil.build("/module_user/feedback/activity").launch()
        }
    }

    //头像上传
    private fun uploadAvatars(list: List<LocalMedia>) {
        // Every selected item's availablePath is uploaded under the icon/ prefix, and the result
        // returns through AvatarUploadCallback.
        viewModelScope.launch(Dispatchers.Main) {
            val uploadManager = UploadManager.getInstance()
            val paths = list.map { media ->
                media.availablePath
            }
            uploadManager.upload(
                paths,
                "YOUR_BUCKET-YOUR_APP_ID",
                "icon/",
                false,
                AvatarUploadCallback(this@RegisterViewModel)
            )
        }
    }

    //注册用户 ==> 判断是否已经注册 ==> 已经注册 || 是注册状态 ==> 屏蔽操作
    private fun doRegister() {
        // State 2 stops a second registration after success, and state 1 stops a duplicate request
        // while one is still in flight.
        if (registerState == 2) {
            LTLogUtil.loginI("RegisteredSuccess = True --> Return")
            return
        }
        if (registerState == 1) {
            LTLogUtil.loginI("RegisteredSuccess = Ing进行中 --> Return")
            return
        }

        //开始注册
        loading.value = true
        // When no avatar was uploaded for the chosen gender, a fixed default avatar URL for that
        // gender is sent instead.
        val gender = genderData.value
        //空值判断：未设置头像 ==> 默认设置对应头像
        val avatarPath =
            if (gender == 1) {
                maleAvatarPath.ifEmpty { "https://resources.avatars.example/male1.png" }
            } else {
                femaleAvatarPath.ifEmpty { "https://resources.avatars.example/female1.png" }


            }
        //注册发起
        registerState = 1

        // Registration starts from here: io wraps the request, and exactly one of the two
        // callbacks below resets loading and registerState.
        LTLogUtil.loginI("Registered START avatarPath=$avatarPath inviteCode=${inviteCodeData.value}")

        //接口注册 --> 保存登录信息 --> 跳转主页
        io(
            UserApi.register(
                avatarPath,
                nicknameData.value?.let {
                    // 最多只限制10个字
                    if (it.length > 10) it.substring(0, 10) else it
                } ?: "",
                birthdayData.value ?: "",
                if (genderData.value == 1) "male" else "female",
                inviteCodeData.value ?: ""
            )
        ).subscribe({
            // On success the state becomes 2, so later submits return early, and the user is
            // stored in the provider and in appVM.
            LTLogUtil.loginI("Registered SUCCESS ${GsonUtils.getGson().toJson(it)}")
            loading.value = false
            registerState = 2
            //保存登录信息
            userProvider?.saveLoginInfo(it)
            appVM?.userLiveData()?.value = it

            if (loginType == "wx" || loginType == "qq") {
                RouterUtil.build("/app/main/activity").withString("loginType", loginType)
                    .withBoolean("isRegistered", true).launch()

            } else {
                RouterUtil.build("/app/main/activity").withString("loginType", loginType)
                    .withBoolean("isRegistered", true).launch()
            }
            // Closes the registration screen after the main route is launched, so back does not
            // return to it.
            finish()

        }, {
            //TX设备信息
            CrashReport.putUserData(
                ActivityHolder.getTop(),
                "tx_device_id",
                PreferenceUtil.getString("service_device_id", "")
            )
            // State 3 lets the user submit again after any error; loading is cleared before the
            // code-specific handling.
            loading.value = false
            registerState = 3

            when (it) {
                is ServerException -> when {
                    // For code 413 this screen is closed; the login route is opened first only
                    // when LoginActivity is not already in the stack.
                    it.code == 413 -> {
                        // 若此时登录页面已开启，则直接关闭注册页面
                        if (ActivityHolder.isActivityInStack(LoginActivity::class.java.name)) {
                            finish()
                        } else {
                            RouterUtil.build("/module_login/login/activity").launch()
                            finish()
                        }
                    }

                    // For code 421 the server message, or a fallback text, is shown in the appeal
                    // dialog.
                    it.code == 421 -> {
                        showAppealDialog(it.message ?: "异常")
                    }

                }
            }

            // Every error is logged, including codes with no branch above, which get no other
            // handling.
            LTLogUtil.loginE("Registered ERROR ${it.message}")

        })
    }

    /**
     * Order matters: observers come first so later value changes update canSubmit, the default
     * birthday is set before selectGender(2) may clear it, and pendingNickname is applied last so
     * it wins.
     */
    override fun init() {
        super.init()
        observeInputs()

        // 设置初始化生日
        Calendar.getInstance().apply {
            set(get(Calendar.YEAR) - 25, get(Calendar.MONTH), get(Calendar.DATE))
            // Same day and month, 25 years back; it is stored in birthday so that gender switches
            // can restore or clear it.
            birthday = DateUtil.format("yyyy-MM-dd", timeInMillis)
            birthdayData.value = birthday
        }

        // 设置初始用户昵称
        if (TextUtils.isEmpty(nicknameData.value)) {
            // Uses defaultAvatars, so it does nothing if setDefaultAvatars was not called before
            // init.
            fillRandomAvatar()
        }

        // 设置初始化性别
        genderCommand.execute(2)

        // A non-empty pendingNickname replaces the random or restored nickname set above.
        if (!TextUtils.isEmpty(pendingNickname))
            nicknameData.value = pendingNickname
    }

    fun observeInputs() {
        // Requires lifecycleOwner to be set, otherwise the !! throws; canSubmit is true only when
        // both the birthday and the nickname are non-empty.
        birthdayData.observe(lifecycleOwner!!, {
            canSubmit.value = !TextUtils.isEmpty(it) && !TextUtils.isEmpty(nicknameData.value)
        })
        nicknameData.observe(lifecycleOwner!!, {
            canSubmit.value = !TextUtils.isEmpty(it) && !TextUtils.isEmpty(birthdayData.value)
        })
        avatarPathData.observe(lifecycleOwner!!, { path ->
            hintVisibility.value = if (!path.isNullOrEmpty()) View.VISIBLE else View.GONE
        })

    }

    //选中生日  --> 显示选中生日
    private fun onDateConfirmed(date: Date, v: View?) {
        //手动选择后不再使用默认出生日期
        birthday = ""
        //时间选择后回调
        birthdayData.value = DateUtil.format("yyyy-MM-dd", date.time)
    }

    //====================== 日期选择器处理 ==============================
    //出生日期选择器
    fun showBirthdayPicker() {
        // Dates are set to today minus 25, 60 and 18 years; with current year Y the picker starts
        // at Y-25 and only allows Y-60 through Y-18.
        if (datePicker == null) {
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            //25岁
            startDate[selectedDate[Calendar.YEAR] - 25, selectedDate[Calendar.MONTH]] =
                selectedDate[Calendar.DATE]
            val endDate = Calendar.getInstance()
            //最大60岁
            endDate[selectedDate[Calendar.YEAR] - 60, selectedDate[Calendar.MONTH]] =
                selectedDate[Calendar.DATE]
            //最小18岁
            val rangeDate = Calendar.getInstance()
            // setRangDate takes (endDate, rangeDate), so the earliest date is 60 years back and
            // the latest is 18 years back.
            rangeDate[selectedDate[Calendar.YEAR] - 18, selectedDate[Calendar.MONTH]] =
                selectedDate[Calendar.DATE]
            //时间选择器 ==> 自定义布局
            datePicker = TimePickerBuilder(ActivityHolder.getTop()) { date, v ->
                onDateConfirmed(date, v)
            }.setLayoutRes(com.mm.lib.common.R.layout.pickerview_custom_wheelview) { v: View ->
                bindDatePickerView(
                    v
                )
            }.setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            ) //年月日时分秒 的显示与否
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .setLineSpacingMultiplier(3f)
                .setSubmitColor(-13421773)
                .setCancelColor(-13421773)
                .setBgColor(getColor(R.color.white))
                .setTextColorCenter(getColor(R.color.color_primary_text))
                .setTextColorOut(getColor(R.color.color_hint_text))
                .setDate(startDate)
                .setRangDate(endDate, rangeDate) //起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCyclic(false) //是否循环滚动
                .setItemVisibleCount(7)
                .build()
            ActivityHolder.getTopActivity()?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) datePicker = null
            })
        }
        // Shows the existing picker with its last selection, because the builder branch runs only
        // once per activity.
        datePicker?.show()
    }

    /**
     * Binds the custom layout: the title is set, and the confirm view goes through
     * onDatePickerConfirm rather than the builder's default submit.
     */
    private fun bindDatePickerView(v: View) {
        val title = v.findViewById<View>(R.id.tv_title) as TextView
        val tvConfirm = v.findViewById<View>(R.id.tv_confirm) as TextView
        title.text = "生日"
        tvConfirm.setOnClickListener { onDatePickerConfirm(it) }
    }

    private fun onDatePickerConfirm(v: View?) {
        // returnData makes the picker call the TimePickerBuilder callback, which reaches
        // onDateConfirmed before the picker is dismissed.
        datePicker?.returnData()
        datePicker?.dismiss()
    }

    fun setLoginType(type: String) {
        loginType = type
    }

    fun setPendingNickname(nickname: String) {
        pendingNickname = nickname
    }

    fun setFemaleAvatarPath(path: String) {
        femaleAvatarPath = path
    }

    fun setMaleAvatarPath(path: String) {
        maleAvatarPath = path
    }

    /**
     * Takes effect for random nicknames only if called before init or before the next
     * fillRandomAvatar call.
     */
    fun setDefaultAvatars(avatars: List<String>) {
        defaultAvatars = avatars
    }

    fun getNicknameData(): MutableLiveData<String> {
        return nicknameData
    }

    fun getNameRefreshCommand(): LiveCommand<Any?> {
        return nameRefreshCommand
    }

    fun getRefreshCommand() = refreshCommand

    fun getAvatarPickCommand() = avatarPickCommand

    fun getHintVisibility(): MutableLiveData<Int> {
        return hintVisibility
    }

    fun getMaleHintVisibility(): MutableLiveData<Int> {
        return maleHintVisibility
    }

    fun getAvatarPathData(): MutableLiveData<String> {
        return avatarPathData
    }

    fun getRandomAvatarCommand() = randomAvatarCommand

    fun getBirthdayData(): MutableLiveData<String> {
        return birthdayData
    }

    fun getAvatarRefreshCommand(): LiveCommand<Any?> {
        return avatarRefreshCommand
    }

    fun getDefaultAvatars(): List<String> {
        return defaultAvatars

    }

    fun getGenderData(): MutableLiveData<Int> {
        return genderData
    }

    fun getInviteCodeData(): MutableLiveData<String> {
        return inviteCodeData
    }

    fun getCanSubmit(): MutableLiveData<Boolean> {
        return canSubmit
    }

    fun getBackCommand() = backCommand

    fun getLoginType(): String {
        return loginType
    }

    fun getSubmitCommand() = submitCommand

}
