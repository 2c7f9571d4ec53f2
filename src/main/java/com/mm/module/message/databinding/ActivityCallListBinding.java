/*
 * The views of layout activity_call_list that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.ActivityCallListBinding builds it).
 */
package com.mm.module.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCallListBinding extends ViewDataBinding {

    protected ActivityCallListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
