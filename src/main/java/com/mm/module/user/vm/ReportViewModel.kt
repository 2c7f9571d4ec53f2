/*
 * The report screen (ReportActivity): up to three reasons (ReasonItemViewModel rows) and, with
 * 自定义编辑, a text of one's own; submit sends them (message/report) for the reported user and
 * closes the page. Nothing is sent without a reason, nor with 自定义编辑 and no text.
 */
package com.mm.module.user.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.api.UserInfoApi
import app.api.report
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.user.UserLayoutIds
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toast.ToastUtil

class ReportViewModel : BaseViewModel() {

    var reportUserId = ""
    val selectedReasons = mutableListOf<String>()
    val customEditVisibility = MutableLiveData(View.GONE)
    val content = MutableLiveData("")
    val reasons: ObservableList<ReasonItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<ReasonItemViewModel> = ItemBinding.of(BR.viewModel, UserLayoutIds.item_cancellation_reason)
    val submitCommand = BindingCommand { submit() }

    override fun init() {
        super.init()
        setTitle("举报")
        listOf("色情低俗", "政治敏感", "欺诈骗钱", "广告骚扰", "辱骂攻击", "资料虚假", "自定义编辑")
            .forEach { reasons.add(ReasonItemViewModel(this, it)) }
    }

    fun submit() {
        if (selectedReasons.isEmpty()) {
            ToastUtil.show("请选择举报理由")
            return
        }
        val text = content.value.orEmpty().trim()
        if (selectedReasons.contains("自定义编辑") && text.isEmpty()) {
            ToastUtil.show("请填写举报内容")
            return
        }
        UserInfoApi.report(reportUserId, selectedReasons.joinToString(","), text).subscribe({
            ToastUtil.show("举报成功，我们会尽快处理")
            finish()
        }, {
            LTLogUtil.userE("report ERROR ${it.message}")
            ToastUtil.show(it.message)
        })
    }
}
