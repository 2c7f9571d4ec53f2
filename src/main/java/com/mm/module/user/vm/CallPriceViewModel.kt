/*
 * Backs the charge settings screen: it loads the user's call switches and per-type prices, lets
 * the user pick a new price for message, voice or video from a wheel picker, and toggles whether
 * voice and video calls can be received. Tapping a type command sets selectType, fetches that
 * type's options, fills the parallel selectList and chargeList, and opens the picker on the row
 * matching the current price. Confirming a row checks VIP status and charm level, then saves the
 * option id and reloads the cost settings. The switch commands send the opposite of the stored
 * SET_VOICE_CALL or SET_VIDEO_CALL flag and flip that flag only after the server call succeeds.
 */
package com.mm.module.user.vm

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import app.api.UserInfoApi
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.SpanBuilder
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.CommonColorRes
import com.mm.lib.common.CommonViewIds
import com.mm.lib.common.LayoutRes
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.utils.GsonUtils
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserViewIds
import com.mm.module.user.model.ChargePriceBean
import com.mm.module.user.model.SelectBean
import app.settings.AppConfig
import res.ColorRes
import toast.ToastUtil

/** The price picker. */
private typealias PayRouter = OptionsPickerView<SelectBean>

class CallPriceViewModel : BaseViewModel() {
    
    /**
     * Display strings for the three prices, rebuilt by loadCostSettings from the fetched numbers,
     * the coin name and a unit.
     */
    val messagePriceText = MutableLiveData("")
    val voicePriceText = MutableLiveData("")
    val videoPriceText = MutableLiveData("")
    val tipText = MutableLiveData(SpannableStringBuilder(""))
    /**
     * Switch states mirror the SET_VOICE_CALL and SET_VIDEO_CALL preferences; both start true,
     * matching the default the preference reads use when a key is absent.
     */
    val voiceOpen = MutableLiveData(true)
    val videoOpen = MutableLiveData(true)
    
    private var picker: PayRouter? = null
    /**
     * selectList and chargeList are refilled together in the same order, so one picker index
     * points at the same option in both; showPicker depends on that to find the id to save.
     */
    var selectList = mutableListOf<SelectBean>()
    /**
     * Sent as the type to getChargePrices and setChargePrice; the commands set it to message,
     * voice or video before loading.
     */
    var selectType = "voice"
    private var chargeList = mutableListOf<ChargePriceBean>()
    /**
     * Current prices from the server, compared against each option to find which picker row to
     * preselect.
     */
    var messagePrice = 0
    var voicePrice = 0
    var videoPrice = 0
    private var selectedLevel = 0
    private var selectedCoinNum = 0
    /**
     * Row the picker opens on; it is reset to 0 on each load, so when no option matches the
     * current price the picker opens on the first row.
     */
    private var selectedIndex: Int = 0

    // Price matched against the options when the type is neither message, voice nor video
    var defaultPrice = 0
    
    /**
     * Each type command only sets selectType and then loads, so the picker always shows the
     * options of the last type tapped.
     */
    val messageCommand = BindingCommand {
        selectType = "message"
        LTLogUtil.d("用户设置价格的数据-mSelectType:message")
        loadChargePrices()
    }
    
    val voiceCommand = BindingCommand {
        selectType = "voice"
        LTLogUtil.d("设置价格-mSelectType:voice")
        loadChargePrices()
    }
    
    val videoCommand = BindingCommand {
        selectType = "video"
        LTLogUtil.d("设置价格-mSelectType:video")
        loadChargePrices()
    }
    
    /**
     * Turning a switch off asks for confirmation first, while turning it back on goes straight to
     * the server. The status sent is the opposite of the stored flag: with SET_VOICE_CALL true, N
     * is sent.
     */
    val voiceCallCommand = BindingCommand {
        if (PreferenceUtil.getBoolean("SET_VOICE_CALL", true)) {
            val holder = ActivityHolder.getTopActivity()
            holder?.let {
                DialogUtil.stringContainsTitle(
                    it,
                    "温馨提示",
                    "关闭后无法收到语音通话，请谨慎操作",
                    "继续操作"
                ) {
                    onCancelClick { dialog -> dialog.dismiss() }
                    onConfirmClick { dialog ->
                        dialog.dismiss()
                        // The flag is read again when confirm is tapped rather than taken from
                        // before the dialog opened.
                        val isOpen = PreferenceUtil.getBoolean("SET_VOICE_CALL", true)
                        val status = if (isOpen) "N" else "Y"
                        updateCallSwitch("voice", status)
                    }
                }.show()
            }
        } else {
            val isOpen = PreferenceUtil.getBoolean("SET_VOICE_CALL", true)
            val status = if (isOpen) "N" else "Y"
            updateCallSwitch("voice", status)
        }
    }
    
