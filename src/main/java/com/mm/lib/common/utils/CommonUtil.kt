/*
 * Page helpers: showing a dialog fragment on an activity, and countdowns as Flows that tick once a
 * second from n down to 0.
 */
package com.mm.lib.common.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object CommonUtil {
    /**
     * Shows the dialog on the activity under the tag, unless the activity is going away or a
     * dialog with that tag is already shown.
     */
    @JvmStatic
    fun showDialog(activity: FragmentActivity, dialog: DialogFragment, tag: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        val fragments = activity.supportFragmentManager
        if (fragments.isStateSaved || fragments.findFragmentByTag(tag) != null) return
        dialog.show(fragments, tag)
    }

    /** The seconds left, n, n-1, ... 0, one a second; 0 comes n seconds after n. */
    @JvmStatic
    fun countdown(n: Int): Flow<Int> = flow {
        for (left in n downTo 0) {
            emit(left)
            if (left > 0) delay(1000L)
        }
    }

    /** The seconds left of an interval of the given seconds, one a second, ending with 0. */
    @JvmStatic
    fun intervalFlow(seconds: Int): Flow<Long> = flow {
        for (left in seconds.toLong() downTo 0L) {
            emit(left)
            if (left > 0) delay(1000L)
        }
    }
}

/** Shows the dialog on this activity under the tag (see CommonUtil.showDialog). */
fun FragmentActivity.showDialog(dialog: DialogFragment, tag: String) = CommonUtil.showDialog(this, dialog, tag)
