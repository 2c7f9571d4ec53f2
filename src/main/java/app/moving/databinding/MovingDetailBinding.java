/*
 * Keeps the views of a detail layout in step with a MovingDetailVm. The constructor picks 23 views
 * out of the inflated tree, and executeBindings copies view-model values into them. Twenty
 * observable sources from the view model are registered under local ids 0 to 19. When one of them
 * reports a change, its handler sets the matching bit in dirtyFlags and the base class schedules a
 * rebind. Bit 0x100000 marks a new view model and bit 0x200000 a full invalidation. Each pass
 * takes and clears the bits under the object lock, re-reads only the flagged sources, then writes
 * only the affected views.
 */
package app.moving.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.ui.widget.ExpandableTextView;
import com.mm.lib.common.ui.widget.ProbeView;
import com.mm.lib.common.ui.widget.TagSexView;
import com.mm.lib.common.vm.AccostViewModel;
import com.mm.module.moving.model.MovingBean;
import com.mm.module.moving.vm.MovingDetailVm;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import image.ImageAdapter;
import com.mm.lib.common.BR;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import moving.R;

/**
 * Concrete binding over MovingBindingBase. The base class holds the named view fields and the
 * viewModel variable; this class fills them from the mapped view array and keeps the dirty-bit
 * bookkeeping.
 */
public class MovingDetailBinding extends MovingBindingBase {

    /**
     * No included layouts are mapped, so mapBindings is given null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that has an id but no binding expression to its slot in the mapped array;
     * these slots come after the bound views at indices 0 to 20.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The probe layout goes to slot 21 and the barrier to slot 22, which the constructor casts
        // to ConstraintLayout and Barrier.
        sViewsWithIds.put(R.id.layout_probe, 21);
        sViewsWithIds.put(R.id.barrier, 22);
    }

    /**
     * The views at slots 0, 1, 3 and 5 are held here rather than in the base class, and each has
     * its tag cleared in the constructor.
     */
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final QMUIRadiusImageView2 avatarImage;
    public final ProbeView probeView;
    /**
     * Holds the pending-change bits: bits 0 to 19 follow the registered sources, 0x100000 a new
     * view model and 0x200000 a full rebind. It starts at -1, with every bit set, until the
     * constructor's invalidateAll overwrites it. Every access to the field is made inside
     * synchronized (this).
     */
    public long dirtyFlags = -1L;

