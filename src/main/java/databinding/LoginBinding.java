/*
 * The binding of layout activity_login (data binding's generated form): the one-key, phone and
 * WeChat login buttons run the LoginViewModel's commands.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.torneno.module.mm.vm.LoginViewModel;

/**
 * Keeps the root and the three login views, and records what needs rebinding as bits in
 * mDirtyFlags, which executeBindings reads and clears.
 */
public class LoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView tvOneKeyLogin;
    @NonNull
    public final TextView tvPhoneLogin;
    @NonNull
    public final TextView tvWechatLogin;
    // variables
    @Nullable
    public LoginViewModel mViewModel;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views by binding position, and the private constructor
        // casts each slot to its view type, so the slot order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOneKeyLogin = (TextView) bindings[1];
        this.tvOneKeyLogin.setTag(null);
        this.tvPhoneLogin = (TextView) bindings[2];
        this.tvPhoneLogin.setTag(null);
        this.tvWechatLogin = (TextView) bindings[3];
        this.tvWechatLogin.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning replaces the all-ones starting value with flag 1 alone, which still passes the
        // 0x3 test in executeBindings and so forces a full pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes fold into one pass.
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
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was bound here.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full invalidation while adding flag 0 for the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during binding sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        BindingCommand<Object> viewModelOneKeyLoginCommand = null;
        BindingCommand<Object> viewModelPhoneLoginCommand = null;
        BindingCommand<Object> viewModelWechatLoginCommand = null;

        // 0x3 holds both flags, so any dirty state rebinds: after setViewModel the flags are 0x1,
        // and 0x1 & 0x3 = 1 re-reads the commands.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the three commands stay null and are still passed on, so no
                // click binding from an earlier model is left in place.
                if (viewModel != null) {
                    viewModelOneKeyLoginCommand = viewModel.getOneKeyLoginCommand();
                    viewModelPhoneLoginCommand = viewModel.getPhoneLoginCommand();
                    viewModelWechatLoginCommand = viewModel.getWechatLoginCommand();
                }
                ViewAdapter.onClickCommand(this.tvOneKeyLogin, viewModelOneKeyLoginCommand, null, null);
                ViewAdapter.onClickCommand(this.tvPhoneLogin, viewModelPhoneLoginCommand, null, null);
                ViewAdapter.onClickCommand(this.tvWechatLogin, viewModelWechatLoginCommand, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
