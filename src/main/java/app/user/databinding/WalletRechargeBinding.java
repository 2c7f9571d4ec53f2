/*
 * Binds a RechargeViewModel to a recharge screen. The screen has a root RelativeLayout, an
 * included common title, a RecyclerView of items, and payment views whose text, icons, visibility
 * and click commands come from the model. Each observed model value owns a local field id, and its
 * change handler sets the matching bit in dirtyFlags and asks for a rebind; setViewModel and
 * invalidateAll set high bits that force every value to be read again. executeBindings takes and
 * clears those bits under the lock, re-reads and re-registers only the sources whose masks match,
 * writes the results into the views and runs the title binding last. The title binding shares this
 * binding's lifecycle owner, invalidation and pending state.
 */
package app.user.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppConfig;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.common.LayoutRes;
import com.mm.lib.common.vm.TitleViewModel;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.lib.common.BR;
import com.mm.module.user.UserViewIds;
import com.mm.module.user.vm.RechargeViewModel;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import titlebinding.ItemHeaderBinding;

/**
 * Adds the root, balance, payment, cover and confirm views to UserBindingBase. The base
 * constructor receives the remaining views, and the base holds the viewModel field that is read
 * throughout.
 */
public class WalletRechargeBinding extends UserBindingBase {

    /**
     * Layout index 0 includes view_common_title at binding index 11, so bindings[11] comes back as
     * an ItemHeaderBinding rather than a plain View.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings locates by their ids and stores at binding indices 12 to 15 of the
     * array handed to the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // included title layout and the views that only carry an id
    static {
        // 16 is the total number of binding slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_common_title"},
            new int[] {11},
            new int[] {LayoutRes.view_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(UserViewIds.iv_recharge_bg, 12);
        sViewsWithIds.put(UserViewIds.scrollView, 13);
        sViewsWithIds.put(UserViewIds.llSelectPay, 14);
        sViewsWithIds.put(UserViewIds.llBottom, 15);
    }
    /**
     * Bits 0x1 through 0x1000 mark a change to local fields 0 to 12 (bit = 1 << id), 0x2000 marks
     * a new view model and 0x4000 a full invalidation. The start value -1 has every bit set until
     * the constructor's invalidateAll replaces it with 0x4000. Every read and write in this class
     * happens under synchronized(this).
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * executeBindings gives this view the click command from getWebRechargeAction; no text is
     * bound to it.
     */
    @NonNull
    public final TextView balanceText;
    /**
     * executeBindings writes the coinCount text into this view.
     */
    @NonNull
    public final DrawableTextView wechatPayButton;
    /**
     * Takes the Ali visibility, selection, icon and background values and the
     * getSelectAliPayAction click command.
     */
    @NonNull
    public final DrawableTextView alipayButton;
    /**
     * Its visibility comes from getDefaultVisibility.
     */
    @NonNull
    public final ImageView coverImage;
    /**
     * Takes the WeChat visibility, selection, icon and background values and the
     * getSelectWechatPayAction click command.
     */
    @NonNull
    public final DrawableTextView confirmButton;

