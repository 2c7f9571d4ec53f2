/*
 * The abstract half of the profile screen's binding (layout activity_user_main, data binding's
 * generated form): the views that UserMainBinding binds through this class, named as it binds them
 * and, where UserMainActivity reads the same view, under the screen's name too (photoRecycler,
 * moreIcon); the back icon and the status bar mask carry no binding and are found by id.
 */
package app.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.module.user.UserViewIds;
import com.mm.module.user.vm.UserProfileViewModel;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * An abstract base that fixes the profile screen's view fields at construction. A subclass passes
 * the views its binder found, together with the count of observed fields. Each view is kept in a
 * final public field that callers read directly, and mViewModel is left for the subclass to store
 * and bind from.
 */
public abstract class ActivityUserMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout accostView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout flSpeedGrab;
    @NonNull
    public final FrameLayout titleBar;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView voiceIconView;
    @NonNull
    public final ImageView popupView;
    /**
     * Assigned the same instance as popupView, so a change made through either name shows on one
     * view.
     */
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView gradientMask;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RecyclerView rvPhotos;
    /**
     * Holds the rvPhotos instance, so an adapter or layout manager set through one name is the one
     * seen through the other.
     */
    @NonNull
    public final RecyclerView photoRecycler;
    @NonNull
    public final TextView tvLabelTitle;
    @NonNull
    public final DrawableTextView tvChatText;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final DrawableTextView tvVoiceRecord;
    @NonNull
    public final DrawableTextView tvVideoCall;
    @NonNull
    public final DrawableTextView editDataView;
    @NonNull
    public final Banner photoBanner;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Not a constructor parameter; it is assigned by an id lookup at the end of the constructor.
     */
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final View statusBarMask;

    /**
     * Starts null; protected so that a subclass can store and read the model.
     */
    @Nullable
    protected UserProfileViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * registers. The view arguments are stored as given, with no null check here.
     */
    protected ActivityUserMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ConstraintLayout accostView, CoordinatorLayout coordinatorLayout,
            FrameLayout flSpeedGrab, FrameLayout titleBar, ImageView avatarView, ImageView voiceIconView,
            ImageView popupView, ImageView gradientMask, MagicIndicator magicIndicator, RecyclerView rvPhotos,
            TextView tvLabelTitle, DrawableTextView tvChatText, TextView tvNickname,
            DrawableTextView tvVoiceRecord, DrawableTextView tvVideoCall, DrawableTextView editDataView,
            Banner photoBanner, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.accostView = accostView;
        this.coordinatorLayout = coordinatorLayout;
        this.flSpeedGrab = flSpeedGrab;
        this.titleBar = titleBar;
        this.avatarView = avatarView;
        this.voiceIconView = voiceIconView;
        this.popupView = popupView;
        this.moreIcon = popupView;
        this.gradientMask = gradientMask;
        this.magicIndicator = magicIndicator;
        this.rvPhotos = rvPhotos;
        this.photoRecycler = rvPhotos;
        this.tvLabelTitle = tvLabelTitle;
        this.tvChatText = tvChatText;
        this.tvNickname = tvNickname;
        this.tvVoiceRecord = tvVoiceRecord;
        this.tvVideoCall = tvVideoCall;
        this.editDataView = editDataView;
        this.photoBanner = photoBanner;
        this.viewPager = viewPager;
        // Both lookups search under _root after every passed-in field is set; UserViewIds supplies
        // the two ids.
        this.backIcon = _root.findViewById(UserViewIds.ivBack);
        this.statusBarMask = _root.findViewById(UserViewIds.statusView);
    }
}
