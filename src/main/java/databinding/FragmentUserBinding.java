/*
 * The binding the user module's mapper builds for layout fragment_user (the mine tab): the tab's
 * generated binding UserHomeBinding, under the name UserFragment reads it by.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.user.databinding.UserHomeBinding;

public class FragmentUserBinding extends UserHomeBinding {

    public FragmentUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
