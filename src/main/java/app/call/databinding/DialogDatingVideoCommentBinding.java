/*
 * The binding of layout dialog_dating_video_comment, the call rating (data binding's generated
 * form): the peer, the title, the rating bar (read by the dialog), the hint, the labels, the
 * submit button and the reward of an RtcCommentViewModel (variable viewModel).
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.module.message.R;

/**
 * Pushes nine LiveData values of an RtcCommentViewModel into eleven views of the rating dialog.
 * LiveData slots 0–8 map to dirty bits of the same index. Bit 9 (0x200) marks a new view model,
 * and bit 10 (0x400) a full invalidate. setViewModel, invalidateAll or a LiveData change set bits
 * and request a rebind. executeBindings then snapshots and clears the bits, re-registers observers
 * of changed sources, and writes only the views whose masks match.
 */
public class DialogDatingVideoCommentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No lookups by id: all eleven views are found through the tags the layout set for
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The only public view; the rest are private and reached only through the bindings array.
     */
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * May be null; every getter is then skipped, so texts become null and visibilities 0.
     */
    @Nullable
    private com.mm.module.message.vm.RtcCommentViewModel mViewModel;

    public DialogDatingVideoCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0–10 match mboundView0 to mboundView10, with ratingBar in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogDatingVideoCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, one per observed LiveData, matching the ids 0–8 given to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 9);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 is part of every mask tested in executeBindings (0x601 through 0x700,
                // 0x7ff and 0x600), so an invalidate re-reads and rewrites everything.
                mDirtyFlags = 0x400L;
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
        // Only BR.viewModel is accepted; the cast throws ClassCastException for an object of
        // another type.
        if (BR.viewModel == variableId) {
            setViewModel((com.mm.module.message.vm.RtcCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mm.module.message.vm.RtcCommentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 9 is in every mask too, so a new view model re-reads all nine getters and moves
            // each observer to the new LiveData.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners of this binding that its viewModel property changed, before the rebind
        // is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes on slots 0–8 count. For example, a change on slot 3
        // (commentHint) sets 1<<3 = 0x8. That matches only mask 0x608, so just the texts of
        // mboundView5 and mboundView10 are rewritten.
        if (localFieldId < 9 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true lets the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means changes arriving during the
            // rest of the pass stay set for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mm.module.message.vm.RtcCommentViewModel viewModel = mViewModel;
        LiveData<?> live0 = null;
        // 0x601 is bit 0 plus the view-model and invalidate bits. Registering null drops the old
        // observer for slot 0.
        if ((dirtyFlags & 0x601L) != 0) {
            if (viewModel != null) {
                live0 = viewModel.getAvatarUrl();
            }
            updateLiveDataRegistration(0, live0);
        }
        // When the mask is clear, live0 stays null and value0 is null, but value0 is then used
        // only under the same mask, so no view is blanked.
        Object value0 = live0 != null ? live0.getValue() : null;
        LiveData<?> live1 = null;
        if ((dirtyFlags & 0x602L) != 0) {
            if (viewModel != null) {
                live1 = viewModel.getTitleText();
            }
            updateLiveDataRegistration(1, live1);
        }
        Object value1 = live1 != null ? live1.getValue() : null;
        LiveData<?> live2 = null;
        if ((dirtyFlags & 0x604L) != 0) {
            if (viewModel != null) {
                live2 = viewModel.getNicknameText();
            }
            updateLiveDataRegistration(2, live2);
        }
        Object value2 = live2 != null ? live2.getValue() : null;
        LiveData<?> live3 = null;
        if ((dirtyFlags & 0x608L) != 0) {
            if (viewModel != null) {
                live3 = viewModel.getCommentHint();
            }
            updateLiveDataRegistration(3, live3);
        }
        Object value3 = live3 != null ? live3.getValue() : null;
        LiveData<?> live4 = null;
        if ((dirtyFlags & 0x610L) != 0) {
            if (viewModel != null) {
                live4 = viewModel.getHintVisibility();
            }
            updateLiveDataRegistration(4, live4);
        }
        Object value4 = live4 != null ? live4.getValue() : null;
        LiveData<?> live5 = null;
        if ((dirtyFlags & 0x620L) != 0) {
            if (viewModel != null) {
                live5 = viewModel.getTagBackground();
            }
            updateLiveDataRegistration(5, live5);
        }
        Object value5 = live5 != null ? live5.getValue() : null;
        LiveData<?> live6 = null;
        if ((dirtyFlags & 0x640L) != 0) {
            if (viewModel != null) {
                live6 = viewModel.getRewardIcon();
            }
            updateLiveDataRegistration(6, live6);
        }
        Object value6 = live6 != null ? live6.getValue() : null;
        LiveData<?> live7 = null;
        if ((dirtyFlags & 0x680L) != 0) {
            if (viewModel != null) {
                live7 = viewModel.getFreeCoinVisibility();
            }
            updateLiveDataRegistration(7, live7);
        }
        Object value7 = live7 != null ? live7.getValue() : null;
        LiveData<?> live8 = null;
        // 0x700 is bit 8 (0x100) together with bits 9 and 10.
        if ((dirtyFlags & 0x700L) != 0) {
            if (viewModel != null) {
                live8 = viewModel.getRewardLayerVisibility();
            }
            updateLiveDataRegistration(8, live8);
        }
        Object value8 = live8 != null ? live8.getValue() : null;
        // 0x7ff covers bits 0–10, so this is skipped only when no flag at all was set.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // The avatar value is cast to String; any other non-null type throws
                // ClassCastException.
                image.ImageLoader.loadImage(this.mboundView1, (String) value0, 0);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // A non-null title is turned into text with String.valueOf; null stays null and
                // passes to setText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value1 == null ? null : (CharSequence) String.valueOf(value1));
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value2 == null ? null : (CharSequence) String.valueOf(value2));
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, value3 == null ? null : (CharSequence) String.valueOf(value3));
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value
                // shows the hint.
                this.mboundView5.setVisibility(ViewDataBinding.safeUnbox((Integer) value4));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // Value5 must be a Drawable or null; null removes the background.
                this.mboundView7.setBackground((android.graphics.drawable.Drawable) value5);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                this.mboundView8.setImageDrawable((android.graphics.drawable.Drawable) value6);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                this.mboundView8.setVisibility(ViewDataBinding.safeUnbox((Integer) value7));
            }
            if ((dirtyFlags & 0x700L) != 0) {
                this.mboundView9.setVisibility(ViewDataBinding.safeUnbox((Integer) value8));
            }
            // The comment hint is written again here, so mboundView10 shows the same text as
            // mboundView5.
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, value3 == null ? null : (CharSequence) String.valueOf(value3));
            }
            // The submit command and the list adapter come from plain getters, not LiveData, so
            // only a new view model or an invalidate (0x600) rebinds them.
            if ((dirtyFlags & 0x600L) != 0) {
                ViewAdapter.onClickCommand(this.mboundView7, viewModel != null ? viewModel.getSubmitCommand() : null, false, null);
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModel != null ? viewModel.getItemBindings() : null, viewModel != null ? viewModel.getItemAdapter() : null, null, null, null, null);
            }
        }
    }
    /**
     * Starts as all ones, so pending bindings are reported until the constructor's invalidateAll
     * narrows the flags to 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAvatarUrl()
        flag 1 (0x2L): viewModel.getTitleText()
        flag 2 (0x4L): viewModel.getNicknameText()
        flag 3 (0x8L): viewModel.getCommentHint()
        flag 4 (0x10L): viewModel.getHintVisibility()
        flag 5 (0x20L): viewModel.getTagBackground()
        flag 6 (0x40L): viewModel.getRewardIcon()
        flag 7 (0x80L): viewModel.getFreeCoinVisibility()
        flag 8 (0x100L): viewModel.getRewardLayerVisibility()
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
