/*
 * Abstract data binding base that holds a RecyclerView and an ExchangeViewModel2 for a layout that
 * concrete subclasses bind.
 */
package app.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.module.user.vm.ExchangeViewModel2;

public abstract class UserRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor leaves this unset; it has no setter here.
     */
    public ExchangeViewModel2 viewModel;

    public UserRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
