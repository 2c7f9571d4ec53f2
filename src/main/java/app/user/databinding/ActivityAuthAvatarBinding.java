/*
 * The binding of layout activity_auth_avatar (data binding's generated form): the avatar, the check result and its action button of UserAvatarViewModel.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.mm.lib.common.BR;
import com.mm.lib.common.LayoutRes;

/**
 * Binds the avatar check screen: a root LinearLayout, an included title bar, a status view, two
 * images and two text views. Bits 0x1 to 0x10 follow five LiveData values of the model, bit 0x20
 * marks a new model and bit 0x40 a full invalidation.
 */
public class ActivityAuthAvatarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Seven slots, with the view_common_title include going into slot 1 inside the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    public final android.view.View statusView;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.mm.module.user.vm.UserAvatarViewModel mViewModel;

    public ActivityAuthAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields: one slot per LiveData read in
        // executeBindings, numbered 0 to 4.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.statusView = (android.view.View) bindings[2];
        this.statusView.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6, above the five LiveData bits and the model bit 0x20.
                mDirtyFlags = 0x40L;
        }
        // A full refresh also invalidates the title bar binding.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar keeps this reporting pending.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.UserAvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.UserAvatarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks a new model. It is ORed in so pending LiveData or invalidation bits
            // survive.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.UserAvatarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the title bar's LiveData shares this lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                // For example, a change to the bottom visibility LiveData arrives as localFieldId
                // 4 and sets 1L << 4 = 0x10.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        // Ids outside 0..4, or notifications for a specific field id, are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.UserAvatarViewModel viewModel = mViewModel;
        // The mask 0x7f covers all seven bits, so any single LiveData change rereads and
        // reregisters all five values.
        if ((dirtyFlags & 0x7fL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getTipText();
            // Each registration slot matches its flag bit: slot 0 sets 0x1, slot 1 sets 0x2, and
            // so on up to slot 4 setting 0x10.
            updateLiveDataRegistration(0, value0);
            imagebinding.ImageBindingAdapter.loadImage(this.mboundView3, (java.lang.String) (value0 != null ? value0.getValue() : null), 0, false);
            androidx.lifecycle.LiveData value1 = viewModel.getCheckResultIcon();
            updateLiveDataRegistration(1, value1);
            // A null value clears the image, since setImageDrawable receives null.
            this.mboundView4.setImageDrawable((android.graphics.drawable.Drawable) (value1 != null ? value1.getValue() : null));
            androidx.lifecycle.LiveData value2 = viewModel.getButtonText();
            updateLiveDataRegistration(2, value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) (value2 != null ? value2.getValue() : null));
            androidx.lifecycle.LiveData value3 = viewModel.getTipVisibility();
            updateLiveDataRegistration(3, value3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) (value3 != null ? value3.getValue() : null));
            androidx.lifecycle.LiveData value4 = viewModel.getBottomVisibility();
            updateLiveDataRegistration(4, value4);
            // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so the view is
            // shown while the value is unset.
            this.mboundView6.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value4 != null ? value4.getValue() : null)));
        }
        // The mask 0x60 is the model bit 0x20 or the invalidation bit 0x40. For example, a bottom
        // visibility change gives dirty 0x10, and 0x10 & 0x60 is 0, so the title and reload
        // command are left as they were.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            // The same view that gets text and visibility from the LiveData block above also gets
            // the reload click command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel.getReloadCommand(), null, null);
        }
        // The title binding is executed last, after its model may have been set above.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTipText()
        flag 1 (0x2L): viewModel.getCheckResultIcon()
        flag 2 (0x4L): viewModel.getButtonText()
        flag 3 (0x8L): viewModel.getTipVisibility()
        flag 4 (0x10L): viewModel.getBottomVisibility()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
