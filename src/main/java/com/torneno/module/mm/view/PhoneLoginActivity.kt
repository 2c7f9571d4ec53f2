/*
 * Phone-number screen reused for three flows chosen by the routed enterType: default entry,
 * binding a phone number and changing the bound number. Router-injected extras fill the fields.
 * initData2 copies typed phone and code text into the view model on every edit and passes on the
 * extras that matter for the chosen flow. handleBack decides whether to pop normally or to reopen
 * the login route.
 */
package com.torneno.module.mm.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torneno.module.mm.vm.PhoneLoginViewModel
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.BaseActivity
import databinding.PhoneLoginBinding
import res.LayoutIds
import widget.SimpleTextWatcher

@Route(path = "/module_login/phoneLogin/activity")
class PhoneLoginActivity : BaseActivity<PhoneLoginViewModel>() {

    /**
     * Codes compared against enterType. Any other value gets no title, confirm text or extras in
     * initData2 and is only recorded through setEnterType.
     */
    companion object {
        /**
         * 默认进入类型
         */
        val DEFAULT_ENTER_TYPE = 10000

        /**
         * 绑定手机号
         */
        val BIND_ENTER_TYPE = 10001

        /**
         * 换绑手机号
         */
        val CHANGE_ENTER_TYPE = 10002
    }

    /**
     * Filled from the "enterType" extra by ARouter injection; when no value is injected, the
     * initializer DEFAULT_ENTER_TYPE remains.
     */
    @JvmField
    @Autowired(name = "enterType")
    var enterType: Int = DEFAULT_ENTER_TYPE

    @JvmField
    @Autowired
    var checkFlg: String = ""
    /**
     * The name, icon URL, name list, invite visibility and login type extras reach the view model
     * only in the bind flow. In the change flow only checkFlg is passed on.
     */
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
    @Autowired(name = "inviteVisible")
    var mInviteVisible : Boolean = true

    @JvmField
    @Autowired(name = "loginType")
    var mLoginType : String = ""

    /**
     * With LoginActivity on the stack, every enter type pops normally. Without it, only the change
     * flow pops, and any other type relaunches the login route and finishes this screen. For
     * example, enterType 10001 with no LoginActivity falls through to the last branch.
     */
    override fun handleBack() {
        if (ActivityHolder.containsActivity(LoginActivity::class.java.name) &&
            (enterType == BIND_ENTER_TYPE || enterType == CHANGE_ENTER_TYPE)) {
            super.handleBack()
        } else if (!ActivityHolder.containsActivity(LoginActivity::class.java.name) && enterType == CHANGE_ENTER_TYPE) {
            super.handleBack()
        } else if (ActivityHolder.containsActivity(LoginActivity::class.java.name)) {
            super.handleBack()
        } else {
            // 登录页不在栈中时回到登录页
            RouterUtil.build("/module_login/login/activity").launch()
            finish()
        }
    }

    override fun getViewModelClass(): Class<PhoneLoginViewModel> = PhoneLoginViewModel::class.java

    override fun getLayoutId(): Int = LayoutIds.activity_phone_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun releaseResources() {
    }

    override fun initData2(savedInstanceState: Bundle?) {
        val binding = binding as PhoneLoginBinding
        // The super call keeps SimpleTextWatcher's own handling of the field, which runs before
        // the phone text is copied into phoneText.
        binding.etPhone.addTextChangedListener(object : SimpleTextWatcher(binding.etPhone) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                vm.phoneText().set(s.toString())
            }
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The whole field is copied on every change, so codeText follows the current
                // content, including when it is cleared.
                vm.codeText().set(s.toString())
            }
        })
        if (enterType == BIND_ENTER_TYPE) {
            vm.setName(mName)
            vm.setIconUrl(mIconUrl)
            vm.setNameList(mNameList)
            vm.setInviteVisible(mInviteVisible)
            vm.setLoginType(mLoginType)
            vm.title().setValue("绑定手机")
        } else if (enterType == CHANGE_ENTER_TYPE) {
            vm.title().setValue("换绑手机")
            vm.setCheckFlg(checkFlg)
            vm.confirmText().setValue("确定")
        }
        // Runs for every flow, after the flow-specific values have been set, so the default type
        // is recorded as well.
        vm.setEnterType(enterType)
    }
}
