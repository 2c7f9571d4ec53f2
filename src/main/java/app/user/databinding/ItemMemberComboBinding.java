/*
 * Binds one membership combo item view to a VipComboItemViewModel: the view model's combo bean
 * fills the title, price and coin label, its selected observable drives badge and price
 * visibility, and its desc observable fills the subtitle. Each source owns a bit in mDirtyFlags (1
 * selected, 2 desc, 4 view model, 8 full invalidation). setVm, the two change handlers and
 * invalidateAll set bits and request a rebind. executeBindings later reads and clears the bits and
 * updates only the views whose mask matches, re-registering the two observables in local field
 * slots 0 and 1 as it goes.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.user.model.VipCenterBean;
import com.mm.module.user.vm.VipComboItemViewModel;

public class ItemMemberComboBinding extends MemberBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout comboContainer;
    @NonNull
    public final LinearLayout vipBadgeLayout;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView coinText;
    public long mDirtyFlags;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public ItemMemberComboBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's seven views into an array whose indices 0 to 6 the other constructor
        // reads; no included layouts or separately id'd views are configured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemMemberComboBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local field slots match the two observables registered in executeBindings.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        this.comboContainer = (FrameLayout)bindings[0];
        this.comboContainer.setTag((Object)null);
        this.vipBadgeLayout = (LinearLayout)bindings[1];
        this.vipBadgeLayout.setTag((Object)null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag((Object)null);
        this.badgeText = (TextView)bindings[3];
        this.badgeText.setTag((Object)null);
        this.priceText = (TextView)bindings[4];
        this.priceText.setTag((Object)null);
        this.coinText = (TextView)bindings[5];
        this.coinText.setTag((Object)null);
        this.subtitleText = (TextView)bindings[6];
        this.subtitleText.setTag((Object)null);
        this.setRootTag(root);
        // Leaves only bit 8 set, so the first executeBindings pass updates every view, including
        // the one-time coin text style.
        this.invalidateAll();
    }

    /**
     * Only a change reported for BR._all marks bit 1 and asks for a rebind; any other field id
     * returns false and is ignored.
     */
    private boolean onChangeVipFlag(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDescLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BR.vm == variableId) {
            handled = true;
            setVm((VipComboItemViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-invalidation
            // bit, which every mask in executeBindings includes.
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                changed = this.onChangeDescLiveData((androidx.lifecycle.MutableLiveData)object, fieldId);
            }
        } else {
            changed = this.onChangeVipFlag((androidx.lifecycle.MutableLiveData)object, fieldId);
        }

        return changed;
    }

    public void setVm(@Nullable VipComboItemViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 4 is in masks 12, 13 and 14, so a new view model refreshes the texts, the click
            // command, the badge visibility and the subtitle, but not the coin style, which needs
            // bit 8.
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        VipComboItemViewModel vm = mVm;
        int coinVisibility = 0;
        int descVisibility = 0;
        String coinLabel = null;
        Boolean selected = null;
        String desc = null;
        BindingCommand clickCommand = null;
        String comboTitle = null;
        String comboPrice = null;

        // Example: only desc changed, so dirtyFlags is 2; 2&15 enters this block, 2&12 and 2&13
        // are zero and 2&14 is not, so only the subtitle is fetched and set.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 12L) != 0L) {
                VipCenterBean.UserMemberComboListBean bean = null;
                if (vm != null) {
                    clickCommand = vm.getClickCommand();
                    bean = vm.getBean();
                }

                int coin = 0;
                if (bean != null) {
                    comboPrice = bean.getUser_member_combo_price();
                    coin = bean.getCoin();
                    comboTitle = bean.getUser_member_combo_title();
                }

                boolean noCoin = coin == 0;
                if (noCoin) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }

                // hide the bonus label when no coins are included
                coinVisibility = noCoin ? 8 : 0;
                // The label puts the coin count between two fixed text pieces, so a coin of 30
                // gives the first piece, then 30, then the second; with no bean, coin stays 0 and
                // the label is hidden.
                coinLabel = "\u9001" + coin + "\u91d1\u5e01";
            }

            if ((dirtyFlags & 13L) != 0L) {
                androidx.lifecycle.LiveData selectedData = null;
                if (vm != null) {
                    selectedData = vm.getSelected();
                }

                // Registering in slot 0 routes later changes of this value to onFieldChange; when
                // vm is null, the null value clears the slot.
                updateLiveDataRegistration(0, selectedData);
                if (selectedData != null) {
                    selected = (Boolean)selectedData.getValue();
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                androidx.lifecycle.LiveData descData = null;
                if (vm != null) {
                    descData = vm.getTitle();
                }

                updateLiveDataRegistration(1, descData);
                if (descData != null) {
                    desc = (String)descData.getValue();
                }

                // A null desc and an empty one both count as empty.
                boolean descEmpty = (desc != null ? desc.length() : 0) == 0;
                if (descEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }

                if (descEmpty) {
                    // 4 is View.INVISIBLE, so an empty subtitle keeps its space, unlike the coin
                    // label, which uses GONE.
                    descVisibility = 4;
                }
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            ViewAdapter.onClickCommand(comboContainer, clickCommand, null, null);
            TextViewBindingAdapter.setText(titleText, comboTitle);
            TextViewBindingAdapter.setText(priceText, comboPrice);
            TextViewBindingAdapter.setText(coinText, coinLabel);
            coinText.setVisibility(coinVisibility);
        }

        if ((dirtyFlags & 13L) != 0L) {
            ViewAdapter.setVisible(vipBadgeLayout, selected);
            ViewAdapter.setVisible(badgeText, selected);
            ViewAdapter.setVisible(priceText, selected);
        }

        if ((8L & dirtyFlags) != 0L) {
            // Runs only on full invalidation, because the style is fixed and does not depend on
            // the view model.
            VipComboItemViewModel.setStrikeThrough(coinText, true);
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, desc);
            subtitleText.setVisibility(descVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added after the last executeBindings snapshot, means a
            // rebind is pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
