/*
 * The views of layout fragment_chat_list that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.FragmentChatListBinding builds it).
 */
package com.mm.module.message.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChatListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
