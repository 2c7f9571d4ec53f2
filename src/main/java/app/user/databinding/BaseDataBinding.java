/*
 * The abstract half of the profile's "about" tab binding (layout fragment_user_info, data
 * binding's generated form): the views that UserMainInfoBinding binds through this class, the
 * names UserInfoFragment reads (labelView and likeView are the label and like lists, scrollContent
 * the scrolling root) and the UserInfoViewModel variable.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.common.ui.widget.TagActive;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.module.user.vm.UserInfoViewModel;
import com.mm.module.user.widget.HorizontalRecyclerView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Holds final references to the tab's views, each set once in the constructor from what the
 * subclass passes. Three of the fields have no parameter of their own and are derived from others.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout firstLevelLayout;
    @NonNull
    public final ConstraintLayout secondLevelLayout;
    @NonNull
    public final QMUIConstraintLayout constraintInfo;
    @NonNull
    public final ImageView ivLeftIcon;
    @NonNull
    public final ImageView ivRightIcon;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RecyclerView labelList;
    /**
     * Same object as labelList, because the constructor assigns both from one argument.
     */
    @NonNull
    public final RecyclerView labelView;
    @NonNull
    public final RecyclerView likeList;
    /**
     * Same object as likeList, assigned from the same argument.
     */
    @NonNull
    public final RecyclerView likeView;
    @NonNull
    public final HorizontalRecyclerView photoList;
    @NonNull
    public final TagActive activeTag;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvLeftDesc;
    @NonNull
    public final TextView firstLevelText;
    @NonNull
    public final TextView tvRightDesc;
    @NonNull
    public final TextView secondLevelText;
    @NonNull
    public final DrawableTextView entryButton;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final DrawableTextView idText;
    @NonNull
    public final DrawableTextView extraButton;
    @NonNull
    public final DrawableTextView tvUserPhoto;
    /**
     * This is not a child view: it is the binding's root, exactly as passed to the constructor.
     */
    @NonNull
    public final View scrollContent;

    /**
     * The subclass sets this field; this class never reads it.
     */
    @Nullable
    protected UserInfoViewModel viewModel;

    /**
     * Parameters are positional, and several neighbours share a type (ImageView, RecyclerView,
     * TextView, DrawableTextView), so a swap in the subclass call still compiles but binds the
     * wrong view. _localFieldCount passes through to ViewDataBinding as the number of observables
     * the subclass watches.
     */
    protected BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout firstLevelLayout, ConstraintLayout secondLevelLayout, QMUIConstraintLayout constraintInfo,
            ImageView ivLeftIcon, ImageView ivRightIcon, LinearLayout llInfo, LinearLayout llLocation,
            LinearLayout detailLayout, LinearLayout llTitle, RecyclerView labelList, RecyclerView likeList,
            HorizontalRecyclerView photoList, TagActive activeTag, TextView tvIntro, TextView tvLeftDesc,
            TextView firstLevelText, TextView tvRightDesc, TextView secondLevelText, DrawableTextView entryButton,
            TextView nicknameText, DrawableTextView idText, DrawableTextView extraButton,
            DrawableTextView tvUserPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLevelLayout = firstLevelLayout;
        this.secondLevelLayout = secondLevelLayout;
        this.constraintInfo = constraintInfo;
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightIcon = ivRightIcon;
        this.llInfo = llInfo;
        this.llLocation = llLocation;
        this.detailLayout = detailLayout;
        this.llTitle = llTitle;
        this.labelList = labelList;
        // labelView gets no parameter; it is the labelList argument again.
        this.labelView = labelList;
        this.likeList = likeList;
        // likeView likewise reuses the likeList argument.
        this.likeView = likeList;
        this.photoList = photoList;
        this.activeTag = activeTag;
        this.tvIntro = tvIntro;
        this.tvLeftDesc = tvLeftDesc;
        this.firstLevelText = firstLevelText;
        this.tvRightDesc = tvRightDesc;
        this.secondLevelText = secondLevelText;
        this.entryButton = entryButton;
        this.nicknameText = nicknameText;
        this.idText = idText;
        this.extraButton = extraButton;
        this.tvUserPhoto = tvUserPhoto;
        // The root view fills scrollContent, with no cast or lookup.
        this.scrollContent = _root;
    }
}
