/*
 * The views of layout fragment_quick_group_chat_lt that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.FragmentQuickGroupChatLtBinding builds it).
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding five views of the quick group chat layout; a subclass finds them and
 * passes them in, and callers read them directly as public final fields.
 */
public abstract class FragmentQuickGroupChatLtBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emoticonButton;
    @NonNull
    public final View extensionBoard;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView voiceButton;

    /**
     * Takes the binding component as Object and the views in a fixed order; no view is checked for
     * null here.
     */
    protected FragmentQuickGroupChatLtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView emoticonButton,
        View extensionBoard,
        EditText inputText,
        RecyclerView recyclerView,
        TextView voiceButton) {
        // _localFieldCount tells the base class how many observation slots to allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.emoticonButton = emoticonButton;
        this.extensionBoard = extensionBoard;
        this.inputText = inputText;
        this.recyclerView = recyclerView;
        this.voiceButton = voiceButton;
    }
}
