/*
 * The views of layout activity_strange that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.ActivityStrangeBinding builds it).
 */
package com.mm.module.message.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStrangeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBar;

    protected ActivityStrangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView,
        View statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
    }
}
