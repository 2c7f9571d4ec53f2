/*
 * The views of layout activity_chat_manager that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.ActivityChatManagerBinding builds it).
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatManagerBinding extends ViewDataBinding {

    protected ActivityChatManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
