/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user rates a video call.
 * It gives its constructor arguments to the view model once the view exists, then sends each
 * rating-bar change to the view model as an integer score.
 */
package com.mm.module.message.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.call.databinding.DialogDatingVideoCommentBinding
import com.mm.lib.common.BaseDialog
import com.mm.module.message.MessageLayouts
import com.mm.module.message.model.VideoCommentBean
import com.mm.module.message.vm.RtcCommentViewModel

class VideoCommentDialog(
    context: Context,
    private val videoComment: VideoCommentBean,
    private val position: Int,
    private val userId: String
) :
    BaseDialog(false, false) {
    override fun getViewModel(): Class<*> {
        return RtcCommentViewModel::class.java
    }

    override fun applyLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // super is not called, so the params reach the window only through this assignment; if
        // dialog is null, the gravity and width are not applied.
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.dialog_dating_video_comment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mViewModel = viewModel as RtcCommentViewModel
        val mBinding = binding as DialogDatingVideoCommentBinding
        // The view model is set up before any rating arrives: position goes to callId, userId
        // goes to commentText, then the comment bean is set.
        mViewModel.callId = position
        mViewModel.commentText = userId
        mViewModel.comment = videoComment
        // toInt truncates, so a 3.5 rating is stored as 3, and fromUser is ignored, so changes
        // made by code also update the score.
        mBinding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            mViewModel.selectScore(rating.toInt())
        }
    }
}
