/*
 * A list of posts (/module_dynamic/userMovingList/fragment): with a userId (the screen of a user's
 * own posts passes the login user's) the posts of that user, else all posts. MovingListVm pages
 * them into MovingDetailVm items; scrolling to the end loads the next page, and the empty text
 * shows when there is nothing.
 */
package com.mm.module.moving.view

import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.moving.R
import com.mm.module.moving.vm.MovingListVm
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters

@Route(path = "/module_dynamic/userMovingList/fragment")
class MovingListFragment : PermissionRequestFragment<MovingListVm>() {

    @Autowired(name = "userId")
    @JvmField
    var userId = ""

    override fun getLayoutId() = R.layout.moving_fragment_list

    override fun getViewModelClass() = MovingListVm::class.java

    override fun initData() {
        val vm = getViewModel() as MovingListVm
        val root = requireView()
        val list = ViewCompat.requireViewById<RecyclerView>(root, R.id.moving_list)
        val empty = ViewCompat.requireViewById<TextView>(root, R.id.moving_empty)
        list.layoutManager = LinearLayoutManager(requireContext())
        BindingRecyclerViewAdapters.setAdapter(list, vm.itemBinding, vm.items, null, null, null, null)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) vm.loadMoreCommand.execute()
            }
        })
        vm.emptyVisibility.observe(viewLifecycleOwner) { empty.visibility = it }
        vm.emptyText.observe(viewLifecycleOwner) { empty.text = it }
        vm.refreshState = if (userId.isEmpty()) 1 else 3
        vm.fetchPage(false, userId)
    }

    override fun release() {
    }
}
