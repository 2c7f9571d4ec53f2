/*
 * Keeps a process-wide list of live services: BaseService adds itself on create and removes itself
 * on destroy, and callers look services up by class name or by exact class.
 */
package com.mm.lib.common

import android.text.TextUtils

import java.util.LinkedList

object ServiceRegistry {
    var services = LinkedList<ServiceListener>()

    fun unregister(service: BaseService<*>?) {
        service?.let { if (services.isNotEmpty()) services.remove(service) }
    }

    fun hasService(cls: String): Boolean {
        if (services.isEmpty()) return false
        for (service in services) {
            if (TextUtils.equals(service.javaClass.name, cls)) {
                return true
            }
        }
        return false
    }

    fun findService(c: Class<*>): ServiceListener? {
        for (service in services) {
            // Needs exact class equality, so an instance of a subclass of c never matches.
            if (service.javaClass == c) return service
        }
        return null
    }

    fun register(service: BaseService<*>?) {
        // Null is ignored and duplicates are not checked.
        service?.let { services.add(it) }
    }
}