    /**
     * Used when inflating: mapBindings walks the root to fill the 16 slots, resolving the include
     * and the id-only views, and the resulting array feeds the constructor below.
     */
    public WalletRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The base receives the views at binding indices 3, 12, 15, 14, 4, 13, 11, 1, 9 and 8 in its
     * parameter order. 13 is the count of local field ids, matching cases 0 to 12 of
     * onFieldChange.
     */
    public WalletRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[13]
            , (titlebinding.ItemHeaderBinding) bindings[11]
            , (com.mm.lib.common.widget.DrawableTextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags that mapBindings used to find each view leaves them empty for other
        // code that reads getTag.
        this.vipCenterIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[10];
        this.balanceText.setTag(null);
        this.wechatPayButton = (com.mm.lib.common.widget.DrawableTextView) bindings[2];
        this.wechatPayButton.setTag(null);
        this.alipayButton = (com.mm.lib.common.widget.DrawableTextView) bindings[5];
        this.alipayButton.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[6];
        this.coverImage.setTag(null);
        this.confirmButton = (com.mm.lib.common.widget.DrawableTextView) bindings[7];
        this.confirmButton.setTag(null);
        this.itemList.setTag(null);
        // Registers the included title binding as a child of this one.
        setContainedBinding(this.titleBinding);
        this.coinLabel.setTag(null);
        this.scrollLayout.setTag(null);
        this.tipView.setTag(null);
        // Tags the root so the binding can later be looked up from its view.
        setRootTag(root);
        // Schedules the first full bind; until then dirtyFlags is -1.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4000 alone matches every branch of executeBindings,
                // so any other pending bits would add nothing.
                dirtyFlags = 0x4000L;
        }
        // The title binding is invalidated too, so its own values rebind in the same pass through
        // executeBindingsOn.
        titleBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty title alone still counts as pending, so callers that check this before running
        // executeBindings do not skip the included layout.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. A value that is not a RechargeViewModel fails the
        // cast with ClassCastException before anything changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RechargeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2000 is in every mask of executeBindings, so a new model, including null, re-reads
            // every source and moves each registration onto the new model's objects.
            dirtyFlags |= 0x2000L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed inside the title layout follows the same lifecycle owner
        // as this layout.
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its handler; the ids are the ones used in the registration
        // calls of executeBindings. Handler names do not match the sources: id 1, handled by
        // onChangeVmBalance, is the value from getWechatBackground, and id 3, handled by
        // onChangeVmFee, is getCoinCount.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeVmBalance((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeVmTotal((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeVmFee((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeVmCoupon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeVmTip((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeVmDiscount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeVmTime((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeVmClick((com.mm.lib.base.component.command.LiveCommand) object, fieldId);
            case 9 :
                return onChangeVmSubmit((com.mm.lib.base.component.command.LiveCommand) object, fieldId);
            case 10 :
                return onChangeTitleBar((titlebinding.ItemHeaderBinding) object, fieldId);
            case 11 :
                return onChangeVmPayType((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeVmCancel((com.mm.lib.base.component.command.LiveCommand) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all. It sets its field's bit and returns true so the base
     * requests a rebind; any other fieldId returns false and leaves dirtyFlags unchanged. Here id
     * 0 is the getComboItems list.
     */
    private boolean onChangeVmTitle(androidx.databinding.ObservableList ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 lies outside 0x7bff and every view mask, so a title change reruns no step of
     * executeBindings except the final executeBindingsOn(titleBinding).
     */
    private boolean onChangeTitleBar(titlebinding.ItemHeaderBinding titleBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is getWechatBackground; its bit 0x2 is in mask 0x6006, which also reloads
     * getWechatIcon.
     */
    private boolean onChangeVmBalance(androidx.lifecycle.MutableLiveData ViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is getAliBackground. Bit 0x800 shares mask 0x6820 with id 5, getZfbIcon, so a change
     * to either one resets both alipayButton drawables.
     */
    private boolean onChangeVmPayType(androidx.lifecycle.MutableLiveData ViewModelPayType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoupon(androidx.lifecycle.MutableLiveData ViewModelCoupon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotal(androidx.lifecycle.MutableLiveData ViewModelTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDiscount(androidx.lifecycle.MutableLiveData ViewModelDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFee(androidx.lifecycle.MutableLiveData ViewModelFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTip(androidx.lifecycle.MutableLiveData ViewModelTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCancel(com.mm.lib.base.component.command.LiveCommand ViewModelCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 is getTipText; bit 0x80 drives only the tipView text.
     */
    public final boolean onChangeVmTime(androidx.lifecycle.MutableLiveData ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmClick(com.mm.lib.base.component.command.LiveCommand ViewModelClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmSubmit(com.mm.lib.base.component.command.LiveCommand ViewModelSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a change arriving while views update sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        RechargeViewModel viewModel = this.viewModel;
        // Every local starts as null or 0, which is what a view receives when the model or a
        // source is null.
        androidx.databinding.ObservableList viewModelComboItems = null;
        ItemBinding viewModelItemBinding = null;
        java.lang.String coinCountGet = null;
        BindingCommand selectAliPayAction = null;
        BindingCommand selectWechatPayAction = null;
        BindingCommand selectCouponAction = null;
        BindingCommand webRechargeAction = null;
        TitleViewModel titleBar = null;
        BindingCommand vipCenterAction = null;
        Drawable wechatBackgroundGet = null;
        Drawable wechatIconGet = null;
        java.lang.Boolean wechatSelectedGet = null;
        Drawable zfbIconGet = null;
        Drawable aliBackgroundGet = null;
        java.lang.Boolean aliSelectedGet = null;
        SpannableStringBuilder tipTextGet = null;
        int defaultVisibilityGet = 0;
        int aliVisibilityGet = 0;
        int wechatVisibilityGet = 0;
        // 0x7bff is every bit except the title's 0x400.
        if ((dirtyFlags & 0x7bffL) != 0) {
                // Each mask pairs a source's bit with 0x6000. Example: when only getWechatIcon
                // changes, dirtyFlags is 0x4. 0x4 & 0x6006 is nonzero, so both WeChat drawables
                // reload, while 0x4 & 0x6008 is 0 and coinCount is left alone.
                if ((dirtyFlags & 0x6001L) != 0) {

                        if (viewModel != null) {
                            viewModelComboItems = viewModel.getComboItems();
                            viewModelItemBinding = viewModel.getItemBinding();
                        }
                        // Registering again each time this branch runs points field 0 at the list
                        // of the current model.
                        updateRegistration(0, viewModelComboItems);
                }
                if ((dirtyFlags & 0x6006L) != 0) {
                        androidx.lifecycle.LiveData wechatBackground = null;
                        androidx.lifecycle.LiveData wechatIcon = null;
                        if (viewModel != null) {
                            wechatBackground = viewModel.getWechatBackground();
                            wechatIcon = viewModel.getWechatIcon();
                        }
                        updateLiveDataRegistration(1, wechatBackground);
                        updateLiveDataRegistration(2, wechatIcon);

                        if (wechatBackground != null) {
                            // The drawable comes from dgEFc() on the observed object and stays
                            // null when the model supplies no source.
                            wechatBackgroundGet = (Drawable) wechatBackground.getValue();
                        }
                        if (wechatIcon != null) {
                            wechatIconGet = (Drawable) wechatIcon.getValue();
                        }
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                        androidx.lifecycle.LiveData coinCount = null;
                        if (viewModel != null) {
                            coinCount = viewModel.getCoinCount();
                        }
                        updateLiveDataRegistration(3, coinCount);

                        if (coinCount != null) {
                            coinCountGet = (java.lang.String) coinCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000L) != 0) {

                        if (viewModel != null) {
                            selectAliPayAction = viewModel.getSelectAliPayAction();
                            selectWechatPayAction = viewModel.getSelectWechatPayAction();
                            selectCouponAction = viewModel.getPurchaseAction();
                            webRechargeAction = viewModel.getWebRechargeAction();
                            titleBar = viewModel.titleViewModel;
                            vipCenterAction = viewModel.getVipCenterAction();
                        }
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                        androidx.lifecycle.LiveData wechatSelected = null;
                        if (viewModel != null) {
                            wechatSelected = viewModel.getWechatSelected();
                        }
                        updateLiveDataRegistration(4, wechatSelected);

                        if (wechatSelected != null) {
                            wechatSelectedGet = (java.lang.Boolean) wechatSelected.getValue();
                        }
                }
                if ((dirtyFlags & 0x6820L) != 0) {
                        androidx.lifecycle.LiveData zfbIcon = null;
                        androidx.lifecycle.LiveData aliBackground = null;
                        if (viewModel != null) {
                            zfbIcon = viewModel.getZfbIcon();
                            aliBackground = viewModel.getAliBackground();
                        }
                        updateLiveDataRegistration(5, zfbIcon);
                        updateLiveDataRegistration(11, aliBackground);

                        if (zfbIcon != null) {
                            zfbIconGet = (Drawable) zfbIcon.getValue();
                        }
                        if (aliBackground != null) {
                            aliBackgroundGet = (Drawable) aliBackground.getValue();
                        }
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                        androidx.lifecycle.LiveData aliSelected = null;
                        if (viewModel != null) {
                            aliSelected = viewModel.getAliSelected();
                        }
                        updateLiveDataRegistration(6, aliSelected);

                        if (aliSelected != null) {
                            aliSelectedGet = (java.lang.Boolean) aliSelected.getValue();
                        }
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                        androidx.lifecycle.LiveData tipText = null;
                        if (viewModel != null) {
                            tipText = viewModel.getTipText();
                        }
                        updateLiveDataRegistration(7, tipText);

                        if (tipText != null) {
                            tipTextGet = (SpannableStringBuilder) tipText.getValue();
                        }
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                        androidx.lifecycle.LiveData defaultVisibility = null;
                        if (viewModel != null) {
                            defaultVisibility = viewModel.getDefaultVisibility();
                        }
                        updateLiveDataRegistration(8, defaultVisibility);

                        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a
                        // missing value shows the view.
                        defaultVisibilityGet = ViewDataBinding.safeUnbox(defaultVisibility != null ? (java.lang.Integer) defaultVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                        androidx.lifecycle.LiveData aliVisibility = null;
                        if (viewModel != null) {
                            aliVisibility = viewModel.getAliVisibility();
                        }
                        updateLiveDataRegistration(9, aliVisibility);

                        aliVisibilityGet = ViewDataBinding.safeUnbox(aliVisibility != null ? (java.lang.Integer) aliVisibility.getValue() : null);
                }
                // 0x7000 is bit 12, getWechatVisibility, plus the two high bits.
                if ((dirtyFlags & 0x7000L) != 0) {
                        androidx.lifecycle.LiveData wechatVisibility = null;
                        if (viewModel != null) {
                            wechatVisibility = viewModel.getWechatVisibility();
                        }
                        updateLiveDataRegistration(12, wechatVisibility);

                        wechatVisibilityGet = ViewDataBinding.safeUnbox(wechatVisibility != null ? (java.lang.Integer) wechatVisibility.getValue() : null);
                }
        }
        java.lang.String coinLabelJavaLangString0 = null;
        if ((dirtyFlags & 0x4000L) != 0) {

                // Built only on full invalidation, so a later change to AppConfig.coinName appears
                // only after the next invalidateAll.
                coinLabelJavaLangString0 = AppConfig.coinName + "余额";
        }

        // Click commands and the title model are read straight from the model without observation,
        // so they update only when the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.vipCenterIcon, vipCenterAction, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.balanceText, webRechargeAction, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.alipayButton, selectAliPayAction, null, null);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.confirmButton, selectWechatPayAction, null, null);
            // Hands the title model to the included binding before executeBindingsOn runs it at
            // the end of this pass.
            this.titleBinding.setViewModel(titleBar);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.scrollLayout, selectCouponAction, null, null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wechatPayButton, coinCountGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.alipayButton.setVisibility(aliVisibilityGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Runs after the setVisibility call above, so when both bits are dirty in one pass,
            // this call acts last on alipayButton.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.setSelected(this.alipayButton, aliSelectedGet);
        }
        if ((dirtyFlags & 0x6820L) != 0) {

            // Icon and background are always set together, so a change to one also reapplies the
            // current value of the other.
            drawablebinding.DrawableBindingAdapter.setDrawables(this.alipayButton, zfbIconGet, null, aliBackgroundGet, null);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.coverImage.setVisibility(defaultVisibilityGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            this.confirmButton.setVisibility(wechatVisibilityGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Same order as for alipayButton: this follows setVisibility on confirmButton.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.setSelected(this.confirmButton, wechatSelectedGet);
        }
        if ((dirtyFlags & 0x6006L) != 0) {

            drawablebinding.DrawableBindingAdapter.setDrawables(this.confirmButton, wechatIconGet, null, wechatBackgroundGet, null);
        }
        // Fixed values bound only on full invalidation, never on model changes.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.vipCenterIcon.setImageResource(res.DrawableRes.ic_vip_center);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinLabel, coinLabelJavaLangString0);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.setSelected(this.tipView, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Passes the item binding and the list together, so both come from the same model
            // read.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, viewModelItemBinding, viewModelComboItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, tipTextGet);
        }
        // Runs the title binding's pending work in this pass, after it received its model above.
        executeBindingsOn(titleBinding);
    }
}
