/*
 * Binds a user home screen layout to a UserHomeViewModel: it maps the layout's views, watches 28
 * observed values from the view model and pushes their current values into texts, visibilities, an
 * image, a list adapter and click handlers. Change notices enter through onFieldChange, which
 * routes each local slot to an onChange method that sets one bit in mDirtyFlags, while
 * setViewModel and invalidateAll set bits 28 and 29. executeBindings then takes and clears those
 * bits under the object lock, re-reads only the values whose bits are set and re-registers
 * observation on them. It applies each result only to the views guarded by that same mask. Every
 * flag write happens inside synchronized (this), so a notice that arrives mid-pass only adds bits
 * for the next pass.
 */
package app.user.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.ui.widget.TagSexView2;
import com.mm.lib.common.ui.widget.TagVip;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.lib.common.BR;
import com.mm.module.user.UserViewIds;
import com.mm.module.user.vm.UserHomeViewModel;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.youth.banner.Banner;
import drawablebinding.DrawableBindingAdapter;
import imagebinding.ImageBindingAdapter;
import recyclerbinding.LayoutManagerFactory;
import recyclerbinding.RecyclerViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds the views that only this class touches as public final fields, and passes all other bound
 * or id-carrying views to BindingBase through its long super call. The index each view is read
 * from in the bindings array must match the slot mapBindings filled for it, or the casts below
 * fail or reach the wrong view.
 */
public class UserHomeBinding extends BindingBase {
    /**
     * The layout includes no other binding layouts, so mapBindings gets no include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block below with views that carry an id but have no bound expression,
     * so mapBindings can still place them in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Views kept under their binding index rather than a name, because they have no id of their
     * own; each is read once from bindings and never reassigned.
     */
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView14;
    public final TextView mboundView15;
    public final FrameLayout mboundView16;
    public final FrameLayout mboundView17;
    public final FrameLayout mboundView18;
    public final TextView mboundView22;
    public final RecyclerView mboundView23;
    /**
     * Kept here rather than in BindingBase, and it carries both a visibility binding (slot 2) and
     * a click binding.
     */
    public final DrawableTextView userAttention;
    public final TagVip mboundView4;
    public final DrawableTextView mboundView9;

    // Views that have ids but no bound expressions
    static {
        // Indices 36 to 40 sit after every bound view (0 to 35), which is why the first
        // constructor asks mapBindings for 41 slots.
        sViewsWithIds.put(UserViewIds.status_bar, 36);
        sViewsWithIds.put(UserViewIds.iv_user_vip_left, 37);
        sViewsWithIds.put(UserViewIds.iv_user_top_bg, 38);
        sViewsWithIds.put(UserViewIds.ll_friend, 39);
        sViewsWithIds.put(UserViewIds.ll_account_info, 40);
    }

