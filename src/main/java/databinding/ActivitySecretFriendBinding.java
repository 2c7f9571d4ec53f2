/*
 * The views of layout activity_secret_friend that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.ActivitySecretFriendBinding builds it).
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySecretFriendBinding extends ViewDataBinding {

    protected ActivitySecretFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
