/*
 * Ties a view model's work to its page: bind keeps the app-wide view model and the page's
 * lifecycle owner and follows the owner's lifecycle, resume marks the page resumed again, and
 * release (or the owner's destruction) lets go of both.
 */
package com.mm.lib.common.vm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class VmLifecycleObserver : DefaultLifecycleObserver {
    var appVM: AppViewModel? = null
        private set
    var owner: LifecycleOwner? = null
        private set

    /** Whether the page is resumed, as far as resume and the owner's lifecycle tell. */
    var isResumed = false
        private set

    fun bind(appVM: AppViewModel?, owner: LifecycleOwner?) {
        release()
        this.appVM = appVM
        this.owner = owner
        owner?.lifecycle?.addObserver(this)
    }

    fun resume() {
        isResumed = owner != null
    }

    override fun onPause(owner: LifecycleOwner) {
        isResumed = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    fun release() {
        owner?.lifecycle?.removeObserver(this)
        owner = null
        appVM = null
        isResumed = false
    }
}
