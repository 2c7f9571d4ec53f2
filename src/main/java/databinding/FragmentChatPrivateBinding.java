/*
 * The views of layout fragment_chat_private that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.FragmentChatPrivateBinding2 builds it).
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChatPrivateBinding extends ViewDataBinding {

    protected FragmentChatPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
