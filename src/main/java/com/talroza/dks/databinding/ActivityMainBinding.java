/*
 * Binding of activity_main: the tab screens' container, the activity banner over the tabs, the
 * tab buttons and the 消息 tab's unread badge. The layout binds no variables; the views are found
 * by id and MainActivity wires them.
 */
package com.talroza.dks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talroza.dks.R;

/**
 * Holds typed references to the main screen's views for MainActivity. The public constructor has
 * mapBindings walk the root and place each view whose id is listed in sViewsWithIds into the slot
 * given there. The private constructor then casts those slots into the fields. The layout binds no
 * variables, so setVariable, onFieldChange and executeBindings do nothing, and a rebind has no
 * work to run.
 */
public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is that view's slot in the bindings array; slot 0 is the root, so the
        // numbering starts at 1.
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.tab_home, 2);
        sViewsWithIds.put(R.id.tab_video, 3);
        sViewsWithIds.put(R.id.tab_message, 4);
        sViewsWithIds.put(R.id.tab_mine, 5);
        sViewsWithIds.put(R.id.tab_moving, 6);
        sViewsWithIds.put(R.id.main_activity_banner, 7);
        sViewsWithIds.put(R.id.tab_message_badge, 8);
    }
    // views
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final TextView tabHome;
    @NonNull
    public final TextView tabVideo;
    @NonNull
    public final TextView tabMessage;
    @NonNull
    public final TextView tabMine;
    @NonNull
    public final TextView tabMoving;
    @NonNull
    public final ImageView mainActivityBanner;
    @NonNull
    public final TextView tabMessageBadge;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 0 is the number of observed fields; none are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Each cast must match the view type the layout uses for that id; any other type throws
        // ClassCastException here.
        this.mainContainer = (FrameLayout) bindings[1];
        this.tabHome = (TextView) bindings[2];
        this.tabVideo = (TextView) bindings[3];
        this.tabMessage = (TextView) bindings[4];
        this.tabMine = (TextView) bindings[5];
        this.tabMoving = (TextView) bindings[6];
        this.mainActivityBanner = (ImageView) bindings[7];
        this.tabMessageBadge = (TextView) bindings[8];
        // setRootTag stores this binding on the root, so that a later lookup of the binding for
        // the same root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because the layout has no expressions to evaluate.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
