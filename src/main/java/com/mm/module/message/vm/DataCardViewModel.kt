/*
 * Builds the display state of a profile card shown as a chat item from one ChatSettingBean, all at
 * once in init, so later edits to chatSetting are not reflected. init picks the banner background,
 * the two certification badges, an info line, one match line chosen by priority (same city, then
 * same birth month, then same constellation), interest text and up to six photo slots, then
 * decides the placeholder. Two binding commands route to the user page and the photo viewer, and
 * getItemType tags the item as TYPE_DATA_CARD.
 */
package com.mm.module.message.vm

import com.mm.lib.base.utils.launch
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mm.common.data.model.ChatBean
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageDrawables
import com.mm.module.message.model.ChatSettingBean
import com.mm.module.message.msg.MessageObtain
import res.DrawableRes

/*资料卡*/
class DataCardViewModel(vm: BaseViewModel, chatSetting: ChatSettingBean) : ChatBaseViewModel(vm, ChatBean()) {

    var chatSetting = chatSetting
    /**
     * Initialised with the white shape; init then passes bgdc a drawable chosen from
     * to_user_member_flg, and a second one when the photo wall is empty.
     */
    var bannerBackground = MutableLiveData(ResourceUtil.getDrawable(DrawableRes.shape_white_radius12))
    var placeholderVisibility = MutableLiveData(View.VISIBLE)
    var realCertVisibility = MutableLiveData(View.GONE)//真人认证
    var realnameCertVisibility = MutableLiveData(View.GONE)//实名认证
    /**
     * Built by appending in init, so it reads, for example, 25岁 | 170cm | 教师 when height and
     * profession are set, and only 25岁 when both are empty.
     */
    var infoText: StringBuilder = StringBuilder()//信息
    var matchText: String = ""//匹配
    var interestText: StringBuilder = StringBuilder()//兴趣
    var photo1 = MutableLiveData("")
    var photo2 = MutableLiveData("")
    var photo3 = MutableLiveData("")
    var photo4 = MutableLiveData("")
    var photo5 = MutableLiveData("")
    var photo6 = MutableLiveData("")

