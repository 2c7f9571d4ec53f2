/*
 * One row of a list of profile visitors. The init block formats the bean's fields into display
 * texts, a level icon, VIP styling and voice/profession flags. Both the avatar and the name open
 * the visitor's user page by id. The voice button works with the parent list: it stops playback,
 * resets every row's icon, then marks this row and hands it to setPlaying, so at most one row
 * shows as playing.
 */
package com.mm.module.user.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.UserUtil
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.utils.LevelIconUtil
import com.mm.lib.common.vm.ItemViewModel
import com.mm.module.user.model.WhoSeeBean
import res.ColorRes
import com.mm.module.user.R.drawable as DrawableRes

class WhoSeeItemViewModel(viewVm: WhoSeeListViewModel, wheSeeModel: WhoSeeBean) :
    ItemViewModel<WhoSeeListViewModel>(viewVm) {
    var whoSeeBean: WhoSeeBean = wheSeeModel
    /**
     * Starts as the main text colour; init may replace it with the VIP colour.
     */
    var nameColor = LiveCommand(viewVm.getColor(ColorRes.color_main_text))
    var vipVisibility = LiveCommand(View.GONE)
    var levelText: String = ""
    var lastVisitText: String = ""
    var voiceDurationText: String = ""
    var viewCountText: String = ""
    val levelIcon = LiveCommand<Drawable>()
    var online = false
    val voiceIcon = LiveCommand(viewVm.getDrawable(DrawableRes.user_ic_voice_pause))
    var playing = LiveCommand(false)
    val showProfession = LiveCommand(false)
    val showVoice = LiveCommand(false)
    var ageText = ObservableField<String>()
    var genderText = ObservableField<String>()

    init {
        // This requires a current activity; the !! throws if there is none when the row is built.
        levelIcon.value =
            LevelIconUtil.getLevelIcon(ActivityHolder.currentActivity()!!, whoSeeBean.user_rich_level)

        levelIcon.value =
            LevelIconUtil.getLevelIcon(ActivityHolder.currentActivity()!!, whoSeeBean.user_rich_level)

        levelText = "Lv." + whoSeeBean.user_rich_level.toString()
        // time is scaled by 1000 before it is formatted with the month-day hour:minute pattern.
        lastVisitText = "最后访问时间：" + UserUtil.formatTime("MM-dd HH:mm", whoSeeBean.time * 1000)
        viewCountText = "看过" + whoSeeBean.user_member_look_number.toString() + "次"
        // A duration of 12 gives 12" (the number followed by a double-quote mark).
        voiceDurationText = whoSeeBean.user_voice_intro_duration.toString() + "\""
        genderText.set(whoSeeBean.user_gender)
        ageText.set(whoSeeBean.age.toString())
        online = whoSeeBean.online == "Y"
        // Voice is shown only for female visitors with a positive duration.
        showVoice.value =
            whoSeeBean.user_gender == "female" && whoSeeBean.user_voice_intro_duration > 0
        // Profession is shown only when voice is not, so the two flags never both end up true.
        showProfession.value =
            whoSeeBean.user_gender == "female" && whoSeeBean.user_profession.isNotEmpty() && showVoice.value == false

        // Both branches set colour and badge, so a reused row never keeps its VIP styling.
        if (whoSeeBean.vipFlg()) {
            nameColor.value = viewVm.getColor(ColorRes.color_FE1531)
            vipVisibility.value = View.VISIBLE
        } else {
            nameColor.value = viewVm.getColor(ColorRes.color_main_text)
            vipVisibility.value = View.GONE
        }
    }


    /**
     * 头像点击事件
     */
    val avatarClickCommand = BindingCommand {
        RouterUtil.build("/module_user/userMain/activity")
            .withObject("userId", whoSeeBean.user_id)
            .launch()
    }
    val nameClickCommand = BindingCommand {
        RouterUtil.build("/module_user/userMain/activity")
            .withObject("userId", whoSeeBean.user_id)
            .launch()
    }
    val voiceClickCommand = BindingCommand {
        // Tapping the row that is already playing stops it and restores the pause icon.
        if (playing.value == true) {
            playing.value = false
            voiceIcon.value = viewVm.getDrawable(DrawableRes.user_ic_voice_pause)
            viewVm.stopVoice()
        } else {
            // Playback is stopped and every row in allItems is reset before this row is marked, so
            // a row that was playing earlier loses its play icon.
            viewVm.stopVoice()
            viewVm.allItems.forEach {
                it.playing.value = false
                it.voiceIcon.value = viewVm.getDrawable(DrawableRes.user_ic_voice_pause)
            }
            playing.value = true
            voiceIcon.value = viewVm.getDrawable(DrawableRes.user_ic_voice_play)
            // The parent is given this row so it knows which item is now playing.
            viewVm.setPlaying(this)
        }
    }
}
