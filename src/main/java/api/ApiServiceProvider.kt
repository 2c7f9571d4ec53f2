/*
 * Supplies ApiService on every invoke by looking it up in the shared ServiceLocator instance.
 */
package api

import service.ServiceLocator

object ApiServiceProvider : () -> ApiService {
    override fun invoke(): ApiService {
        return ServiceLocator.getInstance().get(ApiService::class.java)
    }
}
