/*
 * Registration profile screen that seeds its view model with routed extras: invite code, a
 * comma-separated name list, login type, a preset name and an icon URL. It also keeps the nickname
 * field filtered. A text watcher rewrites the field whenever TextFilterUtils changes its content.
 * Observed view-model events either move the cursor to the end or hide the keyboard and refresh
 * the nickname. Backing out reopens the login route if it is no longer on the stack.
 */
package com.torneno.module.mm.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torneno.module.mm.vm.RegisterViewModel
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.base.utils.TextFilterUtils
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BaseActivity
import databinding.RegisteredBinding
import dispatch.UrlDispatcher
import res.LayoutIds

@Route(path = "/module_login/registered/activity")
class RegisteredActivity : BaseActivity<RegisterViewModel>() {
    lateinit var mBinding: RegisteredBinding
    @JvmField
    @Autowired(name = "name")
    var mName : String = ""

    @JvmField
    @Autowired(name = "iconUrl")
    var mIconUrl : String = ""

    @JvmField
    @Autowired(name = "nameList")
    var mNameList : String = ""

    @JvmField
    @Autowired(name = "loginType")
    var mLoginType : String = ""

    @JvmField
    @Autowired(name = "invitedCode")
    var mInvitedCode : String = ""

    /**
     * Unlike the phone screen, this always finishes. The login route is launched first only when
     * LoginActivity is absent.
     */
    override fun handleBack() {
        if (!ActivityHolder.containsActivity(LoginActivity::class.java.name)) {
            RouterUtil.build("/module_login/login/activity").launch()
        }
        finish()
    }

    override fun releaseResources() {
    }

    override fun getLayoutId() = LayoutIds.activity_registered

    override fun initData2(savedInstanceState: Bundle?) {
        mBinding = binding as RegisteredBinding
        vm.getInviteCodeData().setValue(mInvitedCode)
        // split always returns at least one element, so an empty extra gives [""] and the size
        // check below passes with an empty first entry.
        vm.setDefaultAvatars(mNameList.split(",") as MutableList<String>)
        vm.setLoginType(mLoginType)
        LTLogUtil.d("随机昵称的数组大小 size=${vm.getDefaultAvatars().size}")
        // A routed name takes priority. Otherwise the first list entry becomes the nickname, so
        // "a,b" yields "a".
        if (!TextUtils.isEmpty(mName)) {
            vm.setPendingNickname(mName)
        } else if (vm.getDefaultAvatars().size > 0) {
            vm.getNicknameData().setValue(vm.getDefaultAvatars()[0])
        }
        vm.setMaleAvatarPath(mIconUrl)
        mBinding.etNickname.addTextChangedListener(object : TextWatcher{
          override fun afterTextChanged(editable: Editable) {
          }
          // Holds the result of the latest filtering pass and is only used inside onTextChanged.
          var filteredText: String? = null
          override fun beforeTextChanged(
              s: CharSequence,
              start: Int,
              count: Int,
              after: Int
          ) {
          }
          override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val str: String = mBinding.etNickname.text.toString()
            filteredText = TextFilterUtils.filter(str)
            // Rewriting only when the filter changed something ends the recursion: setText
            // triggers this watcher again, and the second pass stops as long as filtering
            // already-filtered text leaves it the same.
            if (str != filteredText) {
              mBinding.etNickname.setText(filteredText)
              // Puts the cursor at the end of the rewritten text, or at 0 if the filter returned
              // null.
              mBinding.etNickname.setSelection(filteredText?.length?:0)
            }
          }
        })
        vm.getAvatarRefreshCommand().observe(this) {
            // Moves the cursor 100 ms after the event and reads the field length at that moment,
            // not when the event fired.
            UrlDispatcher.getInstance().postDelayed(Runnable {
                mBinding.etNickname.setSelection(mBinding.etNickname.text.length)
            }, 100)
        }
        vm.getNameRefreshCommand().observe(this) {
            // The keyboard is hidden before the view model refreshes the nickname.
            TextFilterUtils.hideSoftInput(mBinding.etNickname)
            vm.fillRandomAvatar()
        }
        // Giving the field focus also places the cursor after its last character.
        mBinding.etNickname.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mBinding.etNickname.setSelection(mBinding.etNickname.text.length)
            }
        }
    }

    override fun getViewModelClass(): Class<RegisterViewModel> = RegisterViewModel::class.java

}
