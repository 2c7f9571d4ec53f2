/*
 * The binding of layout dialog_bind_invite_rules (data binding's generated form): the scrolling
 * rules text with its title and footer, as ScrollTitleBinding holds them, and the confirm button
 * that InviteRulesDialog wires, all found by id.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;
import com.mm.lib.common.vm.BaseViewModel;
import com.mm.module.user.R;

/**
 * Four of its views live in ScrollTitleBinding's fields and are filled through super. Only the
 * root and the confirm button are kept here, and no view takes a bound value.
 */
public class DialogBindInviteRulesBinding extends ScrollTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 5; slot 0 is the root, which is reached by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tv_invite_rules_title, 2);
        sViewsWithIds.put(R.id.tv_invite_rules_content, 3);
        sViewsWithIds.put(R.id.footerText, 4);
        sViewsWithIds.put(R.id.tv_invite_rules_confirm, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvInviteRulesConfirm;

    public DialogBindInviteRulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBindInviteRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 go up in order (scroll view, title, content, footer), with zero watched
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInviteRulesConfirm = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is set, but executeBindings clears all flags without testing any of them.
                mDirtyFlags = 0x2L;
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
            // The model goes straight into the field ScrollTitleBinding declares, with no dirty
            // flag, notification or rebind request. BR.viewModel is the only id accepted.
            this.viewModel = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings reports false after the
        // first run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