    /**
     * Same flow as voiceCallCommand, keyed on SET_VIDEO_CALL and the video type.
     */
    val videoCallCommand = BindingCommand {
        if (PreferenceUtil.getBoolean("SET_VIDEO_CALL", true)) {
            val holder = ActivityHolder.getTopActivity()
            holder?.let {
                DialogUtil.stringContainsTitle(
                    it,
                    "温馨提示",
                    "关闭后无法收到视频通话，请谨慎操作",
                    "继续操作"
                ) {
                    onCancelClick { dialog -> dialog.dismiss() }
                    onConfirmClick { dialog ->
                        dialog.dismiss()
                        val isOpen = PreferenceUtil.getBoolean("SET_VIDEO_CALL", true)
                        val status = if (isOpen) "N" else "Y"
                        updateCallSwitch("video", status)
                    }
                }.show()
            }
        } else {
            val isOpen = PreferenceUtil.getBoolean("SET_VIDEO_CALL", true)
            val status = if (isOpen) "N" else "Y"
            updateCallSwitch("video", status)
        }
    }

    /**
     * Starts both fetches without waiting on either; each writes its own fields, so the order in
     * which they complete does not matter.
     */
    override fun init() {
        super.init()
        setTitle("收费设置")
        loadUserSettings()
        loadCostSettings()
        
        // The middle span links to the charm level screen with index 1; the rest of the tip is
        // colored text only.
        tipText.setValue(
            SpanBuilder.create()
                .append("温馨提示：\n")
                .appendColor(
                    "1.成为好友后，发消息免费;\n2.魅力等级越高，可设置的陪聊价格可以越高,查看",
                    getColor(ColorRes.color_666666)
                )
                .appendClick("如何提升魅力等级", getColor(ColorRes.color_primary), object : SpanBuilder.OnSpanClickListener {
                    override fun onClick(view: View) {
                        RouterUtil.build("/module_user/richCharmLevel/activity")
                            .withInt("index", 1)
                            .launch()
                    }
                })
                .appendColor(
                    "\n3.关闭语音/视频通话接听后，你将不会收到任何来电。",
                    getColor(ColorRes.color_666666)
                )
                .build()
        )
    }

    /**
     * Stores the server's Y/N flags in preferences before updating voiceOpen and videoOpen, so the
     * switch commands later read the server state. Any value other than Y counts as closed. A
     * failure is only logged, leaving the flags and switches as they were.
     */
    fun loadUserSettings() {
        UserInfoApi.getUserSettings()
            .applySchedulers()
            .subscribe({ userSetBean ->
                LTLogUtil.userI("userSetList -->SUCCESS")
                PreferenceUtil.putBoolean("SET_VOICE_CALL", userSetBean.user_open_voice == "Y")
                PreferenceUtil.putBoolean("SET_VIDEO_CALL", userSetBean.user_open_video == "Y")
                voiceOpen.setValue(userSetBean.user_open_voice == "Y")
                videoOpen.setValue(userSetBean.user_open_video == "Y")
            }, { throwable ->
                LTLogUtil.userE("userSetList ERROR${throwable.message}")
            })
    }

    /**
     * On success stores the three prices for preselection and formats their texts; for example a
     * message price of 20 becomes 20, the coin name and the per-message unit. A failure is only
     * logged.
     */
    private fun loadCostSettings() {
        UserInfoApi.getCostSettings()
            .applySchedulers()
            .subscribe({ costSetBean ->
                messagePrice = costSetBean.user_message_price
                videoPrice = costSetBean.user_video_price
                voicePrice = costSetBean.user_voice_price
                
                messagePriceText.setValue("${costSetBean.user_message_price}${AppConfig.coinName}/条")
                voicePriceText.setValue("${costSetBean.user_voice_price}${AppConfig.coinName}/分钟")
                videoPriceText.setValue("${costSetBean.user_video_price}${AppConfig.coinName}/分钟")
                
                LTLogUtil.userI("获取用户配置成功")
                LTLogUtil.d("获取用户配置成功:$selectType-chargeSetList:${GsonUtils.getGson().toJson(costSetBean)}")
            }, {
                LTLogUtil.d("获取用户配置失败")
            })
    }

