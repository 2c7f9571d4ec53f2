/*
 * The VIP centre (/vipCenter/activity): VipCenterViewModel on layout activity_vip_center.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.VipCenterViewModel

/**
 * ARouter opens the page by this path. The page's content comes from VipCenterViewModel; the
 * activity only names it and the layout.
 */
@Route(path = "/vipCenter/activity")
class VipCenterActivity : BaseActivity<VipCenterViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_vip_center

    /**
     * Keep this class in step with the type argument, since the base class receives it as a raw
     * Class.
     */
    override fun getViewModelClass(): Class<*> = VipCenterViewModel::class.java
}
