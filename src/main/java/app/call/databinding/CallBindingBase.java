/*
 * The abstract binding of layout fragment_video_chat that CallLayoutBinding builds (data binding's
 * generated form): the views the binding writes, the views with ids, and the CallViewModel
 * variable. The call screen's own names for its views are FragmentVideoChatBinding's.
 */
package app.call.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.faceunity.nama.ui.FaceUnityView;
import com.mm.lib.common.ui.widget.TagSexView;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.module.message.databinding.FragmentVideoChatBinding;
import com.mm.module.message.view.CallMsgView;
import com.mm.module.message.vm.CallViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tencent.rtmp.ui.TXCloudVideoView;

import cn.iwgang.countdownview.CountdownView;

/**
 * Holds the call screen's views a second time under this class's field names, next to the fields
 * the superclass keeps. The constructor first hands the superclass ten of its arguments in the
 * superclass's own order. It then stores twenty-seven arguments unchanged in the public final
 * fields here. Four views end up in both places: bigVideo, smallVideo, callMsgView and
 * ivAnswerAnim. The CallViewModel reference is left to subclasses to set, and getViewModel only
 * reads it back.
 */
public abstract class CallBindingBase extends FragmentVideoChatBinding {
    /**
     * Holds the bigVideo argument, the same view object the superclass gets as the first view
     * after the field count.
     */
    @NonNull
    public final TXCloudVideoView audioButton;
    /**
     * Holds the smallVideo argument, the same object the superclass receives second.
     */
    @NonNull
    public final TXCloudVideoView sessionIcon;
    /**
     * Holds the callMsgView argument, also passed up as the superclass's eighth view.
     */
    @NonNull
    public final CallMsgView sessionLayout;
    /**
     * Holds the cvTopTime countdown, which only this class keeps; the other countdown, cvTime,
     * goes only to the superclass.
     */
    @NonNull
    public final CountdownView sexTagLayout;
    @NonNull
    public final FaceUnityView faceBeautyControl;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage;
    @NonNull
    public final QMUIRadiusImageView2 badgeLayout;
    @NonNull
    public final QMUIRadiusImageView2 micImage;
    @NonNull
    public final QMUIRadiusImageView2 cameraSwitchImage;
    @NonNull
    public final QMUIRadiusImageView2 giftButton;
    /**
     * Holds the ivAnswerAnim argument, the same view the superclass receives last.
     */
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final LinearLayout topBarLayout;
    @NonNull
    public final DrawableTextView liveTitleText;
    @NonNull
    public final DrawableTextView distanceFlagView;
    @NonNull
    public final DrawableTextView callTipView;
    @NonNull
    public final DrawableTextView cameraView;
    @NonNull
    public final DrawableTextView hangUpView;
    @NonNull
    public final DrawableTextView callTipSubView;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final RelativeLayout rlTexture;
    @NonNull
    public final View statusView;
    @NonNull
    public final TextView giftView;
    @NonNull
    public final TextView callTipText;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TagSexView sexTagLabel;
    @NonNull
    public final TextView tagSubText;
    @NonNull
    public final TextView callTipSubText;

    /**
     * Nothing in this class assigns it, so getViewModel returns null until a subclass writes it.
     */
    @Nullable
    protected CallViewModel viewModel;

    /**
     * Parameters arrive in a different order from the one the superclass takes, and several share
     * a type. For example, bigVideo and smallVideo are the same video view type, and relBig and
     * relSmall are both RelativeLayout, so swapped arguments compile without error.
     */
    protected CallBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TXCloudVideoView bigVideo, AspectRatioFrameLayout callAspectRatioLayout, CallMsgView callMsgView,
            PlayerView callVideoPlayer, CountdownView cvTime, CountdownView cvTopTime, FaceUnityView faceBeautyControl,
            QMUIRadiusImageView2 avatarImage, QMUIRadiusImageView2 badgeLayout, QMUIRadiusImageView2 micImage,
            QMUIRadiusImageView2 cameraSwitchImage, ImageView ivAnswerAnim, ImageView ivMinView, QMUIRadiusImageView2 giftButton,
            LinearLayout topBarLayout, DrawableTextView liveTitleText, RelativeLayout relBig, RelativeLayout relSmall,
            DrawableTextView distanceFlagView, RelativeLayout rlContainer, RelativeLayout rlTexture, TXCloudVideoView smallVideo,
            View statusView, DrawableTextView callTipView, DrawableTextView cameraView, TextView giftView, TextView callTipText,
            DrawableTextView hangUpView, TextView bottomText, TagSexView sexTagLabel, TextView tagSubText,
            DrawableTextView callTipSubView, TextView callTipSubText) {
        // Keep this argument order: it fixes which view each superclass field holds. Six of these
        // views (relBig, relSmall, the aspect-ratio layout, the player, cvTime and ivMinView) are
        // stored only by the superclass.
        super(_bindingComponent, _root, _localFieldCount, bigVideo, smallVideo, relBig, relSmall, callAspectRatioLayout,
                callVideoPlayer, cvTime, callMsgView, ivMinView, ivAnswerAnim);
        // Each remaining assignment copies an argument reference as it is; only the field name may
        // differ from the parameter name.
        this.audioButton = bigVideo;
        this.sessionIcon = smallVideo;
        this.sessionLayout = callMsgView;
        this.sexTagLayout = cvTopTime;
        this.faceBeautyControl = faceBeautyControl;
        this.avatarImage = avatarImage;
        this.badgeLayout = badgeLayout;
        this.micImage = micImage;
        this.cameraSwitchImage = cameraSwitchImage;
        this.giftButton = giftButton;
        this.badgeView = ivAnswerAnim;
        this.topBarLayout = topBarLayout;
        this.liveTitleText = liveTitleText;
        this.distanceFlagView = distanceFlagView;
        this.callTipView = callTipView;
        this.cameraView = cameraView;
        this.hangUpView = hangUpView;
        this.callTipSubView = callTipSubView;
        this.rlContainer = rlContainer;
        this.rlTexture = rlTexture;
        this.statusView = statusView;
        this.giftView = giftView;
        this.callTipText = callTipText;
        this.bottomText = bottomText;
        this.sexTagLabel = sexTagLabel;
        this.tagSubText = tagSubText;
        this.callTipSubText = callTipSubText;
    }

    /**
     * Returns the field directly, with no fallback, so callers must handle null.
     */
    @Nullable
    public CallViewModel getViewModel() {
        return viewModel;
    }
}