    /**
     * Maps the whole view tree in one pass into a 41-entry array and hands it to the main
     * constructor; the array must cover every index up to 40 used there.
     */
    public UserHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 28 to BindingBase as the number of observed local fields, matching slots 0 to 27 in
     * onFieldChange and in the registration calls of executeBindings.
     */
    public UserHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28, (Banner) bindings[24], (ConstraintLayout) bindings[10], (QMUIConstraintLayout) bindings[19],
                (QMUIRadiusImageView2) bindings[2], (ImageView) bindings[38], (ImageView) bindings[37], (ConstraintLayout) bindings[40],
                (LinearLayout) bindings[39], (View) bindings[36], (DrawableTextView) bindings[31], (DrawableTextView) bindings[33],
                (DrawableTextView) bindings[6], (DrawableTextView) bindings[8], (DrawableTextView) bindings[34],
                (DrawableTextView) bindings[32], (TagSexView2) bindings[7], (DrawableTextView) bindings[11], (DrawableTextView) bindings[28],
                (DrawableTextView) bindings[30], (TextView) bindings[3], (DrawableTextView) bindings[35], (TextView) bindings[21],
                (TextView) bindings[20], (DrawableTextView) bindings[29], (DrawableTextView) bindings[5], (DrawableTextView) bindings[26],
                (DrawableTextView) bindings[27]);
        // mapBindings found the bound views through their tags; each one is cleared once its
        // reference is held, so the tag is free again for other use.
        this.banner.setTag(null);
        this.clDeviceSwitch.setTag(null);
        this.clPhoto.setTag(null);
        this.employCard.setTag(null);
        // Index 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (RecyclerView) bindings[23];
        this.mboundView23.setTag(null);
        this.userAttention = (DrawableTextView) bindings[25];
        this.userAttention.setTag(null);
        this.mboundView4 = (TagVip) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (DrawableTextView) bindings[9];
        this.mboundView9.setTag(null);
        // These views are held by BindingBase, so they are reached through inherited fields, yet
        // their tags are cleared the same way.
        this.userMarkTag.setTag(null);
        this.userMarkContent.setTag(null);
        this.tvCopyId.setTag(null);
        this.llUserVip.setTag(null);
        this.ivVideoCall.setTag(null);
        this.userMajorText.setTag(null);
        this.tvUserSocialSex.setTag(null);
        this.userCallCct.setTag(null);
        this.userCloudSwitchCct.setTag(null);
        this.userIncomeCct.setTag(null);
        this.tvUserSocialAccount.setTag(null);
        this.tvUserSocialUserId.setTag(null);
        this.tvSignIn.setTag(null);
        this.tvSignInStreak.setTag(null);
        this.userExamineText.setTag(null);
        this.tvUserId.setTag(null);
        this.userSignInCct.setTag(null);
        this.userOneScreen.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass set off by invalidateAll
        // sees no null view. It sets bit 29, which is part of every mask in executeBindings, so
        // the whole layout is bound at least once.
        invalidateAll();
    }

    /**
     * Slot 0. Marks bit 0 only for a whole-object change (BR._all) and returns true so a rebind
     * follows; any other fieldId is ignored and returns false. Bit 0 drives the visibility of
     * userCloudSwitchCct. Every onChange method below follows this pattern with its own bit.
     */
    public final boolean onChangeAuthModuleHidden(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, bit 1, for the sign-in item collection rather than a single value; it decides
     * whether the adapter of mboundView23 is set again.
     */
    private boolean onChangeSignInItems(androidx.databinding.ObservableList items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, bit 2: makes the next pass re-read the follow visibility and apply it to
     * userAttention.
     */
    private boolean onChangeFollowVisibility(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, bit 3: the speed push flag sets the visibility of both userSignInCct and
     * userOneScreen at once.
     */
    public final boolean onChangeSpeedPushEnabled(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, bit 4: drives the visibility of mboundView18.
     */
    public final boolean onChangeExamineVisibility(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, bit 5: drives the text of mboundView14.
     */
    public final boolean onChangeFollowText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, bit 6: drives the drawable set on mboundView9.
     */
    private boolean onChangeTaskIcon(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, bit 7: drives the text of mboundView12.
     */
    public final boolean onChangeSignatureText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, bit 8: drives the label of tvSignIn.
     */
    public final boolean onChangeSignInButtonText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, bit 9: drives the text of mboundView13.
     */
    public final boolean onChangeFriendText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, bit 10 (0x400): drives the text of userOneScreen.
     */
    public final boolean onChangeVoicePushLabel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, bit 11: drives the visibility of clPhoto.
     */
    public final boolean onChangeSignInListVisibility(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, bit 12: drives the text of userSignInCct.
     */
    public final boolean onChangeVideoPushLabel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13, bit 13: shares its mask with gender (bit 23), so a birthday change also re-reads
     * gender before tvUserSocialSex is updated.
     */
    public final boolean onChangeBirthday(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14, bit 14: makes the next pass load the avatar into employCard again.
     */
    private boolean onChangeAvatar(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15, bit 15: drives the text of tvSignInStreak.
     */
    public final boolean onChangeSignInStreakText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16, bit 16: drives the text of userCallCct.
     */
    public final boolean onChangeVipDesc(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17, bit 17: drives the visibility of mboundView4.
     */
    private boolean onChangeVipTagVisibility(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18, bit 18: drives the text of mboundView15.
     */
    public final boolean onChangeFansText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 19, bit 19 (0x80000): drives the visibility of mboundView16.
     */
    public final boolean onChangeIncomeHidden(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 20, bit 20: drives the visibility of banner.
     */
    private boolean onChangeBannerVisibility(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 21, bit 21: drives the visibility of userMarkContent.
     */
    public final boolean onChangeCallShowHidden(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 22, bit 22: drives the text of tvUserId.
     */
    public final boolean onChangeUserId(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 23, bit 23: registered in the same block as birthday, so either change re-reads both.
     */
    public final boolean onChangeGender(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 24, bit 24: drives only the text of tvUserSocialAccount; its color has a bit of its
     * own.
     */
    private boolean onChangeNickname(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 25, bit 25: drives the text color of tvUserSocialAccount apart from its text.
     */
    private boolean onChangeVipColor(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 26, bit 26: drives the enabled state of tvSignIn.
     */
    public final boolean onChangeSignInEnabled(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 27, bit 27, the last observed slot: drives the visibility of userMajorText.
     */
    public final boolean onChangeGreetingModuleHidden(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the local slot id under which executeBindings registered an observed object and
     * sends it to the onChange method that owns that slot's bit. The numbers here must match the
     * registration ids in executeBindings one to one, or a change would mark the wrong views
     * dirty. Unknown slots return false, so no rebind is asked for.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAuthModuleHidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                // Slot 1 is the only slot whose object is cast to ObservableList; all the others are cast
                // to MutableLiveData.
                return onChangeSignInItems((androidx.databinding.ObservableList) object, fieldId);
            case 2:
                return onChangeFollowVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeSpeedPushEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeExamineVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeFollowText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeTaskIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeSignatureText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeSignInButtonText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeFriendText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeVoicePushLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeSignInListVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onChangeVideoPushLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return onChangeBirthday((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14:
                return onChangeAvatar((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15:
                return onChangeSignInStreakText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16:
                return onChangeVipDesc((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17:
                return onChangeVipTagVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18:
                return onChangeFansText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19:
                return onChangeIncomeHidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 20:
                return onChangeBannerVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21:
                return onChangeCallShowHidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 22:
                return onChangeUserId((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 23:
                return onChangeGender((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 24:
                return onChangeNickname((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 25:
                return onChangeVipColor((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 26:
                return onChangeSignInEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 27:
                return onChangeGreetingModuleHidden((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only the viewModel variable and returns false for any other id, so a caller can tell
     * that this layout ignored it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a caller passes some other type under
            // BR.viewModel.
            setViewModel((UserHomeViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new view model and then asks for a rebind. Observation of the old model's values
     * is only replaced when executeBindings runs and calls the registration methods again.
     */
    public void setViewModel(UserHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 28 is part of every per-value mask, so a new view model makes the next pass
            // re-read every value and every command from it.
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs one binding pass. It snapshots and clears the dirty bits, works out a local value for
     * each set bit from the view model, then applies each local only under the same mask that
     * produced it. A local left at its null or 0 default is therefore never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits inside one lock means a change that lands after this point
        // sets a fresh bit in mDirtyFlags and is handled by the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so that a setViewModel on another thread cannot swap the model
        // halfway through this pass.
        UserHomeViewModel viewModel = this.mViewModel;
        String userId;
        String signatureText;
        SpannableStringBuilder followText;
        Drawable taskIcon;
        BindingCommand idLongClickCommand;
        BindingCommand envSwitchCommand;
        BindingCommand menuCommand;
        BindingCommand friendCommand;
        BindingCommand copyIdCommand;
        String voicePushLabel;
        SpannableStringBuilder friendText;
        String gender;
        String avatar;
        int vipTagVisibility;
        SpannableStringBuilder fansText;
        String birthday;
        int incomeVisibility;
        int bannerVisibility;
        String nickname;
        int vipColor;
        int authModuleVisibility;
        int followVisibility;
        BindingCommand avatarCommand;
        BindingCommand vipCenterCommand;
        BindingCommand signInCommand;
        ItemBinding itemBinding;
        SpannableStringBuilder signInStreakText;
        String vipDesc;
        int greetingModuleVisibility;
        androidx.databinding.ObservableList signInItems;
        BindingCommand signInRuleCommand;
        BindingCommand deviceSwitchCommand;
        String signInButtonText;
        String videoPushLabel;
        int callShowVisibility;
        int examineVisibility;
        BindingCommand userMainCommand;
        Boolean signInEnabled;
        int signInListVisibility;
        int speedPushVisibility;
        // 0x3fffffff covers bits 0 to 29, every bit that can ask for work. For example, after a
        // nickname change the flags hold only 0x1000000: this test passes, only the 0x31000000
        // block below matches, and only tvUserSocialAccount's text is set.
        if ((0x3fffffffL & dirtyFlags) != 0L) {
            // The mask joins the value's own bit with bits 28 and 29, the same form every block
            // below uses, so a new view model or a full invalidation always refreshes this value
            // too.
            long authModuleFlags = dirtyFlags & 0x30000001L;
            if (authModuleFlags != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAuthModuleHidden();
                } else {
                    liveData = null;
                }
                // Registers the holder under slot 0 before reading it; registering null ends
                // observation of whatever holder was in that slot before.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing holder or a null value into false, so with no view
                // model the module ends up hidden.
                boolean value = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (authModuleFlags != 0L) {
                    dirtyFlags |= value ? 2147483648L : 1073741824L;
                }
                // A false value gives 8 (GONE) and true gives 0 (VISIBLE); for example, a holder
                // value of true makes userCloudSwitchCct visible.
                if (!value) {
                    authModuleVisibility = 8;
                } else {
                    authModuleVisibility = 0;
                }
            } else {
                // Placeholder only; the write to userCloudSwitchCct is skipped under this same
                // mask.
                authModuleVisibility = 0;
            }
            // Commands are read only when the view model is new or on a full invalidation, since
            // they are not observed. A command the view model replaces later is not picked up
            // until one of those two bits is set again.
            if ((dirtyFlags & 0x30000000L) != 0L && viewModel != null) {
                avatarCommand = viewModel.getUserProfileCommand();
                signInRuleCommand = viewModel.getSignRewardCommand();
                vipCenterCommand = viewModel.getVipCenterCommand();
                userMainCommand = viewModel.getUserMainCommand();
                deviceSwitchCommand = viewModel.getEditDataCommand();
                idLongClickCommand = viewModel.getPlaceholderCommand();
                envSwitchCommand = viewModel.getEnvSwitchCommand();
                menuCommand = viewModel.getMenuCommand();
                signInCommand = viewModel.getSignInCommand();
                friendCommand = viewModel.getFriendCommand();
                copyIdCommand = viewModel.getCopyIdCommand();
            } else {
                avatarCommand = null;
                signInRuleCommand = null;
                vipCenterCommand = null;
                userMainCommand = null;
                deviceSwitchCommand = null;
                idLongClickCommand = null;
                envSwitchCommand = null;
                menuCommand = null;
                signInCommand = null;
                friendCommand = null;
                copyIdCommand = null;
            }
            // The items and the item layout binding are always read together, because setAdapter
            // below needs both.
            if ((dirtyFlags & 0x30000002L) != 0L) {
                if (viewModel != null) {
                    signInItems = viewModel.getSignInItems();
                    itemBinding = viewModel.getItemBinding();
                } else {
                    signInItems = null;
                    itemBinding = null;
                }
                // Uses updateRegistration rather than updateLiveDataRegistration because slot 1
                // holds the item collection rather than a holder of a single value.
                updateRegistration(1, signInItems);
            } else {
                signInItems = null;
                itemBinding = null;
            }
            if ((dirtyFlags & 0x30000004L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getActivityEntryVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // A null value unboxes to 0, which shows the view; this block passes the
                // visibility straight through without mapping a boolean.
                followVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                followVisibility = 0;
            }
            // Kept in its own variable because the same flag decides two views, userSignInCct and
            // userOneScreen.
            long speedPushFlags = dirtyFlags & 0x30000008L;
            if (speedPushFlags != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSpeedPushEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                boolean value = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (speedPushFlags != 0L) {
                    dirtyFlags |= value ? 549755813888L : 274877906944L;
                }
                // False gives 8 (GONE) and true gives 0 (VISIBLE), the same mapping as the auth
                // module block.
                if (!value) {
                    speedPushVisibility = 8;
                } else {
                    speedPushVisibility = 0;
                }
            } else {
                speedPushVisibility = 0;
            }
            if ((dirtyFlags & 0x30000010L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getExamineVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // Like followVisibility, the holder must carry an Integer visibility; a null
                // becomes 0.
                examineVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                examineVisibility = 0;
            }
            if ((dirtyFlags & 0x30000020L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    // The cast expects a SpannableStringBuilder, so the view model must put styled
                    // text in this holder and not a plain String.
                    followText = (SpannableStringBuilder) liveData.getValue();
                } else {
                    followText = null;
                }
            } else {
                followText = null;
            }
            if ((dirtyFlags & 0x30000040L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTaskIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    // A null drawable is passed on as it is and reaches setDrawables as a null
                    // start drawable.
                    taskIcon = (Drawable) liveData.getValue();
                } else {
                    taskIcon = null;
                }
            } else {
                taskIcon = null;
            }
            if ((dirtyFlags & 0x30000080L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDynamicCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    signatureText = (String) liveData.getValue();
                } else {
                    signatureText = null;
                }
            } else {
                signatureText = null;
            }
            if ((dirtyFlags & 0x30000100L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSignInButtonText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    signInButtonText = (String) liveData.getValue();
                } else {
                    signInButtonText = null;
                }
            } else {
                signInButtonText = null;
            }
            if ((dirtyFlags & 0x30000200L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFriendText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    friendText = (SpannableStringBuilder) liveData.getValue();
                } else {
                    friendText = null;
                }
            } else {
                friendText = null;
            }
            if ((dirtyFlags & 0x30000400L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVoicePushLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    voicePushLabel = (String) liveData.getValue();
                } else {
                    voicePushLabel = null;
                }
            } else {
                voicePushLabel = null;
            }
            if ((dirtyFlags & 0x30000800L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSignInListVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                signInListVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                signInListVisibility = 0;
            }
            if ((dirtyFlags & 0x30001000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVideoPushLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    videoPushLabel = (String) liveData.getValue();
                } else {
                    videoPushLabel = null;
                }
            } else {
                videoPushLabel = null;
            }
            // Birthday and gender share one block and one mask (bits 13 and 23, plus 28 and 29)
            // because setSexInfo takes both. A change to either re-reads both, so the view never
            // gets one fresh value and one stale default.
            if ((dirtyFlags & 0x30802000L) != 0L) {
                androidx.lifecycle.LiveData birthdayLiveData;
                androidx.lifecycle.LiveData genderLiveData;
                if (viewModel != null) {
                    birthdayLiveData = viewModel.getBirthday();
                    genderLiveData = viewModel.getGender();
                } else {
                    genderLiveData = null;
                    birthdayLiveData = null;
                }
                updateLiveDataRegistration(13, birthdayLiveData);
                // Slot 23 is registered here rather than in its own block, while slot 22 (userId)
                // is handled further down.
                updateLiveDataRegistration(23, genderLiveData);
                if (birthdayLiveData != null) {
                    birthday = (String) birthdayLiveData.getValue();
                } else {
                    birthday = null;
                }
                if (genderLiveData != null) {
                    gender = (String) genderLiveData.getValue();
                } else {
                    gender = null;
                }
            } else {
                gender = null;
                birthday = null;
            }
            if ((dirtyFlags & 0x30004000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAvatar();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    avatar = (String) liveData.getValue();
                } else {
                    avatar = null;
                }
            } else {
                avatar = null;
            }
            if ((dirtyFlags & 0x30008000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSignInStreakText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    // Cast to SpannableStringBuilder like the follow, friend and fans texts.
                    signInStreakText = (SpannableStringBuilder) liveData.getValue();
                } else {
                    signInStreakText = null;
                }
            } else {
                signInStreakText = null;
            }
            if ((dirtyFlags & 0x30010000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVipDescText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    vipDesc = (String) liveData.getValue();
                } else {
                    vipDesc = null;
                }
            } else {
                vipDesc = null;
            }
            if ((dirtyFlags & 0x30020000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVipTagVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                // The Integer is used directly as the visibility of mboundView4; null becomes 0.
                vipTagVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vipTagVisibility = 0;
            }
            if ((dirtyFlags & 0x30040000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFansText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    fansText = (SpannableStringBuilder) liveData.getValue();
                } else {
                    fansText = null;
                }
            } else {
                fansText = null;
            }
            // Same boolean-to-visibility mapping as the auth block, kept in a variable because the
            // mask is tested twice.
            long incomeFlags = dirtyFlags & 0x30080000L;
            if (incomeFlags != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIncomeHidden();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                boolean value = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (incomeFlags != 0L) {
                    dirtyFlags |= value ? 137438953472L : 68719476736L;
                }
                // False hides mboundView16 (8) and true shows it (0).
                if (!value) {
                    incomeVisibility = 8;
                } else {
                    incomeVisibility = 0;
                }
            } else {
                incomeVisibility = 0;
            }
            if ((dirtyFlags & 0x30100000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBannerVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                bannerVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                bannerVisibility = 0;
            }
            // Same mapping again, for userMarkContent.
            long callShowFlags = dirtyFlags & 0x30200000L;
            if (callShowFlags != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCallShowHidden();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                boolean value = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (callShowFlags != 0L) {
                    dirtyFlags |= value ? 34359738368L : 17179869184L;
                }
                if (!value) {
                    callShowVisibility = 8;
                } else {
                    callShowVisibility = 0;
                }
            } else {
                callShowVisibility = 0;
            }
            if ((dirtyFlags & 0x30400000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getUserId();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    userId = (String) liveData.getValue();
                } else {
                    userId = null;
                }
            } else {
                userId = null;
            }
            // Only bits 24, 28 and 29; the text color is handled separately under bit 25.
            if ((dirtyFlags & 0x31000000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getNickname();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                if (liveData != null) {
                    nickname = (String) liveData.getValue();
                } else {
                    nickname = null;
                }
            } else {
                nickname = null;
            }
            if ((dirtyFlags & 0x32000000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVipColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(25, liveData);
                // A missing holder or null value yields 0, and that 0 is passed to setTextColor as
                // a color int.
                vipColor = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vipColor = 0;
            }
            // Kept as a Boolean without safeUnbox, so a null value reaches
            // ViewAdapter.setEnabled as null.
            if ((dirtyFlags & 0x34000000L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSignInEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                if (liveData != null) {
                    signInEnabled = (Boolean) liveData.getValue();
                } else {
                    signInEnabled = null;
                }
            } else {
                signInEnabled = null;
            }
            // Bits 27, 28 and 29.
            long greetingFlags = dirtyFlags & 0x38000000L;
            if (greetingFlags != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getGreetingModuleHidden();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                boolean value = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (greetingFlags != 0L) {
                    dirtyFlags |= value ? 8589934592L : 4294967296L;
                }
                // Written as a ternary but the same mapping as the other boolean blocks: true
                // shows userMajorText (0), false hides it (8).
                greetingModuleVisibility = value ? 0 : 8;
            } else {
                greetingModuleVisibility = 0;
            }
        } else {
            // Reached when no bit from 0 to 29 is set; every local still needs a value to compile,
            // and the apply step below writes none of them because no mask can match.
            signInRuleCommand = null;
            signInListVisibility = 0;
            bannerVisibility = 0;
            vipCenterCommand = null;
            copyIdCommand = null;
            friendCommand = null;
            userMainCommand = null;
            avatarCommand = null;
            deviceSwitchCommand = null;
            idLongClickCommand = null;
            signInCommand = null;
            envSwitchCommand = null;
            menuCommand = null;
            videoPushLabel = null;
            signInStreakText = null;
            signInEnabled = null;
            signInButtonText = null;
            vipColor = 0;
            nickname = null;
            authModuleVisibility = 0;
            vipDesc = null;
            gender = null;
            birthday = null;
            greetingModuleVisibility = 0;
            callShowVisibility = 0;
            vipTagVisibility = 0;
            followVisibility = 0;
            examineVisibility = 0;
            incomeVisibility = 0;
            avatar = null;
            itemBinding = null;
            signInItems = null;
            voicePushLabel = null;
            userId = null;
            speedPushVisibility = 0;
            signatureText = null;
            friendText = null;
            followText = null;
            fansText = null;
            taskIcon = null;
        }
        // Each apply step below repeats the mask of the block that computed its local, so a view
        // is touched only when its own value, the view model or a full invalidation is dirty.
        if ((dirtyFlags & 0x30100000L) != 0L) {
            this.banner.setVisibility(bannerVisibility);
        }
        // All click and long-click handlers are rebound together, under the same bits that read
        // the commands.
        if ((dirtyFlags & 0x30000000L) != 0L) {
            ViewAdapter.onClickCommand(this.clDeviceSwitch, deviceSwitchCommand, null, null);
            ViewAdapter.onClickCommand(this.employCard, avatarCommand, null, null);
            // mboundView1 gets a long-click command and a separate click command.
            ViewAdapter.onLongClickCommand(this.mboundView1, envSwitchCommand);
            ViewAdapter.onClickCommand(this.mboundView1, userMainCommand, null, null);
            // The three counters share friendCommand and differ only in the last argument (1, 0
            // and 2); that argument is the one thing setting these three bindings apart.
            ViewAdapter.onClickCommand(this.mboundView13, friendCommand, null, 1);
            ViewAdapter.onClickCommand(this.mboundView14, friendCommand, null, 0);
            ViewAdapter.onClickCommand(this.mboundView15, friendCommand, null, 2);
            // menuCommand is bound to many views, each with a distinct last argument from 2 to 15;
            // a new menu entry needs a value not yet used here.
            ViewAdapter.onClickCommand(this.mboundView16, menuCommand, null, 5);
            ViewAdapter.onClickCommand(this.mboundView17, menuCommand, null, 6);
            ViewAdapter.onClickCommand(this.mboundView18, menuCommand, null, 4);
            ViewAdapter.onClickCommand(this.mboundView22, signInRuleCommand, null, null);
            ViewAdapter.onClickCommand(this.userAttention, menuCommand, null, 15);
            ViewAdapter.onClickCommand(this.userMarkTag, menuCommand, null, 9);
            ViewAdapter.onClickCommand(this.userMarkContent, menuCommand, null, 12);
            // tvCopyId and tvUserId are both bound to copyIdCommand with no extra argument.
            ViewAdapter.onClickCommand(this.tvCopyId, copyIdCommand, null, null);
            ViewAdapter.onClickCommand(this.llUserVip, vipCenterCommand, null, null);
            ViewAdapter.onClickCommand(this.ivVideoCall, menuCommand, null, 10);
            ViewAdapter.onClickCommand(this.userMajorText, menuCommand, null, 8);
            ViewAdapter.onClickCommand(this.userCloudSwitchCct, menuCommand, null, 7);
            ViewAdapter.onClickCommand(this.userIncomeCct, menuCommand, null, 2);
            // tvUserSocialUserId gets idLongClickCommand on long click and menuCommand with 11 on
            // click.
            ViewAdapter.onLongClickCommand(this.tvUserSocialUserId, idLongClickCommand);
            ViewAdapter.onClickCommand(this.tvUserSocialUserId, menuCommand, null, 11);
            ViewAdapter.onClickCommand(this.tvSignIn, signInCommand, null, null);
            ViewAdapter.onClickCommand(this.userExamineText, menuCommand, null, 3);
            ViewAdapter.onClickCommand(this.tvUserId, copyIdCommand, null, null);
            ViewAdapter.onClickCommand(this.userSignInCct, menuCommand, null, 13);
            ViewAdapter.onClickCommand(this.userOneScreen, menuCommand, null, 14);
        }
        if ((0x30000800L & dirtyFlags) != 0L) {
            this.clPhoto.setVisibility(signInListVisibility);
        }
        // Reloads the image into employCard only when the avatar, the view model or a full
        // invalidation is dirty, not on each pass.
        if ((0x30004000L & dirtyFlags) != 0L) {
            ImageBindingAdapter.loadImage(this.employCard, avatar, 0, false);
        }
        if ((0x30000080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, signatureText);
        }
        if ((0x30000200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, friendText);
        }
        if ((dirtyFlags & 0x30000020L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView14, followText);
        }
        if ((0x30040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, fansText);
        }
        if ((0x30080000L & dirtyFlags) != 0L) {
            this.mboundView16.setVisibility(incomeVisibility);
        }
        if ((dirtyFlags & 0x30000010L) != 0L) {
            this.mboundView18.setVisibility(examineVisibility);
        }
        // Guarded by bit 29 alone, so the item animator and the grid layout manager are set on a
        // full invalidation but not when the view model is replaced.
        if ((0x20000000L & dirtyFlags) != 0L) {
            RecyclerViewBindingAdapter.setItemAnimator(this.mboundView23, null);
            RecyclerViewBindingAdapter.setLayoutManager(this.mboundView23, LayoutManagerFactory.grid(7));
        }
        // Sets the adapter from the current item binding and item collection; with no view model
        // both are null.
        if ((dirtyFlags & 0x30000002L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView23, itemBinding, signInItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x30000004L) != 0L) {
            this.userAttention.setVisibility(followVisibility);
        }
        if ((0x30020000L & dirtyFlags) != 0L) {
            this.mboundView4.setVisibility(vipTagVisibility);
        }
        if ((0x30000040L & dirtyFlags) != 0L) {
            // Only the first drawable slot is bound; the other three are passed as null.
            DrawableBindingAdapter.setDrawables(this.mboundView9, taskIcon, null, null, null);
        }
        if ((0x30200000L & dirtyFlags) != 0L) {
            this.userMarkContent.setVisibility(callShowVisibility);
        }
        if ((0x38000000L & dirtyFlags) != 0L) {
            this.userMajorText.setVisibility(greetingModuleVisibility);
        }
        // Gets gender and birthday from the shared block above, with null for the middle argument.
        if ((0x30802000L & dirtyFlags) != 0L) {
            TagSexView2.setSexInfo(this.tvUserSocialSex, gender, null, birthday);
        }
        if ((0x30010000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.userCallCct, vipDesc);
        }
        if ((dirtyFlags & 0x30000001L) != 0L) {
            this.userCloudSwitchCct.setVisibility(authModuleVisibility);
        }
        // Text and color of tvUserSocialAccount are applied under separate masks, so a color
        // change leaves the text untouched and the other way round.
        if ((0x31000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvUserSocialAccount, nickname);
        }
        if ((0x32000000L & dirtyFlags) != 0L) {
            this.tvUserSocialAccount.setTextColor(vipColor);
        }
        if ((0x30000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvSignIn, signInButtonText);
        }
        // Receives the Boolean as it is, including null when the holder or its value is missing.
        if ((0x34000000L & dirtyFlags) != 0L) {
            ViewAdapter.setEnabled(this.tvSignIn, signInEnabled);
        }
        if ((0x30008000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvSignInStreak, signInStreakText);
        }
        if ((0x30400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvUserId, userId);
        }
        if ((0x30001000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.userSignInCct, videoPushLabel);
        }
        // One flag sets the visibility of two views, so they are always shown or hidden together.
        if ((dirtyFlags & 0x30000008L) != 0L) {
            this.userSignInCct.setVisibility(speedPushVisibility);
            this.userOneScreen.setVisibility(speedPushVisibility);
        }
        if ((dirtyFlags & 0x30000400L) != 0L) {
            TextViewBindingAdapter.setText(this.userOneScreen, voicePushLabel);
        }
    }

    /**
     * Reports pending work whenever any bit is set, including the branch bits above bit 29 and the
     * initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the flags with bit 29 alone instead of adding to them; because every mask in
     * executeBindings holds bit 29, the next pass still re-reads and re-applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 536870912L;
        }
        requestRebind();
    }

    // Bits 0-27: observed fields of the view model, bit 28: the view model itself,
    // bit 29: invalidateAll; higher bits record the branches taken for visibilities.
    public long mDirtyFlags = -1L;
}