    /**
     * Sets loading before the request and clears it on both success and failure.
     */
    fun loadChargePrices() {
        loading.setValue(true)
        UserInfoApi.getChargePrices(selectType)
            .applySchedulers()
            .subscribe({ chargePriceBeans ->
                LTLogUtil.d("设置价格-mSelectType:$selectType-resp:${GsonUtils.getGson().toJson(chargePriceBeans)}")
                loading.setValue(false)
                // Both lists are cleared before refilling so no options from a previously loaded
                // type remain.
                selectList.clear()
                chargeList.clear()
                setSelectedIndex(0)
                chargeList.addAll(chargePriceBeans)
                
                for (bean in chargePriceBeans) {
                    if (selectType == "message") {
                        // Message titles append the VIP text right after the level note, while the
                        // other types wrap it in parentheses.
                        val title = StringBuilder()
                        title.append("${bean.config_value}${AppConfig.coinName}/条 ")
                        if (bean.config_level > 0) {
                            title.append("(魅力等级＞${bean.config_level}可选)")
                        }
                        if (bean.config_vip == "Y") {
                            title.append("开通贵族VIP")
                        }
                        selectList.add(SelectBean(title.toString(), bean.config_value, bean.config_level, bean.config_vip))
                        // Preselection compares values: with messagePrice 30 and options 10, 30,
                        // 50 the index becomes 1. If several options share the value, the last one
                        // wins.
                        if (messagePrice == bean.config_value) {
                            setSelectedIndex(selectList.size - 1)
                        }
                    } else {
                        val title = StringBuilder()
                        title.append("${bean.config_value}${AppConfig.coinName}/分钟 ")
                        if (bean.config_level > 0) {
                            title.append("(魅力等级＞${bean.config_level}可选)")
                        }
                        if (bean.config_vip == "Y") {
                            title.append("(VIP可选)")
                        }
                        selectList.add(SelectBean(title.toString(), bean.config_value, bean.config_level, bean.config_vip))
                        
                        // Voice and video match their own stored price; any other type matches
                        // defaultPrice.
                        when (selectType) {
                            "voice" -> {
                                if (voicePrice == bean.config_value) {
                                    setSelectedIndex(selectList.size - 1)
                                }
                            }
                            "video" -> {
                                if (videoPrice == bean.config_value) {
                                    setSelectedIndex(selectList.size - 1)
                                }
                            }
                            else -> {
                                if (defaultPrice == bean.config_value) {
                                    setSelectedIndex(selectList.size - 1)
                                }
                            }
                        }
                    }
                }
                // The picker is built only after the list and index are ready, since it takes
                // selectedIndex while it is being built.
                showPicker(selectList)
            }, { throwable ->
                ToastUtil.show(throwable.message)
                loading.setValue(false)
            })
    }

