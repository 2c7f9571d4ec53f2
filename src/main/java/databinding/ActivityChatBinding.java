/*
 * The views of layout activity_chat that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.ActivityChatBinding2 builds it).
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView tvMore;

    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAvatar,
        View titleBar,
        TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.titleBar = titleBar;
        this.tvMore = tvMore;
    }
}
