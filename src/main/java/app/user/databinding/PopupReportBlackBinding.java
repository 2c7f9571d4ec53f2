/*
 * The binding of layout popup_report_black (data binding's generated form): no variable; ReportBlackPopup
 * names the block entry and wires both entries, found by id.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.module.user.R;

/**
 * Holds the root and the two entries, tvReport and tvBlack, as public fields. There are no
 * variables, so a binding pass writes nothing to the views.
 */
public class PopupReportBlackBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places the view with R.id.tvReport at slot 1 and the view with R.id.tvBlack at slot 2
        // during mapBindings. Because they are found by id, their tags are left untouched below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReport, 1);
        sViewsWithIds.put(R.id.tvBlack, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvReport;
    @NonNull
    public final android.widget.TextView tvBlack;

    public PopupReportBlackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, then the two id-mapped entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupReportBlackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered for this layout.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReport = (android.widget.TextView) bindings[1];
        this.tvBlack = (android.widget.TextView) bindings[2];
        // Stores this binding on the root. The invalidateAll call that follows sets the single
        // flag.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets 0x1, the only flag, meaning rebind everything, and requests a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings.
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
     * No variable exists, so false is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Never handles a change, since no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag without writing any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
