/*
 * The views of layout activity_group_list that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.ActivityGroupListBinding builds it).
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGroupListBinding extends ViewDataBinding {

    protected ActivityGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
