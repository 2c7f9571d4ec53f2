/*
 * Fetches one agreement by its key with the app's default tag and passes the result to the view
 * through agreementEvent, while failures are only logged.
 */
package com.mm.module.user.vm

import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.utils.applySchedulers
import com.mm.lib.common.vm.BaseListViewModel
import com.mm.module.user.model.AgreementBean
import app.api.UserInfoApi
import app.settings.AppConfig
import io.reactivex.rxjava3.functions.Consumer

/**
 * 协议页面的
 */
class AgreementViewModel : BaseListViewModel() {
    var agreementEvent: LiveCommand<AgreementBean> = LiveCommand()

    override fun init() {
        super.init()
    }

    /**
     * Keeps no state apart from agreementEvent, so each call sends a fresh request and every
     * success overwrites the event value.
     */
    fun loadAgreement(agreement: String) {
        applySchedulers(UserInfoApi.getAgreement(AppConfig.defaultTag, agreement))
            .subscribe(Consumer {
                LTLogUtil.userI("getAgreement SUCCESS")
                agreementEvent.value = it
            }, AgreementErrorConsumer)
    }

    object AgreementErrorConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {

            LTLogUtil.userE("getAgreement ERROR" + throwable.message)

        }
    }
}
