/*
 * The binding of layout item_home (data binding's generated form): one row of a home user list (a
 * UserItemViewModel) - avatar, name in its colour, VIP label, sex icon and age, online dot, intro,
 * place or hometown, the accost button of its userInfoBinder, and the album photos of a call
 * offer; tapping the row opens the user's page (command).
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.common.data.model.UserBean;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.lib.common.vm.AccostViewModel;
import com.mm.module.home.vm.CallAlbumPhotoItem;
import com.mm.module.home.vm.UserItemViewModel;

import image.ImageLoader;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds one home-list user row from a UserItemViewModel. Twelve observables of the item drive its
 * colours, visibilities and texts: LiveData in slots 0 to 6, 10 and 11, and ObservableField in
 * slots 7 to 9. Bit 12 marks a new item and bit 13 a full invalidation. The avatar, nickname,
 * click commands and album-photo list are rebound only on bits 12 or 13.
 */
public class ItemHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * A plain View, bound only for its visibility, which follows the item's online visibility.
     */
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Public, unlike the other views, so code holding the binding can reach the accost button
     * directly.
     */
    @NonNull
    public final TextView tvAccost;
    /**
     * Lists the item's album photos; its visibility follows the call-button visibility LiveData.
     */
    @NonNull
    private final RecyclerView mboundView11;
    // variables
    @Nullable
    private UserItemViewModel mItem;

    public ItemHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are mapped: the root at 0, tvAccost at 10 and the photo list at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields, slots 0 to 11, match the twelve registrations in executeBindings.
        super(bindingComponent, root, 12);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAccost = (TextView) bindings[10];
        this.tvAccost.setTag(null);
        this.mboundView11 = (RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves bit 13 alone. It falls in both masks, 0x3fff and 0x3000, so the next pass
                // runs both blocks.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((UserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable UserItemViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 12 is also in both masks, so a new item gets every view, every command and the
            // photo adapter rebound.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the twelve observed LiveData and fields marks its own bit.
        if (localFieldId >= 0 && localFieldId < 12 && fieldId == BR._all) {
            // For example, a change of the location ObservableField in slot 7 sets 0x80.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps changes made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserItemViewModel item = mItem;
        MutableLiveData<Integer> itemNameColor = null;
        MutableLiveData<Integer> itemVipLabelVisibility = null;
        MutableLiveData<Drawable> itemGenderIcon = null;
        MutableLiveData<String> itemAgeText2 = null;
        MutableLiveData<Integer> itemOnlineVisibility = null;
        MutableLiveData<String> itemIntroText = null;
        MutableLiveData<Integer> itemIntroColor = null;
        ObservableField<String> itemLocationText = null;
        ObservableField<String> itemHometownText = null;
        ObservableField<String> itemAccostText = null;
        MutableLiveData<Integer> itemAccostVisibility = null;
        MutableLiveData<Integer> itemCallButtonVisibility = null;
        AccostViewModel itemUserInfoBinder = null;
        UserBean itemUserItem = null;
        BindingCommand<?> itemCommand = null;
        BindingCommand<?> itemAccostCommand = null;
        ItemBinding<CallAlbumPhotoItem> itemPhotoItemBinding = null;
        ObservableList<CallAlbumPhotoItem> itemPhotoItems = null;
        // Location and hometown visibilities are plain ints read from the item, not observed. With
        // a null item, both stay View.GONE.
        int itemLocationVisibilityFlag = View.GONE;
        int itemHometownVisibility = View.GONE;

        // 0x3fff covers bits 0 to 13, so this block runs on any set bit. A single emission, such
        // as the online dot's LiveData (0x10), re-fetches all twelve observables and resets every
        // view in the block, not just the dot.
        if ((dirtyFlags & 0x3fffL) != 0) {
                if (item != null) {
                    itemUserInfoBinder = item.getUserInfoBinder();
                    itemNameColor = item.getNameColor();
                    itemVipLabelVisibility = item.getVipLabelVisibility();
                    itemGenderIcon = item.getGenderIcon();
                    itemAgeText2 = item.getAgeText2();
                    itemOnlineVisibility = item.getOnlineVisibility();
                    itemIntroText = item.getIntroText();
                    itemIntroColor = item.getIntroColor();
                    itemLocationText = item.getLocationText();
                    itemHometownText = item.getHometownText();
                    // The accost button's text and visibility come from the item's userInfoBinder,
                    // not from the item itself.
                    itemAccostText = itemUserInfoBinder.getText();
                    itemAccostVisibility = itemUserInfoBinder.getVisibility();
                    itemCallButtonVisibility = item.getCallButtonVisibility();
                    itemLocationVisibilityFlag = item.getLocationVisibilityFlag();
                    itemHometownVisibility = item.getHometownVisibility();
                }
                // Every slot is re-registered on each pass, so the observers always sit on the
                // current item's objects; with a null item, all twelve receive null.
                updateLiveDataRegistration(0, itemNameColor);
                updateLiveDataRegistration(1, itemVipLabelVisibility);
                updateLiveDataRegistration(2, itemGenderIcon);
                updateLiveDataRegistration(3, itemAgeText2);
                updateLiveDataRegistration(4, itemOnlineVisibility);
                updateLiveDataRegistration(5, itemIntroText);
                updateLiveDataRegistration(6, itemIntroColor);
                // The three ObservableFields use updateRegistration, which listens for property
                // changes, rather than updateLiveDataRegistration.
                updateRegistration(7, itemLocationText);
                updateRegistration(8, itemHometownText);
                updateRegistration(9, itemAccostText);
                updateLiveDataRegistration(10, itemAccostVisibility);
                updateLiveDataRegistration(11, itemCallButtonVisibility);
                // batch finished
                this.mboundView2.setTextColor(ViewDataBinding.safeUnbox(itemNameColor != null ? itemNameColor.getValue() : null));
                // A null visibility unboxes to 0, View.VISIBLE. The same holds for the online dot,
                // the accost button and the photo list below.
                this.mboundView3.setVisibility(ViewDataBinding.safeUnbox(itemVipLabelVisibility != null ? itemVipLabelVisibility.getValue() : null));
                ImageViewBindingAdapter.setImageDrawable(this.mboundView4, itemGenderIcon != null ? itemGenderIcon.getValue() : null);
                TextViewBindingAdapter.setText(this.mboundView5, itemAgeText2 != null ? itemAgeText2.getValue() : null);
                this.mboundView6.setVisibility(ViewDataBinding.safeUnbox(itemOnlineVisibility != null ? itemOnlineVisibility.getValue() : null));
                TextViewBindingAdapter.setText(this.mboundView7, itemIntroText != null ? itemIntroText.getValue() : null);
                this.mboundView7.setTextColor(ViewDataBinding.safeUnbox(itemIntroColor != null ? itemIntroColor.getValue() : null));
                // ObservableField values are read with get(), LiveData values with getValue().
                TextViewBindingAdapter.setText(this.mboundView8, itemLocationText != null ? itemLocationText.get() : null);
                this.mboundView8.setVisibility(itemLocationVisibilityFlag);
                TextViewBindingAdapter.setText(this.mboundView9, itemHometownText != null ? itemHometownText.get() : null);
                this.mboundView9.setVisibility(itemHometownVisibility);
                TextViewBindingAdapter.setText(this.tvAccost, itemAccostText != null ? itemAccostText.get() : null);
                this.tvAccost.setVisibility(ViewDataBinding.safeUnbox(itemAccostVisibility != null ? itemAccostVisibility.getValue() : null));
                this.mboundView11.setVisibility(ViewDataBinding.safeUnbox(itemCallButtonVisibility != null ? itemCallButtonVisibility.getValue() : null));
        }
        // Mask 0x3000 is bits 12 and 13 only. These values are read directly from the item and not
        // observed, so they change only with a new item or a full invalidation.
        if ((dirtyFlags & 0x3000L) != 0) {
                if (item != null) {
                    itemUserItem = item.getUserItem();
                    itemCommand = item.getCommand();
                    // The accost button's command comes from the same userInfoBinder that supplies
                    // its text and visibility.
                    itemAccostCommand = item.getUserInfoBinder().getClickCommand();
                    itemPhotoItemBinding = item.getPhotoItemBinding();
                    itemPhotoItems = item.getPhotoItems();
                }
                // The avatar is loaded only for a non-null user; otherwise the ImageView keeps its
                // previous image, while the nickname below is set to null.
                if (itemUserItem != null) {
                    ImageLoader.loadImage(this.mboundView1, itemUserItem.getUser_avatar(), 0);
                }
                TextViewBindingAdapter.setText(this.mboundView2, itemUserItem != null ? itemUserItem.getUser_nickname() : null);
                // The row root uses the item's command and tvAccost uses the accost command; a
                // null item passes null to both.
                ViewAdapter.onClickCommand(this.mboundView0, itemCommand, null, null);
                ViewAdapter.onClickCommand(this.tvAccost, itemAccostCommand, null, null);
                // The photo ItemBinding and ObservableList go to the library's RecyclerView
                // adapter, with null for the optional arguments. Because the list is observable,
                // that adapter follows its insertions and removals without a rebind.
                BindingRecyclerViewAdapters.setAdapter(this.mboundView11, itemPhotoItemBinding, itemPhotoItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.nameColor
        flag 1 (0x2L): item.vipLabelVisibility
        flag 2 (0x4L): item.genderIcon
        flag 3 (0x8L): item.ageText2
        flag 4 (0x10L): item.onlineVisibility
        flag 5 (0x20L): item.introText
        flag 6 (0x40L): item.introColor
        flag 7 (0x80L): item.locationText
        flag 8 (0x100L): item.hometownText
        flag 9 (0x200L): item.userInfoBinder.text
        flag 10 (0x400L): item.userInfoBinder.visibility
        flag 11 (0x800L): item.callButtonVisibility
        flag 12 (0x1000L): item
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
