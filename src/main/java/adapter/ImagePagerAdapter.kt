/*
 * Pages of a ViewPager2 from a list of fragments, for an activity or for a fragment's child pages
 * (its FragmentManager and lifecycle). updateFragments hands over a changed list: pages added
 * after the current ones are inserted, any other change rebinds all; a fragment keeps its page id
 * while it stays in the list.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImagePagerAdapter : FragmentStateAdapter {
    private var fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments.toList()
    }

    constructor(manager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) : super(manager, lifecycle) {
        this.fragments = fragments.toList()
    }

    fun updateFragments(fragments: List<Fragment>) {
        val old = this.fragments
        this.fragments = fragments.toList()
        if (this.fragments.size >= old.size && this.fragments.subList(0, old.size) == old) {
            notifyItemRangeInserted(old.size, this.fragments.size - old.size)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]

    override fun getItemId(position: Int) = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long) = fragments.any { System.identityHashCode(it).toLong() == itemId }
}
