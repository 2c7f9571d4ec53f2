/*
 * The views of layout fragment_call_record that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.FragmentCallRecordBinding builds it).
 */
package databinding;

import android.view.View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCallRecordBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected FragmentCallRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
