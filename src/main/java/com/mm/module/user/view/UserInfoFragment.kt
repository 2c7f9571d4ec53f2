/*
 * Hosts the user info layout and turns finger lifts on the label and like views into calls to the
 * profile view model's labelClickCommand, passing the key "label" or "like". No other touch phase
 * triggers anything.
 */
package com.mm.module.user.view

import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.user.UserLayoutIds
import app.user.databinding.BaseDataBinding
import com.mm.module.user.vm.UserInfoViewModel
import com.mm.module.user.vm.UserProfileViewModel

@Route(path = "/module_user/userInfo/fragment")
class UserInfoFragment:PermissionRequestFragment<UserInfoViewModel>() {

    override fun getLayoutId(): Int = UserLayoutIds.fragment_user_info

    override fun getViewModelClass(): Class<UserInfoViewModel> = UserInfoViewModel::class.java

    override fun initData() {
        (getBinding() as BaseDataBinding).apply {
            scrollContent.isNestedScrollingEnabled = false

            // A touch listener is used here instead of a click listener. The command fires on
            // ACTION_UP, and returning false leaves the event unconsumed, so the view's own touch
            // handling still runs.
            labelView.setOnTouchListener { _, event ->
                when(event.action){
                    // The cast is nullable, so nothing happens when profileViewModel or its
                    // command is null.
                    MotionEvent.ACTION_UP ->{
                        (this@UserInfoFragment.viewModel.parentViewModel as UserProfileViewModel?)
                            ?.labelClickCommand?.execute("label")
                    }
                }
                false
            }
            likeView.setOnTouchListener { _, event ->
                when(event.action){
                    // This mirrors the label handler and differs only in the "like" key.
                    MotionEvent.ACTION_UP ->{
                        (this@UserInfoFragment.viewModel.parentViewModel as UserProfileViewModel?)
                            ?.labelClickCommand?.execute("like")

                    }
                }
                false
            }
        }

    }

    override fun release() {

    }
}
