/*
 * The RecyclerView adapter of a list of item view models: each item is bound into the layout its
 * ItemBinding names. Raw, so that a list page sets any ItemBinding and items on it.
 */
package adapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

@SuppressWarnings("rawtypes")
public class ItemAdapter extends BindingRecyclerViewAdapter {
}
