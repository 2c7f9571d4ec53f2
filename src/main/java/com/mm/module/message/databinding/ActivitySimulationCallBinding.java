/*
 * The views of layout activity_simulation_call that SimulationCallActivity reads (data binding's
 * generated form: the abstract binding; app.call.databinding.ActivitySimulationCallBinding builds
 * it): the camera preview, the caller's video, avatar and photos.
 */
package com.mm.module.message.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.faceunity.core.glview.GLTextureView;
import com.youth.banner.Banner;

public abstract class ActivitySimulationCallBinding extends ViewDataBinding {
    @NonNull
    public final GLTextureView glTextureView;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final Banner photoBanner;

    protected ActivitySimulationCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GLTextureView glTextureView, FrameLayout videoContainer, PlayerView playerView, ImageView avatarImage,
            Banner photoBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glTextureView = glTextureView;
        this.videoContainer = videoContainer;
        this.playerView = playerView;
        this.avatarImage = avatarImage;
        this.photoBanner = photoBanner;
    }
}
