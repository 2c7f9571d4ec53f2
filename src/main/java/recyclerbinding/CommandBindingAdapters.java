/*
 * The list binding adapter of the hand-written bindings: a command that hears the list's scroll
 * state (RecyclerView.SCROLL_STATE_*) each time it changes; none when the command is null.
 */
package recyclerbinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.base.component.command.BindingCommand;

public final class CommandBindingAdapters {
    private CommandBindingAdapters() {
    }

    public static void bind(RecyclerView view, BindingCommand<Integer> scrollStateCommand) {
        if (scrollStateCommand == null) {
            return;
        }
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrollStateCommand.execute(newState);
            }
        });
    }
}
