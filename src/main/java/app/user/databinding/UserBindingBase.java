/*
 * The abstract half of the coin recharge screen's binding (layout activity_coin_recharge, data
 * binding's generated form): the views that WalletRechargeBinding binds through this class, the
 * included title bar and the RechargeViewModel variable.
 */
package app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.common.widget.DrawableTextView;
import com.mm.module.user.vm.RechargeViewModel;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import titlebinding.ItemHeaderBinding;

/**
 * Holds the views and the nested header binding that a concrete subclass passes to its
 * constructor, and it contains no binding logic, so dirty flags and executeBindings belong to the
 * subclass.
 */
public abstract class UserBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView vipCenterIcon;
    @NonNull
    public final ImageView ivRechargeBg;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llSelectPay;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final QMUIConstraintLayout scrollLayout;
    /**
     * titleBinding is the binding of the included header layout, not a view, and it binds its own
     * views.
     */
    @NonNull
    public final ItemHeaderBinding titleBinding;
    @NonNull
    public final DrawableTextView coinLabel;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView payTipText;

    /**
     * Subclasses assign viewModel, and it may be null, so any bound expression must handle a
     * missing model.
     */
    @Nullable
    protected RechargeViewModel viewModel;

    protected UserBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView vipCenterIcon, ImageView ivRechargeBg, LinearLayout llBottom, LinearLayout llSelectPay,
            RecyclerView itemList, QMUIConstraintLayout scrollLayout, ItemHeaderBinding titleBinding,
            DrawableTextView coinLabel, TextView tipView, TextView payTipText) {
        // _bindingComponent goes to ViewDataBinding as Object, and _localFieldCount fixes how many
        // observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final and set once here, so the set of views cannot change for the
        // binding's life, and subclasses must pass them in this parameter order.
        this.vipCenterIcon = vipCenterIcon;
        this.ivRechargeBg = ivRechargeBg;
        this.llBottom = llBottom;
        this.llSelectPay = llSelectPay;
        this.itemList = itemList;
        this.scrollLayout = scrollLayout;
        this.titleBinding = titleBinding;
        this.coinLabel = coinLabel;
        this.tipView = tipView;
        this.payTipText = payTipText;
    }
}
