/*
 * The views of the chat screen's layout (fragment_chat) that ChatFragment reads (data binding's
 * generated form: the abstract binding; app.call.databinding.MessageChatBinding builds it through
 * DataBindingBase).
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.module.message.vm.ChatViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final EditText etInput;
    /**
     * floatView is typed as a plain View, so callers can use only View methods on it without a
     * cast.
     */
    @NonNull
    public final View floatView;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlBoard;
    @NonNull
    public final RecyclerView rvMessage;
    @NonNull
    public final RecyclerView rvReply;
    @NonNull
    public final TextView tvVoice;

    @Bindable
    protected ChatViewModel mVm;

    /**
     * Stores each view the concrete binding passes in. The fields are final, so the same view
     * objects stay for the binding's whole life.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, EditText etInput, View floatView, CircleIndicator indicator, ImageView ivEmoji,
        SmartRefreshLayout refreshLayout, RelativeLayout rlBoard, RecyclerView rvMessage,
        RecyclerView rvReply, TextView tvVoice) {
        // _localFieldCount is the number of observables the concrete binding watches, passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.etInput = etInput;
        this.floatView = floatView;
        this.indicator = indicator;
        this.ivEmoji = ivEmoji;
        this.refreshLayout = refreshLayout;
        this.rlBoard = rlBoard;
        this.rvMessage = rvMessage;
        this.rvReply = rvReply;
        this.tvVoice = tvVoice;
    }

    /**
     * Left to the concrete binding to implement. mVm is never assigned in this class, so storing a
     * view model depends on that implementation.
     */
    public abstract void setVm(@Nullable ChatViewModel vm);

    @Nullable
    public ChatViewModel getVm() {
        // Null until a view model has been stored, because the field has no initializer.
        return mVm;
    }
}
