/*
 * An event that carries an online notice bean to subscribers. systemMessage is the only field
 * whose value callers can read back or replace.
 */
package com.mm.module.message.event

import com.mm.module.message.model.OnlineNoticeBean
import entity.MessageEntity

class OnlineNoticeMessageEvent(var systemMessage: OnlineNoticeBean, entity: MessageEntity) {

    private var entity: MessageEntity? = null

    // The entity is not kept; this always yields null.
    fun getEntity(): MessageEntity? {
        return null
    }

    fun setEntity(entity: MessageEntity) {
    }

}
