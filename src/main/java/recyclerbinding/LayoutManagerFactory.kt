/*
 * Layout managers that a binding gives a RecyclerView (RecyclerViewBindingAdapter.setLayoutManager):
 * a factory makes one for the view it is set on, so one factory serves any number of lists.
 */
package recyclerbinding

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun interface LayoutManagerFactory {
    fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager

    companion object {
        /** A grid of spanCount columns. */
        @JvmStatic
        fun grid(spanCount: Int) = LayoutManagerFactory { GridLayoutManager(it.context, spanCount) }

        /** A list in the given orientation (RecyclerView.VERTICAL or HORIZONTAL), reversed or not. */
        @JvmStatic
        fun linear(orientation: Int, reverseLayout: Boolean) =
            LayoutManagerFactory { LinearLayoutManager(it.context, orientation, reverseLayout) }
    }
}
