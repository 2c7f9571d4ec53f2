/*
 * The binding of layout dialog_cancelpay_flash (data binding's generated form): the views its
 * screen reads, found by id: ivClose, tvBaseCoin, tvCoinAmount, tvCountdown, tvFee, tvFeeSummary,
 * tvFeeTip, tvPay, tvTotalCoin.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.module.user.R;

public class DialogCancelpayFlashBinding extends ViewDataBinding {

    /**
     * No sub-layouts are included here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to that view's slot in the array mapBindings fills. Slot 0 is the root, so
        // ivClose through tvTotalCoin take slots 1 to 9, and the constructor reads them back at
        // those same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvBaseCoin, 2);
        sViewsWithIds.put(R.id.tvCoinAmount, 3);
        sViewsWithIds.put(R.id.tvCountdown, 4);
        sViewsWithIds.put(R.id.tvFee, 5);
        sViewsWithIds.put(R.id.tvFeeSummary, 6);
        sViewsWithIds.put(R.id.tvFeeTip, 7);
        sViewsWithIds.put(R.id.tvPay, 8);
        sViewsWithIds.put(R.id.tvTotalCoin, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvBaseCoin;
    @NonNull
    public final android.widget.TextView tvCoinAmount;
    @NonNull
    public final android.widget.TextView tvCountdown;
    @NonNull
    public final android.widget.TextView tvFee;
    @NonNull
    public final android.widget.TextView tvFeeSummary;
    @NonNull
    public final android.widget.TextView tvFeeTip;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvTotalCoin;

    public DialogCancelpayFlashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers the root plus the nine id-mapped views. It has to grow with
        // every view added to the table above, or the constructor's casts would read past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCancelpayFlashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields: this layout watches no LiveData or observable.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root was found through its binding tag, which is cleared once mapped. The nine views
        // below were found by id, so their tags are left alone.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.tvBaseCoin = (android.widget.TextView) bindings[2];
        this.tvCoinAmount = (android.widget.TextView) bindings[3];
        this.tvCountdown = (android.widget.TextView) bindings[4];
        this.tvFee = (android.widget.TextView) bindings[5];
        this.tvFeeSummary = (android.widget.TextView) bindings[6];
        this.tvFeeTip = (android.widget.TextView) bindings[7];
        this.tvPay = (android.widget.TextView) bindings[8];
        this.tvTotalCoin = (android.widget.TextView) bindings[9];
        // Links this binding to its root view so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag. Setting it makes hasPendingBindings
                // report true until the next pass clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. The lock is the one executeBindings clears
            // under, so the answer sees the latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is refused with false because the layout declares no variable, so callers can
        // tell nothing was bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags because no view here takes a bound value. Clearing
            // them turns hasPendingBindings back to false.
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
