/*
 * The loading dialog of a fragment: shows while the observed loading state is true (as
 * loading.PayRouter does for activities and dialogs).
 */
package observer

import android.content.Context
import loading.PayRouter

class ToastObserver(context: Context) : PayRouter(context)
