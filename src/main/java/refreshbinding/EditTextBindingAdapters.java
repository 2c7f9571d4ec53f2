/*
 * The input binding adapter of the hand-written bindings: a command run when the user confirms
 * the field with the keyboard's action key; param, when given, is what it is run with.
 */
package refreshbinding;

import android.widget.EditText;

import com.mm.lib.base.component.command.BindingCommand;

public final class EditTextBindingAdapters {
    private EditTextBindingAdapters() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindCommand(EditText view, BindingCommand command, Object param) {
        if (command == null) {
            view.setOnEditorActionListener(null);
            return;
        }
        view.setOnEditorActionListener((v, actionId, event) -> {
            if (param != null) command.execute(param); else command.execute();
            return true;
        });
    }
}
