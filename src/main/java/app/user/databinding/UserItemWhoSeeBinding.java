/*
 * The binding of layout user_item_who_see (data binding's generated form): one visitor (WhoSeeItemViewModel): avatar, name, level, when and how often they looked, and the voice intro
 */
package app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mm.lib.common.BR;

/**
 * Binds one WhoSeeItemViewModel to a visitor row of ten views. Four LiveData values are observed:
 * name color, level icon, voice-row visibility and voice icon. The avatar, the name, the texts and
 * the click commands are read once per new model or full invalidation. The variable is viewModel,
 * not item, so callers set it with BR.viewModel.
 */
public class UserItemWhoSeeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private com.mm.module.user.vm.WhoSeeItemViewModel mViewModel;

    public UserItemWhoSeeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten bound views come back: the root frame at 0, then views 1 to 9 in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserItemWhoSeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observer slots, 0 to 3. Their flag bits are 0x1, 0x2, 0x4 and 0x8.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) is the full-invalidation bit. It lies in both masks, 0x3f and
                // 0x30.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.user.vm.WhoSeeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.user.vm.WhoSeeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) marks a new model. It lies in both masks, so the LiveData and the
            // one-time values are all re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.mm.module.user.vm.WhoSeeItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed value of the view model marks its own bit.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                // Slots 0 to 3 set bits 0x1 to 0x8. These lie in 0x3f but not in 0x30. For
                // example, a name-color change (0x1) rewrites only the four observed views, and
                // the avatar is not loaded again.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.user.vm.WhoSeeItemViewModel viewModel = mViewModel;
        // Mask 0x3f covers every flag, so any change runs this block, and all four registrations
        // are renewed on each pass.
        if ((dirtyFlags & 0x3fL) != 0 && viewModel != null) {
            androidx.lifecycle.LiveData value0 = viewModel.getNameColor();
            // Each getter's LiveData goes into its own slot: name color 0, level icon 1, show
            // voice 2, voice icon 3. The slot number is the flag bit that is set when that
            // LiveData changes.
            updateLiveDataRegistration(0, value0);
            androidx.lifecycle.LiveData value1 = viewModel.getLevelIcon();
            updateLiveDataRegistration(1, value1);
            androidx.lifecycle.LiveData value2 = viewModel.getShowVoice();
            updateLiveDataRegistration(2, value2);
            androidx.lifecycle.LiveData value3 = viewModel.getVoiceIcon();
            updateLiveDataRegistration(3, value3);
            // safeUnbox turns a null Integer into 0, so a missing color sets color value 0 (fully
            // transparent) rather than throwing.
            this.mboundView2.setTextColor(ViewDataBinding.safeUnbox((java.lang.Integer) (value0 != null ? value0.getValue() : null)));
            // A null LiveData or a null value clears the level icon. The same rule holds for the
            // voice icon below.
            this.mboundView3.setImageDrawable((android.graphics.drawable.Drawable) (value1 != null ? value1.getValue() : null));
            // Only an exact Boolean TRUE shows the voice row. False, null or a missing LiveData
            // all give GONE, which also removes the row's space from the layout.
            this.mboundView7.setVisibility(java.lang.Boolean.TRUE.equals(value2 != null ? value2.getValue() : null) ? View.VISIBLE : View.GONE);
            this.mboundView8.setImageDrawable((android.graphics.drawable.Drawable) (value3 != null ? value3.getValue() : null));
        }
        // Mask 0x30 means a new model (0x10) or a full invalidation (0x20). Everything below is
        // read once and not observed.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            // Commands and fixed values come with the view model: set on a new model or a full
            // invalidation only.
            imagebinding.ImageBindingAdapter.loadImage(this.mboundView1, viewModel.getWhoSeeBean().getUser_avatar(), 0, false);
            // The avatar view (view 1) gets both an image load and the avatar click command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModel.getAvatarClickCommand(), null, null);
            // The nickname is read straight from the bean, not from LiveData. A later name change
            // shows only after a new model or an invalidation, while the name's color follows the
            // observed LiveData.
            this.mboundView2.setText(viewModel.getWhoSeeBean().getUser_nickname());
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModel.getNameClickCommand(), null, null);
            // The level, last-visit and view-count texts are plain values, read once per model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel.getLevelText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModel.getLastVisitText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModel.getViewCountText());
            // The click goes on the whole voice row (view 7), not only on its icon, so a tap
            // anywhere in the row fires the voice command.
            com.mm.lib.base.component.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel.getVoiceClickCommand(), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModel.getVoiceDurationText());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNameColor()
        flag 1 (0x2L): viewModel.getLevelIcon()
        flag 2 (0x4L): viewModel.getShowVoice()
        flag 3 (0x8L): viewModel.getVoiceIcon()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
