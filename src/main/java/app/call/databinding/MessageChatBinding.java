/*
 * Keeps the chat screen's views in step with a ChatViewModel through Android data binding. Calling
 * setVm or invalidateAll, or a change in an observed LiveData or ObservableList, sets bits in
 * mDirtyFlags and schedules a rebind; onFieldChange turns a change in observed slot N into bit 1
 * << N. executeBindings takes a snapshot of those bits and clears them. It then reads only the
 * view-model values whose bit (or a whole-rebind bit) is set, registers observers on them again
 * and writes them into the views. avatarCallback carries edited text back into the view model's
 * input text. The included first-recharge layout binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package app.call.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapters.BackgroundBindingAdapters;
import bindingadapters.TextBindingAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import com.luck.picture.lib.widget.MarqueeTextView;
import com.mm.common.data.model.LoginBean;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.LayoutRes;
import com.mm.lib.common.vm.AppViewModel;
import com.mm.lib.common.vm.FirstRechargeViewModel;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.lib.common.BR;
import com.mm.module.message.MessageViewIds;
import com.mm.module.message.model.ChatSettingBean;
import com.mm.module.message.vm.ChatSettingsViewModel;
import com.mm.module.message.vm.ChatViewModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import commonbinding.LayoutFirstRechargeEntryBinding;
import imagebinding.ImageLoader;
import recyclerbinding.CommandBindingAdapters;
import refreshbinding.EditTextBindingAdapters;

public class MessageChatBinding extends DataBindingBase {

    /**
     * Sized 43 to match the length of the bindings array that mapBindings fills. The static block
     * below registers the one included layout in it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(43);
    /**
     * Maps view ids that have no binding expression to their fixed slots (36 to 42) in the
     * bindings array, so mapBindings finds those views by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    // writes the edited text back into the view model (two-way binding)
    public InverseBindingListener avatarCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text the user currently has in avatarView. The listener is created once,
            // but it looks up MessageChatBinding.this.mVm at every edit, so it always writes to
            // whichever view model is bound at that moment.
            String text = TextBindingAdapters.getText(MessageChatBinding.this.avatarView);
            ChatViewModel vm = MessageChatBinding.this.mVm;
            // If no view model is bound yet, or it gives back no input-text LiveData, the edit is
            // simply not stored anywhere.
            if (vm != null) {
                MutableLiveData inputText = vm.getInputText();
                if (inputText != null) {
                    // LiveData.setValue must be called on the main thread. This value is observed
                    // in slot 18, so the write sets bit 0x40000 and leads to a rebind that passes
                    // the text back to avatarView.
                    inputText.setValue(text);
                }
            }
        }
    };
    /**
     * Bit i for i from 0 to 28 means observed slot i changed; 0x20000000 means a new view model
     * and 0x40000000 means a full rebind. The starting value of -1 is replaced with 0x40000000 by
     * the invalidateAll call at the end of the constructor. Every read and write of this field
     * holds the lock on this object.
     */
    public long mDirtyFlags = -1L;

    /**
     * The layout root, taken from bindings slot 0.
     */
    public final ConstraintLayout contentRoot;
    /**
     * Binding of the included first-recharge layout, taken from slot 35. It keeps its own dirty
     * state, so invalidation, the lifecycle owner and execution are forwarded to it by hand.
     */
    public final LayoutFirstRechargeEntryBinding firstRechargeEntry;
    public final TextView nickNameText;
    public final ImageView onlineIcon;
    public final ConstraintLayout vipContainer;
    public final MarqueeTextView notifyText;
    public final QMUIAlphaTextView countText;
    public final TextView statusText;
    /**
     * The ticket, recharge, vip and extra buttons further down all share one command and differ
     * only in the parameter (1 to 4) they pass to it in executeBindings.
     */
    public final DrawableTextView giftButton;
    public final DrawableTextView callButton;
    public final DrawableTextView followButton;
    public final DrawableTextView shareButton;
    public final DrawableTextView ticketButton;
    public final DrawableTextView rechargeButton;
    public final DrawableTextView vipButton;
    public final DrawableTextView extraButton;
    public final TextView timeText;
    public final ImageView moreIcon;

    static {
        // Declares that the layout at index 0 includes layout_first_recharge_entry, whose binding
        // goes into bindings slot 35. The resource id lets mapBindings create that child binding.
        sIncludes.setIncludes(0, new String[]{"layout_first_recharge_entry"}, new int[]{35},
                new int[]{LayoutRes.layout_first_recharge_entry});
        // These ids follow the tagged slots 0 to 35, which completes the 43 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MessageViewIds.iv_watch_text_bg, 36);
        sViewsWithIds.put(MessageViewIds.bottom_extension, 37);
        sViewsWithIds.put(MessageViewIds.iv_heart_icon, 38);
        sViewsWithIds.put(MessageViewIds.bottom_constrain, 39);
        sViewsWithIds.put(MessageViewIds.iv_input_et_bg, 40);
        sViewsWithIds.put(MessageViewIds.ll_panel_more, 41);
        sViewsWithIds.put(MessageViewIds.rc_ext_board_container, 42);
    }

    /**
     * mapBindings walks the view tree from root and fills a 43-entry array from view tags, the
     * include table and the id table. The other constructor then casts the entries by index, so
     * every index must match the layout.
     */
    public MessageChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    public MessageChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 29 is the number of local observer slots given to the base class. It matches the
        // localFieldId values 0 to 28 used by onFieldChange and the registration calls in
        // executeBindings.
        super(bindingComponent, root, 29
            , (Banner) bindings[7], (ConstraintLayout) bindings[39], (LinearLayout) bindings[37]
            , (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (EditText) bindings[21]
            , (CircleIndicator) bindings[8], (ImageView) bindings[18], (QMUIRadiusImageView2) bindings[12]
            , (ImageView) bindings[38], (ImageView) bindings[24], (QMUIRadiusImageView2) bindings[40]
            , (ImageView) bindings[20], (QMUIRadiusImageView2) bindings[13], (QMUIRadiusImageView2) bindings[5]
            , (QMUIRadiusImageView2) bindings[36], (LinearLayout) bindings[41]
            , (RelativeLayout) bindings[42], (RecyclerView) bindings[19]
            , (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2]
            , (TextView) bindings[4], (TextView) bindings[26], (DrawableTextView) bindings[3]
            , (TextView) bindings[25]
            );
        // The layout tags were only needed for mapBindings to find these views, so they are
        // cleared once the views have been found.
        this.topBar.setTag(null);
        this.shortPostsHolder.setTag(null);
        this.messageItemBinding.setTag(null);
        this.avatarView.setTag(null);
        this.bottomBar.setTag(null);
        this.heartbeatView.setTag(null);
        this.userAvatarView.setTag(null);
        this.lastVisibleView.setTag(null);
        this.messageListView.setTag(null);
        this.promptView.setTag(null);
        this.privateUnreadBadge.setTag(null);
        this.contentRoot = (ConstraintLayout) bindings[0];
        this.contentRoot.setTag(null);
        // The child binding has to be assigned before invalidateAll, hasPendingBindings or
        // setLifecycleOwner run, because all three use it.
        this.firstRechargeEntry = (LayoutFirstRechargeEntryBinding) bindings[35];
        // Registers the included binding with the base as a contained child of this binding.
        setContainedBinding(this.firstRechargeEntry);
        this.nickNameText = (TextView) bindings[14];
        this.nickNameText.setTag(null);
        this.onlineIcon = (ImageView) bindings[15];
        this.onlineIcon.setTag(null);
        this.vipContainer = (ConstraintLayout) bindings[16];
        this.vipContainer.setTag(null);
        this.notifyText = (MarqueeTextView) bindings[17];
        this.notifyText.setTag(null);
        this.countText = (QMUIAlphaTextView) bindings[22];
        this.countText.setTag(null);
        this.statusText = (TextView) bindings[23];
        this.statusText.setTag(null);
        this.giftButton = (DrawableTextView) bindings[27];
        this.giftButton.setTag(null);
        this.callButton = (DrawableTextView) bindings[28];
        this.callButton.setTag(null);
        this.followButton = (DrawableTextView) bindings[29];
        this.followButton.setTag(null);
        this.shareButton = (DrawableTextView) bindings[30];
        this.shareButton.setTag(null);
        this.ticketButton = (DrawableTextView) bindings[31];
        this.ticketButton.setTag(null);
        this.rechargeButton = (DrawableTextView) bindings[32];
        this.rechargeButton.setTag(null);
        this.vipButton = (DrawableTextView) bindings[33];
        this.vipButton.setTag(null);
        this.extraButton = (DrawableTextView) bindings[34];
        this.extraButton.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.moreIcon = (ImageView) bindings[9];
        this.moreIcon.setTag(null);
        this.replyListView.setTag(null);
        this.inputView.setTag(null);
        this.replyList.setTag(null);
        this.unreadText.setTag(null);
        this.sendButton.setTag(null);
        this.guardHintView.setTag(null);
        this.moreButtonView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last. It uses firstRechargeEntry, which is assigned above, and it schedules
        // the first executeBindings with every value marked dirty.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit and drops any other bits. Every gate in executeBindings
        // includes bit 30, so this alone makes every value be read and every view be written. For
        // example, 0x60000004 & 0x40000000 is not zero, so the block for slot 2 runs.
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
        }
        // The child binding has its own flags, so clearing and setting this binding's flags does
        // not reach it.
        firstRechargeEntry.invalidateAll();
        // Schedules executeBindings for a later time rather than running it now.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this binding's flags. The child is checked afterwards,
        // outside the lock, and pending work in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstRechargeEntry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR.vm is the only variable this layout accepts. Any other id returns false so the
        // caller knows the layout does not declare it. For the vm id, a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ChatViewModel Vm) {
        // mVm is written before the lock is taken. Bit 0x20000000 then makes executeBindings call
        // every getter again on the new model. A null model removes all registrations and leaves
        // every bound value at its default.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Tells anyone observing this binding that the vm property changed; the rebind itself is
        // scheduled on the next line.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the child binding, so its LiveData observers are tied to the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        firstRechargeEntry.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each onChange handler reacts only when fieldId is BR._all, which LiveData and
     * ObservableList registrations report. Whatever its name, each one sets bit 1 << slot for the
     * slot it serves. This one sets 0x1, the slot-0 LiveData from getInputVisibility, and returns
     * true so the base schedules a rebind.
     */
    public final boolean onChangeVmCommandEnter(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, the flag for slot 1, the LiveData from getReplyListViewVisibility.
     */
    public final boolean onChangeVmIcon(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for slot 2, the LiveData from getLastVisibleVisibility.
     */
    public final boolean onChangeVmCommandFollow(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 for slot 3, the ObservableList from getReplyListItems. A change to its contents
     * makes replyList bind its items again.
     */
    private boolean onChangeObservableGuardHint(ObservableList observableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for slot 4, the LiveData from getVipContainerVisibility.
     */
    private boolean onChangeVmCommandSend(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 for slot 5, the LiveData from getStatusTextVisibility.
     */
    public final boolean onChangeVmNickName(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40 for slot 6, the login-bean LiveData of the app view model, whose avatar is loaded
     * into promptView.
     */
    public final boolean onChangeVmBackground(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80 for slot 7, the LiveData from getGuardHintText.
     */
    public final boolean onChangeVmCommandGift(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100 for slot 8, the unread-visibility LiveData shared by two views.
     */
    public final boolean onChangeVmCommandBackRef(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200 for slot 9, the background drawable LiveData of messageListView.
     */
    public final boolean onChangeVmCommandMore(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400 for slot 10, the chat-setting LiveData of the settings view model, which supplies
     * the avatar for userAvatarView.
     */
    public final boolean onChangeVmFollow(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800 for slot 11, the LiveData from getOnlineIconVisibility.
     */
    public final boolean onChangeVmTicket(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1000 for slot 12, the LiveData from getTimeTextVisibility.
     */
    public final boolean onChangeVmOnline(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2000 for slot 13, the LiveData from getReplyListVisibility.
     */
    private boolean onChangeVmStatus(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4000 for slot 14, the LiveData from getNotifyText.
     */
    private boolean onChangeVmTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8000 for slot 15, the LiveData from getNickName.
     */
    public final boolean onChangeVmMessage(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10000 for slot 16, the LiveData from getTimeText.
     */
    public final boolean onChangeVmCommandCall(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20000 for slot 17, the LiveData from getStatusText.
     */
    public final boolean onChangeVmStatusText(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40000 for slot 18, the input-text LiveData that avatarCallback also writes to.
     */
    public final boolean onChangeVmTime(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80000 for slot 19, the ObservableList from getReplyListViewItems.
     */
    public final boolean onChangeObservableReplyList(ObservableList observableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100000 for slot 20, the LiveData from getMoreButtonVisibility.
     */
    public final boolean onChangeVmCommandDetail(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200000 for slot 21, the LiveData from getShortPostsVisibility.
     */
    public final boolean onChangeVmAvatar(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400000 for slot 22, the LiveData from getStatusTextColor.
     */
    public final boolean onChangeVmVip(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800000 for slot 23, the LiveData from getSendEnabled.
     */
    public final boolean onChangeVmRecharge(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1000000 for slot 24, the LiveData from getCountVisible, which decides whether
     * countText is shown.
     */
    public final boolean onChangeVmGiftCount(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2000000 for slot 25, the LiveData from getUserAvatarVisibility.
     */
    public final boolean onChangeVmUnread(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4000000 for slot 26, the LiveData from getUnreadText.
     */
    public final boolean onChangeVmCommandShare(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8000000 for slot 27, the LiveData from getPromptVisibility.
     */
    public final boolean onChangeVmRoomCount(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10000000 for slot 28, the LiveData from getBarVisibility, the last of the 29 slots.
     */
    public final boolean onChangeVmCommandRecharge(MutableLiveData liveCommand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCommandEnter((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeVmIcon((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeVmCommandFollow((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeObservableGuardHint((ObservableList) object, fieldId);
            case 4 :
                return onChangeVmCommandSend((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeVmNickName((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeVmBackground((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeVmCommandGift((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeVmCommandBackRef((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeVmCommandMore((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeVmFollow((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeVmTicket((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeVmOnline((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeVmStatus((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeVmTitle((MutableLiveData) object, fieldId);
            case 15 :
                return onChangeVmMessage((MutableLiveData) object, fieldId);
            case 16 :
                return onChangeVmCommandCall((MutableLiveData) object, fieldId);
            case 17 :
                return onChangeVmStatusText((MutableLiveData) object, fieldId);
            case 18 :
                return onChangeVmTime((MutableLiveData) object, fieldId);
            case 19 :
                return onChangeObservableReplyList((ObservableList) object, fieldId);
            case 20 :
                return onChangeVmCommandDetail((MutableLiveData) object, fieldId);
            case 21 :
                return onChangeVmAvatar((MutableLiveData) object, fieldId);
            case 22 :
                return onChangeVmVip((MutableLiveData) object, fieldId);
            case 23 :
                return onChangeVmRecharge((MutableLiveData) object, fieldId);
            case 24 :
                return onChangeVmGiftCount((MutableLiveData) object, fieldId);
            case 25 :
                return onChangeVmUnread((MutableLiveData) object, fieldId);
            case 26 :
                return onChangeVmCommandShare((MutableLiveData) object, fieldId);
            case 27 :
                return onChangeVmRoomCount((MutableLiveData) object, fieldId);
            case 28 :
                return onChangeVmCommandRecharge((MutableLiveData) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once, so every getter in this pass uses the same model even if
        // setVm runs at the same time.
        ChatViewModel vm = this.mVm;
        // One local for each bound value. Branches that do not read a value give it a default, but
        // that default reaches a view only under the same gate that would have read the real
        // value.
        boolean vmCountVisible;
        int vmUserAvatarVisibility;
        int vmStatusTextVisibility;
        int vmReplyListViewVisibility;
        String vmGuardHintText;
        BindingCommand vmMoreIconCommand;
        BindingCommand vmUnreadCommand;
        BindingCommand vmMessageListViewCommand;
        BindingCommand vmSendCommand;
        BindingCommand vmTimeTextCommand;
        BindingCommand vmVipContainerCommand;
        BindingCommand vmGiftCommand;
        BindingCommand vmRefreshCommand;
        Drawable vmMessageListViewBackground;
        String vmTimeText;
        String loginUserAvatar;
        int vmMoreButtonVisibility;
        int vmShortPostsVisibility;
        int vmStatusTextColor;
        Boolean vmSendEnabled;
        String vmUnreadText;
        String chatSettingUserAvatar;
        int vmVipContainerVisibility;
        ObservableList vmReplyListViewItems;
        Integer vmInputVisibilityValue;
        int vmInputVisibility;
        BindingCommand vmHeartbeatCommand;
        FirstRechargeViewModel vmFirstRechargeVm;
        BindingCommand vmMessageItemCommand;
        ItemBinding vmReplyListViewItemBinding;
        int vmOnlineIconVisibility;
        int vmTimeTextVisibility;
        int vmReplyListVisibility;
        String vmNickName;
        LiveData vmInputVisibilityLive;
        BindingCommand vmFollowCommand;
        BindingCommand vmOnlineIconCommand;
        BindingCommand vmShareCommand;
        ItemBinding vmReplyListItemBinding;
        String vmNotifyText;
        String vmStatusText;
        String vmInputText;
        int vmPromptVisibility;
        int vmBarVisibility;
        ObservableList vmReplyListItems;
        BindingCommand vmInputCommand;
        int vmLastVisibleVisibility;
        BindingCommand vmShortPostsCommand;
        BindingCommand vmCallCommand;
        BindingCommand vmButtonCommand;
        int vmUnreadVisibility;
        // 0x7fffffff covers bits 0 to 30. If none is set, the else branch at the end fills in
        // defaults, and no write gate further down can pass.
        if ((dirtyFlags & 0x7fffffffL) != 0L) {
            // Every block follows one pattern. It is gated by its slot bit or by 0x60000000 (new
            // model or full rebind); it fetches the LiveData, registers it again in its slot (null
            // removes the observer) and unboxes the value. Bit 0 is also part of the count mask
            // further down.
            if ((dirtyFlags & 0x60000001L) != 0L) {
                if (vm != null) {
                    vmInputVisibilityLive = vm.getInputVisibility();
                } else {
                    vmInputVisibilityLive = null;
                }
                updateLiveDataRegistration(0, vmInputVisibilityLive);
                if (vmInputVisibilityLive != null) {
                    vmInputVisibilityValue = (Integer) vmInputVisibilityLive.getValue();
                } else {
                    vmInputVisibilityValue = null;
                }
                // safeUnbox turns null into 0, and 0 is View.VISIBLE, so a missing model or an
                // unset value leaves avatarView visible.
                vmInputVisibility = ViewDataBinding.safeUnbox(vmInputVisibilityValue);
            } else {
                // The Integer is left null on this path. The count-badge step further down may
                // need it, which is why that step can load it again.
                vmInputVisibility = 0;
                vmInputVisibilityLive = null;
                vmInputVisibilityValue = null;
            }
            if ((dirtyFlags & 0x60000002L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getReplyListViewVisibility();
                } else {
                    liveData = null;
                }
                // Registering again in slot 1 replaces the previous observer, so only the current
                // model's LiveData is watched.
                updateLiveDataRegistration(1, liveData);
                vmReplyListViewVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmReplyListViewVisibility = 0;
            }
            if ((dirtyFlags & 0x60000004L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getLastVisibleVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                vmLastVisibleVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmLastVisibleVisibility = 0;
            }
            // Commands have no observer slot. They are fetched again only when the model changes
            // or a full rebind happens, so a command replaced inside the same model is not picked
            // up until one of those occurs.
            if ((dirtyFlags & 0x60000000L) != 0L && vm != null) {
                vmHeartbeatCommand = vm.getHeartbeatCommand();
                vmMoreIconCommand = vm.getMoreIconCommand();
                vmButtonCommand = vm.getButtonCommand();
                vmUnreadCommand = vm.getUnreadCommand();
                vmShortPostsCommand = vm.getShortPostsCommand();
                vmFollowCommand = vm.getFollowCommand();
                vmOnlineIconCommand = vm.getOnlineIconCommand();
                vmMessageListViewCommand = vm.getMessageListViewCommand();
                vmCallCommand = vm.getCallCommand();
                vmFirstRechargeVm = vm.getFirstRechargeVm();
                vmMessageItemCommand = vm.getMessageItemCommand();
                vmSendCommand = vm.getSendCommand();
                vmTimeTextCommand = vm.getTimeTextCommand();
                vmShareCommand = vm.getShareCommand();
                vmVipContainerCommand = vm.getVipContainerCommand();
                vmInputCommand = vm.getInputCommand();
                vmGiftCommand = vm.getGiftCommand();
                vmRefreshCommand = vm.getRefreshCommand();
            } else {
                vmHeartbeatCommand = null;
                vmMoreIconCommand = null;
                vmButtonCommand = null;
                vmUnreadCommand = null;
                vmShortPostsCommand = null;
                vmFollowCommand = null;
                vmOnlineIconCommand = null;
                vmMessageListViewCommand = null;
                vmCallCommand = null;
                vmFirstRechargeVm = null;
                vmMessageItemCommand = null;
                vmSendCommand = null;
                vmTimeTextCommand = null;
                vmShareCommand = null;
                vmVipContainerCommand = null;
                vmInputCommand = null;
                vmGiftCommand = null;
                vmRefreshCommand = null;
            }
            // Lists are registered with updateRegistration instead of the LiveData variant. The
            // item binding is read together with the list but is not observed.
            if ((dirtyFlags & 0x60000008L) != 0L) {
                if (vm != null) {
                    vmReplyListItems = vm.getReplyListItems();
                    vmReplyListItemBinding = vm.getReplyListItemBinding();
                } else {
                    vmReplyListItems = null;
                    vmReplyListItemBinding = null;
                }
                updateRegistration(3, vmReplyListItems);
            } else {
                vmReplyListItems = null;
                vmReplyListItemBinding = null;
            }
            if ((dirtyFlags & 0x60000010L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getVipContainerVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                vmVipContainerVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmVipContainerVisibility = 0;
            }
            // Goes from the view model to the settings view model to its LiveData. Only the inner
            // LiveData is registered in slot 10, so replacing the settings view model itself
            // causes no rebind.
            if ((dirtyFlags & 0x60000400L) != 0L) {
                ChatSettingsViewModel settingsVm;
                if (vm != null) {
                    settingsVm = (ChatSettingsViewModel) vm.getSettingsVm();
                } else {
                    settingsVm = null;
                }
                LiveData liveData;
                if (settingsVm != null) {
                    liveData = settingsVm.getChatSettingData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                ChatSettingBean bean;
                if (liveData != null) {
                    bean = (ChatSettingBean) liveData.getValue();
                } else {
                    bean = null;
                }
                // A null bean, LiveData or settings view model gives a null avatar URL, and that
                // null is passed to ImageLoader as it is.
                if (bean != null) {
                    chatSettingUserAvatar = bean.getUser_avatar();
                } else {
                    chatSettingUserAvatar = null;
                }
            } else {
                chatSettingUserAvatar = null;
            }
            if ((dirtyFlags & 0x60000020L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getStatusTextVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                vmStatusTextVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmStatusTextVisibility = 0;
            }
            // Only a change in the slot-19 list or a model change reads the item binding and the
            // items again.
            if ((dirtyFlags & 0x60080000L) != 0L) {
                if (vm != null) {
                    vmReplyListViewItemBinding = vm.getReplyListViewItemBinding();
                    vmReplyListViewItems = vm.getReplyListViewItems();
                } else {
                    vmReplyListViewItems = null;
                    vmReplyListViewItemBinding = null;
                }
                updateRegistration(19, vmReplyListViewItems);
            } else {
                vmReplyListViewItems = null;
                vmReplyListViewItemBinding = null;
            }
            // A null LiveData or value gives null text for guardHintView.
            if ((dirtyFlags & 0x60000080L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getGuardHintText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    vmGuardHintText = (String) liveData.getValue();
                } else {
                    vmGuardHintText = null;
                }
            } else {
                vmGuardHintText = null;
            }
            if ((dirtyFlags & 0x60000100L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getUnreadVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                vmUnreadVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmUnreadVisibility = 0;
            }
            if ((dirtyFlags & 0x60000200L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getMessageListViewBackground();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    vmMessageListViewBackground = (Drawable) liveData.getValue();
                } else {
                    vmMessageListViewBackground = null;
                }
            } else {
                vmMessageListViewBackground = null;
            }
            if ((dirtyFlags & 0x60000800L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getOnlineIconVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                vmOnlineIconVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmOnlineIconVisibility = 0;
            }
            if ((dirtyFlags & 0x60001000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getTimeTextVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                vmTimeTextVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmTimeTextVisibility = 0;
            }
            if ((dirtyFlags & 0x60002000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getReplyListVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                vmReplyListVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmReplyListVisibility = 0;
            }
            if ((dirtyFlags & 0x60004000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getNotifyText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    vmNotifyText = (String) liveData.getValue();
                } else {
                    vmNotifyText = null;
                }
            } else {
                vmNotifyText = null;
            }
            if ((dirtyFlags & 0x60008000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getNickName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    vmNickName = (String) liveData.getValue();
                } else {
                    vmNickName = null;
                }
            } else {
                vmNickName = null;
            }
            if ((dirtyFlags & 0x60010000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getTimeText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    vmTimeText = (String) liveData.getValue();
                } else {
                    vmTimeText = null;
                }
            } else {
                vmTimeText = null;
            }
            if ((dirtyFlags & 0x60020000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getStatusText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    vmStatusText = (String) liveData.getValue();
                } else {
                    vmStatusText = null;
                }
            } else {
                vmStatusText = null;
            }
            if ((dirtyFlags & 0x60040000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getInputText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    vmInputText = (String) liveData.getValue();
                } else {
                    vmInputText = null;
                }
            } else {
                vmInputText = null;
            }
            // Goes from the view model to the app view model to the login-bean LiveData. Only the
            // innermost LiveData is observed, in slot 6.
            if ((dirtyFlags & 0x60000040L) != 0L) {
                AppViewModel appVM;
                if (vm != null) {
                    appVM = vm.getAppVM();
                } else {
                    appVM = null;
                }
                LiveData liveData;
                if (appVM != null) {
                    liveData = appVM.getLoginBean();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                LoginBean bean;
                if (liveData != null) {
                    bean = (LoginBean) liveData.getValue();
                } else {
                    bean = null;
                }
                if (bean != null) {
                    loginUserAvatar = bean.getUser_avatar();
                } else {
                    loginUserAvatar = null;
                }
            } else {
                loginUserAvatar = null;
            }
            if ((dirtyFlags & 0x60100000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getMoreButtonVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                vmMoreButtonVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmMoreButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x60200000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getShortPostsVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                vmShortPostsVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmShortPostsVisibility = 0;
            }
            if ((dirtyFlags & 0x60400000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getStatusTextColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                vmStatusTextColor = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmStatusTextColor = 0;
            }
            // The Boolean stays boxed and may be null; ViewEnabledAdapter receives it as it is.
            if ((dirtyFlags & 0x60800000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getSendEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(23, liveData);
                if (liveData != null) {
                    vmSendEnabled = (Boolean) liveData.getValue();
                } else {
                    vmSendEnabled = null;
                }
            } else {
                vmSendEnabled = null;
            }
            // The count badge depends on slot 24 (whether it is shown), slot 0 (the visibility it
            // copies) and the two model bits, hence the mask 0x61000001.
            long countDirty = dirtyFlags & 0x61000001L;
            if (countDirty != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getCountVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                // safeUnbox turns a null Boolean into false, so the badge is hidden.
                vmCountVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (countDirty != 0L) {
                    // Records the outcome in bits that exist only in this local copy: 0x100000000
                    // when visible, 0x80000000 when not. The step after this block uses the first
                    // of them.
                    dirtyFlags |= vmCountVisible ? 0x100000000L : 0x80000000L;
                }
            } else {
                vmCountVisible = false;
            }
            if ((dirtyFlags & 0x62000000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getUserAvatarVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(25, liveData);
                vmUserAvatarVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmUserAvatarVisibility = 0;
            }
            if ((dirtyFlags & 0x64000000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getUnreadText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                if (liveData != null) {
                    vmUnreadText = (String) liveData.getValue();
                } else {
                    vmUnreadText = null;
                }
            } else {
                vmUnreadText = null;
            }
            if ((dirtyFlags & 0x68000000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getPromptVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                vmPromptVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmPromptVisibility = 0;
            }
            if ((dirtyFlags & 0x70000000L) != 0L) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.getBarVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(28, liveData);
                vmBarVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                vmBarVisibility = 0;
            }
        } else {
            // Nothing is dirty, so every local gets a default. No write gate below can pass,
            // because the only other bit checked (0x100000000) is set only inside the branch
            // above.
            vmBarVisibility = 0;
            vmVipContainerCommand = null;
            vmOnlineIconCommand = null;
            vmFirstRechargeVm = null;
            vmHeartbeatCommand = null;
            vmInputCommand = null;
            vmShortPostsCommand = null;
            vmShortPostsVisibility = 0;
            vmGiftCommand = null;
            vmMessageItemCommand = null;
            vmCallCommand = null;
            vmMessageListViewCommand = null;
            vmReplyListVisibility = 0;
            vmInputVisibilityLive = null;
            vmTimeTextVisibility = 0;
            vmTimeText = null;
            vmStatusTextColor = 0;
            vmInputVisibilityValue = null;
            vmReplyListItems = null;
            vmStatusText = null;
            vmNotifyText = null;
            vmReplyListViewItems = null;
            vmVipContainerVisibility = 0;
            vmOnlineIconVisibility = 0;
            vmNickName = null;
            vmUnreadVisibility = 0;
            loginUserAvatar = null;
            vmPromptVisibility = 0;
            vmMessageListViewBackground = null;
            vmLastVisibleVisibility = 0;
            chatSettingUserAvatar = null;
            vmInputVisibility = 0;
            vmInputText = null;
            vmReplyListItemBinding = null;
            vmReplyListViewItemBinding = null;
            vmShareCommand = null;
            vmFollowCommand = null;
            vmCountVisible = false;
            vmUnreadText = null;
            vmSendEnabled = null;
            vmMoreButtonVisibility = 0;
            vmStatusTextVisibility = 0;
            vmReplyListViewVisibility = 0;
            vmGuardHintText = null;
            vmButtonCommand = null;
            vmTimeTextCommand = null;
            vmMoreIconCommand = null;
            vmRefreshCommand = null;
            vmUnreadCommand = null;
            vmSendCommand = null;
            vmUserAvatarVisibility = 0;
        }
        // the count badge takes the input visibility while it is flagged visible
        if ((dirtyFlags & 0x100000000L) != 0L) {
            // When the badge is visible it needs the input visibility even if the slot-0 block did
            // not run. For example, if only slot 24 changed, bit 0 is clear and the value is still
            // null from the else path, so it is fetched and registered again here.
            LiveData liveData = vm != null ? vm.getInputVisibility() : vmInputVisibilityLive;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                vmInputVisibilityValue = (Integer) liveData.getValue();
            }
        }
        long countDirtyFlags = dirtyFlags & 0x61000001L;
        int vmCountVisibility;
        if (countDirtyFlags != 0L) {
            // A visible badge copies the input view's visibility; otherwise it gets 8, which is
            // View.GONE. For example, with countVisible true and input visibility 4, countText
            // becomes 4 (INVISIBLE).
            vmCountVisibility = ViewDataBinding.safeUnbox(vmCountVisible ? ViewDataBinding.safeUnbox(vmInputVisibilityValue) : 8);
        } else {
            vmCountVisibility = 0;
        }
        // One bar-visibility value, from slot 28, drives three views.
        if ((dirtyFlags & 0x70000000L) != 0L) {
            this.topBar.setVisibility(vmBarVisibility);
            this.bottomBar.setVisibility(vmBarVisibility);
            this.moreIcon.setVisibility(vmBarVisibility);
        }
        // From slot 21; the click command for this view is bound separately, below.
        if ((dirtyFlags & 0x60200000L) != 0L) {
            this.shortPostsHolder.setVisibility(vmShortPostsVisibility);
        }
        // Every view's command is bound again only when the model changes or a full rebind
        // happens, because commands are not observed. The ticket, recharge, vip and extra buttons
        // share vmButtonCommand and pass 1, 2, 3 and 4, so one handler can tell which button was
        // pressed.
        if ((dirtyFlags & 0x60000000L) != 0L) {
            ViewAdapter.bindCommand(this.shortPostsHolder, vmShortPostsCommand, null, null);
            ViewAdapter.bindCommand(this.messageItemBinding, vmMessageItemCommand, null, null);
            ViewAdapter.bindEditCommand(this.avatarView, vmInputCommand);
            ViewAdapter.bindCommand(this.heartbeatView, vmHeartbeatCommand, null, null);
            ViewAdapter.bindCommand(this.messageListView, vmMessageListViewCommand, null, null);
            // Gives the child binding its view model here. The child's own bindings are run at the
            // end of this method.
            this.firstRechargeEntry.setVm(vmFirstRechargeVm);
            ViewAdapter.bindCommand(this.onlineIcon, vmOnlineIconCommand, null, null);
            ViewAdapter.bindCommand(this.vipContainer, vmVipContainerCommand, null, null);
            ViewAdapter.bindCommand(this.giftButton, vmGiftCommand, null, null);
            ViewAdapter.bindCommand(this.callButton, vmCallCommand, null, null);
            ViewAdapter.bindCommand(this.followButton, vmFollowCommand, null, null);
            ViewAdapter.bindCommand(this.shareButton, vmShareCommand, null, null);
            ViewAdapter.bindCommand(this.ticketButton, vmButtonCommand, null, 1);
            ViewAdapter.bindCommand(this.rechargeButton, vmButtonCommand, null, 2);
            ViewAdapter.bindCommand(this.vipButton, vmButtonCommand, null, 3);
            ViewAdapter.bindCommand(this.extraButton, vmButtonCommand, null, 4);
            ViewAdapter.bindCommand(this.timeText, vmTimeTextCommand, null, null);
            ViewAdapter.bindCommand(this.moreIcon, vmMoreIconCommand, null, null);
            EditTextBindingAdapters.bindCommand(this.inputView, vmRefreshCommand, null);
            ViewAdapter.bindCommand(this.unreadText, vmUnreadCommand, null, null);
            ViewAdapter.bindCommand(this.sendButton, vmSendCommand, Boolean.TRUE, null);
        }
        // Passes the input text to avatarView; this is how text written by avatarCallback comes
        // back into the view.
        if ((dirtyFlags & 0x60040000L) != 0L) {
            TextBindingAdapters.setText(this.avatarView, vmInputText);
        }
        if ((dirtyFlags & 0x60000001L) != 0L) {
            this.avatarView.setVisibility(vmInputVisibility);
        }
        // Only a full rebind sets this bit; setVm does not. The change listener is installed once
        // and reads mVm at each event, so it needs no new install when the model is replaced.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            TextBindingAdapters.setCallback(this.avatarView, null, null, null, avatarCallback);
            CommandBindingAdapters.bind(this.replyList, null);
        }
        if ((dirtyFlags & 0x62000000L) != 0L) {
            this.userAvatarView.setVisibility(vmUserAvatarVisibility);
        }
        // The image comes from the chat-setting avatar (slot 10), while the visibility above comes
        // from slot 25, so each updates on its own.
        if ((dirtyFlags & 0x60000400L) != 0L) {
            ImageLoader.load(this.userAvatarView, chatSettingUserAvatar, 0, false);
        }
        if ((dirtyFlags & 0x60000004L) != 0L) {
            this.lastVisibleView.setVisibility(vmLastVisibleVisibility);
        }
        if ((dirtyFlags & 0x60000200L) != 0L) {
            BackgroundBindingAdapters.setBackground(this.messageListView, vmMessageListViewBackground);
        }
        if ((dirtyFlags & 0x68000000L) != 0L) {
            this.promptView.setVisibility(vmPromptVisibility);
        }
        // promptView shows the logged-in user's avatar (slot 6), while its visibility comes from
        // slot 27.
        if ((dirtyFlags & 0x60000040L) != 0L) {
            ImageLoader.load(this.promptView, loginUserAvatar, 0, false);
        }
        // privateUnreadBadge and unreadText are always shown or hidden together, from slot 8.
        if ((dirtyFlags & 0x60000100L) != 0L) {
            this.privateUnreadBadge.setVisibility(vmUnreadVisibility);
            this.unreadText.setVisibility(vmUnreadVisibility);
        }
        if ((dirtyFlags & 0x60008000L) != 0L) {
            TextBindingAdapters.setText(this.nickNameText, vmNickName);
        }
        if ((dirtyFlags & 0x60000800L) != 0L) {
            this.onlineIcon.setVisibility(vmOnlineIconVisibility);
        }
        if ((dirtyFlags & 0x60000010L) != 0L) {
            this.vipContainer.setVisibility(vmVipContainerVisibility);
        }
        if ((dirtyFlags & 0x60004000L) != 0L) {
            TextBindingAdapters.setText(this.notifyText, vmNotifyText);
        }
        // Uses the mask saved before the derived bits were added, so the badge is written whenever
        // slot 0, slot 24 or a model bit was dirty.
        if (countDirtyFlags != 0L) {
            this.countText.setVisibility(vmCountVisibility);
        }
        // Text, colour and visibility of statusText come from slots 17, 22 and 5, and each one
        // updates separately.
        if ((dirtyFlags & 0x60020000L) != 0L) {
            TextBindingAdapters.setText(this.statusText, vmStatusText);
        }
        if ((dirtyFlags & 0x60400000L) != 0L) {
            this.statusText.setTextColor(vmStatusTextColor);
        }
        if ((dirtyFlags & 0x60000020L) != 0L) {
            this.statusText.setVisibility(vmStatusTextVisibility);
        }
        // Text from slot 16; the visibility below comes from slot 12.
        if ((dirtyFlags & 0x60010000L) != 0L) {
            TextBindingAdapters.setText(this.timeText, vmTimeText);
        }
        if ((dirtyFlags & 0x60001000L) != 0L) {
            this.timeText.setVisibility(vmTimeTextVisibility);
        }
        // From slot 1; the contents of the same list view come from slot 19 just below.
        if ((dirtyFlags & 0x60000002L) != 0L) {
            this.replyListView.setVisibility(vmReplyListViewVisibility);
        }
        if ((dirtyFlags & 0x60080000L) != 0L) {
            // Binds the slot-19 list and its item binding to replyListView. A null list or item
            // binding is passed as it is.
            BindingRecyclerViewAdapters.setAdapter(this.replyListView, vmReplyListViewItemBinding, vmReplyListViewItems, null, null, null, null);
        }
        // Visibility of replyList comes from slot 13, and its contents from slot 3 just below.
        if ((dirtyFlags & 0x60002000L) != 0L) {
            this.replyList.setVisibility(vmReplyListVisibility);
        }
        if ((dirtyFlags & 0x60000008L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.replyList, vmReplyListItemBinding, vmReplyListItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x64000000L) != 0L) {
            TextBindingAdapters.setText(this.unreadText, vmUnreadText);
        }
        if ((dirtyFlags & 0x60800000L) != 0L) {
            // A null Boolean from the LiveData is passed through to the adapter unchanged.
            ViewAdapter.setEnabled(this.sendButton, vmSendEnabled);
        }
        if ((dirtyFlags & 0x60000080L) != 0L) {
            TextBindingAdapters.setText(this.guardHintView, vmGuardHintText);
        }
        if ((dirtyFlags & 0x60100000L) != 0L) {
            // From slot 20; the command for this view is not bound in this method.
            this.moreButtonView.setVisibility(vmMoreButtonVisibility);
        }
        // Runs on every pass after this binding has written its own views, so the first-recharge
        // layout shows the view model that was just given to it.
        ViewDataBinding.executeBindingsOn(firstRechargeEntry);
    }
}
