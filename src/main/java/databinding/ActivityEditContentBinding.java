/*
 * The binding of layout activity_edit_content (data binding's generated form): the nickname or intro editor of EditUserInfoViewModel: the input shown for its edit type and the intro counter
 */
package databinding;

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
 * Each LiveData the binding observes owns one dirty bit, 0 through 5. Bit 6 marks a new view model
 * and bit 7 a full invalidation. executeBindings reruns a block only when its LiveData's bit, bit
 * 6 or bit 7 is set; for example, the mask 0xc1 is 0x80|0x40|0x01.
 */
public class ActivityEditContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The root (slot 0) includes view_common_title, whose binding is placed in slot 1; the
        // array is sized for the 5 binding slots, 0 through 4, that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_common_title"},
            new int[] {1},
            new int[] {LayoutRes.view_common_title});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The included title bar's own binding; invalidation, pending-binding checks, the lifecycle
     * owner and execution are all passed on to it below.
     */
    @NonNull
    public final titlebinding.ItemHeaderBinding titleBinding;
    @NonNull
    public final android.widget.EditText etNickname;
    @NonNull
    public final android.widget.EditText etIntro;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private com.mm.module.user.vm.EditUserInfoViewModel mViewModel;

    public ActivityEditContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 local fields are the LiveData slots 0–5 that executeBindings registers.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (titlebinding.ItemHeaderBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.etNickname = (android.widget.EditText) bindings[2];
        this.etNickname.setTag(null);
        this.etIntro = (android.widget.EditText) bindings[3];
        this.etIntro.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is part of every mask in executeBindings, so after a full invalidation
                // every block runs, provided a view model is set.
                mDirtyFlags = 0x80L;
        }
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
        // Pending work in the included title bar also counts as pending for this binding.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; for any other id the method returns false so
        // the caller knows the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.EditUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.EditUserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 appears in every mask, so setting a new view model refreshes all views and
            // re-registers every LiveData against the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.EditUserInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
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
            // The flags are read and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.EditUserInfoViewModel viewModel = mViewModel;
        // While viewModel is null no block runs, so the views keep their last values and the
        // LiveData registrations stay as they were.
        if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getNickname();
            // Observes this LiveData in slot 0 and replaces whatever that slot held before, so its
            // later changes come back through onFieldChange with id 0.
            updateLiveDataRegistration(0, value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickname, (java.lang.CharSequence) (value0 != null ? value0.getValue() : null));
        }
        if ((dirtyFlags & 0xc2L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value1 = viewModel.getNicknameVisibility();
            updateLiveDataRegistration(1, value1);
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, instead of throwing.
            this.etNickname.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value1 != null ? value1.getValue() : null)));
        }
        if ((dirtyFlags & 0xc4L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value2 = viewModel.getIntro();
            updateLiveDataRegistration(2, value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntro, (java.lang.CharSequence) (value2 != null ? value2.getValue() : null));
        }
        if ((dirtyFlags & 0xc8L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value3 = viewModel.getIntroVisibility();
            updateLiveDataRegistration(3, value3);
            this.etIntro.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value3 != null ? value3.getValue() : null)));
        }
        if ((dirtyFlags & 0xd0L) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value4 = viewModel.getCounterText();
            updateLiveDataRegistration(4, value4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) (value4 != null ? value4.getValue() : null));
        }
        if ((dirtyFlags & 0xe0L) != 0 && viewModel != null) {
            // Slot 5 observes introVisibility a second time, for the counter, so the counter shows
            // and hides together with the intro input.
            androidx.lifecycle.LiveData value5 = viewModel.getIntroVisibility();
            updateLiveDataRegistration(5, value5);
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox((java.lang.Integer) (value5 != null ? value5.getValue() : null)));
        }
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            this.titleBinding.setViewModel(viewModel.getTitleBar());
            // The watcher pushes each edit of the nickname back into the nickname LiveData and
            // into the wx input command. It is installed only under bits 6–7, so typing, which
            // sets only bit 0, does not reinstall watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickname, null, null, null, () -> {
                viewModel.getNickname().setValue(this.etNickname.getText().toString());
                viewModel.getWxInputCommand().execute(this.etNickname.getText().toString());
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIntro, null, null, null, () -> viewModel.getIntro().setValue(this.etIntro.getText().toString()));
        }
        // Runs the title bar's pending bindings after its view model may have been set above.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNickname()
        flag 1 (0x2L): viewModel.getNicknameVisibility()
        flag 2 (0x4L): viewModel.getIntro()
        flag 3 (0x8L): viewModel.getIntroVisibility()
        flag 4 (0x10L): viewModel.getCounterText()
        flag 5 (0x20L): viewModel.getIntroVisibility()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
