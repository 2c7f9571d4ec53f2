/*
 * Declares the abstract binding for a screen built from a header ConstraintLayout with a status
 * icon and title, plus a SmartRefreshLayout wrapping a RecyclerView. A concrete subclass passes
 * the inflated views to the constructor, which keeps them as final fields that callers reach
 * directly.
 */
package app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.module.user.vm.WhoSeeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VipCenterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleView;
    /**
     * The constructor does not assign this field, so it starts as null.
     */
    @Nullable
    public WhoSeeListViewModel mVm;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public VipCenterBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView statusIcon, ConstraintLayout headerLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // localFieldCount is passed through unchanged, so the subclass decides how many observable
        // slots exist.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.statusIcon = statusIcon;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
