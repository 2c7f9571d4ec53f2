/*
 * The conversations the app has loaded, shared by the lists that show them: strangerList holds
 * those with users the login user has not talked with before (the stranger list).
 */
package com.mm.module.message.vm

import androidx.lifecycle.MutableLiveData
import com.mm.module.message.model.ConversationBean

object ConversationStore {
    val strangerList = MutableLiveData<List<ConversationBean>>()
}
