/*
 * The views of layout activity_beauty_set that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.ActivityBeautySetBinding builds it).
 */
package databinding;

import android.view.View;
import com.faceunity.core.glview.GLTextureView;
import com.faceunity.nama.ui.FaceUnityView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBeautySetBinding extends ViewDataBinding {
    @NonNull
    public final FaceUnityView faceBeautyControl;
    @NonNull
    public final GLTextureView glTextureView;

    protected ActivityBeautySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FaceUnityView faceBeautyControl,
        GLTextureView glTextureView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceBeautyControl = faceBeautyControl;
        this.glTextureView = glTextureView;
    }
}
