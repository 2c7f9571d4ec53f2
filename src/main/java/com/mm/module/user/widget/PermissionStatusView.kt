/*
 * Custom row showing a permission title, a tip and an on/off status label, inflated from a
 * data-binding layout. Its initial values come from XML attributes, and the public setters let
 * code change them later.
 */
package com.mm.module.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import app.user.databinding.UserViewPermissionStatusBinding as PermissionStatusBinding

import com.mm.module.user.PermissionStatusStyleable
import com.mm.module.user.UserLayoutIds

import res.ColorRes

/**
 *  @description：权限状态样式
 */
class PermissionStatusView : LinearLayout {

    lateinit var binding: PermissionStatusBinding

    /**
     * Delegates with defStyleAttr 0, so XML inflation ends up in the three-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaches the inflated layout to this LinearLayout, so the binding's views are children
        // of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            UserLayoutIds.user_view_permission_status,
            this,
            true
        )

        // With a null context, no attributes are read and the row keeps the layout's defaults.
        val a = context?.obtainStyledAttributes(
            attrs,
            PermissionStatusStyleable.PermissionStatusView,
            0,
            0
        )

        a?.let { attrsArray ->
            val mRightText =
                attrsArray.getString(PermissionStatusStyleable.PermissionStatusView_permission_title)
            val mTextHint = attrsArray.getString(PermissionStatusStyleable.PermissionStatusView_permission_tips)
            val mStatus = attrsArray.getBoolean(PermissionStatusStyleable.PermissionStatusView_permission_status, false)
            // Recycled only after all three values are read. The setters below use the copied
            // values, not the array.
            attrsArray.recycle()

            // Missing attributes become empty text instead of null.
            setTitle(mRightText ?: "")
            setTips(mTextHint ?: "")
            setStatus(mStatus)
        }

    }

    /**
     * true shows "已开启" in grey; false shows "去设置" in the primary text colour.
     */
    fun setStatus(status: Boolean) {
        if (status) {
            binding.tvStatus.setText("已开启")
            binding.tvStatus.setTextColor(resources.getColor(ColorRes.color_AAAAAA))
        } else {
            binding.tvStatus.setText("去设置")
            binding.tvStatus.setTextColor(resources.getColor(ColorRes.color_primary_text))

        }
    }

    fun setTips(tips: String) {
        binding.tvTips.setText(tips)
    }

    fun setTitle(title: String) {
        binding.tvTitle.setText(title)
    }
}
