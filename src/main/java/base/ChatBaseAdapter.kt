/*
 * The message lists' RecyclerView adapter over bound rows (bindingcollectionadapter2): setList
 * gives it its rows, setEmptyView the item binding (variable and layout) each row is bound with.
 */
package base

import androidx.databinding.ViewDataBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

open class ChatBaseAdapter<T> : BindingRecyclerViewAdapter<T>() {

    @Suppress("UNCHECKED_CAST")
    fun setList(items: List<*>?) = setItems(items as List<T>?)

    fun setEmptyView(itemBinding: ItemBinding<in T>) = setItemBinding(itemBinding)

    override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: T) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
    }
}
