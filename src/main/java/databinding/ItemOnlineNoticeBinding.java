/*
 * The type under which OnlineNoticeListAdapter reads an online notice row's binding (layout
 * item_online_notice_list, ItemOnlineNoticeListBinding): the line of the users' names, tvNames.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOnlineNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNames;

    protected ItemOnlineNoticeBinding(Object bindingComponent, View root, int localFieldCount, TextView tvNames) {
        super(bindingComponent, root, localFieldCount);
        this.tvNames = tvNames;
    }
}
