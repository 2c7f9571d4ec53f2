/*
 * The conversations the app has loaded, shared by the lists that show them: strangerList holds
 * those with users the login user has not talked with before (the stranger list), as
 * loadStrangers last loaded them (message/strangers).
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import api.ChatApi
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.common.utils.applySchedulers
import com.mm.module.message.model.ConversationBean
import io.reactivex.rxjava3.core.Observable

object ConversationStore {
    val strangerList = MutableLiveData<List<ConversationBean>>()

    /** Loads the first page of strangers into strangerList; done(true) once it is in, done(false) on failure. */
    @Suppress("UNCHECKED_CAST")
    fun loadStrangers(done: (Boolean) -> Unit = {}) {
        (ChatApi.getStrangers(1) as Observable<List<ConversationBean>>).applySchedulers()
            .subscribe({ list ->
                strangerList.value = list
                done(true)
            }, { error ->
                LTLogUtil.msgE("getStrangers --> ERROR ${error.message}")
                done(false)
            })
    }
}
