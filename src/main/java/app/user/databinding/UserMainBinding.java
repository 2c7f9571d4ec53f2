/*
 * Binds a user profile screen's views to a UserProfileViewModel with Android data binding. The
 * constructor turns the inflated view tree into a 23-slot array, hands most slots to the parent
 * binding and keeps four extra views itself. Each observed LiveData or observable list owns one
 * bit of mDirtyFlags (bits 0 to 13), the view model owns 0x4000 and a full invalidation owns
 * 0x8000. Change callbacks and setters only set bits while holding the binding's lock.
 * executeBindings later takes and clears those bits, rereads just the dirty values and writes them
 * to the matching views.
 */
package app.user.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.vm.AccostViewModel;
import com.mm.lib.common.BR;
import com.mm.module.user.model.UserMainBean;
import com.mm.module.user.vm.UserProfileViewModel;

public class UserMainBinding extends ActivityUserMainBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 15 to 22 of the bindings array. These views carry no binding
     * expression, so mapBindings finds them by id rather than by tag. The constructor then hands
     * them to the parent by these same slot numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mm.module.user.UserViewIds.coordinatorLayout, 15);
        sViewsWithIds.put(com.mm.module.user.UserViewIds.appbar, 16);
        sViewsWithIds.put(com.mm.module.user.UserViewIds.userMainBanner, 17);
        sViewsWithIds.put(com.mm.module.user.UserViewIds.flTitle, 18);
        sViewsWithIds.put(com.mm.module.user.UserViewIds.iv_tran_gradient_bg, 19);
        sViewsWithIds.put(com.mm.module.user.UserViewIds.magic_indicator, 20);
        sViewsWithIds.put(com.mm.module.user.UserViewIds.vpExchange, 21);
        sViewsWithIds.put(com.mm.module.user.UserViewIds.fl_speed_grab, 22);
    }
    /**
     * Root view from slot 0, kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container from slot 11, whose offset follows the view model's like-animation offset data.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Sign dot view from slot 13; its visibility and its drawable are driven by two separate dirty
     * groups.
     */
    @NonNull
    public final com.mm.lib.common.widget.DrawableTextView tvSignDot;
    /**
     * Sign-in view from slot 14; it gets a visibility derived from a boolean and a click command.
     */
    @NonNull
    public final com.mm.lib.common.widget.DrawableTextView tvSignIn;

    /**
     * Inflation entry point. 23 is the size of the array mapBindings fills, one slot for each
     * indexed view from 0 to 22, using sViewsWithIds for the views found only by id.
     */
    public UserMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. 14 is the local field count, matching the observed slots 0 to 13
     * that onFieldChange dispatches on. The cast order must match the parent constructor's
     * parameters, so the slot numbers here and in sViewsWithIds have to stay in step.
     */
    public UserMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.mm.lib.common.widget.DrawableTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.mm.lib.common.widget.DrawableTextView) bindings[10]
            , (com.mm.lib.common.widget.DrawableTextView) bindings[9]
            , (com.mm.lib.common.widget.DrawableTextView) bindings[1]
            , (com.youth.banner.Banner) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it, which
        // leaves the tag free for other use.
        this.voiceIconView.setTag(null);
        this.editDataView.setTag(null);
        this.popupView.setTag(null);
        this.accostView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.tvSignDot = (com.mm.lib.common.widget.DrawableTextView) bindings[13];
        this.tvSignDot.setTag(null);
        this.tvSignIn = (com.mm.lib.common.widget.DrawableTextView) bindings[14];
        this.tvSignIn.setTag(null);
        this.rvPhotos.setTag(null);
        this.avatarView.setTag(null);
        this.tvChatText.setTag(null);
        this.tvNickname.setTag(null);
        this.tvVideoCall.setTag(null);
        this.tvLabelTitle.setTag(null);
        this.tvVoiceRecord.setTag(null);
        // Tags the root with this binding so it can later be found from the view. invalidateAll
        // then sets the full-rebind bit, so the first executeBindings pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8000 rather than OR-ing it in. Every mask in executeBindings
     * includes this bit, so the next pass recomputes and applies every value. It also runs the
     * block that is keyed on 0x8000 alone, which sets up the photo list.
     */
    @Override
    public void invalidateAll() {
        // The lock is the same one the change handlers and setViewModel use, so a flag update from
        // another thread cannot interleave with this write.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any bit is still waiting for executeBindings; the flags are read under the
     * same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns false,
     * so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x4000, so the pass that requestRebind schedules sees
     * the new instance. That bit is in every mask, so all values and all click commands are read
     * again. A null model makes every value fall back to null, zero or false.
     */
    public void setViewModel(@Nullable UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot that
     * executeBindings passed to updateLiveDataRegistration or updateRegistration. Returning true
     * asks the base class to schedule a rebind; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAvatarChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onCommandStateChanged((LiveCommand) object, fieldId);
            case 2 :
                return onObservableChanged((androidx.databinding.ObservableList) object, fieldId);
            case 3 :
                return onUserInfoChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onCommandLoadingChanged((LiveCommand) object, fieldId);
            case 6 :
                return onVipChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onPageChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onBannerChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onRefreshCommandChanged((LiveCommand) object, fieldId);
            case 10 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onLifecycleDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onNicknameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit, and only when fieldId is BR._all. Any other field id
     * returns false and causes no rebind. Bit 0x1 is slot 0, which executeBindings registers to
     * the avatar visibility data.
     */
    public final boolean onAvatarChanged(androidx.lifecycle.MutableLiveData AvatarList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommandStateChanged(LiveCommand CommandState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the photo list, which is registered with updateRegistration rather than as
     * LiveData; its bit is 0x4.
     */
    private boolean onObservableChanged(androidx.databinding.ObservableList CurrentTimeRemaining, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData UserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged(androidx.lifecycle.MutableLiveData State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommandLoadingChanged(LiveCommand CommandLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVipChanged(androidx.lifecycle.MutableLiveData Vip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPageChanged(androidx.lifecycle.MutableLiveData Page, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBannerChanged(androidx.lifecycle.MutableLiveData Banner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is slot 9, which executeBindings registers to the chat text data under mask
     * 0xc200.
     */
    public final boolean onRefreshCommandChanged(LiveCommand RefreshCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is slot 10, the sign-in boolean that executeBindings reads under mask 0xc400.
     */
    public final boolean onStatusChanged(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onLifecycleDataChanged(androidx.lifecycle.MutableLiveData LifecycleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is slot 12, which executeBindings registers to the user main data. For example, a
     * change there sets 0x1000. Only the 0xd000 mask matches it, so only the nickname is read
     * again and written, while 0xc001 and every other group are skipped.
     */
    public final boolean onNicknameChanged(androidx.lifecycle.MutableLiveData Nickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is slot 13, the sign dot visibility data, which is read and written under mask
     * 0xe000.
     */
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a change arriving during the pass sets a
     * fresh bit and schedules another pass instead of being lost. The first half reads values for
     * each dirty group, and the second half writes them using the same masks. Because of this, a
     * local left at its null or zero default is never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileViewModel viewModel = this.mViewModel;
        BindingCommand labelTitleClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding photoItemBinding = null;
        int voiceIconVisibility = 0;
        int signDotVisibility = 0;
        java.lang.String voiceDurationText = null;
        BindingCommand videoCallClickCommand = null;
        BindingCommand popupCommand = null;
        int voiceRecordVisibility = 0;
        BindingCommand signInClickCommand = null;
        BindingCommand voiceRecordClickCommand = null;
        int avatarVisibility = 0;
        androidx.databinding.ObservableList photoItems = null;
        BindingCommand accostCommand = null;
        BindingCommand editDataCommand = null;
        java.lang.String chatText = null;
        java.lang.String userNickname = null;
        int likeAnimOffset = 0;
        BindingCommand avatarClickCommand = null;
        Drawable signDotIcon = null;
        int signInVisibility = 0;
        java.lang.String videoCallLabel = null;
        Drawable voicePlayIcon = null;
        java.lang.String labelTitle = null;

        // 0xffff covers all sixteen bits; if none is set, nothing is read and none of the writes
        // below match either.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask is the slot's bit plus 0x4000 and 0x8000. A group is therefore read again
            // when its own data changes, when the view model is replaced, or on a full
            // invalidation.
            if ((dirtyFlags & 0xc001L) != 0) {
                    androidx.lifecycle.LiveData avatarVisibilityData = null;
                    if (viewModel != null) {
                        avatarVisibilityData = viewModel.getAvatarVisibility();
                    }
                    // Registering again on every read moves the observer in slot 0 to whatever
                    // LiveData the current view model returns, or drops it when that is null. This
                    // keeps changes from a replaced model flowing into onFieldChange.
                    updateLiveDataRegistration(0, avatarVisibilityData);

                    // safeUnbox turns a missing value into 0, which equals View.VISIBLE. A null
                    // view model or an empty LiveData therefore leaves the avatar shown.
                    avatarVisibility = safeUnbox(avatarVisibilityData != null ? (java.lang.Integer) avatarVisibilityData.getValue() : null);
            }
            // These commands are plain getters with no registration, so they are refreshed only
            // when the model is set or everything is invalidated. accostCommand stays null if
            // either the model or its AccostViewModel is missing.
            if ((dirtyFlags & 0xc000L) != 0) {
                    AccostViewModel accostViewModel = null;
                    if (viewModel != null) {
                        labelTitleClickCommand = viewModel.getLabelTitleClickCommand();
                        avatarClickCommand = viewModel.getAvatarClickCommand();
                        videoCallClickCommand = viewModel.getVideoCallClickCommand();
                        popupCommand = viewModel.getPopupCommand();
                        accostViewModel = viewModel.getAccostViewModel();
                        editDataCommand = viewModel.getEditDataCommand();
                        signInClickCommand = viewModel.getSignInClickCommand();
                        voiceRecordClickCommand = viewModel.getVoiceRecordClickCommand();
                    }
                    accostCommand = (accostViewModel != null) ? accostViewModel.getClickCommand() : null;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    androidx.lifecycle.LiveData labelTitleData = null;
                    if (viewModel != null) {
                        labelTitleData = viewModel.getLabelTitleCommand();
                    }
                    updateLiveDataRegistration(1, labelTitleData);

                    if (labelTitleData != null) {
                        labelTitle = (java.lang.String) labelTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        photoItems = viewModel.getPhotoItems();
                        photoItemBinding = viewModel.getPhotoItemBinding();
                    }
                    // The photo list is an observable collection, so it uses updateRegistration
                    // rather than the LiveData variant.
                    updateRegistration(2, photoItems);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    androidx.lifecycle.LiveData voiceIconVisibilityData = null;
                    if (viewModel != null) {
                        voiceIconVisibilityData = viewModel.getVoiceIconVisibility();
                    }
                    updateLiveDataRegistration(3, voiceIconVisibilityData);

                    voiceIconVisibility = safeUnbox(voiceIconVisibilityData != null ? (java.lang.Integer) voiceIconVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    androidx.lifecycle.LiveData voicePlayIconData = null;
                    if (viewModel != null) {
                        voicePlayIconData = viewModel.getVoicePlayIcon();
                    }
                    updateLiveDataRegistration(4, voicePlayIconData);

                    if (voicePlayIconData != null) {
                        voicePlayIcon = (Drawable) voicePlayIconData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    androidx.lifecycle.LiveData videoCallLabelData = null;
                    if (viewModel != null) {
                        videoCallLabelData = viewModel.getVideoCallLabel();
                    }
                    updateLiveDataRegistration(5, videoCallLabelData);

                    if (videoCallLabelData != null) {
                        videoCallLabel = (java.lang.String) videoCallLabelData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    androidx.lifecycle.LiveData likeAnimOffsetData = null;
                    if (viewModel != null) {
                        likeAnimOffsetData = viewModel.getLikeAnimOffset();
                    }
                    updateLiveDataRegistration(6, likeAnimOffsetData);

                    likeAnimOffset = safeUnbox(likeAnimOffsetData != null ? (java.lang.Integer) likeAnimOffsetData.getValue() : null);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    androidx.lifecycle.LiveData voiceDurationTextData = null;
                    if (viewModel != null) {
                        voiceDurationTextData = viewModel.getVoiceDurationText();
                    }
                    updateLiveDataRegistration(7, voiceDurationTextData);

                    if (voiceDurationTextData != null) {
                        voiceDurationText = (java.lang.String) voiceDurationTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    androidx.lifecycle.LiveData signDotIconData = null;
                    if (viewModel != null) {
                        signDotIconData = viewModel.getSignDotIcon();
                    }
                    updateLiveDataRegistration(8, signDotIconData);

                    if (signDotIconData != null) {
                        signDotIcon = (Drawable) signDotIconData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    androidx.lifecycle.LiveData chatTextData = null;
                    if (viewModel != null) {
                        chatTextData = viewModel.getChatTextCommand();
                    }
                    updateLiveDataRegistration(9, chatTextData);

                    if (chatTextData != null) {
                        chatText = (java.lang.String) chatTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    androidx.lifecycle.LiveData signInEnabledData = null;
                    if (viewModel != null) {
                        signInEnabledData = viewModel.getSignInEnabled();
                    }
                    updateLiveDataRegistration(10, signInEnabledData);

                    // A missing value unboxes to false, so the sign-in view stays GONE until the
                    // data holds true.
                    boolean signInEnabled = safeUnbox(signInEnabledData != null ? (java.lang.Boolean) signInEnabledData.getValue() : null);

                    if((dirtyFlags & 0xc400L) != 0) {
                        if(signInEnabled) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    signInVisibility = signInEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    androidx.lifecycle.LiveData voiceRecordVisibilityData = null;
                    if (viewModel != null) {
                        voiceRecordVisibilityData = viewModel.getVoiceRecordVisibility();
                    }
                    updateLiveDataRegistration(11, voiceRecordVisibilityData);

                    voiceRecordVisibility = safeUnbox(voiceRecordVisibilityData != null ? (java.lang.Integer) voiceRecordVisibilityData.getValue() : null);
            }
            // Uses 0xd000 because slot 12's bit is 0x1000. Only the bean's nickname is used, and a
            // null bean or LiveData yields null nickname text.
            if ((dirtyFlags & 0xd000L) != 0) {
                    androidx.lifecycle.LiveData userMainData = null;
                    if (viewModel != null) {
                        userMainData = viewModel.getUserMain();
                    }
                    updateLiveDataRegistration(12, userMainData);

                    UserMainBean userMain = null;
                    if (userMainData != null) {
                        userMain = (UserMainBean) userMainData.getValue();
                    }

                userNickname = (userMain != null) ? userMain.getUser_nickname() : null;
            }
            // Slot 13's bit 0x2000 plus 0x4000 and 0x8000 gives the mask 0xe000.
            if ((dirtyFlags & 0xe000L) != 0) {
                    androidx.lifecycle.LiveData signDotVisibilityData = null;
                    if (viewModel != null) {
                        signDotVisibilityData = viewModel.getSignDotVisibility();
                    }
                    updateLiveDataRegistration(13, signDotVisibilityData);

                    signDotVisibility = safeUnbox(signDotVisibilityData != null ? (java.lang.Integer) signDotVisibilityData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xc008L) != 0) {
                this.voiceIconView.setVisibility(voiceIconVisibility);
        }
        // All eight click views are rebound together, since their commands come from one group.
        // Each command is passed with the remaining two arguments null.
        if ((dirtyFlags & 0xc000L) != 0) {
                ViewAdapter.onClickCommand(this.editDataView, editDataCommand, null, null);
                ViewAdapter.onClickCommand(this.popupView, popupCommand, null, null);
                ViewAdapter.onClickCommand(this.accostView, accostCommand, null, null);
                ViewAdapter.onClickCommand(this.tvSignIn, signInClickCommand, null, null);
                ViewAdapter.onClickCommand(this.avatarView, avatarClickCommand, null, null);
                ViewAdapter.onClickCommand(this.tvVideoCall, videoCallClickCommand, null, null);
                ViewAdapter.onClickCommand(this.tvLabelTitle, labelTitleClickCommand, null, null);
                ViewAdapter.onClickCommand(this.tvVoiceRecord, voiceRecordClickCommand, null, null);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
                // Passes the slot-11 container the offset read from slot 6; a missing value
                // arrives as 0.
                ViewAdapter.setOffset(this.mboundView11, likeAnimOffset);
        }
        // Visibility and icon of tvSignDot sit in separate groups, so an icon change does not
        // reapply visibility, and the reverse.
        if ((dirtyFlags & 0xe000L) != 0) {
                this.tvSignDot.setVisibility(signDotVisibility);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
                drawablebinding.DrawableBindingAdapter.setDrawables(this.tvSignDot, signDotIcon, null, null, null);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
                this.tvSignIn.setVisibility(signInVisibility);
        }
        // Only the full-invalidation bit selects this, so the photo list's layout manager is set
        // after construction or invalidateAll, not on data changes.
        if ((dirtyFlags & 0x8000L) != 0) {
                // vertical, reversed linear layout for the photo list
                recyclerbinding.RecyclerViewBindingAdapter.setLayoutManager(this.rvPhotos, recyclerbinding.LayoutManagerFactory.linear(0, true));
        }
        // Item binding and list are always passed together, because both are read in the same
        // 0xc004 group.
        if ((dirtyFlags & 0xc004L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvPhotos, photoItemBinding, photoItems, null, null, null, null);
        }
        // Slot 0 data controls the avatar; as read above, a missing value shows it.
        if ((dirtyFlags & 0xc001L) != 0) {
                this.avatarView.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
                TextViewBindingAdapter.setText(this.tvChatText, chatText);
        }
        // Rewritten whenever the user main data, the view model or the whole binding changes.
        if ((dirtyFlags & 0xd000L) != 0) {
                TextViewBindingAdapter.setText(this.tvNickname, userNickname);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
                TextViewBindingAdapter.setText(this.tvVideoCall, videoCallLabel);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
                TextViewBindingAdapter.setText(this.tvLabelTitle, labelTitle);
        }
        // tvVoiceRecord gets its text, visibility and drawable from three separate groups (bits
        // 0x80, 0x800 and 0x10), so each updates on its own.
        if ((dirtyFlags & 0xc080L) != 0) {
                TextViewBindingAdapter.setText(this.tvVoiceRecord, voiceDurationText);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
                this.tvVoiceRecord.setVisibility(voiceRecordVisibility);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
                drawablebinding.DrawableBindingAdapter.setDrawables(this.tvVoiceRecord, voicePlayIcon, null, null, null);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8000
     * before any pass runs. All reads and writes elsewhere go through synchronized blocks on this
     * binding.
     */
    public long mDirtyFlags = -1L;
}
