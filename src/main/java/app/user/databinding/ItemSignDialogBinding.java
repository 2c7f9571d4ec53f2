/*
 * The binding of layout item_sign_dialog (data binding's generated form): one day tile of the
 * sign-in dialogs from its SignInDayViewModel (variable item): the background, the title and
 * its colour, the gift bag icon, the reward image and the reward text with its colour.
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
 * Eight values of the day view model, six MutableLiveData and two LiveCommand, each own a
 * registration slot from 0 to 7 and a dirty bit from 0x1 to 0x80. Bit 0x100 marks a new item and
 * 0x200 full invalidation; any of the ten bits reruns the single block in executeBindings, which
 * refreshes all five views.
 */
public class ItemSignDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private com.mm.module.user.vm.SignInDayViewModel mItem;

    public ItemSignDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, the title TextView at 1, the bag ImageView at 2,
        // the reward ImageView at 3 and the reward TextView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSignDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed field slots, matching the eight registrations made in executeBindings.
        super(bindingComponent, root, 8);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is bit 9, the top bit of mask 0x3ff.
                mDirtyFlags = 0x200L;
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
        if (BR.item == variableId) {
            setItem((com.mm.module.user.vm.SignInDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mm.module.user.vm.SignInDayViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // 0x100 is bit 8, which is inside 0x3ff, so a new item re-registers all eight values
            // and rebinds every view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field (0 to 7) marks its own bit.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == BR._all) {
            synchronized(this) {
                // For example, the reward text changing on slot 6 sets 1L << 6 = 0x40.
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
        com.mm.module.user.vm.SignInDayViewModel item = mItem;
        com.mm.lib.base.component.command.LiveCommand<android.graphics.drawable.Drawable> o0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> o1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> o2 = null;
        com.mm.lib.base.component.command.LiveCommand<android.graphics.drawable.Drawable> o3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> o4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> o5 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> o6 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> o7 = null;

        // 0x3ff spans bits 0 to 9, so a single changed value still rebinds all five views.
        if ((dirtyFlags & 0x3ffL) != 0) {
                // With a null item all eight locals stay null, and the registrations below then
                // clear every slot, so no earlier item's values keep reaching this binding.
                if (item != null) {
                    o0 = item.getBackground();
                    o1 = item.getTitle();
                    o2 = item.getTextColor();
                    o3 = item.getBagIcon();
                    o4 = item.getBagVisibility();
                    o5 = item.getImageUrl();
                    o6 = item.getRewardText();
                    o7 = item.getSubtitleColor();
                }
                // Registration happens before the reads, so each slot tracks the current item's
                // object and a replaced one is swapped out rather than added.
                updateLiveDataRegistration(0, o0);
                updateLiveDataRegistration(1, o1);
                updateLiveDataRegistration(2, o2);
                updateLiveDataRegistration(3, o3);
                updateLiveDataRegistration(4, o4);
                updateLiveDataRegistration(5, o5);
                updateLiveDataRegistration(6, o6);
                updateLiveDataRegistration(7, o7);
                // batch finished
                this.mboundView0.setBackground(o0 != null ? o0.getValue() : null);
                this.mboundView1.setText(o1 != null ? o1.getValue() : null);
                // The title colour is applied only when a value is present; a null colour leaves
                // the view's current colour in place.
                if (o2 != null && o2.getValue() != null) this.mboundView1.setTextColor(o2.getValue());
                this.mboundView2.setImageDrawable(o3 != null ? o3.getValue() : null);
                // A missing Integer becomes 0, which is View.VISIBLE, so the bag icon shows unless
                // bagVisibility holds another value.
                this.mboundView2.setVisibility(ViewDataBinding.safeUnbox(o4 != null ? o4.getValue() : null));
                String imageUrl = o5 != null ? o5.getValue() : null;
                // A null or empty URL clears the reward image instead of loading; otherwise
                // loadImage receives the URL and 0.
                if (imageUrl != null && !imageUrl.isEmpty()) image.ImageLoader.loadImage(this.mboundView3, imageUrl, 0);
                else this.mboundView3.setImageDrawable(null);
                this.mboundView4.setText(o6 != null ? o6.getValue() : null);
                // As with the title, the reward text keeps its current colour when subtitleColor
                // holds no value.
                if (o7 != null && o7.getValue() != null) this.mboundView4.setTextColor(o7.getValue());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): getBackground()
        flag 1 (0x2L): getTitle()
        flag 2 (0x4L): getTextColor()
        flag 3 (0x8L): getBagIcon()
        flag 4 (0x10L): getBagVisibility()
        flag 5 (0x20L): getImageUrl()
        flag 6 (0x40L): getRewardText()
        flag 7 (0x80L): getSubtitleColor()
        flag 8 (0x100L): item
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
