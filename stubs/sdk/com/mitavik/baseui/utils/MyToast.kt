// Stand-in for the liveness SDK's MyToast (part of a private SDK): shows a short toast.
package com.mitavik.baseui.utils

import android.content.Context
import android.widget.Toast

object MyToast {
    fun show(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
