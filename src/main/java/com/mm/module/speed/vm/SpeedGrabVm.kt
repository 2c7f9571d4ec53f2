/*
 * The view model of the speed-grab screens (SpeedGrabActivity's tabs and SpeedGrabFragment): the
 * waiting match requests of one category ("video" at first, "voice", or both when empty) as
 * SpeedPushItemVm rows. The list loads on init unless auto refresh is off, on refresh or a pull
 * of the refresh layout, and again when a "rob_chat" request arrives. grabPush takes a request and
 * hands the call with its sender to the message provider; a request that can no longer be taken
 * leaves the list with the server's message.
 */
package com.mm.module.speed.vm

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import api.SpeedApi
import com.mm.common.data.event.RobCommandEvent
import com.mm.common.data.provider.IMessageProvider
import com.mm.lib.base.download.EventBus
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.BR
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.speed.model.SpeedPushBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import res.LayoutIds
import toast.ToastUtil

class SpeedGrabVm : BaseViewModel() {
    val imProvider: IMessageProvider? = RouterUtil.load(IMessageProvider::class.java)
    private var speedType = "video"
    private var autoRefresh = true
    private var robEvents: Disposable? = null

    val items: ObservableList<SpeedPushItemVm> = ObservableArrayList()
    /** Rows of the grab screen. */
    val itemBinding: ItemBinding<SpeedPushItemVm> = ItemBinding.of(BR.vm, LayoutIds.im_item_speed_grab)
    /** Rows of the grab card on the user's own page. */
    val cardBinding: ItemBinding<SpeedPushItemVm> = ItemBinding.of(BR.vm, LayoutIds.im_dialog_item_speed_grab)

    fun setSpeedType(type: String) {
        speedType = type
    }

    fun setAutoRefresh(auto: Boolean) {
        autoRefresh = auto
    }

    override fun init() {
        super.init()
        robEvents?.dispose()
        robEvents = EventBus.instance.toObservable(RobCommandEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { loadList() }
        if (autoRefresh) loadList()
    }

    override fun unUnit() {
        robEvents?.dispose()
        super.unUnit()
    }

    override fun initRefreshViewObserver(refreshLayout: RefreshLayout) {
        super.initRefreshViewObserver(refreshLayout)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { loadList() }
    }

    fun refresh() = loadList()

    fun loadList() {
        LTLogUtil.speedI("speedPushList --> Start type=$speedType")
        SpeedApi.speedPushList(speedType).subscribe({ list ->
            items.clear()
            items.addAll(list.map { SpeedPushItemVm(this, it) })
            emptyVM.visibility.value = if (items.isEmpty()) View.VISIBLE else View.GONE
            updateRefreshState(1)
        }, {
            LTLogUtil.speedE("speedPushList --> ERROR ${it.message}")
            ToastUtil.show(it.message)
            updateRefreshState(2)
        })
    }

    fun grabPush(data: SpeedPushBean) {
        LTLogUtil.speedI("grabSpeedPush --> Start id=${data.push_id}")
        SpeedApi.grabSpeedPush(data.push_id).subscribe({
            items.removeAll { it.data === data }
            imProvider?.videoCall(data.user_id, "MIC_ENTER_PAGE_SPEED_GRAB", data.category == "video")
        }, {
            ToastUtil.show(it.message)
            items.removeAll { it.data === data }
        })
    }
}
