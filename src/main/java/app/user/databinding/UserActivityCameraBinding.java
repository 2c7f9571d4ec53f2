/*
 * The binding of layout user_activity_camera (data binding's generated form): the layout binds no
 * variable; its screen (CameraActivity) reads the preview and the button that takes the picture.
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
 * Holds the root FrameLayout plus the preview surface and the button, each found by id, and binds
 * no data to them.
 */
public class UserActivityCameraBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two ids get fixed slots 1 and 2 in the mapBindings array, and slot 0 stays for the
        // root.
        sViewsWithIds.put(R.id.previewView, 1);
        sViewsWithIds.put(R.id.iv_take_photo, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.view.SurfaceView previewView;
    @NonNull
    public final android.widget.Button ivTakePhoto;

    public UserActivityCameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers the root and the two id-mapped views, and it must grow if the
        // map gains an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserActivityCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Views located by id keep their tags, and only the root, located by its binding tag, has
        // its tag cleared above.
        this.previewView = (android.view.SurfaceView) bindings[1];
        this.ivTakePhoto = (android.widget.Button) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets flag 0x1, the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it now.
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
        // No variable exists here, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, because no view takes a bound value.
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
