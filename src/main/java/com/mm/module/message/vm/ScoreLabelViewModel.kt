/*
 * One label of the call rating (item_video_comment): its text and whether it is chosen. A tap
 * chooses it or takes it back; the chosen labels' ids are what the rating sends, and the submit
 * button lights up once a score and a label are chosen.
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.model.VideoCommentBean
import res.DrawableRes

class ScoreLabelViewModel(private val vm: RtcCommentViewModel, val label: VideoCommentBean.ScoreLabel) : BaseViewModel3(vm) {
    val text = MutableLiveData(label.name)
    val selected = MutableLiveData(false)

    val clickCommand = BindingCommand<Any> {
        if (vm.selectedTags.remove(label.id)) {
            selected.value = false
        } else {
            vm.selectedTags.add(label.id)
            selected.value = true
        }
        vm.tagBackground.value = vm.getDrawable(
            if (vm.score > 0 && vm.selectedTags.size > 0) DrawableRes.shape_primary_left_gradient else DrawableRes.shape_primary_alpha_bg
        )
    }
}