    init {
        // Only the exact string Y counts as a member; null or any other value takes the white
        // shape.
        if ("Y" == chatSetting!!.to_user_member_flg) {//对方是否是会员
            bannerBackground!!.setValue(ResourceUtil.getDrawable(MessageDrawables.ic_data_card_vip_bg))
        } else {
            bannerBackground!!.setValue(ResourceUtil.getDrawable(DrawableRes.shape_white_radius12))
        }
        if ("Y" == chatSetting!!.user_real_certification_flg) {//对方是否是真人
            realCertVisibility!!.setValue(View.VISIBLE)
        } else {
            realCertVisibility!!.setValue(View.GONE)
        }
        if ("Y" == chatSetting!!.user_realname_certification_flg) {//对方是否是实名认证
            realnameCertVisibility!!.setValue(View.VISIBLE)
        } else {
            realnameCertVisibility!!.setValue(View.GONE)
        }
        infoText!!.append(
            UserUtil.getAge(
                chatSetting!!.user_birth
            ).toString() + "岁"
        )
        if (!chatSetting!!.user_height.isNullOrEmpty()) {
            infoText!!.append(" | " + chatSetting!!.user_height + "cm")
        }
        if (!chatSetting!!.user_profession.isNullOrEmpty()) {
            infoText!!.append(" | " + chatSetting!!.user_profession)
        }

        //设置匹配value
        if (!chatSetting!!.user_city.isNullOrEmpty() && !chatSetting!!.form_user_city.isNullOrEmpty() && chatSetting!!.user_city == chatSetting!!.form_user_city && chatSetting!!.user_city != "保密") {
            //先匹配地区
            matchText = "你们都在" + chatSetting!!.user_city
        } else if (!chatSetting!!.user_birth.isNullOrEmpty() && !chatSetting!!.form_user_birth.isNullOrEmpty()) {
            //再匹配出生月份
            val user_birth = chatSetting!!.user_birth!!.split("-")
            // A birth string such as 1998-05-12 splits into three parts and index 1 gives 05, so a
            // shared month yields 你们都在05月出生.
            val form_user_birth = chatSetting!!.form_user_birth!!.split("-")
            try {
                if (user_birth[1] == form_user_birth[1]) {
                    matchText = "你们都在" + user_birth[1] + "月出生"
                } else if (!chatSetting!!.user_constellation.isNullOrEmpty() && !chatSetting!!.form_user_constellation.isNullOrEmpty() &&
                    chatSetting!!.user_constellation == chatSetting!!.form_user_constellation
                ) {
                    //最后星座
                    matchText = "你们都是" + chatSetting!!.user_constellation
                }
            } catch (e: IndexOutOfBoundsException) {
                // A birth string without a dash gives one part, so index 1 throws; the catch
                // leaves matchText empty and also skips the constellation check inside the try.
                e.printStackTrace()
            }
        } else if (!chatSetting!!.user_constellation.isNullOrEmpty() && !chatSetting!!.form_user_constellation.isNullOrEmpty() &&
            chatSetting!!.user_constellation == chatSetting!!.form_user_constellation
        ) {
            //最后星座
            matchText = "你们都是" + chatSetting!!.user_constellation
        }

        //添加兴趣标签
        if (!chatSetting!!.user_interest_data.isNullOrEmpty()) {
            interestText!!.append("可以跟她聊聊")
            // Quotes every tag and joins them with 、, so the tags 旅行 and 音乐 give 可以跟她聊聊"旅行"、"音乐".
            chatSetting!!.user_interest_data!!.forEachIndexed { i, it ->
                if (i > 0) {
                    interestText!!.append("、\"$it\"")
                } else {
                    interestText!!.append("\"$it\"")
                }
            }
        } else {
            // The intro is used only when there are no interest tags, so the two never appear
            // together.
            if (!chatSetting!!.user_intro.isNullOrEmpty()) {
                interestText!!.append(chatSetting!!.user_intro)
            }
        }


        // With photos, the banner chosen at the top of init is kept; only an empty photo wall
        // reaches the background choice below.
        if (!chatSetting!!.user_photo_wall_data.isNullOrEmpty()) {
            // Each check guards its own index, so a list of three sets photo1 to photo3 and leaves
            // the rest at their initial empty string; entries past the sixth are not shown.
            if (chatSetting!!.user_photo_wall_data.size > 0) {
                photo1.setValue(chatSetting!!.user_photo_wall_data!!.get(0))
            }
            if (chatSetting!!.user_photo_wall_data.size > 1) {
                photo2.setValue(chatSetting!!.user_photo_wall_data!!.get(1))
            }
            if (chatSetting!!.user_photo_wall_data.size > 2) {
                photo3.setValue(chatSetting!!.user_photo_wall_data!!.get(2))
            }
            if (chatSetting!!.user_photo_wall_data.size > 3) {
                photo4.setValue(chatSetting!!.user_photo_wall_data!!.get(3))
            }
            if (chatSetting!!.user_photo_wall_data.size > 4) {
                photo5.setValue(chatSetting!!.user_photo_wall_data!!.get(4))
            }
            if (chatSetting!!.user_photo_wall_data.size > 5) {
                photo6.setValue(chatSetting!!.user_photo_wall_data!!.get(5))
            }
        } else {
            //设置背景
            if (!chatSetting!!.user_constellation.isNullOrEmpty() && !chatSetting!!.form_user_constellation.isNullOrEmpty() &&
                chatSetting!!.user_constellation == chatSetting!!.form_user_constellation
            ) {
                // Members with a matching constellation get the midder background and other
                // members the min one; non-members get the white shape either way.
                if ("Y" == chatSetting!!.to_user_member_flg) {
                    bannerBackground!!.setValue(ResourceUtil.getDrawable(MessageDrawables.ic_data_card_vip_bg_midder))
                } else {
                    bannerBackground!!.setValue(ResourceUtil.getDrawable(DrawableRes.shape_white_radius12))
                }
            } else {
                if ("Y" == chatSetting!!.to_user_member_flg) {
                    bannerBackground!!.setValue(ResourceUtil.getDrawable(MessageDrawables.ic_data_card_vip_bg_min))
                } else {
                    bannerBackground!!.setValue(ResourceUtil.getDrawable(DrawableRes.shape_white_radius12))
                }
            }
        }

        // The placeholder gets View.GONE only when photos, match text and interest text are all
        // empty; infoText is not checked, so an age alone does not keep it visible.
        if (chatSetting!!.user_photo_wall_data.isNullOrEmpty() && matchText.length == 0 && interestText!!.length == 0) {
            placeholderVisibility!!.setValue(View.GONE)
        } else {
            placeholderVisibility!!.setValue(View.VISIBLE)
        }
    }

    private fun openUserPage(){
        RouterUtil.build("/module_user/userMain/activity").withString("userId", chatSetting!!.user_id).launch()

    }

    val openUserCommand: BindingCommand<Any> = BindingCommand { -> openUserPage() }

    private fun onPhotoClicked(event: Any?) {
        //打开大图浏览页面
        if (event is Int) {
            // Only Int events are handled: the photo's number, 1 to 6; numbers past the photo count
            // are ignored.
            if (event > chatSetting.user_photo_wall_data.size) {
                return
            }
            // The viewer receives the whole photo list, comma-separated as it reads it, plus the
            // event value minus one as its index.
            RouterUtil.build("/module_home/image/activity").withInt("index", event - 1)
                .withString("pics", chatSetting!!.user_photo_wall_data.joinToString(",")).launch()
        }
    }

    val photoClickCommand: BindingCommand<Any> = BindingCommand { event -> onPhotoClicked(event) }

    override fun getViewType(): String {
        return MessageObtain.TYPE_DATA_CARD
    }

}
