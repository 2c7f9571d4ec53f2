/*
 * Wraps the offline-push payload (OfflineMessageBean) that travels as the push extension of a
 * chat message.
 */
package com.mm.module.message.model

class OfflineMessageContainerBean {
    private var entity: OfflineMessageBean? = null

    fun setEntity(entity: OfflineMessageBean) {
        this.entity = entity
    }
}
