/*
 * Binding adapters that the binding classes call for a RecyclerView's layout manager and item
 * animator.
 */
package recyclerbinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBindingAdapter {
    @JvmStatic
    @BindingAdapter("layoutManager")
    fun setLayoutManager(recyclerView: RecyclerView, factory: LayoutManagerFactory) {
        recyclerView.layoutManager = factory.create(recyclerView)
    }

    @JvmStatic
    @BindingAdapter("itemAnimator")
    fun setItemAnimator(recyclerView: RecyclerView, animator: RecyclerView.ItemAnimator?) {
        recyclerView.itemAnimator = animator
    }
}
