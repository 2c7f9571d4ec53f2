/*
 * The binding of layout item_home_video (data binding's generated form): one video-dating card of
 * a HomeVideoItemViewModel - the user's avatar and name, online dot, age, profession or height;
 * the card opens the user's page (openUserCommand), its button starts the call (videoCallCommand).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.home.model.HomeVideoBean;
import com.mm.module.home.vm.HomeVideoItemViewModel;

import image.ImageLoader;

/**
 * Binds a HomeVideoItemViewModel to seven views. Age, profession and online-dot visibility are
 * observed LiveData and rebind on their own. The avatar, the nickname and the two click commands
 * are read through plain getters, and only when the view model is set or everything is
 * invalidated.
 */
public class ItemHomeVideoBinding extends ViewDataBinding {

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
    private final View mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * The call button is the only view exposed publicly; the other six are private and set only by
     * executeBindings.
     */
    @NonNull
    public final TextView tvCall;
    // variables
    @Nullable
    private HomeVideoItemViewModel mViewModel;

    public ItemHomeVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed fields match the LiveData registration slots 0 to 2 in executeBindings.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCall = (TextView) bindings[6];
        this.tvCall.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is contained in both masks, 0x1f and 0x18, so invalidation re-runs
                // every block.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((HomeVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeVideoItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new view model rebinds all seven views and
            // re-registers the three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the three observed LiveData marks its own bit.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            // A change in slot n sets bit 1 << n. For example, professionText in slot 1 sets 0x2,
            // which only the 0x1f block tests, so the avatar and the commands are not re-read.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class that the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeVideoItemViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelAgeText = null;
        MutableLiveData<CharSequence> viewModelProfessionText = null;
        MutableLiveData<Integer> viewModelOnlineVisibility = null;
        HomeVideoBean viewModelVideoBean = null;
        BindingCommand<Object> viewModelOpenUserCommand = null;
        BindingCommand<Object> viewModelVideoCallCommand = null;

        // Mask 0x1f covers all five bits. A change to any observed value, a new view model or an
        // invalidation each refreshes both texts and the dot.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    viewModelAgeText = viewModel.getAgeText();
                    viewModelProfessionText = viewModel.getProfessionText();
                    viewModelOnlineVisibility = viewModel.getOnlineVisibility();
                }
                // Each slot index here is the localFieldId that onFieldChange later receives.
                // Registering on every pass moves the observer to the current view model's
                // LiveData; a null value leaves the slot without a source.
                updateLiveDataRegistration(0, viewModelAgeText);
                updateLiveDataRegistration(1, viewModelProfessionText);
                updateLiveDataRegistration(2, viewModelOnlineVisibility);
                // batch finished
                TextViewBindingAdapter.setText(this.mboundView4, viewModelAgeText != null ? viewModelAgeText.getValue() : null);
                TextViewBindingAdapter.setText(this.mboundView5, viewModelProfessionText != null ? viewModelProfessionText.getValue() : null);
                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so the dot shows
                // while no visibility has been posted.
                this.mboundView3.setVisibility(ViewDataBinding.safeUnbox(viewModelOnlineVisibility != null ? viewModelOnlineVisibility.getValue() : null));
        }
        // Mask 0x18 holds only the view-model and invalidation bits. An observed change (bits 0x1
        // to 0x4) skips this block, because the bean and commands are not observed.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelVideoBean = viewModel.getVideoBean();
                    viewModelOpenUserCommand = viewModel.getOpenUserCommand();
                    viewModelVideoCallCommand = viewModel.getVideoCallCommand();
                }
                // With no bean the avatar load is skipped and the image keeps its old picture,
                // while the nickname on the next line is still set to null.
                if (viewModelVideoBean != null) {
                    ImageLoader.loadImage(this.mboundView1, viewModelVideoBean.getUser_avatar(), 0);
                }
                TextViewBindingAdapter.setText(this.mboundView2, viewModelVideoBean != null ? viewModelVideoBean.getUser_nickname() : null);
                // A tap anywhere on the card runs the open-user command; tvCall gets the separate
                // video-call command.
                ViewAdapter.onClickCommand(this.mboundView0, viewModelOpenUserCommand, null, null);
                ViewAdapter.onClickCommand(this.tvCall, viewModelVideoCallCommand, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ageText
        flag 1 (0x2L): viewModel.professionText
        flag 2 (0x4L): viewModel.onlineVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
