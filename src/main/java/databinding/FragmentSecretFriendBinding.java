/*
 * The views of layout fragment_secret_friend that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.FragmentSecretFriendBinding builds it).
 */
package databinding;

import android.view.View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSecretFriendBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected FragmentSecretFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
