/*
 * The accost button beside a user in a list (a post in the feed): it shows the icon and label of
 * its AccostViewModel, follows their changes (搭讪 becomes 私信 once greeted), and runs the view
 * model's click command. setVm is the binding adapter the binding classes call.
 */
package com.mm.lib.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import com.mm.lib.common.vm.AccostViewModel

class ProbeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var vm: AccostViewModel? = null

    private val changed = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show()
    }

    init {
        gravity = Gravity.CENTER
    }

    private fun show() {
        val model = vm ?: return
        text = model.text.get()
        setCompoundDrawablesWithIntrinsicBounds(model.icon.get(), null, null, null)
        visibility = model.visibility.value ?: VISIBLE
    }

    companion object {
        @JvmStatic
        fun setVm(view: ProbeView, vm: AccostViewModel?) {
            view.vm?.let {
                it.text.removeOnPropertyChangedCallback(view.changed)
                it.icon.removeOnPropertyChangedCallback(view.changed)
            }
            view.vm = vm
            vm ?: return
            vm.text.addOnPropertyChangedCallback(view.changed)
            vm.icon.addOnPropertyChangedCallback(view.changed)
            view.setOnClickListener { vm.clickCommand.execute() }
            view.show()
        }
    }
}
