/*
 * The binding of layout item_chat_user_card, the partner's data card at the top of a chat (data binding's generated
 * form): the info, match and interest texts of a DataCardViewModel (variable viewModel), its two certification marks
 * and the photos of the photo wall; a tap on a photo hands its number (1 to 6) to photoClickCommand, a tap on the card
 * opens the partner's profile.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.common.BR;

/**
 * Fills five TextViews and six ImageViews from the view model; each view is written only when a
 * view model is set, as executeBindings skips all work for null.
 */
public class ItemChatUserCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id lookups; every view comes from a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The six photo views are public so callers can reach them; they occupy slots 6 to 11 of the
     * bindings array in order.
     */
    @NonNull
    public final android.widget.ImageView ivPhoto1;
    @NonNull
    public final android.widget.ImageView ivPhoto2;
    @NonNull
    public final android.widget.ImageView ivPhoto3;
    @NonNull
    public final android.widget.ImageView ivPhoto4;
    @NonNull
    public final android.widget.ImageView ivPhoto5;
    @NonNull
    public final android.widget.ImageView ivPhoto6;
    /**
     * Nullable, but executeBindings writes nothing while it is null.
     */
    @Nullable
    private com.mm.module.message.vm.DataCardViewModel mViewModel;

    public ItemChatUserCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 5 the TextViews, 6 to 11 the photos.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemChatUserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: photo LiveData and visibility LiveData are read only during a
        // pass, never watched.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.ivPhoto1 = (android.widget.ImageView) bindings[6];
        this.ivPhoto1.setTag(null);
        this.ivPhoto2 = (android.widget.ImageView) bindings[7];
        this.ivPhoto2.setTag(null);
        this.ivPhoto3 = (android.widget.ImageView) bindings[8];
        this.ivPhoto3.setTag(null);
        this.ivPhoto4 = (android.widget.ImageView) bindings[9];
        this.ivPhoto4.setTag(null);
        this.ivPhoto5 = (android.widget.ImageView) bindings[10];
        this.ivPhoto5.setTag(null);
        this.ivPhoto6 = (android.widget.ImageView) bindings[11];
        this.ivPhoto6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test, forcing every view to be written on the next pass.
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
            // Only the viewModel id is handled; a wrong type throws ClassCastException at this
            // cast.
            setViewModel((com.mm.module.message.vm.DataCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.DataCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Adds flag 0; with a pending 0x2 the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // executeBindings runs later, so this returns before any view changes.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; a setViewModel during the pass starts another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.DataCardViewModel viewModel = mViewModel;
        // Both the dirty test and a non-null view model are needed; for example setViewModel(null)
        // sets 0x1, the mask passes, but the block is skipped and every view keeps what the last
        // pass wrote.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // A tap anywhere on the root view runs the view model's open-user command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModel.getOpenUserCommand(), null, null);
            // Info, match and interest texts come from plain getters and are read fresh on each
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.getInfoText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel.getMatchText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.getInterestText());
            // safeUnbox maps a null Integer to 0, View.VISIBLE, so a missing value shows the
            // certification mark.
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(viewModel.getRealCertVisibility().getValue()));
            this.mboundView5.setVisibility(ViewDataBinding.safeUnbox(viewModel.getRealnameCertVisibility().getValue()));
            // Loads the current photo value into the view; the value is read once here and not
            // watched afterwards.
            image.ImageLoader.loadImage(this.ivPhoto1, viewModel.getPhoto1().getValue(), 0);
            // All six photos share one command; only the last argument, the photo's number, tells
            // them apart, so a tap on the first photo passes 1.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoto1, viewModel.getPhotoClickCommand(), null, 1);
            // The same load-and-click pair repeats for photos 2 to 6, with numbers matching their
            // position; a new photo must keep this pairing and its own number.
            image.ImageLoader.loadImage(this.ivPhoto2, viewModel.getPhoto2().getValue(), 0);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoto2, viewModel.getPhotoClickCommand(), null, 2);
            image.ImageLoader.loadImage(this.ivPhoto3, viewModel.getPhoto3().getValue(), 0);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoto3, viewModel.getPhotoClickCommand(), null, 3);
            image.ImageLoader.loadImage(this.ivPhoto4, viewModel.getPhoto4().getValue(), 0);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoto4, viewModel.getPhotoClickCommand(), null, 4);
            image.ImageLoader.loadImage(this.ivPhoto5, viewModel.getPhoto5().getValue(), 0);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoto5, viewModel.getPhotoClickCommand(), null, 5);
            image.ImageLoader.loadImage(this.ivPhoto6, viewModel.getPhoto6().getValue(), 0);
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoto6, viewModel.getPhotoClickCommand(), null, 6);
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
