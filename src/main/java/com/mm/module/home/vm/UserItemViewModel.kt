/*
 * Turns one UserBean into display state for a user list row: visibilities, colours, texts, tags, a
 * VIP style and an optional album strip for calling. All of it is computed once in init from the
 * bean, the logged-in user's stored sex and the parent view model's resources. The parent must
 * have a lifecycleOwner, because the pulse observer is registered against it during construction.
 * Clicking the row runs command, which may report tracking and then routes to the user's main
 * page.
 */
package com.mm.module.home.vm

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import res.ColorRes
import res.DrawableRes
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.mm.common.data.behavior.BehaviorReporter
import com.mm.common.data.model.UserBean
import com.mm.common.data.model.buildCallFemaleInfo
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.DensityUtil as DimenUtil
import com.mm.lib.base.utils.PreferenceUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.vm.AccostViewModel
import com.mm.lib.common.vm.BaseItemViewModel
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.BR
import res.LayoutIds
import java.util.Random

class UserItemViewModel(viewModel: BaseViewModel, val userItem: UserBean, private val showLocation: Boolean = false, private val probeLocation: String = "home_page") : BaseItemViewModel(viewModel) {

    override val itemType: Any
        get() = ItemType.USER_ITEM.type
    val nameColor = MutableLiveData<Int>(viewModel.getColor(ColorRes.color_main_text))
    val introText = MutableLiveData<String>()
    val introColor = MutableLiveData<Int>()
    val vipLabelVisibility = MutableLiveData<Int>(View.INVISIBLE)
    val vipBadgeVisibility = MutableLiveData<Int>(View.GONE)
    /**
     * Read once at construction from the login data, so later login updates do not reach this
     * field.
     */
    private val knapsackAccostCard = MutableLiveData<String?>(viewModel.appVM?.loginLiveData?.value?.knapsack_accost_card_str)
    val pulseEnabled = MutableLiveData<Int>(View.GONE)
    val newUserVisibility = MutableLiveData<Int>(View.INVISIBLE)
    private val newUserTag = MutableLiveData<Int>(View.INVISIBLE)
    val onlineVisibility = MutableLiveData<Int>(View.GONE)
    val personAuthVisibility = MutableLiveData<Int>(View.GONE)
    val realNameVisibility = MutableLiveData<Int>(View.GONE)
    private val heightVisibility = MutableLiveData<Int>(View.GONE)
    private val constellationVisibility = MutableLiveData<Int>(View.GONE)
    /**
     * Counts tag slots already used; starting at 1 with maxTags 4 leaves room for at most three
     * tag pieces.
     */
    private var photoCount = 1
    private var maxTags = 4
    private val ageText = MutableLiveData<String>()
    private val locationVisibility = MutableLiveData<Drawable>(viewModel.getDrawable(DrawableRes.shape_green_point))
    val genderIcon = MutableLiveData<Drawable>(viewModel.getDrawable(ColorRes.transparent))
    val ageText2 = MutableLiveData<String>()
    val unreadCount = MutableLiveData<Int>(0)
    private val defaultIntros = mutableListOf<String>()
    var animator: ValueAnimator? = null
    private val random = Random()
    /**
     * Receives the probe data in init, including the VIP flag as "Y"/"N" and whether user_id is
     * non-empty.
     */
    val userInfoBinder = AccostViewModel(viewModel)
    /**
     * Plain Ints fixed during init, so the layout reads them once and is not notified of changes.
     */
    var hometownVisibility = View.INVISIBLE
        private set
    var locationVisibilityFlag = View.INVISIBLE
        private set
    val locationText = ObservableField<String>()
    val ipVisibility = MutableLiveData<Int>(View.GONE)
    val hometownText = ObservableField<String>()
    val callButtonVisibility = MutableLiveData<Int>(View.GONE)
    val photoItemBinding: ItemBinding<CallAlbumPhotoItem> = ItemBinding.of(BR.item, LayoutIds.item_home_photo)
    val photoItems: ObservableList<CallAlbumPhotoItem> = ObservableArrayList<CallAlbumPhotoItem>()

