/*
 * The views of layout fragment_video_chat that VideoChatFragment reads (data binding's generated
 * form: the abstract binding; app.call.databinding.CallLayoutBinding builds it): the two video
 * views and their containers, the waiting video, the call timer, the call room, the floating-window
 * button and the answer pulse. callInfoLayout is the call layout's binding itself.
 */
package com.mm.module.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.mm.module.message.view.CallMsgView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import cn.iwgang.countdownview.CountdownView;

public abstract class FragmentVideoChatBinding extends ViewDataBinding {
    @NonNull
    public final TXCloudVideoView bigGlTexture;
    @NonNull
    public final TXCloudVideoView smallGlTexture;
    @NonNull
    public final RelativeLayout localVideoContainer;
    @NonNull
    public final RelativeLayout remoteVideoContainer;
    @NonNull
    public final AspectRatioFrameLayout playerContainer;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final CallMsgView callMsgView;
    @NonNull
    public final ImageView ivFloatWindow;
    @NonNull
    public final ImageView ivPulse;
    @NonNull
    public final ViewDataBinding callInfoLayout;

    protected FragmentVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TXCloudVideoView bigGlTexture, TXCloudVideoView smallGlTexture, RelativeLayout localVideoContainer,
            RelativeLayout remoteVideoContainer, AspectRatioFrameLayout playerContainer, PlayerView playerView,
            CountdownView countdownView, CallMsgView callMsgView, ImageView ivFloatWindow, ImageView ivPulse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigGlTexture = bigGlTexture;
        this.smallGlTexture = smallGlTexture;
        this.localVideoContainer = localVideoContainer;
        this.remoteVideoContainer = remoteVideoContainer;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.countdownView = countdownView;
        this.callMsgView = callMsgView;
        this.ivFloatWindow = ivFloatWindow;
        this.ivPulse = ivPulse;
        this.callInfoLayout = this;
    }
}
