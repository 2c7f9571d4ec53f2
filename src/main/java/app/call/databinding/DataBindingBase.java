/*
 * The views of the chat screen's layout (fragment_chat) under the names MessageChatBinding binds
 * them by, as data binding's abstract bindings take them: one constructor parameter a view, in the
 * order of their names' ids. Several names stand for one view: the input field (avatarView,
 * inputView, etInput), the message list (messageListView, replyListView, rvMessage) and the quick
 * replies (replyList, rvReply).
 */
package app.call.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.common.widget.DrawableTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Gives the chat screen's views extra public final names on top of the superclass's fields. The
 * constructor receives twenty-six views. It passes ten of them up in the superclass's order and
 * keeps twenty references here. Three arguments are stored more than once: input twice, and
 * messages twice. Both also go to the superclass, so one view object can be reached through up to
 * three fields.
 */
public abstract class DataBindingBase extends databinding.FragmentChatBinding {
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final LinearLayout bottomExtension;
    @NonNull
    public final ConstraintLayout topBar;
    @NonNull
    public final ConstraintLayout shortPostsHolder;
    /**
     * Set from the input argument, so it is the very same EditText as inputView.
     */
    @NonNull
    public final EditText avatarView;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final ImageView messageItemBinding;
    @NonNull
    public final QMUIRadiusImageView2 userAvatarView;
    @NonNull
    public final ImageView heartbeatView;
    @NonNull
    public final QMUIRadiusImageView2 ivInputEtBg;
    @NonNull
    public final ImageView lastVisibleView;
    @NonNull
    public final QMUIRadiusImageView2 promptView;
    @NonNull
    public final QMUIRadiusImageView2 privateUnreadBadge;
    @NonNull
    public final LinearLayout moreButtonView;
    /**
     * Set from the replies argument, which the superclass also receives.
     */
    @NonNull
    public final RecyclerView replyList;
    /**
     * Set from the messages argument, shared with replyListView and the superclass.
     */
    @NonNull
    public final RecyclerView messageListView;
    /**
     * Also set from messages, not from replies, so it and messageListView are one RecyclerView.
     */
    @NonNull
    public final RecyclerView replyListView;
    @NonNull
    public final TextView unreadText;
    @NonNull
    public final TextView guardHintView;
    @NonNull
    public final DrawableTextView sendButton;

    /**
     * Seven arguments have no field here and reach only the superclass: banner, indicator,
     * ivEmoji, floatView, rlBoard, refreshLayout and tvVoice.
     */
    protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, ConstraintLayout bottomBar, LinearLayout bottomExtension, ConstraintLayout topBar,
        ConstraintLayout shortPostsHolder, EditText input, CircleIndicator indicator, ImageView messageItemBinding,
        QMUIRadiusImageView2 userAvatarView, ImageView heartbeatView, ImageView ivEmoji,
        QMUIRadiusImageView2 ivInputEtBg, ImageView lastVisibleView, QMUIRadiusImageView2 floatView,
        QMUIRadiusImageView2 promptView, QMUIRadiusImageView2 privateUnreadBadge, LinearLayout moreButtonView,
        RelativeLayout rlBoard, RecyclerView replies, SmartRefreshLayout refreshLayout, RecyclerView messages,
        TextView unreadText, TextView guardHintView, DrawableTextView sendButton, TextView tvVoice) {
        // The argument order must match the superclass constructor; for example messages comes
        // before replies even though both are RecyclerView, so swapping them compiles but mixes up
        // the lists.
        super(_bindingComponent, _root, _localFieldCount, banner, input, floatView, indicator, ivEmoji,
            refreshLayout, rlBoard, messages, replies, tvVoice);
        this.bottomBar = bottomBar;
        this.bottomExtension = bottomExtension;
        this.topBar = topBar;
        this.shortPostsHolder = shortPostsHolder;
        // The next two assignments take the same input reference, so a change through either field
        // shows in the other.
        this.avatarView = input;
        this.inputView = input;
        this.messageItemBinding = messageItemBinding;
        this.userAvatarView = userAvatarView;
        this.heartbeatView = heartbeatView;
        this.ivInputEtBg = ivInputEtBg;
        this.lastVisibleView = lastVisibleView;
        this.promptView = promptView;
        this.privateUnreadBadge = privateUnreadBadge;
        this.moreButtonView = moreButtonView;
        this.replyList = replies;
        this.messageListView = messages;
        // Assigned messages like the line above, so both names point to the message list.
        this.replyListView = messages;
        this.unreadText = unreadText;
        this.guardHintView = guardHintView;
        this.sendButton = sendButton;
    }
}