    init {
        addDefaultIntros()
        userInfoBinder.initProbe(
            userItem.hasProbe(), userItem.user_id, userItem.user_birth, userItem.user_avatar, userItem.user_nickname, userItem.user_city, userItem.user_gender, if (userItem.vip_status == 1) "Y" else "N", !TextUtils.isEmpty(userItem.user_id),probeLocation
        )
        // Branches are tried in order. With showLocation false both rows are hidden; otherwise a
        // non-empty address always wins. For example, city "A" with address "B" shows only the
        // location text, while city "A" with no address shows only the hometown.
        when {
            !showLocation -> {
                locationVisibilityFlag = View.GONE
                hometownVisibility = View.GONE
            }
            !TextUtils.isEmpty(userItem.user_city) && !TextUtils.isEmpty(userItem.user_location_address) -> {
                locationVisibilityFlag = View.VISIBLE
                locationText.set("所在地:${userItem.user_location_address}")
                hometownVisibility = View.GONE
            }
            !TextUtils.isEmpty(userItem.user_city) && TextUtils.isEmpty(userItem.user_location_address) -> {
                hometownVisibility = View.VISIBLE
                hometownText.set("家乡:${userItem.user_city}")
                locationVisibilityFlag = View.GONE
            }
            TextUtils.isEmpty(userItem.user_city) && !TextUtils.isEmpty(userItem.user_location_address) -> {
                locationVisibilityFlag = View.VISIBLE
                locationText.set("所在地:${userItem.user_location_address}")
                hometownVisibility = View.GONE
            }
            else -> {
                locationVisibilityFlag = View.GONE
                hometownVisibility = View.GONE
            }
        }
        // The IP row appears only when location display is off and an IP address is present.
        ipVisibility.value = if (!userItem.user_ip_address.isNullOrEmpty() && !showLocation) View.VISIBLE else View.GONE
        // A VIP user whose user_open_hide_online is "N" never shows the online mark; otherwise it
        // follows isOnline.
        onlineVisibility.value = if (userItem.user_open_hide_online == "N" && userItem.vip_status == 1) View.GONE else if (userItem.isOnline()) View.VISIBLE else View.GONE
        personAuthVisibility.value = if (userItem.isPersonAuth()) View.VISIBLE else View.GONE
        realNameVisibility.value = if (userItem.isRealNameAuth()) View.VISIBLE else View.GONE
        ageText2.value = " · ${UserUtil.getAge(userItem.user_birth)}"
        genderIcon.value = viewModel.getDrawable(if (userItem.userSex() == 1) DrawableRes.ic_user_sex_male else DrawableRes.ic_user_sex_female)
        newUserVisibility.value = if (userItem.new_user_flg == "Y") View.VISIBLE else View.INVISIBLE
        newUserTag.value
        userItem.new_user_flg == "Y"
        if (!TextUtils.isEmpty(userItem.user_intro)) {
            introText.value = userItem.user_intro
            introColor.value = viewModel.getColor(ColorRes.color_AAAAAA)
        } else {
            // Picks one of the seven defaults at random; addDefaultIntros must already have run,
            // because nextInt(0) on an empty list throws.
            introText.value = defaultIntros.get(random.nextInt(defaultIntros.size))
            introColor.value = viewModel.getColor(ColorRes.color_primary_text)
        }
        val tagStringBuilder = StringBuilder()
        // Appends height, then constellation and profession, each with a "/" prefix, until three
        // pieces are used. For example, with no height, constellation "Leo" and profession "Chef",
        // the text is "/Leo/Chef" and photoCount ends at 3.
        if (!TextUtils.isEmpty(userItem.user_height) && photoCount < maxTags) {
            heightVisibility.value = View.VISIBLE
            tagStringBuilder.append(userItem.user_height)
            photoCount++
        } else {
            heightVisibility.value = View.GONE
        }
        if (!TextUtils.isEmpty(userItem.user_constellation) && photoCount < maxTags) {
            tagStringBuilder.append("/").append(userItem.user_constellation)
            constellationVisibility.value = View.VISIBLE
            photoCount++
        } else {
            constellationVisibility.value = View.GONE
        }
        if (!TextUtils.isEmpty(userItem.user_profession) && photoCount < maxTags) {
            tagStringBuilder.append("/").append(userItem.user_profession)
            photoCount++
        }
        ageText.value = tagStringBuilder.toString()

        // vipFlg decides the red name colour and the badge; without VIP the label is INVISIBLE,
        // keeping its space, while the badge is GONE.
        if (userItem.vipFlg()) {
            nameColor.value = viewModel.getColor(ColorRes.color_FE1531)
            vipBadgeVisibility.value = View.VISIBLE
            vipLabelVisibility.value = View.VISIBLE
        } else {
            nameColor.value = viewModel.getColor(ColorRes.color_main_text)
            vipBadgeVisibility.value = View.GONE
            vipLabelVisibility.value = View.INVISIBLE
        }
        // A null photo wall becomes empty, and blank URLs are dropped before the emptiness check.
        val sortedPhotos = (userItem.user_photo_wall ?: emptyList()).filterNot { it.isBlank() }
        // A missing stored sex defaults to 1, which counts as male.
        val isLoginUserMale = PreferenceUtil.getInt("login_user_sex", 1) == 1
        // The call button needs a male viewer, a female profile and at least one usable photo.
        val shouldShowCallButton = isLoginUserMale && userItem.user_gender == "female" && sortedPhotos.isNotEmpty()
        callButtonVisibility.value = if (shouldShowCallButton) View.VISIBLE else View.GONE
        if (shouldShowCallButton) {
            val probeData = buildCallFemaleInfo(userItem.user_id, userItem.user_nickname, userItem.user_avatar, photoUrls = sortedPhotos, scene = "album")
            // Every photo item gets its position plus a copy of the full list and the same call
            // info built from the filtered photos.
            sortedPhotos.forEachIndexed { index, photo ->
                photoItems.add(CallAlbumPhotoItem(photoUrl = photo, index = index, photos = sortedPhotos.toList(), callUserInfo = probeData))
            }
        }
        // bounce animation runs only while the pulse is visible
        pulseEnabled.observe(viewModel.lifecycleOwner!!, Observer<Int?> {
            // VISIBLE creates and starts a new animator; any other value cancels the one held in
            // animator.
            when (it) {
                View.VISIBLE -> {
                    // Runs endlessly between -2 dp and 10 dp, reversing every 600 ms.
                    animator = ValueAnimator.ofInt(-DimenUtil.dp(2), DimenUtil.dp(10)).apply {
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                        duration = 600
                        addUpdateListener {
                            // Sets the LiveData synchronously with value, which LiveData accepts
                            // only on the main thread.
                            unreadCount.value = it.animatedValue as Int
                        }
                        start()
                    }
                }
                else -> animator?.cancel()
            }
        })
    }

    fun addDefaultIntros() {
        defaultIntros.add("TA在活跃中，快找ta聊聊")
        defaultIntros.add("此时ta在线，不要犹豫，大胆搭讪")
        defaultIntros.add("在线等人，快来找ta聊聊")
        defaultIntros.add("在线ing，快来找ta")
        defaultIntros.add("神秘的ta刚刚上线了")
        defaultIntros.add("ta刚刚在线，主动打个招呼吧")
        defaultIntros.add("ta刚刚有出现哦~")
    }

    val command = BindingCommand {
        // Home-page tracking fires only for rows created with the default probe location; the
        // route to the profile is always taken.
        if (probeLocation == "home_page") BehaviorReporter.instance.trackHomeEnterProfile(userItem.user_id)
        RouterUtil.build("/module_user/userMain/activity").withString("userId", userItem.user_id).launch()
    }
}
