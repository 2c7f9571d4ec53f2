/*
 * Shows the call history as a routed fragment backed by CallRecordViewModel, and loads it the
 * first time the fragment resumes. Item clicks arrive through itemClickEvent. If the record's
 * account is cancelled, a dialog offers to delete the record; otherwise the call is redialled as
 * voice or video through CallVm. mBinding is usable only after initData has cast it. callVm is
 * built on first access.
 */
package com.mm.module.message.view

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentCallRecordBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.AppContext
import com.mm.lib.common.PermissionRequestFragment
import com.mm.lib.common.dialog.DialogUtil
import com.mm.module.message.MessageLayouts
import com.mm.module.message.vm.CallRecordViewModel
import com.mm.module.message.vm.CallVm
import com.mm.module.message.vm.ItemCallRecordVM
import io.reactivex.rxjava3.functions.Consumer

@Route(path = "/module_message/callRecord/fragment")
class CallRecordFragment : PermissionRequestFragment<CallRecordViewModel>() {

    @Autowired
    lateinit var messageProvider: IMessageProvider
    private lateinit var mBinding: FragmentCallRecordBinding
    /**
     * A separate Lazy means the CallVm is created only when a call is first started. At that point
     * its lifecycle owner becomes this fragment and its appVM comes from AppContext.
     */
    private val callVmLazy = lazy {
        ViewModelProvider(this)
            .get(CallVm::class.java).apply {
                lifecycleOwner = this@CallRecordFragment
                appVM = AppContext.get().appVm
            }
    }
    val callVm: CallVm by callVmLazy
    override fun getViewModelClass(): Class<CallRecordViewModel> {
        return CallRecordViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return MessageLayouts.fragment_call_record
    }

    override fun initData() {
        mBinding = getBinding() as FragmentCallRecordBinding
        viewModel.initRefreshViewObserver(mBinding.refreshLayout)
        viewModel.itemClickEvent
            .observe(
                this,
                Observer<ItemCallRecordVM> { element ->
                    if (element.isAccountCancelled()) {
                        // Deletion runs only when the user confirms. The first callback removes
                        // the item from recordList and closes the dialog. The second closes the
                        // dialog and prints the throwable, leaving the list unchanged.
                        DialogUtil.stringContainsTitle(
                            requireContext(),
                            "系统提示",
                            "对方账号已注销，是否删除通话记录？",
                            "确认删除", "以后再说") {
                            onCancel { it.dismiss() }
                            onConfirm { dialog ->
                                viewModel.deleteCallRecord(element.callRecord.user_call_dialog_id.toString())
                                    .subscribe(Consumer {
                                        viewModel.recordList.remove(element)
                                        dialog.dismiss()
                                    }, Consumer {
                                        dialog.dismiss()
                                        it.printStackTrace()
                                    })
                            }
                        }.show()
                    } else {
                        val userCallDialogType = element.callRecord.user_call_dialog_type
                        // Any dialog type other than "voice" or "video" falls through, and no call
                        // is started.
                        when (userCallDialogType) {
                            "voice"->{
                                callVm.startVoiceCall(element.userId)
                            }
                            "video"->{
                                // Video calls also pass a fixed tag naming the call log as the
                                // entry page.
                                callVm.startVideoCall(element.userId,"MIC_ENTER_PAGE_CALL_LOG")
                            }
                        }
                    }
                })

    }

    override fun release() {
    }

    override fun onResume() {
        // The refresh command runs only on the first resume, before super.onResume. Later resumes
        // keep the list that is already loaded.
        if (isFirstResume()) viewModel.refreshCommand.execute()
        super.onResume()
        LTLogUtil.d("CallRecordFragment onResume")
    }
}
