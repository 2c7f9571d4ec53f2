/*
 * The abstract half of the mine tab's binding (layout fragment_user, data binding's generated
 * form): the views that UserHomeBinding binds or that carry an id, named as the binding and the
 * fragment read them, and the UserHomeViewModel variable.
 */
package app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mm.lib.common.ui.widget.TagSexView2;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.module.user.vm.UserHomeViewModel;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.youth.banner.Banner;

/**
 * Keeps one final reference per view of the mine tab, each set once from the matching constructor
 * argument. The subclass resolves the views and pushes the model's values into them.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final ConstraintLayout clDeviceSwitch;
    @NonNull
    public final QMUIConstraintLayout clPhoto;
    @NonNull
    public final QMUIRadiusImageView2 employCard;
    @NonNull
    public final ImageView ivUserTopBg;
    @NonNull
    public final ImageView ivUserVipLeft;
    @NonNull
    public final ConstraintLayout llAccountInfo;
    @NonNull
    public final LinearLayout llFriend;
    /**
     * Typed as a plain View, so any view class the layout places there fits.
     */
    @NonNull
    public final View statusBarView;
    @NonNull
    public final DrawableTextView userMarkTag;
    @NonNull
    public final DrawableTextView userMarkContent;
    @NonNull
    public final DrawableTextView tvCopyId;
    @NonNull
    public final DrawableTextView llUserVip;
    @NonNull
    public final DrawableTextView ivVideoCall;
    @NonNull
    public final DrawableTextView userMajorText;
    @NonNull
    public final TagSexView2 tvUserSocialSex;
    @NonNull
    public final DrawableTextView userCallCct;
    @NonNull
    public final DrawableTextView userCloudSwitchCct;
    @NonNull
    public final DrawableTextView userIncomeCct;
    @NonNull
    public final TextView tvUserSocialAccount;
    @NonNull
    public final DrawableTextView tvUserSocialUserId;
    @NonNull
    public final TextView tvSignIn;
    @NonNull
    public final TextView tvSignInStreak;
    @NonNull
    public final DrawableTextView userExamineText;
    @NonNull
    public final DrawableTextView tvUserId;
    @NonNull
    public final DrawableTextView userSignInCct;
    @NonNull
    public final DrawableTextView userOneScreen;

    /**
     * Protected and never read in this class; the subclass stores the model here and reads it when
     * binding.
     */
    @Nullable
    protected UserHomeViewModel mViewModel;

    /**
     * Every view parameter after the first three is stored unchanged in the field of the same
     * name. Many of them are DrawableTextView in a row, so swapping two arguments at the call site
     * compiles and binds the wrong views without any error.
     */
    protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount, Banner banner,
            ConstraintLayout clDeviceSwitch, QMUIConstraintLayout clPhoto, QMUIRadiusImageView2 employCard,
            ImageView ivUserTopBg, ImageView ivUserVipLeft, ConstraintLayout llAccountInfo, LinearLayout llFriend,
            View statusBarView, DrawableTextView userMarkTag, DrawableTextView userMarkContent,
            DrawableTextView tvCopyId, DrawableTextView llUserVip, DrawableTextView ivVideoCall,
            DrawableTextView userMajorText, TagSexView2 tvUserSocialSex, DrawableTextView userCallCct,
            DrawableTextView userCloudSwitchCct, DrawableTextView userIncomeCct, TextView tvUserSocialAccount,
            DrawableTextView tvUserSocialUserId, TextView tvSignIn, TextView tvSignInStreak,
            DrawableTextView userExamineText, DrawableTextView tvUserId, DrawableTextView userSignInCct,
            DrawableTextView userOneScreen) {
        // The binding component, the root and the watched-field count reach ViewDataBinding before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.clDeviceSwitch = clDeviceSwitch;
        this.clPhoto = clPhoto;
        this.employCard = employCard;
        this.ivUserTopBg = ivUserTopBg;
        this.ivUserVipLeft = ivUserVipLeft;
        this.llAccountInfo = llAccountInfo;
        this.llFriend = llFriend;
        this.statusBarView = statusBarView;
        this.userMarkTag = userMarkTag;
        this.userMarkContent = userMarkContent;
        this.tvCopyId = tvCopyId;
        this.llUserVip = llUserVip;
        this.ivVideoCall = ivVideoCall;
        this.userMajorText = userMajorText;
        this.tvUserSocialSex = tvUserSocialSex;
        this.userCallCct = userCallCct;
        this.userCloudSwitchCct = userCloudSwitchCct;
        this.userIncomeCct = userIncomeCct;
        this.tvUserSocialAccount = tvUserSocialAccount;
        this.tvUserSocialUserId = tvUserSocialUserId;
        this.tvSignIn = tvSignIn;
        this.tvSignInStreak = tvSignInStreak;
        this.userExamineText = userExamineText;
        this.tvUserId = tvUserId;
        this.userSignInCct = userSignInCct;
        this.userOneScreen = userOneScreen;
    }
}
