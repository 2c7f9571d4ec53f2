/*
 * Builds the reward rows shown after a sign-in. items holds today's rewards and tomorrowItems
 * holds tomorrow's, and both use the same item layout. updateRewards takes the gift-pack list when
 * it is flagged "Y" and non-empty. Otherwise it maps the single reward category to one row. The
 * tomorrow section becomes visible only when its list has entries.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR as BindingIds
import com.mm.module.user.UserDrawableRes
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.model.SignInSuccessBean
import com.mm.module.user.model.SignRewardBean
import res.DrawableRes
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SignInRewardViewModel : BaseViewModel() {

    /**
     * Starts hidden and is switched by updateRewards on every call.
     */
    var tomorrowVisibility = ObservableInt(View.GONE)

    var itemBinding: ItemBinding<RewardItemViewModel> =
        ItemBinding.of(
            BindingIds.item,
            UserLayoutIds.item_sign_new_user
        )
    var items: ObservableList<RewardItemViewModel> = ObservableArrayList()

    var tomorrowItemBinding: ItemBinding<RewardItemViewModel> =
        ItemBinding.of(
            BindingIds.item,
            UserLayoutIds.item_sign_new_user
        )
    var tomorrowItems: ObservableList<RewardItemViewModel> = ObservableArrayList()

    /**
     * The title joins text and num with "*", so text "Coin" with num 5 becomes "Coin*5". The image
     * URL is passed along with the placeholder drawable.
     */
    private fun createGiftItem(it: SignRewardBean.SignRewardData) = RewardItemViewModel(
        this, it.text + "*" + it.num, it.image, getDrawable(
            DrawableRes.placeholder_img
        )
    )

    /**
     * Returns null for an unrecognised category, so updateRewards adds no row for today.
     */
    private fun createRewardItem(signSuccess: SignInSuccessBean): RewardItemViewModel? {
        val title: String
        val img: Int
        // The URL stays empty in every case except "gift", where the remote logo is used and the
        // local drawable is only a placeholder.
        var url = ""
        when (signSuccess.category) {
            "coin" -> {
                title = "金币*" + signSuccess.coin
                img = UserDrawableRes.ic_sign_gold2
            }
            "gift" -> {
                val name = signSuccess.gift_name
                // An empty gift name falls back to a generic gift label.
                title = if (name.isEmpty()) "礼物" else name
                img = DrawableRes.placeholder_img
                url = signSuccess.gift_logo
            }
            "call_card" -> {
                title = "通话卡*" + signSuccess.call_card
                img = UserDrawableRes.ic_call_card
            }
            "chat_card" -> {
                title = "聊天卡*" + signSuccess.chat_card
                img = UserDrawableRes.user_ic_bag_chat_bg
            }
            "accost_card" -> {
                title = "搭讪卡*" + signSuccess.accost_card
                img = UserDrawableRes.user_ic_bag_probe_bg
            }
            "private_call" -> {
                title = "私聊视频卡*" + signSuccess.private_call
                img = UserDrawableRes.user_ic_bag_video_bg
            }
            "speed_volume" -> {
                title = "速配劵*" + signSuccess.speed_volume
                img = UserDrawableRes.user_ic_bag_speed_bg
            }
            "dot" -> {
                title = "积分*" + signSuccess.dot
                img = UserDrawableRes.ic_sign_dot
            }
            else -> return null
        }
        return RewardItemViewModel(this, title, url, getDrawable(img))
    }

    /**
     * 签到领取奖励
     */
    fun updateRewards(bean: SignInSuccessBean) {
        items.clear()
        val giftPackList: List<SignRewardBean.SignRewardData>? = bean.gift_pack_list
        // Both checks are needed: a "Y" flag with a null or empty list falls through to the
        // single-reward row.
        if (bean.is_gift_pack == "Y" &&
            !giftPackList.isNullOrEmpty()
        ) { //礼包类型
            giftPackList.forEach {
                items.add(createGiftItem(it))
            }
        } else {
            // A null result from createRewardItem leaves items empty.
            createRewardItem(bean)?.let {
                items.add(it)
            }
        }
        //明天可以领取列表
        tomorrowItems.clear()
        val itemList: List<SignRewardBean.SignRewardData>? = bean.tomorrow_gift_pack_list
        if (!itemList.isNullOrEmpty()) {
            // Visibility is set in both branches, so a section shown on an earlier call is hidden
            // again when the new list is empty.
            tomorrowVisibility.set(View.VISIBLE)
            itemList.forEach {
                tomorrowItems.add(createGiftItem(it))
            }
        } else {
            tomorrowVisibility.set(View.GONE)
        }
    }
}
