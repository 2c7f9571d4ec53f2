/*
 * Drives the rating screen shown after a call. init copies avatar, nickname and the free-coin icon
 * from comment, so comment must be set before init runs. selectScore stores the score and rebuilds
 * itemAdapter from the low- or high-score tag set whenever the score crosses between the two
 * groups. submitCommand checks that a score and at least one tag exist, then submitComment sends
 * them with callId. Its success path either switches the screen to a reward view or finishes it.
 */
package com.mm.module.message.vm

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import api.ThreadDispatcher
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.ListUtils as ListUtil
import com.mm.lib.common.BR
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.message.MessageDrawables
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.CallScoreBean
import com.mm.module.message.model.VideoCommentBean
import io.reactivex.rxjava3.functions.Consumer
import me.tatarka.bindingcollectionadapter2.ItemBinding
import res.DrawableRes
import toast.ToastUtil

class RtcCommentViewModel : BaseViewModel() {
    var score = 0
    var callId = 0
    var comment: VideoCommentBean? = null
    var receiveCoin = 0
    val titleText = MutableLiveData<Any>("\u8BC4\u4EF7")
    val avatarUrl = MutableLiveData<Any>("")
    val nicknameText = MutableLiveData<Any>("")
    val commentHint = MutableLiveData<Any>("")
    val tagBackground = MutableLiveData<Any>(getDrawable(DrawableRes.shape_primary_alpha_bg))
    val hintVisibility = MutableLiveData<Any>(0)
    val rewardLayerVisibility = MutableLiveData<Any>(8)
    val freeCoinVisibility = MutableLiveData<Any>(0)

    val itemAdapter = ObservableArrayList<Any>()
    val itemBindings: ItemBinding<Any> = ItemBinding.of<Any>(BR.viewModel, MessageLayouts.item_video_comment)
    val selectedTags: MutableList<Any> = ArrayList()
    val rewardIcon = MutableLiveData<Any>()

    var commentText = ""
    var scoreLevel = 0

    val submitCommand: BindingCommand<Unit> = BindingCommand(::checkBeforeSubmit)

    private fun checkBeforeSubmit() {
        // A score of 0 is the initial value and means none was picked; the tag check runs only
        // once a score exists, so one tap shows at most one toast.
        if (score == 0) {
            ToastUtil.show("\u8BF7\u5148\u6807\u8BB0\u5408\u9002\u7684\u8BC4\u5206\u54E6")
        } else if (selectedTags.size == 0) {
            ToastUtil.show("\u8BF7\u5148\u9009\u62E9\u5408\u9002\u7684\u6807\u7B7E\u54E6")
        } else {
            submitComment()
        }
    }

    // Scores up to 2 show the low-score tags (level 5), higher scores the high-score tags (level 4); at most 8 tags.
    fun selectScore(score: Int) {
        this.score = score
        // Example: score 2 gives level 5 and score 3 gives level 4. scoreLevel starts at 0, so the
        // first call always rebuilds the tags.
        val level = if (score > 2) 4 else 5
        if (scoreLevel == level) {
            // Moving within one group, such as from 3 to 5, keeps the current tags and selection
            // untouched.
            return
        }
        // Any chosen tags belong to the other group's set, so they are dropped before the new set
        // is shown.
        selectedTags.clear()
        if (this.score > 0 && selectedTags.size > 0) {
            tagBackground.value = getDrawable(DrawableRes.shape_primary_left_gradient)
        } else {
            tagBackground.value = getDrawable(DrawableRes.shape_primary_alpha_bg)
        }
        scoreLevel = level
        itemAdapter.clear()
        val comment = this.comment
        if (comment != null) {
            if (scoreLevel == 5) {
                val lowScore = comment.low_score
                if (lowScore != null) {
                    for (commentScoreBean in lowScore) {
                        // Tags past the eighth are skipped, but the loop still walks the whole
                        // list.
                        if (itemAdapter.size < 8) {
                            itemAdapter.add(ScoreLabelViewModel(this, commentScoreBean))
                        }
                    }
                }
            } else {
                val highScore = comment.high_score
                if (highScore != null) {
                    for (commentScoreBean2 in highScore) {
                        if (itemAdapter.size < 8) {
                            itemAdapter.add(ScoreLabelViewModel(this, commentScoreBean2))
                        }
                    }
                }
            }
        }
    }

    fun submitComment() {
        LTLogUtil.r("rtcComment --> Start")
        ThreadDispatcher.submitCallScore(
            callId,
            score,
            commentText,
            ListUtil.toIdString(selectedTags)
        ).subscribe(
            object : Consumer<CallScoreBean> {
                override fun accept(list: CallScoreBean) {
                    onSuccess(list)
                }

                fun onSuccess(list: CallScoreBean) {
                    LTLogUtil.r("rtcComment --> Success ")
                    ToastUtil.show("\u8BC4\u4EF7\u6210\u529F")
                    receiveCoin = list.receive_coin.toInt()
                    // Example: receive_coin 10 with the flag "Y" keeps the screen open, puts 10
                    // into the hint text, sets hint and free-coin visibility to 8 and the reward
                    // layer to 0. A zero coin or any other flag value closes the screen through
                    // finish.
                    if (receiveCoin > 0 && comment?.user_receive_call_score_free_coin == "Y") {
                        titleText.value = "\u8BC4\u4EF7\u6210\u529F"
                        commentHint.value = "\u611F\u8C22\u4F60\u7684\u8BC4\u4EF7\uFF0C\u83B7\u5F97${receiveCoin}\u91D1\u5E01"
                        hintVisibility.value = 8
                        freeCoinVisibility.value = 8
                        rewardLayerVisibility.value = 0
                    } else {
                        finish()
                    }
                }
            }, RtcCommentErrorHandler)
    }

    override fun init() {
        super.init()
        // Without a comment bean nothing is filled in, rewardIcon stays unset and
        // freeCoinVisibility keeps its initial 0.
        val comment = this.comment ?: return
        avatarUrl.value = comment.user_avatar
        nicknameText.value = comment.user_nickname
        if (comment.user_receive_call_score_free_coin == "Y") {
            rewardIcon.value = getDrawable(MessageDrawables.ic_red_bag)
            freeCoinVisibility.value = 0
        } else {
            freeCoinVisibility.value = 8
        }
    }

    object RtcCommentErrorHandler : Consumer<Throwable> {
        override fun accept(th: Throwable) {
            onError(th)
        }

        fun onError(th: Throwable) {
            LTLogUtil.r("rtcComment --> Error ${th.message}")
            // Errors only log and toast the message; no state changes, so the user can submit
            // again.
            ToastUtil.show(th.message)
        }
    }
}