    /**
     * Builds a new picker on each call, replacing the previous reference, and fills it from the
     * list passed in.
     */
    private fun showPicker(selectList: List<SelectBean>) {
        picker = OptionsPickerBuilder(
            ActivityHolder.getTopActivity()
        ) onSelect@{ options1, options2, options3, v ->
            val index = options1
            // options1 is the chosen row; it indexes both the passed list and chargeList, relying
            // on their matching order.
            val selectBean = selectList[index]
            val userLevelStr = appVM?.getLoginInfo()?.getValue()?.user_charm_level
            // Missing login info or a missing charm level counts as level 0.
            val userLevel = userLevelStr?.toInt() ?: 0
            val member = if (appVM?.getLoginInfo()?.getValue()?.vipFlg() == true) "Y" else "N"
            
            LTLogUtil.d("设置价格：" + GsonUtils.getGson().toJson(selectBean))
            // VIP-only options need a VIP; VIPs skip the charm level check on regular options
            if (selectBean.member == "Y" && member != "Y") {
                ToastUtil.show("只有开通贵族会员才能调整哦~")
            } else {
                // Example: user level 3 and option level 5 gives the charm level toast and no
                // save, both for a VIP-only option picked by a VIP and for a regular option picked
                // by a non-VIP. A VIP picking a regular option is saved with no level check.
                if (selectBean.member == "Y" && member == "Y") {
                    if (userLevel < selectBean.levelNum) {
                        ToastUtil.show("只有达到魅力等级" + selectBean.levelNum + "级才能调整哦~")
                        return@onSelect
                    }
                } else if (selectBean.member != "Y" && member != "Y" && userLevel < selectBean.levelNum) {
                    ToastUtil.show("只有达到魅力等级" + selectBean.levelNum + "级才能调整哦~")
                    return@onSelect
                }
                
                // Reached only when the VIP and level checks pass.
                selectedCoinNum = selectBean.coinNum
                selectedLevel = selectBean.levelNum
                LTLogUtil.d("设置价格-id:" + chargeList[index].id + "-JSON数据-" + chargeList[index])
                // The id comes from chargeList because SelectBean is built here without one.
                savePrice(chargeList[index].id.toString())
            }
        }
            .setLayoutRes(LayoutRes.pickerview_custom_option) { v ->
                val tvTitle = v.findViewById<View>(CommonViewIds.tv_title) as TextView
                tvTitle.text = "选择你的收费价格"
                val tvConfirm = v.findViewById<View>(UserViewIds.tv_confirm) as TextView
                // The custom confirm button hands the current selection back through returnData
                // and then dismisses the picker.
                tvConfirm.setOnClickListener { 
                    picker?.returnData()
                    picker?.dismiss()
                }
            }
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("")
            .setSubCalSize(14)
            .setTitleSize(20)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.parseColor("#FF9B37"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setContentTextSize(16)
            .setLineSpacingMultiplier(3f)
            .setLabels("", "", "")
            .setCyclic(false, false, false)
            .setTextXOffset(0, 0, 0)
            .setTextColorCenter(getColor(ColorRes.color_main_text))
            .setDividerColor(getColor(CommonColorRes.colorWhite))
            .setSelectOptions(selectedIndex)
            .setItemVisibleCount(5)
            .setOutSideCancelable(true)
            .isCenterLabel(false)
            .build()
        
        picker?.setPicker(selectList)
        picker?.show()
    }

    /**
     * On success reloads the cost settings, so the stored prices and the next preselection reflect
     * the saved option; a failure only clears loading, with no message.
     */
    fun savePrice(id: String) {
        loading.setValue(true)
        UserInfoApi.setChargePrice(selectType, id)
            .applySchedulers()
            .subscribe({ isSuccess ->
                LTLogUtil.d("设置价格成功-mSelectType:$selectType-id:$id")
                loadCostSettings()
                ToastUtil.show("设置成功")
                loading.setValue(false)
            }, { throwable ->
                loading.setValue(false)
            })
    }

    /**
     * The stored flag is flipped only in the success callback, so a failed request leaves both the
     * preference and the switch unchanged. Example: with SET_VIDEO_CALL true, N is sent, and
     * success stores false and sets videoOpen false.
     */
    private fun updateCallSwitch(type: String, status: String) {
        UserInfoApi.setUserPrivacy(type, status)
            .applySchedulers()
            .subscribe({
                if (type == "voice") {
                    if (PreferenceUtil.getBoolean("SET_VOICE_CALL", true)) {
                        PreferenceUtil.putBoolean("SET_VOICE_CALL", false)
                    } else {
                        PreferenceUtil.putBoolean("SET_VOICE_CALL", true)
                    }
                    voiceOpen.setValue(PreferenceUtil.getBoolean("SET_VOICE_CALL", true))
                } else if (type == "video") {
                    if (PreferenceUtil.getBoolean("SET_VIDEO_CALL", true)) {
                        PreferenceUtil.putBoolean("SET_VIDEO_CALL", false)
                    } else {
                        PreferenceUtil.putBoolean("SET_VIDEO_CALL", true)
                    }
                    videoOpen.setValue(PreferenceUtil.getBoolean("SET_VIDEO_CALL", true))
                }
            }, { throwable ->
                LTLogUtil.userE("setUserPrivacy ERROR${throwable.message}")
            })
    }
    
    /**
     * Only the index is stored; showPicker reads it when it builds the picker.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }
}
