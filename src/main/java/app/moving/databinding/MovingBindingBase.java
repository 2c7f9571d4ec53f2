/*
 * The base of the binding of layout item_moving (a post in a feed), in data binding's generated
 * form: the views the binding writes, by name, and its viewModel variable (MovingDetailVm).
 * MovingDetailBinding fills them from the layout and keeps them in step with the view model.
 */
package app.moving.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.common.ui.widget.ExpandableTextView;
import com.mm.lib.common.ui.widget.TagSexView;
import com.mm.module.moving.vm.MovingDetailVm;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Holds the views of item_moving by name as public finals, plus the viewModel variable. The class
 * has no binding logic of its own. A subclass passes the mapped views to this constructor, stores
 * the model through setViewModel and does the binding.
 */
public abstract class MovingBindingBase extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final QMUIRadiusImageView2 userAvatarImage;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final QMUIRadiusImageView2 firstImage;
    @NonNull
    public final QMUIRadiusImageView2 secondImage;
    @NonNull
    public final QMUIRadiusImageView2 singleImage;
    @NonNull
    public final ImageView likeArea;
    @NonNull
    public final ImageView commentArea;
    @NonNull
    public final ConstraintLayout layoutProbe;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final ExpandableTextView contentText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TagSexView sexTag;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final QMUIAlphaTextView statusLabel;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    @Nullable
    protected MovingDetailVm viewModel;

    /**
     * Stores each view as given. The parameter order must match the subclass's call exactly,
     * because neighbours of the same type would be swapped without any compile error. Examples are
     * the three QMUIRadiusImageView2 images and the several ImageView and TextView parameters.
     */
    protected MovingBindingBase(Object bindingComponent, View root, int localFieldCount, Barrier barrier,
            QMUIRadiusImageView2 userAvatarImage, ImageView likeIcon, ImageView commentIcon, ImageView moreButton,
            QMUIRadiusImageView2 firstImage, QMUIRadiusImageView2 secondImage, QMUIRadiusImageView2 singleImage,
            ImageView likeArea, ImageView commentArea, ConstraintLayout layoutProbe, RecyclerView imageList,
            TextView likeCountText, TextView commentCountText, ExpandableTextView contentText, TextView nicknameText,
            TagSexView sexTag, TextView timeText, QMUIAlphaTextView statusLabel) {
        // The count of observed fields is passed through unchanged; it is the number of LiveData
        // the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.userAvatarImage = userAvatarImage;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.moreButton = moreButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.singleImage = singleImage;
        this.likeArea = likeArea;
        this.commentArea = commentArea;
        this.layoutProbe = layoutProbe;
        this.imageList = imageList;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.contentText = contentText;
        this.nicknameText = nicknameText;
        this.sexTag = sexTag;
        this.timeText = timeText;
        this.statusLabel = statusLabel;
    }

    /**
     * Abstract so a caller holding only this base type can set the model. The subclass decides
     * which dirty bit to set and when to rebind.
     */
    public abstract void setViewModel(@Nullable MovingDetailVm viewModel);
}