    /**
     * This is the inflation path: mapBindings walks the root and returns an array of 23 views
     * indexed by slot, which the other constructor unpacks.
     */
    public MovingDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public MovingDetailBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] os
    ) {
        // The 20 is the number of observable sources the base class tracks, matching the local
        // field ids 0 to 19 used by updateRegistration and onFieldChange.
        super(
                bindingComponent,
                root,
                20,
                (Barrier) os[22],
                (QMUIRadiusImageView2) os[2],
                (ImageView) os[17],
                (ImageView) os[20],
                (ImageView) os[7],
                (QMUIRadiusImageView2) os[11],
                (QMUIRadiusImageView2) os[12],
                (QMUIRadiusImageView2) os[10],
                (ImageView) os[15],
                (ImageView) os[19],
                (ConstraintLayout) os[21],
                (RecyclerView) os[13],
                (TextView) os[16],
                (TextView) os[18],
                (ExpandableTextView) os[9],
                (TextView) os[4],
                (TagSexView) os[8],
                (TextView) os[14],
                (QMUIAlphaTextView) os[6]
        );
        // Once each bound view is held in a field, its layout tag has served its purpose, so it is
        // reset to null.
        userAvatarImage.setTag(null);
        likeIcon.setTag(null);
        commentIcon.setTag(null);
        moreButton.setTag(null);
        firstImage.setTag(null);
        secondImage.setTag(null);
        singleImage.setTag(null);
        likeArea.setTag(null);
        commentArea.setTag(null);
        // Slot 0 is the layout root itself; later in the pass it receives detailCommand2 as its
        // click command.
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) os[1];
        this.dividerView.setTag(null);
        this.avatarImage = (QMUIRadiusImageView2) os[3];
        this.avatarImage.setTag(null);
        this.probeView = (ProbeView) os[5];
        this.probeView.setTag(null);
        imageList.setTag(null);
        likeCountText.setTag(null);
        commentCountText.setTag(null);
        contentText.setTag(null);
        nicknameText.setTag(null);
        sexTag.setTag(null);
        timeText.setTag(null);
        statusLabel.setTag(null);
        // setRootTag lets the binding be found again from its root view. invalidateAll then makes
        // the first executeBindings write every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the bits rather than OR-ing them. 0x200000 alone is enough because every
        // read and write mask in executeBindings includes it, so every source is re-read and every
        // view rewritten.
        synchronized (this) {
            dirtyFlags = 0x200000L;
        }
        // requestRebind schedules the pass instead of running it inline, so several invalidations
        // in a row lead to one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work, including the view-model and
        // invalidate bits. The lock pairs with the writers in the change handlers.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == id) {
            setViewModel((MovingDetailVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x100000, which every read mask includes, so the next pass re-reads all sources
     * from the new object and moves the listeners onto them. A null view model makes every value
     * null or 0.
     */
    public void setViewModel(MovingDetailVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100000L;
        }
        // Observers of this binding hear that viewModel changed, and requestRebind schedules the
        // pass that applies the new object.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a source registered under localFieldId reports a change, and dispatches by id to
     * a handler that sets that id's bit. A true result tells the base class to request a rebind;
     * ids outside 0 to 19 return false and are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveDataFlag0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeObservableFlag1((ObservableList) object, fieldId);
            case 2:
                return onChangeCommandFlag4((LiveCommand) object, fieldId);
            case 3:
                return onChangeLiveDataFlag3((MutableLiveData) object, fieldId);
            case 4:
                return onChangeLiveDataFlag4((MutableLiveData) object, fieldId);
            case 5:
                return onChangeCommandFlag5((LiveCommand) object, fieldId);
            case 6:
                return onChangeCommandFlag6((LiveCommand) object, fieldId);
            case 7:
                return onChangeObservableFlag7((ObservableField) object, fieldId);
            case 8:
                return onChangeLiveDataFlag8((MutableLiveData) object, fieldId);
            case 9:
                return onChangeCommandFlag9((LiveCommand) object, fieldId);
            case 10:
                return onChangeObservableFlag10((ObservableField) object, fieldId);
            case 11:
                return onChangeLiveDataFlag11((MutableLiveData) object, fieldId);
            case 12:
                return onChangeCommandFlag12((LiveCommand) object, fieldId);
            case 13:
                return onChangeLiveDataFlag13((MutableLiveData) object, fieldId);
            case 14:
                return onChangeCommandFlag14((LiveCommand) object, fieldId);
            case 15:
                return onChangeCommandFlag15((LiveCommand) object, fieldId);
            case 16:
                return onChangeObservableFlag16((ObservableField) object, fieldId);
            case 17:
                return onChangeLiveDataFlag17((MutableLiveData) object, fieldId);
            case 18:
                return onChangeCommandFlag18((LiveCommand) object, fieldId);
            case 19:
                return onChangeLiveDataFlag19((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets bit 0x1, but only for a whole-object change (BR._all); any other fieldId returns
     * false and nothing is rebound. The next pass re-reads the multi-image flag and updates
     * imageList's visibility.
     */
    public final boolean onChangeLiveDataFlag0(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 sets bit 0x2, which makes the next pass re-read itemList and itemBinding and hand them
     * to imageList again.
     */
    private boolean onChangeObservableFlag1(ObservableList list, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2 sets bit 0x4, which both the nickname read and the nicknameText write test.
     */
    private boolean onChangeCommandFlag4(LiveCommand command, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3 sets bit 0x8, which refreshes the second image URL and reloads secondImage.
     */
    public final boolean onChangeLiveDataFlag3(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4 sets bit 0x10, which re-reads the single-image flag from getImageVisible and updates
     * singleImage's visibility.
     */
    public final boolean onChangeLiveDataFlag4(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5 sets bit 0x20, which re-reads the avatar URL and reloads userAvatarImage.
     */
    private boolean onChangeCommandFlag5(LiveCommand command, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 6 sets bit 0x40, which re-reads the update time and passes it on together with timeText.
     */
    private boolean onChangeCommandFlag6(LiveCommand command, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 7 sets bit 0x80, which re-reads the online visibility field and applies it to
     * avatarImage.
     */
    public final boolean onChangeObservableFlag7(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 8 sets bit 0x100 to refresh contentText. For example, if only this bit is set, dirtyFlags
     * is 0x100; of all the masks only 0x300100 matches, so no other view is touched.
     */
    public final boolean onChangeLiveDataFlag8(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 9 sets bit 0x200, which re-reads liked and updates the selected state of likeIcon and
     * likeCountText.
     */
    public final boolean onChangeCommandFlag9(LiveCommand command, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 10 sets bit 0x400, which re-reads the status text written to statusLabel.
     */
    public final boolean onChangeObservableFlag10(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11 sets bit 0x800, which re-reads the Integer from getIpAddress and applies it as
     * contentText's visibility.
     */
    private boolean onChangeLiveDataFlag11(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 12 sets bit 0x1000, which re-reads the Drawable from getStatusColor for statusLabel.
     */
    public final boolean onChangeCommandFlag12(LiveCommand command, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 13 sets bit 0x2000, which re-reads the more-shown flag; that flag sets the visibility of
     * both firstImage and secondImage.
     */
    public final boolean onChangeLiveDataFlag13(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 14 sets bit 0x4000, which refreshes commentCountText from getCommentCountText.
     */
    public final boolean onChangeCommandFlag14(LiveCommand command, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 15 sets bit 0x8000, which re-reads the colour int from getVipColor and applies it as
     * nicknameText's text colour.
     */
    public final boolean onChangeCommandFlag15(LiveCommand command, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 16 sets bit 0x10000, which re-reads the pending visibility applied to both moreButton and
     * statusLabel.
     */
    public final boolean onChangeObservableFlag16(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 17 sets bit 0x20000, which re-reads the first image URL and reloads firstImage.
     */
    public final boolean onChangeLiveDataFlag17(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 18 sets bit 0x40000, which refreshes likeCountText from getCommentCount.
     */
    public final boolean onChangeCommandFlag18(LiveCommand command, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 19 sets bit 0x80000, the highest per-source bit, just below the view-model bit 0x100000,
     * which re-reads the single image URL.
     */
    public final boolean onChangeLiveDataFlag19(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A rebind runs in two phases: each source whose bit is set is read from the view model and
     * re-registered, then each view whose mask matches is written. Each value uses the same mask
     * for its read and its write, so a value left at its null or 0 default is never written to a
     * view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing the field under the lock means a change that arrives during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the view model once into a local keeps the whole pass working against one
        // object, even if setViewModel runs meanwhile.
        MovingDetailVm viewModel = this.viewModel;
        String updateTime;
        BindingCommand commentCommand;
        BindingCommand likeCommand;
        ObservableList itemList;
        int singleImageVisibility;
        String avatarUrl;
        BindingCommand moreCommand;
        BindingCommand detailCommand2;
        String nickname;
        String secondImageUrl;
        BindingCommand picCommand;
        BindingCommand detailCommand;
        ItemBinding itemBinding;
        BindingCommand imageListCommand;
        Drawable statusBackground;
        String firstImageUrl;
        int multiImageVisibility;
        AccostViewModel chatVm;
        int nicknameColor;
        String user_birth;
        int contentVisibility;
        String commentCount;
        String content;
        String statusText;
        String commentCountValue;
        String singleImageUrl;
        int onlineVisibility;
        BindingCommand userCommand;
        String user_gender;
        Boolean liked;
        int pendingVisibility;
        int moreVisibility;
        // Only values whose dirty flags are set get read again from the view model
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Each mask is 0x300000 plus one source bit. For example, after setViewModel
            // dirtyFlags is 0x100000, and 0x100000 & 0x300001 is nonzero, so the multi-image flag
            // is read even though its own bit 0x1 is clear.
            long multiImageFlags = dirtyFlags & 0x300001L;
            if (multiImageFlags != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMultiImage();
                } else {
                    liveData = null;
                }
                // Re-registering under id 0 on every pass moves the listener onto whichever
                // LiveData the current view model returns and drops the listener on any previous
                // one.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing source or a null value into false, so an unset flag
                // hides imageList with GONE instead of failing.
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (multiImageFlags != 0) {
                    dirtyFlags |= visible ? 0x2000000L : 0x1000000L;
                }
                multiImageVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                multiImageVisibility = 0;
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                if (viewModel != null) {
                    itemList = viewModel.getItemList();
                    itemBinding = viewModel.getItemBinding();
                } else {
                    itemList = null;
                    itemBinding = null;
                }
                // Only the list is observed. itemBinding is read alongside it but has no id, so a
                // new itemBinding on its own reaches the RecyclerView only when the list changes,
                // the view model changes or everything is invalidated.
                updateRegistration(1, itemList);
            } else {
                itemList = null;
                itemBinding = null;
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getNickname();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    nickname = (String) liveData.getValue();
                } else {
                    nickname = null;
                }
            } else {
                nickname = null;
            }
            // Commands, the bean and chatVm come from plain getters with no registration, so they
            // are read only for a new view model or a full invalidation. Replacing one of them
            // inside the same view model does not reach the views.
            if ((dirtyFlags & 0x300000L) != 0) {
                MovingBean bean;
                if (viewModel != null) {
                    detailCommand = viewModel.getDetailCommand();
                    imageListCommand = viewModel.getImageListCommand();
                    picCommand = viewModel.getPicCommand();
                    commentCommand = viewModel.getCommentCommand();
                    userCommand = viewModel.getUserCommand();
                    bean = viewModel.getMoving();
                    likeCommand = viewModel.getLikeCommand();
                    moreCommand = viewModel.getMoreCommand();
                    chatVm = viewModel.getChatVm();
                    detailCommand2 = viewModel.getDetailCommand2();
                } else {
                    detailCommand = null;
                    imageListCommand = null;
                    picCommand = null;
                    commentCommand = null;
                    userCommand = null;
                    bean = null;
                    likeCommand = null;
                    moreCommand = null;
                    chatVm = null;
                    detailCommand2 = null;
                }
                // Gender and birth come from the bean. With no bean both stay null and are passed
                // to TagSexView that way.
                if (bean != null) {
                    user_birth = bean.getUser_birth();
                    user_gender = bean.getUser_gender();
                } else {
                    user_gender = null;
                    user_birth = null;
                }
            } else {
                detailCommand = null;
                imageListCommand = null;
                picCommand = null;
                commentCommand = null;
                userCommand = null;
                user_gender = null;
                likeCommand = null;
                moreCommand = null;
                chatVm = null;
                detailCommand2 = null;
                user_birth = null;
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSecondImage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    secondImageUrl = (String) liveData.getValue();
                } else {
                    secondImageUrl = null;
                }
            } else {
                secondImageUrl = null;
            }
            long singleImageFlags = dirtyFlags & 0x300010L;
            if (singleImageFlags != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getImageVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (singleImageFlags != 0) {
                    dirtyFlags |= visible ? 0x800000L : 0x400000L;
                }
                singleImageVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                singleImageVisibility = 0;
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAvatar();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    avatarUrl = (String) liveData.getValue();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getUpdateTime();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    updateTime = (String) liveData.getValue();
                } else {
                    updateTime = null;
                }
            } else {
                updateTime = null;
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getOnlineVisibility();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                // A null field or value unboxes to 0, which equals View.VISIBLE, so avatarImage is
                // shown when no value is present.
                onlineVisibility = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                onlineVisibility = 0;
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getContent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    content = (String) liveData.getValue();
                } else {
                    content = null;
                }
            } else {
                content = null;
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLiked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    liked = (Boolean) liveData.getValue();
                } else {
                    liked = null;
                }
            } else {
                liked = null;
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getStatusText();
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                if (field != null) {
                    statusText = (String) field.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIpAddress();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                // As with the other Integer sources, a missing value gives 0 (View.VISIBLE), so
                // contentText stays shown.
                contentVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getStatusColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    statusBackground = (Drawable) liveData.getValue();
                } else {
                    statusBackground = null;
                }
            } else {
                statusBackground = null;
            }
            long moreShownFlags = dirtyFlags & 0x302000L;
            if (moreShownFlags != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMoreShown();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (moreShownFlags != 0) {
                    dirtyFlags |= visible ? 0x8000000L : 0x4000000L;
                }
                moreVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                moreVisibility = 0;
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCommentCountText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    commentCountValue = (String) liveData.getValue();
                } else {
                    commentCountValue = null;
                }
            } else {
                commentCountValue = null;
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVipColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                // A missing colour unboxes to 0, and 0 passed to setTextColor is a fully
                // transparent colour.
                nicknameColor = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                nicknameColor = 0;
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.getPendingVisibility();
                } else {
                    field = null;
                }
                updateRegistration(16, field);
                pendingVisibility = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                pendingVisibility = 0;
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFirstImage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    firstImageUrl = (String) liveData.getValue();
                } else {
                    firstImageUrl = null;
                }
            } else {
                firstImageUrl = null;
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCommentCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    commentCount = (String) liveData.getValue();
                } else {
                    commentCount = null;
                }
            } else {
                commentCount = null;
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSingleImage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    singleImageUrl = (String) liveData.getValue();
                } else {
                    singleImageUrl = null;
                }
            } else {
                singleImageUrl = null;
            }
        } else {
            user_gender = null;
            liked = null;
            user_birth = null;
            chatVm = null;
            picCommand = null;
            imageListCommand = null;
            avatarUrl = null;
            userCommand = null;
            detailCommand = null;
            detailCommand2 = null;
            moreCommand = null;
            commentCommand = null;
            likeCommand = null;
            statusText = null;
            statusBackground = null;
            multiImageVisibility = 0;
            itemBinding = null;
            itemList = null;
            onlineVisibility = 0;
            singleImageUrl = null;
            singleImageVisibility = 0;
            secondImageUrl = null;
            nicknameColor = 0;
            nickname = null;
            contentVisibility = 0;
            content = null;
            commentCountValue = null;
            commentCount = null;
            firstImageUrl = null;
            moreVisibility = 0;
            pendingVisibility = 0;
            updateTime = null;
        }

        // In the write phase each block repeats its value's read mask; here the avatar URL goes to
        // userAvatarImage with 0 and false.
        if ((dirtyFlags & 0x300020L) != 0) {
            ImageAdapter.setImageUrl(userAvatarImage, avatarUrl, 0, false);
        }
        // Click commands, the probe view model, the image-list command and the sex tag are rebound
        // together for a new view model or a full invalidation. The like command is shared by
        // likeIcon, likeArea and likeCountText, and the comment command by commentIcon,
        // commentArea and commentCountText.
        if ((dirtyFlags & 0x300000L) != 0) {
            ViewAdapter.onClickCommand(likeIcon, likeCommand, null, null);
            ViewAdapter.onClickCommand(commentIcon, commentCommand, null, null);
            ViewAdapter.onClickCommand(moreButton, moreCommand, null, null);
            // firstImage and secondImage share picCommand and differ only in the last argument, 0
            // and 1.
            ViewAdapter.onClickCommand(firstImage, picCommand, null, 0);
            ViewAdapter.onClickCommand(secondImage, picCommand, null, 1);
            ViewAdapter.onClickCommand(singleImage, detailCommand, null, null);
            ViewAdapter.onClickCommand(likeArea, likeCommand, null, null);
            ViewAdapter.onClickCommand(commentArea, commentCommand, null, null);
            ViewAdapter.onClickCommand(rootLayout, detailCommand2, null, null);
            ViewAdapter.onClickCommand(dividerView, userCommand, null, null);
            // ProbeView receives chatVm in this same block, so it only changes when the view model
            // does.
            ProbeView.setVm(probeView, chatVm);
            ViewAdapter.setViewCommand(imageList, imageListCommand);
            ViewAdapter.onClickCommand(likeCountText, likeCommand, null, null);
            ViewAdapter.onClickCommand(commentCountText, commentCommand, null, null);
            ViewAdapter.onClickCommand(contentText, detailCommand2, null, null);
            TagSexView.setSexInfo(sexTag, user_gender, null, user_birth);
        }
        // liked is null when its source has no value, and it is handed to setSelected as it is.
        if ((dirtyFlags & 0x300200L) != 0) {
            ViewAdapter.setSelected(likeIcon, liked);
            ViewAdapter.setSelected(likeCountText, liked);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // A single pending-visibility value drives both moreButton and statusLabel, so they
            // always show or hide together.
            moreButton.setVisibility(pendingVisibility);
            statusLabel.setVisibility(pendingVisibility);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            // A single more-shown value drives the visibility of both small images.
            firstImage.setVisibility(moreVisibility);
            secondImage.setVisibility(moreVisibility);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            ImageAdapter.setImageUrl(firstImage, firstImageUrl, 0, false);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            ImageAdapter.setImageUrl(secondImage, secondImageUrl, 0, false);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            singleImage.setVisibility(singleImageVisibility);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // singleImage loads through setSizedImageUrl, unlike the other images, which go
            // through setImageUrl with 0 and false.
            ImageAdapter.setSizedImageUrl(singleImage, singleImageUrl, 258);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            avatarImage.setVisibility(onlineVisibility);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            imageList.setVisibility(multiImageVisibility);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            // Passes the RecyclerView, the item binding and the list to setAdapter with the
            // remaining four arguments null. This runs for bit 0x2 as well as for a new view
            // model.
            BindingRecyclerViewAdapters.setAdapter(imageList, itemBinding, itemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            // likeCountText takes its value from getCommentCount (bit 0x40000), while
            // commentCountText below uses getCommentCountText (bit 0x4000).
            TextViewBindingAdapter.setText(likeCountText, commentCount);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            TextViewBindingAdapter.setText(commentCountText, commentCountValue);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            TextViewBindingAdapter.setText(contentText, content);
        }
        // contentText's visibility and its text are separate writes under separate bits, so either
        // can change without the other.
        if ((dirtyFlags & 0x300800L) != 0) {
            contentText.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            TextViewBindingAdapter.setText(nicknameText, nickname);
        }
        // The nickname's text and colour likewise have separate bits, 0x4 and 0x8000.
        if ((dirtyFlags & 0x308000L) != 0) {
            nicknameText.setTextColor(nicknameColor);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            TextViewBindingAdapter.setText(timeText, updateTime);
        }
        // Background and text for statusLabel are applied under separate bits, so a change to the
        // status colour leaves the text untouched.
        if ((dirtyFlags & 0x301000L) != 0) {
            ViewBindingAdapter.setBackground(statusLabel, statusBackground);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            TextViewBindingAdapter.setText(statusLabel, statusText);
        }
    }

}
