/*
 * The bind records (/module_user/bindRecord/activity, from the invite-bind page): the bind
 * requests the user sent and their review state, BindRecordViewModel on layout
 * activity_bind_record.
 */
package com.mm.module.user.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.BaseActivity
import com.mm.module.user.UserLayoutIds
import com.mm.module.user.vm.BindRecordViewModel

@Route(path = "/module_user/bindRecord/activity")
class BindRecordActivity : BaseActivity<BindRecordViewModel>() {

    override fun getLayoutId() = UserLayoutIds.activity_bind_record

    override fun getViewModelClass(): Class<*> = BindRecordViewModel::class.java

    override fun initData2(savedInstanceState: android.os.Bundle?) {
        vm.setTitle("绑定记录")
    }
}
