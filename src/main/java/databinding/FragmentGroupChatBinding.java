/*
 * The views of layout fragment_group_chat that its callers read (data binding's generated form: the
 * abstract binding; app.call.databinding.FragmentGroupChatBinding2 builds it).
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGroupChatBinding extends ViewDataBinding {
    /**
     * chatContent and emoticonBoard are typed as plain View, so callers reach only View methods on
     * them unless they cast.
     */
    @NonNull
    public final View chatContent;
    @NonNull
    public final View emoticonBoard;
    @NonNull
    public final ImageView emoticonButton;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final TextView voiceButton;

    /**
     * Takes the six views in the order the concrete binding passes them. The fields are final, so
     * each keeps the same view for the binding's lifetime.
     */
    protected FragmentGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View chatContent,
        View emoticonBoard,
        ImageView emoticonButton,
        EditText inputEditText,
        RecyclerView messageList,
        TextView voiceButton) {
        // _localFieldCount goes straight to ViewDataBinding as the number of observables the
        // concrete binding watches; this class adds no field of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatContent = chatContent;
        this.emoticonBoard = emoticonBoard;
        this.emoticonButton = emoticonButton;
        this.inputEditText = inputEditText;
        this.messageList = messageList;
        this.voiceButton = voiceButton;
    }
}
