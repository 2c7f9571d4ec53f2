/*
 * A RecyclerView adapter over data-bound rows (bindingcollectionadapter's): setConversations
 * gives it its rows, setItemBinding the layout and variable of each; onBindItem is where a
 * subclass adds to the binding of a row.
 */
package listadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

open class BaseBindingAdapter<T> : BindingRecyclerViewAdapter<T>() {

    fun setConversations(items: List<T>) = setItems(items)

    open fun onBindItem(binding: ViewDataBinding, position: Int, itemCount: Int, viewType: Int, item: T) {
        super.onBindBinding(binding, itemBinding.variableId(), viewType, position, item)
    }

    override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: T) {
        onBindItem(binding, position, itemCount, layoutRes, item)
    }

    override fun onCreateBinding(inflater: LayoutInflater, layoutRes: Int, viewGroup: ViewGroup): ViewDataBinding =
        super.onCreateBinding(inflater, layoutRes, viewGroup)
}
