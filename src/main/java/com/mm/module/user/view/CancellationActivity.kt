/*
 * Account cancellation (/module_user/cancellation/activity): CancellationViewModel on layout
 * activity_cancellation.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.CancellationViewModel

/**
 * ARouter opens this screen by the path string. The class only names the layout and the view
 * model.
 */
@Route(path = "/module_user/cancellation/activity")
class CancellationActivity : BaseActivity<CancellationViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_cancellation

    /**
     * Keep this class in step with the type argument above, since the base class receives it as a
     * raw Class.
     */
    override fun getViewModelClass(): Class<*> = CancellationViewModel::class.java
}
