/*
 * Holds an included title binding and two RecyclerViews of a layout together with its
 * OccupationViewModel variable; subclasses pass the views found in the layout to this constructor.
 */
package app.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mm.module.user.vm.OccupationViewModel;

public abstract class OccupationBinding extends ViewDataBinding {
    // variables
    public OccupationViewModel viewModel;
    // widgets
    public final androidx.recyclerview.widget.RecyclerView couponList;
    public final androidx.recyclerview.widget.RecyclerView payList;
    public final titlebinding.ItemHeaderBinding titleBar;

    /**
     * Parameter order is titleBar, payList, couponList, the reverse of the field declarations.
     */
    public OccupationBinding(Object bindingComponent, View root, int localFieldCount
        , titlebinding.ItemHeaderBinding titleBar
        , androidx.recyclerview.widget.RecyclerView payList
        , androidx.recyclerview.widget.RecyclerView couponList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.payList = payList;
        this.couponList = couponList;
    }
}
