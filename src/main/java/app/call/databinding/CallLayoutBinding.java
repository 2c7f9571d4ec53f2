/*
 * Connects a call screen's views to a CallViewModel, so that each time an observed value changes,
 * only the views that depend on it are redrawn. Each of 43 observed sources has a local id from 0
 * to 42 and a matching bit in dirtyFlags. Bit 43 marks a new view model and bit 44 asks for a full
 * rebind. A change from a source reaches onFieldChange with its id, and the matching onChange
 * method sets that bit. executeBindings then takes a snapshot of the flags and clears them. It
 * re-reads and re-registers every source whose bit is set, and writes the values to the views that
 * mask guards.
 */
package app.call.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.ui.widget.TagSexView;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.lib.common.BR;
import com.mm.module.message.R;
import com.mm.module.message.vm.CallViewModel;

import drawablebinding.DrawableBindingAdapter;
import imagebinding.ImageBindingAdapter;
import textbinding.TextBindingAdapter;

/**
 * Binds the call layout's views to a CallViewModel. The base class holds most view fields and the
 * viewModel field, and this class adds the remaining views and all the binding logic. Every method
 * that reads or writes dirtyFlags locks on this instance.
 */
public class CallLayoutBinding extends CallBindingBase {

    /**
     * Always null because the layout holds no included layouts, so mapBindings has no nested
     * bindings to build.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps the ids of views that have no binding expressions to fixed slots, 45 to 54, in the
     * bindings array. This lets mapBindings put them where the constructor's casts expect them.
     */
    public static final android.util.SparseIntArray viewIdMap;

