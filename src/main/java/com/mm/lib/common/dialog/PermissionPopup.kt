/*
 * A popup at the top of the screen (layout popup_permission) that tells the user, while the
 * system asks for a permission, what the permission is for: a title and a message.
 */
package com.mm.lib.common.dialog

import android.content.Context
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.lxj.xpopup.core.PositionPopupView
import com.mm.lib.common.IdRes
import com.mm.lib.common.LayoutRes

class PermissionPopup(context: Context, private val title: String, private val message: String) :
    PositionPopupView(context) {

    override fun getImplLayoutId(): Int = LayoutRes.popup_permission

    override fun onCreate() {
        super.onCreate()
        ViewCompat.requireViewById<TextView>(this, IdRes.tvTitle).text = title
        ViewCompat.requireViewById<TextView>(this, IdRes.tvContent).text = message
    }
}
