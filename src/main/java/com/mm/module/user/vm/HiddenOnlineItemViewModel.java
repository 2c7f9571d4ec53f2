/*
 * Wraps one hidden-online list entry for a bound list row. The constructor stores the bean,
 * precomputes the birth text and turns the two certification flags into VISIBLE or GONE values.
 * Two commands send taps either to the user main page, keyed by the entry's user id, or back to
 * the host HiddenOnlineViewModel2 so it can remove this row.
 */
package com.mm.module.user.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.BindingAction;
import com.mm.lib.base.utils.RouterUtil;
import com.mm.lib.common.vm.BaseViewModel3;
import com.mm.module.user.model.HiddenOnlineBean;

public class HiddenOnlineItemViewModel extends BaseViewModel3 {
    public HiddenOnlineBean.HiddenOnlineListBean item;

    public MutableLiveData<Integer> realCertificationVisible = new MutableLiveData<>(View.GONE);

    public MutableLiveData<Integer> realNameCertificationVisible = new MutableLiveData<>(View.GONE);
    public String birthText = "";
    public BindingCommand openUserCommand;
    public BindingCommand followCommand;

    public HiddenOnlineItemViewModel(HiddenOnlineViewModel2 host, HiddenOnlineBean.HiddenOnlineListBean listBean) {
        super(host);
        openUserCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // The command reads item only when it is tapped. item is assigned at the end of
                // the constructor, after this command is built, and that order is fine because the
                // command cannot run before the constructor finishes.
                RouterUtil.build("/module_user/userMain/activity")
                        .withString("userId",item.getUser_id())
                        .navigation();
            }
        });

        followCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                ((HiddenOnlineViewModel2) parentViewModel).removeHiddenOnline(HiddenOnlineItemViewModel.this);
            }
        });

        item = listBean;
        birthText = listBean.displayBirth();
        // Only the exact string "Y" makes the badge visible. A null flag or any other value leaves
        // it GONE.
        realCertificationVisible.setValue("Y".equals(listBean.getUser_real_certification_flg()) ? View.VISIBLE : View.GONE);
        realNameCertificationVisible.setValue("Y".equals(listBean.getUser_realname_certification_flg()) ? View.VISIBLE : View.GONE);
    }

}