    /**
     * Pending-change bit set: bits 0 to 42 belong to the observed sources with the same local id,
     * bit 43 to setViewModel and bit 44 to invalidateAll. A value of 0 means nothing is pending,
     * and hasPendingBindings reports exactly that.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Slots 45 to 54 sit after the tagged views, which take 0 to 44, so the 55-entry array
        // passed to mapBindings has room for every view.
        viewIdMap.put(R.id.statusView, 45);
        viewIdMap.put(R.id.rlContainer, 46);
        viewIdMap.put(R.id.rl_Texture, 47);
        viewIdMap.put(R.id.relBig, 48);
        viewIdMap.put(R.id.relSmall, 49);
        viewIdMap.put(R.id.call_aspect_ratioLayout, 50);
        viewIdMap.put(R.id.call_video_player, 51);
        viewIdMap.put(R.id.iv_min_view, 52);
        viewIdMap.put(R.id.cvTime, 53);
        viewIdMap.put(R.id.faceBeautyControl, 54);
    }

    /**
     * These views are taken from fixed bindings-array slots in the constructor (rootLayout from 0,
     * sexTagView from 12 and so on). Changing the layout's view order would change which slot
     * holds which view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TagSexView sexTagView;
    public final TextView remarkText;
    public final TextView durationText;
    public final TextView locationText;
    public final TextView tagText;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView distanceText;
    public final ImageView levelImage;
    public final TextView genderText;
    public final ImageView badgeImage;
    public final ImageView coverImage;
    public final TextView onlineText;
    public final TextView cityText;
    public final ImageView hangUpImage;
    public final Group controlGroup;
    public final TextView nicknameText;
    public final DrawableTextView followButton;
    public final TextView callStateText;
    public final ImageView closeImage;

    /**
     * Builds the view array from the inflated root and hands it to the main constructor. The 55 is
     * the array size and has to cover the highest slot used, 54.
     */
    public CallLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, includedLayouts, viewIdMap));
    }

    /**
     * Takes the views out of an already-mapped bindings array, casts each one to its expected
     * type, passes most of them to the base class and keeps the rest in this class's fields. A
     * view of the wrong type in a slot fails here with a ClassCastException.
     */
    public CallLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 43 passed to the base class is the number of observed local fields, ids 0 to 42,
        // matching the cases in onFieldChange and the calls to updateLiveDataRegistration.
        super(bindingComponent, root, 43, (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1], (androidx.media3.ui.AspectRatioFrameLayout) bindings[50], (com.mm.module.message.view.CallMsgView) bindings[5], (androidx.media3.ui.PlayerView) bindings[51], (cn.iwgang.countdownview.CountdownView) bindings[53], (cn.iwgang.countdownview.CountdownView) bindings[17], (com.faceunity.nama.ui.FaceUnityView) bindings[54], (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[32], (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[18], (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[40], (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[27], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[52], (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[9], (android.widget.LinearLayout) bindings[11], (com.mm.lib.common.widget.DrawableTextView) bindings[31], (android.widget.RelativeLayout) bindings[48], (android.widget.RelativeLayout) bindings[49], (com.mm.lib.common.widget.DrawableTextView) bindings[33], (android.widget.RelativeLayout) bindings[46], (android.widget.RelativeLayout) bindings[47], (com.tencent.rtmp.ui.TXCloudVideoView) bindings[3], (android.view.View) bindings[45], (com.mm.lib.common.widget.DrawableTextView) bindings[41], (com.mm.lib.common.widget.DrawableTextView) bindings[30], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[28], (com.mm.lib.common.widget.DrawableTextView) bindings[8], (android.widget.TextView) bindings[16], (com.mm.lib.common.ui.widget.TagSexView) bindings[21], (android.widget.TextView) bindings[10], (com.mm.lib.common.widget.DrawableTextView) bindings[42], (android.widget.TextView) bindings[37]);
        // Marks everything dirty for now; invalidateAll at the end of the constructor replaces
        // this with the single full-rebind bit.
        this.dirtyFlags = 0xffffffffffffffffL;
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // again; the same is done for every view taken from the array below.
        this.audioButton.setTag(null);
        this.cameraSwitchImage.setTag(null);
        this.cameraView.setTag(null);
        this.micImage.setTag(null);
        this.avatarImage.setTag(null);
        this.sessionLayout.setTag(null);
        this.topBarLayout.setTag(null);
        this.sexTagLayout.setTag(null);
        this.badgeLayout.setTag(null);
        this.badgeView.setTag(null);
        // Slot 0 is the layout root; setRootTag below links the binding to the view passed as
        // root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexTagView = (com.mm.lib.common.ui.widget.TagSexView) bindings[12];
        this.sexTagView.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[13];
        this.remarkText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[14];
        this.durationText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[15];
        this.locationText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[2];
        this.tagText.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[20];
        this.infoLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[22];
        this.nameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[23];
        this.timeText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[24];
        this.distanceText.setTag(null);
        this.levelImage = (android.widget.ImageView) bindings[25];
        this.levelImage.setTag(null);
        this.genderText = (android.widget.TextView) bindings[26];
        this.genderText.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[29];
        this.badgeImage.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[34];
        this.coverImage.setTag(null);
        this.onlineText = (android.widget.TextView) bindings[35];
        this.onlineText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[36];
        this.cityText.setTag(null);
        this.hangUpImage = (android.widget.ImageView) bindings[38];
        this.hangUpImage.setTag(null);
        this.controlGroup = (androidx.constraintlayout.widget.Group) bindings[39];
        this.controlGroup.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.followButton = (com.mm.lib.common.widget.DrawableTextView) bindings[43];
        this.followButton.setTag(null);
        this.callStateText = (android.widget.TextView) bindings[44];
        this.callStateText.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[6];
        this.closeImage.setTag(null);
        this.liveTitleText.setTag(null);
        this.distanceFlagView.setTag(null);
        this.hangUpView.setTag(null);
        this.sessionIcon.setTag(null);
        this.callTipView.setTag(null);
        this.giftView.setTag(null);
        this.callTipText.setTag(null);
        this.giftButton.setTag(null);
        this.bottomText.setTag(null);
        this.sexTagLabel.setTag(null);
        this.tagSubText.setTag(null);
        this.callTipSubView.setTag(null);
        this.callTipSubText.setTag(null);
        // Records this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Makes sure the first executeBindings reads every source and sets every view, because bit
        // 44 is part of every mask there.
        invalidateAll();
    }

    /**
     * Asks for a full rebind. The flags become exactly bit 44 (0x100000000000), replacing any
     * pending bits rather than adding to them. Nothing is lost, because every fetch and every
     * write mask in executeBindings includes bit 44.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // For example, 0x100000000000 & 0x180000000001 is not 0, so the cover URL is
                    // re-read, and the same holds for every other source and view group.
                    this.dirtyFlags = 0x100000000000L;
        }
        // Only schedules the work; the views change when executeBindings later runs.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, meaning some change has not yet reached the views. The
     * lock keeps the read consistent with writers on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns true for it. Any other id returns false and leaves the
     * binding untouched. A value of the wrong type for BR.viewModel fails in the cast before
     * anything is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.mm.module.message.vm.CallViewModel) variable);
            }
            else {
                // A false return tells the caller this layout has no variable with that id.
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the new view model and sets bit 43 so the next executeBindings reads every source and
     * command from it. A null view model is accepted. The next pass then registers null for every
     * local id, which stops observing the old sources, and resets texts to null, visibilities to 0
     * and click commands to null.
     */
    public void setViewModel(com.mm.module.message.vm.CallViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 43 alone matches every mask in executeBindings, because each mask includes
            // 0x180000000000.
            dirtyFlags |= 0x80000000000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // happens.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed source to its handler by local id. The id is the one passed
     * to updateLiveDataRegistration in executeBindings, so case k always sets bit k. Ids outside 0
     * to 42 fall through and return false, meaning no rebind. Returning true tells the base class
     * the binding needs another pass.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarUrl((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCallTipText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeBadgeVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeGenderText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeRemarkTextFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeTopBarVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeGroupVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeInfoVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeFlagImage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeFollowVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeDisplayVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeNickname((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeSexVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onChangeStatusVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onChangeCityText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return onChangeOnlineVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return onChangeCoverVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17 :
                return onChangeLocation((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18 :
                return onChangeDistanceText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19 :
                return onChangeBottomText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 20 :
                return onChangeCloseVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21 :
                return onChangeLiveVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 22 :
                return onChangeNameText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 23 :
                return onChangeOnlineFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 24 :
                return onChangeDistanceVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 25 :
                return onChangeHangUpDrawable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 26 :
                return onChangeCloseDrawable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 27 :
                return onChangeBadge((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 28 :
                return onChangeGenderTextAlt((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 29 :
                return onChangeCallTip((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 30 :
                return onChangeCityVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 31 :
                return onChangeHeadVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 32 :
                return onChangeTagName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 33 :
                return onChangeLiveTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 34 :
                return onChangeCallStatusVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 35 :
                return onChangeCallTipSub((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 36 :
                return onChangeSessionVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 37 :
                return onChangeSwitchFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 38 :
                return onChangeCoverVisibilityAlt((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 39 :
                return onChangeCallState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 40 :
                return onChangeDisplayName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 41 :
                return onChangeMicIconState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 42 :
                return onChangeMicIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // Reached only for an id this binding never registered.
        return false;
    }
    /**
     * Case 0: sets bit 0 (0x1). The next pass re-reads getAvatarUrl and reloads the image on
     * avatarImage and on badgeLayout.
     */
    public final boolean onChangeAvatarUrl(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        // Only changes reported for BR._all mark the binding dirty; a change to a single property
        // of the value does not trigger a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
            return true;
        }
    }
    /**
     * Case 1: sets bit 1 (0x2), so getCenterText is read again and callTipText gets the new text.
     */
    private boolean onChangeCallTipText(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
            return true;
        }
    }
    /**
     * Case 2: sets bit 2 (0x4). The next pass re-reads getFreeCallTipVisibility and applies it to
     * bottomText's visibility.
     */
    public final boolean onChangeBadgeVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
            return true;
        }
    }
    /**
     * Case 3: sets bit 3 (0x8), which leads executeBindings to re-read getCameraTipVisibility and set
     * the visibility of coverImage.
     */
    private boolean onChangeGenderText(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
            return true;
        }
    }
    /**
     * Case 4: sets bit 4 (0x10), so the value from getRobText becomes followButton's
     * text.
     */
    public final boolean onChangeRemarkTextFlag(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x10L;
            return true;
        }
    }
    /**
     * Case 5: sets bit 5 (0x20). getRemoteStatusVisibility is read again and applied to both
     * sessionLayout and sessionIcon.
     */
    public final boolean onChangeTopBarVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x20L;
            return true;
        }
    }
    /**
     * Case 6: sets bit 6 (0x40). The value from getTopBarVisibility is applied to avatarImage,
     * infoLayout and giftView together.
     */
    public final boolean onChangeGroupVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x40L;
            return true;
        }
    }
    /**
     * Case 7: sets bit 7 (0x80), which updates callTipView's visibility from getAnswerVisibility.
     */
    public final boolean onChangeInfoVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x80L;
            return true;
        }
    }
    /**
     * Case 8: sets bit 8 (0x100). The drawable from getRightIcon is set on callTipView as the
     * second of the four drawable arguments.
     */
    private boolean onChangeFlagImage(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x100L;
            return true;
        }
    }
    /**
     * Case 9: sets bit 9 (0x200). getHangUpVisibilityB then drives badgeLayout, badgeView and
     * tagSubText.
     */
    public final boolean onChangeFollowVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x200L;
            return true;
        }
    }
    /**
     * Case 10: sets bit 10 (0x400), so getTopBarVisibility is re-read for topBarLayout and
     * callTipText.
     */
    public final boolean onChangeDisplayVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x400L;
            return true;
        }
    }
    /**
     * Case 11: sets bit 11 (0x800). bottomText's text is refreshed from getFreeCallTip.
     */
    public final boolean onChangeNickname(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x800L;
            return true;
        }
    }
    /**
     * Case 12: sets bit 12 (0x1000), which re-reads getSwitchCameraVisibility and applies it to
     * cameraSwitchImage.
     */
    public final boolean onChangeSexVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x1000L;
            return true;
        }
    }
    /**
     * Case 13: sets bit 13 (0x2000). liveTitleText's visibility follows getRefuseVisibility.
     */
    public final boolean onChangeStatusVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x2000L;
            return true;
        }
    }
    /**
     * Case 14: sets bit 14 (0x4000). The next pass re-reads getNicknameData and sets the
     * text and the empty-based visibility of remarkText and nameText.
     */
    public final boolean onChangeCityText(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x4000L;
            return true;
        }
    }
    /**
     * Case 15: sets bit 15 (0x8000), so distanceFlagView's visibility is re-read from
     * getAnswerButtonVisibility.
     */
    public final boolean onChangeOnlineVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x8000L;
            return true;
        }
    }
    /**
     * Case 16: sets bit 16 (0x10000). controlGroup takes the value of getConnectedVisibility, and as a
     * constraint Group that applies to its member views.
     */
    public final boolean onChangeCoverVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x10000L;
            return true;
        }
    }
    /**
     * Case 17: sets bit 17 (0x20000). The string from getLeftText becomes liveTitleText's
     * text.
     */
    public final boolean onChangeLocation(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x20000L;
            return true;
        }
    }
    /**
     * Case 18: sets bit 18 (0x40000). getProfessionData is re-read, and locationText and
     * distanceText both get its text and are hidden when it is empty.
     */
    public final boolean onChangeDistanceText(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x40000L;
            return true;
        }
    }
    /**
     * Case 19: sets bit 19 (0x80000), refreshing callTipSubText's text from getCameraCountdownText.
     */
    public final boolean onChangeBottomText(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x80000L;
            return true;
        }
    }
    /**
     * Case 20: sets bit 20 (0x100000). tagText's visibility follows getRemoteVideoVisibility.
     */
    public final boolean onChangeCloseVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x100000L;
            return true;
        }
    }
    /**
     * Case 21: sets bit 21 (0x200000), which re-reads getHeartIconVisibility for cityText.
     */
    private boolean onChangeLiveVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x200000L;
            return true;
        }
    }
    /**
     * Case 22: sets bit 22 (0x400000). The value of getRemoteStatusText becomes nicknameText's text.
     */
    public final boolean onChangeNameText(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x400000L;
            return true;
        }
    }
    /**
     * Case 23: sets bit 23 (0x800000). onlineText's visibility is refreshed from
     * getFreeCallVisibility.
     */
    public final boolean onChangeOnlineFlag(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x800000L;
            return true;
        }
    }
    /**
     * Case 24: sets bit 24 (0x1000000), so hangUpView follows getInviteVisibility.
     */
    public final boolean onChangeDistanceVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x1000000L;
            return true;
        }
    }
    /**
     * Case 25: sets bit 25 (0x2000000). The drawable from getLeftIcon is set on liveTitleText
     * as the second drawable argument.
     */
    public final boolean onChangeHangUpDrawable(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x2000000L;
            return true;
        }
    }
    /**
     * Case 26: sets bit 26 (0x4000000). distanceFlagView gets the drawable from getMiddleIcon
     * in the same slot.
     */
    private boolean onChangeCloseDrawable(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x4000000L;
            return true;
        }
    }
    /**
     * Case 27: sets bit 27 (0x8000000), re-reading getGiftBannerVisibility and applying it to
     * badgeImage.
     */
    private boolean onChangeBadge(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x8000000L;
            return true;
        }
    }
    /**
     * Case 28: sets bit 28 (0x10000000). getConstellationData is re-read, and durationText and
     * timeText both show it or are hidden when it is empty.
     */
    public final boolean onChangeGenderTextAlt(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x10000000L;
            return true;
        }
    }
    /**
     * Case 29: sets bit 29 (0x20000000). This source shares a block with id 35, so both values are
     * re-read and passed together to setTagData for sexTagView and sexTagLabel.
     */
    public final boolean onChangeCallTip(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x20000000L;
            return true;
        }
    }
    /**
     * Case 30: sets bit 30 (0x40000000), so sexTagLayout's visibility follows getRemoteStatusVisibility.
     */
    public final boolean onChangeCityVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x40000000L;
            return true;
        }
    }
    /**
     * Case 31: sets bit 31 (0x80000000). cameraView's visibility is refreshed from
     * getVideoButtonVisibility.
     */
    public final boolean onChangeHeadVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x80000000L;
            return true;
        }
    }
    /**
     * Case 32: sets bit 32 (0x100000000), which re-reads getGiftButtonVisibility for giftButton and
     * callTipSubView.
     */
    public final boolean onChangeTagName(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x100000000L;
            return true;
        }
    }
    /**
     * Case 33: sets bit 33 (0x200000000). tagText's text comes from getSelfStatusText. Its
     * visibility comes from a different source, id 20.
     */
    public final boolean onChangeLiveTitle(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x200000000L;
            return true;
        }
    }
    /**
     * Case 34: sets bit 34 (0x400000000). nicknameText's visibility follows getRemoteHintVisibility.
     */
    public final boolean onChangeCallStatusVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x400000000L;
            return true;
        }
    }
    /**
     * Case 35: sets bit 35 (0x800000000). It shares the block of id 29, so a change here also
     * re-reads the value for id 29 before both reach setTagData.
     */
    private boolean onChangeCallTipSub(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x800000000L;
            return true;
        }
    }
    /**
     * Case 36: sets bit 36 (0x1000000000), updating micImage from getMicVisibility.
     */
    public final boolean onChangeSessionVisibility(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x1000000000L;
            return true;
        }
    }
    /**
     * Case 37: sets bit 37 (0x2000000000). The string from getRemindText goes to both giftView
     * and tagSubText.
     */
    public final boolean onChangeSwitchFlag(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x2000000000L;
            return true;
        }
    }
    /**
     * Case 38: sets bit 38 (0x4000000000). getBalanceTipText is re-read, and genderText shows it,
     * or is hidden when it is empty.
     */
    public final boolean onChangeCoverVisibilityAlt(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x4000000000L;
            return true;
        }
    }
    /**
     * Case 39: sets bit 39 (0x8000000000), so distanceFlagView's text is refreshed from
     * getMiddleText.
     */
    private boolean onChangeCallState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x8000000000L;
            return true;
        }
    }
    /**
     * Case 40: sets bit 40 (0x10000000000). closeImage's visibility follows getMicButtonVisibility.
     */
    public final boolean onChangeDisplayName(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x10000000000L;
            return true;
        }
    }
    /**
     * Case 41: sets bit 41 (0x20000000000). callTipView's text comes from getRightText.
     */
    private boolean onChangeMicIconState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x20000000000L;
            return true;
        }
    }
    /**
     * Case 42: sets bit 42 (0x40000000000), the highest source bit, so hangUpImage and
     * callTipSubText follow getRemoteCameraVisibility.
     */
    public final boolean onChangeMicIcon(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x40000000000L;
            return true;
        }
    }

    /**
     * Pushes pending changes to the views in two phases. First, each source whose bit, bit 43 or
     * bit 44 is set is fetched from the view model, registered under its local id and read into a
     * local. Then each view group is written under the same mask used to fetch its value. Because
     * the masks match, the null or 0 defaults in the else branches never reach a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding is
            // running sets a fresh bit. That change leads to another pass instead of being wiped
            // out by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass uses a single view model, even if setViewModel runs on
        // another thread in the middle of it.
        CallViewModel viewModel = this.viewModel;
        String onlineTextValue;
        String callStateValue;
        CharSequence callTipValue;
        int badgeVisibility;
        String nicknameValue;
        int infoVisibility;
        int genderVisibility;
        BindingCommand answerCommand;
        BindingCommand refuseCommand;
        BindingCommand giftCommand;
        BindingCommand muteCommand;
        BindingCommand toggleCameraCommand;
        BindingCommand middleCommand;
        BindingCommand leftCommand;
        String nameValue;
        int statusVisibility;
        Drawable flagDrawable;
        int onlineVisibility;
        String locationValue;
        String bottomTextValue;
        int distanceVisibility;
        String distanceTextValue;
        int closeVisibility;
        int distanceFlagVisibility;
        Drawable headDrawable;
        Drawable closeDrawable;
        int hangUpVisibility;
        int callVisibility;
        String cityValue;
        int cityVisibility;
        int micVisibility;
        String genderValue;
        int levelVisibility;
        BindingCommand switchCameraCommand;
        BindingCommand hangUpCommand;
        BindingCommand speakerCommand;
        BindingCommand closeCommand;
        int sexVisibility;
        int coverVisibility;
        int sexTagVisibility;
        BindingCommand followCommand;
        int tagVisibility;
        int cameraVisibility;
        BindingCommand rightCommand;
        int groupVisibility;
        String coverUrl;
        int followVisibility;
        int topBarVisibility;
        int followButtonVisibility;
        String timeValue;
        String nicknameTextValue;
        String displayNameValue;
        int displayNameVisibility;
        String callStatusValue;
        int callStatusVisibility;
        String locationTextValue;
        int locationTextVisibility;
        int hangUpImageVisibility;
        String tagValue;
        int giftVisibility;

        // Bits 0..42 mark the observed values, bit 43 a new view model and bit 44 a full rebind.
        if ((0x1fffffffffffL & dirtyFlags) != 0L) {
            // The mask is bit 0 plus bits 43 and 44 (0x180000000000 | 0x1). A change to source 0
            // alone re-reads just this value, while a new view model or invalidateAll re-reads
            // every source.
            if ((dirtyFlags & 0x180000000001L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getAvatarUrl() : null;
                // Registering before reading makes later changes from this source reach
                // onFieldChange as id 0. Passing null when there is no view model drops any
                // earlier registration for that id.
                updateLiveDataRegistration(0, liveData);
                // The value is read through dgEFc and cast to String. A null source, or a source
                // with no value, leaves the image URL null.
                coverUrl = liveData != null ? (String) liveData.getValue() : null;
            } else {
                coverUrl = null;
            }
            if ((dirtyFlags & 0x180000000002L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getCenterText() : null;
                updateLiveDataRegistration(1, liveData);
                callTipValue = liveData != null ? (CharSequence) liveData.getValue() : null;
            } else {
                callTipValue = null;
            }
            if ((dirtyFlags & 0x180000000004L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getFreeCallTipVisibility() : null;
                updateLiveDataRegistration(2, liveData);
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE. For example,
                // with no view model, bottomText ends up visible rather than hidden.
                badgeVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                badgeVisibility = 0;
            }
            if ((dirtyFlags & 0x180000000008L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getCameraTipVisibility() : null;
                updateLiveDataRegistration(3, liveData);
                cameraVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                cameraVisibility = 0;
            }
            // Click commands are not observed, so they are read only when bits 43 or 44 are set.
            // Swapping a command object inside the view model has no effect on the views until the
            // next setViewModel or invalidateAll. With a null view model every command becomes
            // null.
            if ((dirtyFlags & 0x180000000000L) != 0L && viewModel != null) {
                switchCameraCommand = viewModel.getProfileCommand();
                hangUpCommand = viewModel.getLeftCommand();
                answerCommand = viewModel.getSubmitCommand();
                refuseCommand = viewModel.getHeartGiftCommand();
                giftCommand = viewModel.getRechargeCommand();
                rightCommand = viewModel.getCloseCountdownCommand();
                muteCommand = viewModel.getToggleMicCommand();
                followCommand = viewModel.getMiddleCommand();
                toggleCameraCommand = viewModel.getGiftCommand();
                speakerCommand = viewModel.getReleaseCommand();
                middleCommand = viewModel.getPressCommand();
                leftCommand = viewModel.getWebCommand();
                closeCommand = viewModel.getRightCommand();
            } else {
                switchCameraCommand = null;
                hangUpCommand = null;
                answerCommand = null;
                refuseCommand = null;
                giftCommand = null;
                rightCommand = null;
                muteCommand = null;
                followCommand = null;
                toggleCameraCommand = null;
                speakerCommand = null;
                middleCommand = null;
                leftCommand = null;
                closeCommand = null;
            }
            if ((dirtyFlags & 0x180000000010L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRobText() : null;
                updateLiveDataRegistration(4, liveData);
                nicknameValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                nicknameValue = null;
            }
            if ((dirtyFlags & 0x180000000020L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRemoteStatusVisibility() : null;
                updateLiveDataRegistration(5, liveData);
                followVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                followVisibility = 0;
            }
            if ((dirtyFlags & 0x180000000040L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getTopBarVisibility() : null;
                updateLiveDataRegistration(6, liveData);
                groupVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                groupVisibility = 0;
            }
            if ((dirtyFlags & 0x180000000080L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getAnswerVisibility() : null;
                updateLiveDataRegistration(7, liveData);
                infoVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                infoVisibility = 0;
            }
            if ((dirtyFlags & 0x180000000100L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRightIcon() : null;
                updateLiveDataRegistration(8, liveData);
                flagDrawable = liveData != null ? (Drawable) liveData.getValue() : null;
            } else {
                flagDrawable = null;
            }
            if ((dirtyFlags & 0x180000000200L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getHangUpVisibilityB() : null;
                updateLiveDataRegistration(9, liveData);
                followButtonVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                followButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x180000000400L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getTopBarVisibility() : null;
                updateLiveDataRegistration(10, liveData);
                topBarVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                topBarVisibility = 0;
            }
            if ((dirtyFlags & 0x180000000800L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getFreeCallTip() : null;
                updateLiveDataRegistration(11, liveData);
                nameValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x180000001000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getSwitchCameraVisibility() : null;
                updateLiveDataRegistration(12, liveData);
                sexVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                sexVisibility = 0;
            }
            if ((dirtyFlags & 0x180000002000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRefuseVisibility() : null;
                updateLiveDataRegistration(13, liveData);
                statusVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                statusVisibility = 0;
            }
            // Keeps the masked bits for the display name (bit 14 with bits 43 and 44) for the
            // emptiness check below.
            long displayNameDirty = dirtyFlags & 0x180000004000L;
            if (displayNameDirty != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getNicknameData() : null;
                updateLiveDataRegistration(14, liveData);
                displayNameValue = liveData != null ? (String) liveData.getValue() : null;
                // TextUtils.isEmpty treats null and "" alike. A missing value and an empty string
                // both hide remarkText and nameText, while any other string shows them.
                boolean empty = TextUtils.isEmpty(displayNameValue);
                if (displayNameDirty != 0L) {
                    dirtyFlags |= empty ? 0x400000000000L : 0x200000000000L;
                }
                // For example, a value of "" gives View.GONE (8) and "a" gives View.VISIBLE (0).
                // The result is applied only under the same mask that set it.
                displayNameVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                displayNameValue = null;
                displayNameVisibility = 0;
            }
            if ((dirtyFlags & 0x180000008000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getAnswerButtonVisibility() : null;
                updateLiveDataRegistration(15, liveData);
                onlineVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                onlineVisibility = 0;
            }
            if ((dirtyFlags & 0x180000010000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getConnectedVisibility() : null;
                updateLiveDataRegistration(16, liveData);
                coverVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                coverVisibility = 0;
            }
            if ((dirtyFlags & 0x180000020000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getLeftText() : null;
                updateLiveDataRegistration(17, liveData);
                locationValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                locationValue = null;
            }
            long locationTextDirty = dirtyFlags & 0x180000040000L;
            if (locationTextDirty != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getProfessionData() : null;
                updateLiveDataRegistration(18, liveData);
                locationTextValue = liveData != null ? (String) liveData.getValue() : null;
                boolean empty = TextUtils.isEmpty(locationTextValue);
                if (locationTextDirty != 0L) {
                    dirtyFlags |= empty ? 0x4000000000000L : 0x2000000000000L;
                }
                // Same rule as for the display name: locationText and distanceText collapse when
                // the string is null or empty.
                locationTextVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                locationTextValue = null;
                locationTextVisibility = 0;
            }
            if ((dirtyFlags & 0x180000080000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getCameraCountdownText() : null;
                updateLiveDataRegistration(19, liveData);
                bottomTextValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                bottomTextValue = null;
            }
            if ((dirtyFlags & 0x180000100000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRemoteVideoVisibility() : null;
                updateLiveDataRegistration(20, liveData);
                tagVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                tagVisibility = 0;
            }
            if ((dirtyFlags & 0x180000200000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getHeartIconVisibility() : null;
                updateLiveDataRegistration(21, liveData);
                distanceVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                distanceVisibility = 0;
            }
            if ((dirtyFlags & 0x180000400000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRemoteStatusText() : null;
                updateLiveDataRegistration(22, liveData);
                distanceTextValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                distanceTextValue = null;
            }
            if ((dirtyFlags & 0x180000800000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getFreeCallVisibility() : null;
                updateLiveDataRegistration(23, liveData);
                closeVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                closeVisibility = 0;
            }
            if ((dirtyFlags & 0x180001000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getInviteVisibility() : null;
                updateLiveDataRegistration(24, liveData);
                distanceFlagVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                distanceFlagVisibility = 0;
            }
            if ((dirtyFlags & 0x180002000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getLeftIcon() : null;
                updateLiveDataRegistration(25, liveData);
                headDrawable = liveData != null ? (Drawable) liveData.getValue() : null;
            } else {
                headDrawable = null;
            }
            if ((dirtyFlags & 0x180004000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getMiddleIcon() : null;
                updateLiveDataRegistration(26, liveData);
                closeDrawable = liveData != null ? (Drawable) liveData.getValue() : null;
            } else {
                closeDrawable = null;
            }
            if ((dirtyFlags & 0x180008000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getGiftBannerVisibility() : null;
                updateLiveDataRegistration(27, liveData);
                hangUpVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                hangUpVisibility = 0;
            }
            long callStatusDirty = dirtyFlags & 0x180010000000L;
            if (callStatusDirty != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getConstellationData() : null;
                updateLiveDataRegistration(28, liveData);
                callStatusValue = liveData != null ? (String) liveData.getValue() : null;
                boolean empty = TextUtils.isEmpty(callStatusValue);
                if (callStatusDirty != 0L) {
                    dirtyFlags |= empty ? 0x10000000000000L : 0x8000000000000L;
                }
                // durationText and timeText are hidden whenever the call status string is null or
                // empty.
                callStatusVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                callStatusValue = null;
                callStatusVisibility = 0;
            }
            // Ids 29 and 35 share this block and its mask (0x180820000000 = bits 29, 35, 43 and
            // 44), so a change to either re-registers and re-reads both. setTagData always gets
            // the pair together.
            if ((dirtyFlags & 0x180820000000L) != 0L) {
                androidx.lifecycle.LiveData timeLiveData;
                androidx.lifecycle.LiveData nicknameTextLiveData;
                if (viewModel != null) {
                    timeLiveData = viewModel.getBirthdayText();
                    nicknameTextLiveData = viewModel.getProfileExtraData();
                } else {
                    nicknameTextLiveData = null;
                    timeLiveData = null;
                }
                // Both registrations happen even when only one of the two bits is set, which keeps
                // the two sources' observers in step with the current view model.
                updateLiveDataRegistration(29, timeLiveData);
                updateLiveDataRegistration(35, nicknameTextLiveData);
                timeValue = timeLiveData != null ? (String) timeLiveData.getValue() : null;
                nicknameTextValue = nicknameTextLiveData != null ? (String) nicknameTextLiveData.getValue() : null;
            } else {
                nicknameTextValue = null;
                timeValue = null;
            }
            if ((dirtyFlags & 0x180040000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRemoteStatusVisibility() : null;
                updateLiveDataRegistration(30, liveData);
                sexTagVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                sexTagVisibility = 0;
            }
            if ((dirtyFlags & 0x180080000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getVideoButtonVisibility() : null;
                updateLiveDataRegistration(31, liveData);
                callVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                callVisibility = 0;
            }
            if ((dirtyFlags & 0x180100000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getGiftButtonVisibility() : null;
                updateLiveDataRegistration(32, liveData);
                giftVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                giftVisibility = 0;
            }
            if ((dirtyFlags & 0x180200000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getSelfStatusText() : null;
                updateLiveDataRegistration(33, liveData);
                cityValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                cityValue = null;
            }
            if ((dirtyFlags & 0x180400000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRemoteHintVisibility() : null;
                updateLiveDataRegistration(34, liveData);
                cityVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                cityVisibility = 0;
            }
            if ((dirtyFlags & 0x181000000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getMicVisibility() : null;
                updateLiveDataRegistration(36, liveData);
                micVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                micVisibility = 0;
            }
            if ((dirtyFlags & 0x182000000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRemindText() : null;
                updateLiveDataRegistration(37, liveData);
                tagValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                tagValue = null;
            }
            long genderDirty = dirtyFlags & 0x184000000000L;
            if (genderDirty != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getBalanceTipText() : null;
                updateLiveDataRegistration(38, liveData);
                genderValue = liveData != null ? (String) liveData.getValue() : null;
                boolean empty = TextUtils.isEmpty(genderValue);
                if (genderDirty != 0L) {
                    dirtyFlags |= empty ? 0x1000000000000L : 0x800000000000L;
                }
                // genderText collapses on a null or empty string and shows otherwise.
                genderVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                genderValue = null;
                genderVisibility = 0;
            }
            if ((dirtyFlags & 0x188000000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getMiddleText() : null;
                updateLiveDataRegistration(39, liveData);
                callStateValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                callStateValue = null;
            }
            if ((dirtyFlags & 0x190000000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getMicButtonVisibility() : null;
                updateLiveDataRegistration(40, liveData);
                levelVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                levelVisibility = 0;
            }
            if ((dirtyFlags & 0x1a0000000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRightText() : null;
                updateLiveDataRegistration(41, liveData);
                onlineTextValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                onlineTextValue = null;
            }
            if ((dirtyFlags & 0x1c0000000000L) != 0L) {
                androidx.lifecycle.LiveData liveData = viewModel != null ? viewModel.getRemoteCameraVisibility() : null;
                updateLiveDataRegistration(42, liveData);
                hangUpImageVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                hangUpImageVisibility = 0;
            }
        } else {
            // Taken when no bit from 0 to 44 is set. No write block below can match then either,
            // so these defaults only satisfy Java's rule that every local is assigned before use.
            switchCameraCommand = null;
            muteCommand = null;
            toggleCameraCommand = null;
            closeCommand = null;
            answerCommand = null;
            giftCommand = null;
            rightCommand = null;
            speakerCommand = null;
            refuseCommand = null;
            hangUpCommand = null;
            followCommand = null;
            middleCommand = null;
            leftCommand = null;
            cityVisibility = 0;
            coverVisibility = 0;
            hangUpImageVisibility = 0;
            distanceVisibility = 0;
            closeVisibility = 0;
            cameraVisibility = 0;
            hangUpVisibility = 0;
            tagVisibility = 0;
            locationTextVisibility = 0;
            callStatusVisibility = 0;
            displayNameVisibility = 0;
            followButtonVisibility = 0;
            sexTagVisibility = 0;
            topBarVisibility = 0;
            followVisibility = 0;
            coverUrl = null;
            groupVisibility = 0;
            micVisibility = 0;
            callVisibility = 0;
            sexVisibility = 0;
            levelVisibility = 0;
            statusVisibility = 0;
            onlineVisibility = 0;
            distanceFlagVisibility = 0;
            onlineTextValue = null;
            tagValue = null;
            giftVisibility = 0;
            nameValue = null;
            bottomTextValue = null;
            flagDrawable = null;
            callTipValue = null;
            badgeVisibility = 0;
            infoVisibility = 0;
            genderVisibility = 0;
            timeValue = null;
            nicknameTextValue = null;
            displayNameValue = null;
            callStatusValue = null;
            locationTextValue = null;
            cityValue = null;
            genderValue = null;
            distanceTextValue = null;
            nicknameValue = null;
            locationValue = null;
            headDrawable = null;
            callStateValue = null;
            closeDrawable = null;
        }
        // Click handlers are rebound only for a new view model or a full rebind, matching the mask
        // under which the commands were read. The two trailing nulls are passed unchanged to
        // ViewAdapter.onClickCommand.
        if ((dirtyFlags & 0x180000000000L) != 0L) {
            ViewAdapter.onClickCommand(this.audioButton, speakerCommand, null, null);
            // avatarImage and badgeLayout both get the command from getProfileCommand.
            ViewAdapter.onClickCommand(this.avatarImage, switchCameraCommand, null, null);
            ViewAdapter.onClickCommand(this.sexTagLayout, middleCommand, null, null);
            ViewAdapter.onClickCommand(this.badgeLayout, switchCameraCommand, null, null);
            ViewAdapter.onClickCommand(this.levelImage, leftCommand, null, null);
            ViewAdapter.onClickCommand(this.hangUpImage, rightCommand, null, null);
            ViewAdapter.onClickCommand(this.callStateText, giftCommand, null, null);
            ViewAdapter.onClickCommand(this.closeImage, answerCommand, null, null);
            ViewAdapter.onClickCommand(this.liveTitleText, hangUpCommand, null, null);
            ViewAdapter.onClickCommand(this.distanceFlagView, followCommand, null, null);
            ViewAdapter.onClickCommand(this.hangUpView, refuseCommand, null, null);
            ViewAdapter.onClickCommand(this.callTipView, closeCommand, null, null);
            ViewAdapter.onClickCommand(this.giftButton, toggleCameraCommand, null, null);
            ViewAdapter.onClickCommand(this.callTipSubView, muteCommand, null, null);
        }
        // From here on, each view group is written under exactly the mask used to fetch its value.
        // Changing one mask without the other would push an unset default into the view.
        if ((dirtyFlags & 0x180000001000L) != 0L) {
            this.cameraSwitchImage.setVisibility(sexVisibility);
        }
        if ((dirtyFlags & 0x180080000000L) != 0L) {
            this.cameraView.setVisibility(callVisibility);
        }
        if ((dirtyFlags & 0x181000000000L) != 0L) {
            this.micImage.setVisibility(micVisibility);
        }
        // One source, id 6, drives three views, so they always share the same visibility.
        if ((dirtyFlags & 0x180000000040L) != 0L) {
            this.avatarImage.setVisibility(groupVisibility);
            this.infoLayout.setVisibility(groupVisibility);
            this.giftView.setVisibility(groupVisibility);
        }
        // Both views load the same URL. The extra arguments 0 and false are passed unchanged to
        // ImageBindingAdapter.loadImage.
        if ((dirtyFlags & 0x180000000001L) != 0L) {
            ImageBindingAdapter.loadImage(this.avatarImage, coverUrl, 0, false);
            ImageBindingAdapter.loadImage(this.badgeLayout, coverUrl, 0, false);
        }
        if ((dirtyFlags & 0x180000000020L) != 0L) {
            this.sessionLayout.setVisibility(followVisibility);
            this.sessionIcon.setVisibility(followVisibility);
        }
        if ((dirtyFlags & 0x180000000400L) != 0L) {
            this.topBarLayout.setVisibility(topBarVisibility);
            this.callTipText.setVisibility(topBarVisibility);
        }
        if ((dirtyFlags & 0x180040000000L) != 0L) {
            this.sexTagLayout.setVisibility(sexTagVisibility);
        }
        if ((dirtyFlags & 0x180000000200L) != 0L) {
            this.badgeLayout.setVisibility(followButtonVisibility);
            this.badgeView.setVisibility(followButtonVisibility);
            this.tagSubText.setVisibility(followButtonVisibility);
        }
        // Runs when either id 29 or id 35 changed. The first value read is passed as the second
        // argument and the second value as the third.
        if ((dirtyFlags & 0x180820000000L) != 0L) {
            TagSexView.setTagData(this.sexTagView, timeValue, nicknameTextValue, null);
            TagSexView.setTagData(this.sexTagLabel, timeValue, nicknameTextValue, null);
        }
        // Text and visibility are written together, so a view is never shown with stale text after
        // its string becomes non-empty.
        if ((dirtyFlags & 0x180000004000L) != 0L) {
            TextBindingAdapter.setText(this.remarkText, displayNameValue);
            this.remarkText.setVisibility(displayNameVisibility);
            TextBindingAdapter.setText(this.nameText, displayNameValue);
            this.nameText.setVisibility(displayNameVisibility);
        }
        // durationText and timeText mirror each other, both taking the call status string and its
        // empty-based visibility.
        if ((dirtyFlags & 0x180010000000L) != 0L) {
            TextBindingAdapter.setText(this.durationText, callStatusValue);
            this.durationText.setVisibility(callStatusVisibility);
            TextBindingAdapter.setText(this.timeText, callStatusValue);
            this.timeText.setVisibility(callStatusVisibility);
        }
        // locationText and distanceText both take the location text and its empty-based
        // visibility.
        if ((dirtyFlags & 0x180000040000L) != 0L) {
            TextBindingAdapter.setText(this.locationText, locationTextValue);
            this.locationText.setVisibility(locationTextVisibility);
            TextBindingAdapter.setText(this.distanceText, locationTextValue);
            this.distanceText.setVisibility(locationTextVisibility);
        }
        // tagText's text and its visibility come from two separate sources, ids 33 and 20, and are
        // written under separate masks, so either can change without touching the other.
        if ((dirtyFlags & 0x180200000000L) != 0L) {
            TextBindingAdapter.setText(this.tagText, cityValue);
        }
        if ((dirtyFlags & 0x180000100000L) != 0L) {
            this.tagText.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0x184000000000L) != 0L) {
            TextBindingAdapter.setText(this.genderText, genderValue);
            this.genderText.setVisibility(genderVisibility);
        }
        if ((dirtyFlags & 0x180008000000L) != 0L) {
            this.badgeImage.setVisibility(hangUpVisibility);
        }
        if ((dirtyFlags & 0x180000000008L) != 0L) {
            this.coverImage.setVisibility(cameraVisibility);
        }
        if ((dirtyFlags & 0x180000800000L) != 0L) {
            this.onlineText.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 0x180000200000L) != 0L) {
            this.cityText.setVisibility(distanceVisibility);
        }
        // hangUpImage and callTipSubText share the visibility from id 42, while callTipSubText's
        // text comes from id 19.
        if ((dirtyFlags & 0x1c0000000000L) != 0L) {
            this.hangUpImage.setVisibility(hangUpImageVisibility);
            this.callTipSubText.setVisibility(hangUpImageVisibility);
        }
        if ((dirtyFlags & 0x180000010000L) != 0L) {
            this.controlGroup.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x180000400000L) != 0L) {
            // nicknameText takes its text from id 22 and its visibility from id 34 in the next
            // block.
            TextBindingAdapter.setText(this.nicknameText, distanceTextValue);
        }
        if ((dirtyFlags & 0x180400000000L) != 0L) {
            this.nicknameText.setVisibility(cityVisibility);
        }
        if ((dirtyFlags & 0x180000000010L) != 0L) {
            TextBindingAdapter.setText(this.followButton, nicknameValue);
        }
        if ((dirtyFlags & 0x190000000000L) != 0L) {
            this.closeImage.setVisibility(levelVisibility);
        }
        if ((dirtyFlags & 0x180000020000L) != 0L) {
            TextBindingAdapter.setText(this.liveTitleText, locationValue);
        }
        if ((dirtyFlags & 0x180000002000L) != 0L) {
            this.liveTitleText.setVisibility(statusVisibility);
        }
        // Only the second of the four drawable arguments is set, so a change here passes null for
        // the other three.
        if ((dirtyFlags & 0x180002000000L) != 0L) {
            DrawableBindingAdapter.setDrawables(this.liveTitleText, null, headDrawable, null, null);
        }
        if ((dirtyFlags & 0x188000000000L) != 0L) {
            // distanceFlagView gets its text, visibility and drawable from three different
            // sources, ids 39, 15 and 26, each under its own mask.
            TextBindingAdapter.setText(this.distanceFlagView, callStateValue);
        }
        if ((dirtyFlags & 0x180000008000L) != 0L) {
            this.distanceFlagView.setVisibility(onlineVisibility);
        }
        if ((dirtyFlags & 0x180004000000L) != 0L) {
            DrawableBindingAdapter.setDrawables(this.distanceFlagView, null, closeDrawable, null, null);
        }
        if ((dirtyFlags & 0x180001000000L) != 0L) {
            this.hangUpView.setVisibility(distanceFlagVisibility);
        }
        // callTipView combines text from id 41, visibility from id 7 and a drawable from id 8,
        // each updated on its own.
        if ((dirtyFlags & 0x1a0000000000L) != 0L) {
            TextBindingAdapter.setText(this.callTipView, onlineTextValue);
        }
        if ((dirtyFlags & 0x180000000080L) != 0L) {
            this.callTipView.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x180000000100L) != 0L) {
            DrawableBindingAdapter.setDrawables(this.callTipView, null, flagDrawable, null, null);
        }
        if ((dirtyFlags & 0x182000000000L) != 0L) {
            // giftView and tagSubText always show the same tag string, while tagSubText's
            // visibility comes from id 9.
            TextBindingAdapter.setText(this.giftView, tagValue);
            TextBindingAdapter.setText(this.tagSubText, tagValue);
        }
        if ((dirtyFlags & 0x180000000002L) != 0L) {
            // This is the only text written from a CharSequence, so any styling in the value is
            // passed on to TextBindingAdapter.setText.
            TextBindingAdapter.setText(this.callTipText, callTipValue);
        }
        if ((dirtyFlags & 0x180100000000L) != 0L) {
            this.giftButton.setVisibility(giftVisibility);
            this.callTipSubView.setVisibility(giftVisibility);
        }
        if ((dirtyFlags & 0x180000000800L) != 0L) {
            // bottomText's text comes from id 11 and its visibility from id 2, so each can change
            // independently.
            TextBindingAdapter.setText(this.bottomText, nameValue);
        }
        if ((dirtyFlags & 0x180000000004L) != 0L) {
            this.bottomText.setVisibility(badgeVisibility);
        }
        // The last write block. After it returns, every bit in the snapshot has been dealt with,
        // and any bit set meanwhile waits for the next pass.
        if ((dirtyFlags & 0x180000080000L) != 0L) {
            TextBindingAdapter.setText(this.callTipSubText, bottomTextValue);
        }
    }
}
