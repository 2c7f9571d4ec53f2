/*
 * Base Android service that builds its view model from its own type argument and ties that view
 * model to the service lifecycle. onCreate registers the service and then initialises the view
 * model, onDestroy unregisters it, and a lifecycle observer clears the store on ON_DESTROY.
 */
package com.mm.lib.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.google.gson.reflect.TypeToken
import com.mm.lib.base.utils.JsonUtil as JSONUtil
import com.mm.lib.common.vm.BaseViewModel

open class BaseService<T : BaseViewModel> : LifecycleService(), ServiceListener, ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
    /**
     * The Application must be an AppContext, or this cast throws when appVM is first read.
     */
    private val appVmLazy = lazy { (application as AppContext).getAppVm() }
    private val viewModelLazy = lazy {
        // The provider is backed by this service's own viewModelStore, so the instance lives until
        // that store is cleared.
        ViewModelProvider(this).get(vmClassOf(this) as Class<T>).apply {
            setLifecycleOwner(this@BaseService)
            appVM = this@BaseService.appVM
        }
    }

    companion object{
        fun vmClassOf(service: BaseService<*>): Class<*> {
            // 反射获取当前类的泛型类型的class
            val type = JSONUtil.getType(service::class.java)
            return TypeToken.get(type).rawType
        }
    }

    val viewModel by viewModelLazy
    val appVM by appVmLazy

    var running = false

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    viewModelStore.clear()
                }
            }
        })
    }

    override fun onStopRequest(o: Any?) {
        stopSelf()
    }

    override fun onCreate() {
        running = true
        ServiceRegistry.register(this)
        super.onCreate()
        // This runs after super.onCreate, so the lazy view model is first built here, with the
        // lifecycle already created.
        viewModel.init()
    }

    override fun onDestroy() {
        running = false
        ServiceRegistry.unregister(this)
        super.onDestroy()
        viewModel.unUnit()
    }
}
