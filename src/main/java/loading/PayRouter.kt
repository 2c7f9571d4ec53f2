/*
 * The loading dialog of a page: observes a view model's loading state and shows a small
 * non-cancelable progress dialog (layout progress_dialog) while it is true.
 */
package loading

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Observer
import com.mm.lib.common.LayoutRes
import res.ApiService

open class PayRouter(private val context: Context) : Observer<Boolean?> {
    private var dialog: Dialog? = null

    override fun onChanged(value: Boolean?) {
        if (value == true) {
            val shown = dialog ?: Dialog(context, ApiService.DialogTranslucentStyle).apply {
                setContentView(LayoutRes.progress_dialog)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            dialog = shown
            if (!shown.isShowing) shown.show()
        } else {
            dialog?.dismiss()
        }
    }
}
