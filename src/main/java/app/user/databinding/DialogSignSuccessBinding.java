/*
 * The binding of layout dialog_sign_success (data binding's generated form): the reward views
 * that SignSuccessDialog fills by id (a single reward or up to three gift-pack rows, and the
 * line shown when tomorrow has no pack), and the SignNewUserViewModel's list of tomorrow's
 * rewards with its visibility.
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;
import com.mm.module.user.R;

/**
 * Two kinds of views share this layout: the list and its visibility are bound to the view model,
 * while thirteen id-mapped views are public fields with no binding, left for the dialog code to
 * fill.
 */
public class DialogSignSuccessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; mapBindings places these views by id
     * rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 14 come from this table; slots 0 and 1 are the tagged root and list.
        sViewsWithIds.put(R.id.ivGift, 2);
        sViewsWithIds.put(R.id.tvReward, 3);
        sViewsWithIds.put(R.id.layoutGiftPack, 4);
        sViewsWithIds.put(R.id.layoutPackItem1, 5);
        sViewsWithIds.put(R.id.ivPackItem1, 6);
        sViewsWithIds.put(R.id.tvPackItem1, 7);
        sViewsWithIds.put(R.id.layoutPackItem2, 8);
        sViewsWithIds.put(R.id.ivPackItem2, 9);
        sViewsWithIds.put(R.id.tvPackItem2, 10);
        sViewsWithIds.put(R.id.layoutPackItem3, 11);
        sViewsWithIds.put(R.id.ivPackItem3, 12);
        sViewsWithIds.put(R.id.tvPackItem3, 13);
        sViewsWithIds.put(R.id.tomorrowEmptyView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    public final android.widget.ImageView ivGift;
    @NonNull
    public final android.widget.TextView tvReward;
    @NonNull
    public final android.widget.LinearLayout layoutGiftPack;
    @NonNull
    public final android.widget.LinearLayout layoutPackItem1;
    @NonNull
    public final android.widget.ImageView ivPackItem1;
    @NonNull
    public final android.widget.TextView tvPackItem1;
    @NonNull
    public final android.widget.LinearLayout layoutPackItem2;
    @NonNull
    public final android.widget.ImageView ivPackItem2;
    @NonNull
    public final android.widget.TextView tvPackItem2;
    @NonNull
    public final android.widget.LinearLayout layoutPackItem3;
    @NonNull
    public final android.widget.ImageView ivPackItem3;
    @NonNull
    public final android.widget.TextView tvPackItem3;
    @NonNull
    public final android.widget.TextView tomorrowEmptyView;
    // variables
    @Nullable
    private com.mm.module.user.vm.SignNewUserViewModel mViewModel;

    public DialogSignSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the two tagged views plus the thirteen id-mapped ones above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogSignSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves listener slot 0 for getListVisibility.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Views placed by id carry no binding tag, so unlike slots 0 and 1 they have no tag to
        // clear.
        this.ivGift = (android.widget.ImageView) bindings[2];
        this.tvReward = (android.widget.TextView) bindings[3];
        this.layoutGiftPack = (android.widget.LinearLayout) bindings[4];
        this.layoutPackItem1 = (android.widget.LinearLayout) bindings[5];
        this.ivPackItem1 = (android.widget.ImageView) bindings[6];
        this.tvPackItem1 = (android.widget.TextView) bindings[7];
        this.layoutPackItem2 = (android.widget.LinearLayout) bindings[8];
        this.ivPackItem2 = (android.widget.ImageView) bindings[9];
        this.tvPackItem2 = (android.widget.TextView) bindings[10];
        this.layoutPackItem3 = (android.widget.LinearLayout) bindings[11];
        this.ivPackItem3 = (android.widget.ImageView) bindings[12];
        this.tvPackItem3 = (android.widget.TextView) bindings[13];
        this.tomorrowEmptyView = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag, inside both masks 0x7 and 0x6.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is handled; a value that is not a SignNewUserViewModel throws
        // ClassCastException, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.SignNewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.SignNewUserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new or null view model reregisters the visibility and
            // resets the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 0) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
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
            // Reading and clearing the flags under the lock keeps a concurrent change's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.SignNewUserViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt o0 = null;

        // 0x7 covers all three flags, so the visibility is rebound on any change.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    o0 = viewModel.getListVisibility();
                }
                // With a null view model slot 0 is emptied and the list below falls back to
                // View.GONE.
                updateRegistration(0, o0);
                // batch finished
                this.mboundView1.setVisibility(o0 != null ? o0.get() : View.GONE);
        }
        // Example: a visibility change alone sets 0x1, and 0x1 & 0x6 is 0, so the adapter is not
        // rebuilt; only 0x2 or 0x4 reach here.
        if ((dirtyFlags & 0x6L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModel != null ? viewModel.getItemBinding() : null, viewModel != null ? viewModel.getItems() : null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getListVisibility()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
