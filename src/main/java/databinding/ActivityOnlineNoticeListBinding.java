/*
 * The views of layout activity_online_notice_list that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.ActivityOnlineNoticeListBinding builds it).
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOnlineNoticeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityOnlineNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
