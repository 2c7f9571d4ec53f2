/*
 * The type under which CallOnlineMessageAdapter reads a stranger row's binding (layout
 * item_strange, ItemStrangeBinding): its message preview, tvContent.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCallOnlineMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    protected ItemCallOnlineMessageBinding(Object bindingComponent, View root, int localFieldCount, TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }
}
