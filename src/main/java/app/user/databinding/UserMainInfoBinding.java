/*
 * Binds a user profile screen's views to a UserInfoViewModel and to the UserProfileViewModel it
 * returns, on top of the Android data binding base class. Twenty-five observed objects are each
 * registered under a local field id from 0 to 24. They report changes through onFieldChange, whose
 * handlers set the matching bit in dirtyFlags, while setViewModel and invalidateAll set the two
 * higher bits. executeBindings then takes and clears those bits under the object's lock, re-reads
 * only the values whose bits are set, moves their observers and writes the results to the views.
 * All view fields come from one array built by mapBindings, and both constructors depend on its
 * slot indexes.
 */
package app.user.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.ui.widget.TagActive;
import com.mm.lib.common.ui.widget.TagVip;
import com.mm.lib.common.widget.DrawableTextView;
import com.mm.lib.common.BR;
import com.mm.module.user.R;
import com.mm.module.user.model.UserMainBean;
import com.mm.module.user.vm.UserInfoViewModel;
import com.mm.module.user.vm.UserProfileViewModel;
import com.mm.module.user.widget.HorizontalRecyclerView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds the view references and the dirty-bit state. The views not declared here (the level
 * layouts, the lists, the tags, and the entry, nickname, id and extra button views) and the
 * viewModel field come from BaseDataBinding; the matching views are passed to its constructor.
 */
public class UserMainInfoBinding extends BaseDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the mapped array, so the
     * constructor can still reach them by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // One bit per observed field (0..24), bit 25 for the view model, bit 26 for a full rebind.
    public long dirtyFlags = -1L;
    /**
     * Root of the layout, taken from slot 0 of the mapped array.
     */
    public final NestedScrollView scrollRoot;
    /**
     * Text comes straight from the user bean's constellation. The view is set GONE when that value
     * is null or empty.
     */
    public final TextView constellationText;
    /**
     * Text is built from the user bean's city, but visibility comes separately from the view
     * model's hometown visibility value (bit 10).
     */
    public final TextView hometownText;
    /**
     * Text is the bean's IP address field after a fixed prefix. Visibility comes from the view
     * model's location visibility value (bit 0).
     */
    public final TextView locationText;
    /**
     * Education, profession and income texts come straight from the bean. Each is set GONE when
     * its own value is empty.
     */
    public final TextView educationText;
    public final TextView professionText;
    public final TextView incomeText;
    /**
     * Its visibility is recomputed together with the bean texts (bit 20). A null bean or a null
     * grade flag hides it.
     */
    public final ConstraintLayout gradeLayout;
    /**
     * Visibility follows the profile view model's VIP value (bit 18). A null value unboxes to 0,
     * which is VISIBLE.
     */
    public final TagVip vipTag;
    /**
     * Shows the bean's intro text, updated with the other bean fields under bit 20.
     */
    public final TextView introText;
    /**
     * The three title views share one click command. Each gets its text and its drawable from
     * separately observed values, e.g. bits 6 and 4 for this one.
     */
    public final DrawableTextView labelTitle;
    public final DrawableTextView likeTitle;
    public final DrawableTextView interestTitle;
    /**
     * Gets a one-time setup call on a full rebind, then its items (bit 5) together with
     * tagItemBinding, the same item binding the label and like lists use.
     */
    public final RecyclerView interestList;
    /**
     * Text (bit 15) and visibility (bit 17) come from the profile view model. Its radius of 22 is
     * set only on a full rebind.
     */
    public final TextView actionButton;
    /**
     * Text is the view model's info value after a fixed separator (bit 21). Its drawable (bit 1)
     * goes in a different argument position than the title drawables do.
     */
    public final DrawableTextView infoText;
    /**
     * Text (bit 8) and visibility (bit 14) are observed separately, so either can change without
     * touching the other.
     */
    public final TextView secondaryText;

    static {
        // Slots 30 to 39 come after the slots 0 to 29 that the constructor reads for the bound
        // views. mapBindings is told 40 so that all of them fit.
        sViewsWithIds.put(R.id.constraint_info, 30);
        sViewsWithIds.put(R.id.ll_info, 31);
        sViewsWithIds.put(R.id.ll_location, 32);
        sViewsWithIds.put(R.id.ll_title, 33);
        sViewsWithIds.put(R.id.iv_left_icon, 34);
        sViewsWithIds.put(R.id.tv_left_desc, 35);
        sViewsWithIds.put(R.id.iv_right_icon, 36);
        sViewsWithIds.put(R.id.tv_right_desc, 37);
        sViewsWithIds.put(R.id.tv_user_photo, 38);
        sViewsWithIds.put(R.id.tv_intro, 39);
    }

    public UserMainInfoBinding(final DataBindingComponent component, final View root) {
        // Builds the 40-slot view array once. The three-argument constructor then picks each view
        // out of it by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Marks bit 11, which executeBindings uses for getDetailVisibility and detailLayout, not for
     * locationText. It is dispatched from local field 11.
     */
    private boolean onChangeLocationVisibility(MutableLiveData liveData, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other field id returns false and
        // schedules no rebind.
        if (fieldId == BR._all) {
            // Locks on this, the same monitor executeBindings uses to take and clear the bits, so
            // a change cannot slip in between that read and that clear.
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is the view model's location visibility, which is applied to locationText.
     */
    private boolean onChangeLocationVisibilityFlag(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 21 is the view model's info text, shown in infoText after the separator prefix.
     */
    private boolean onChangeInfoText(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 14 holds secondaryText visibility.
     */
    public final boolean onChangeSecondaryVisibility(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 22 holds the profile label items for labelList. Bit 22 also forces
     * tagItemBinding to be re-read.
     */
    public final boolean onChangeLabelItems(ObservableList items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 17 holds actionButton visibility.
     */
    public final boolean onChangeActionButtonVisibility(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 10 holds hometownText visibility.
     */
    public final boolean onChangeHometownVisibility(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 18 holds vipTag visibility.
     */
    public final boolean onChangeVipVisibility(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 24 holds the profile like items for likeList. Bit 24 also forces tagItemBinding
     * to be re-read.
     */
    public final boolean onChangeLikeItems(ObservableList items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 19 holds the text of likeTitle.
     */
    public final boolean onChangeLikeTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 holds the first level value, shown as "Lv." followed by the value.
     */
    public final boolean onChangeFirstLevel(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the root view model. Bit 25 is in every value mask, so the next pass re-reads every
     * value and moves every observer registration to the new model's objects.
     */
    public void setViewModel(UserInfoViewModel viewModel) {
        // Assigned outside the lock. executeBindings reads this field only after it has taken its
        // own snapshot of the bits.
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs instead of assigning, so bits already pending from field changes are kept. The
            // one-time setup block, which tests bit 26 alone, does not run again.
            dirtyFlags |= 0x2000000L;
        }
        // Tells observers of this binding's viewModel property about the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 6 holds the text of labelTitle.
     */
    public final boolean onChangeLabelTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 20 holds the user bean. Its bit refreshes every bean-derived text and visibility
     * together.
     */
    public final boolean onChangeUserMainBean(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 15 holds the text of actionButton.
     */
    public final boolean onChangeActionButtonText(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 holds the drawable on likeTitle.
     */
    public final boolean onChangeLikeDrawable(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 holds the drawable on infoText.
     */
    public final boolean onChangeInfoDrawable(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 23 holds activeTag visibility.
     */
    public final boolean onChangeActiveVisibility(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (BR.viewModel == variableId) {
            setViewModel((UserInfoViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Local field 4 holds the drawable on labelTitle.
     */
    public final boolean onChangeLabelDrawable(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8 holds the text of secondaryText.
     */
    public final boolean onChangeSecondaryText(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. No pending work is lost, because bit 26 alone already
            // matches every mask in executeBindings.
            dirtyFlags = 67108864L;
        }
        requestRebind();
    }

    /**
     * Local field 12 holds the profile photo items for photoList.
     */
    public final boolean onChangePhotoItems(ObservableList items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5 holds the profile interest items for interestList. Bit 5 also forces
     * tagItemBinding to be re-read.
     */
    public final boolean onChangeInterestItems(ObservableList items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 16 holds the text of interestTitle.
     */
    public final boolean onChangeInterestTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 13 holds the boolean that decides extraButton visibility.
     */
    public final boolean onChangeExtraButtonVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the same number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, and each case sets bit n for id n. Ids,
        // bits and registrations must therefore stay in step when a field is added or moved.
        switch (localFieldId) {
            case 0:
                return onChangeLocationVisibilityFlag((MutableLiveData) object, fieldId);
            case 1:
                return onChangeInfoDrawable((MutableLiveData) object, fieldId);
            case 2:
                return onChangeLikeDrawable((MutableLiveData) object, fieldId);
            case 3:
                return onChangeFirstLevel((MutableLiveData) object, fieldId);
            case 4:
                return onChangeLabelDrawable((MutableLiveData) object, fieldId);
            case 5:
                return onChangeInterestItems((ObservableList) object, fieldId);
            case 6:
                return onChangeLabelTitle((MutableLiveData) object, fieldId);
            case 7:
                return onChangeSecondLevel((MutableLiveData) object, fieldId);
            case 8:
                return onChangeSecondaryText((MutableLiveData) object, fieldId);
            case 9:
                return onChangeInterestDrawable((MutableLiveData) object, fieldId);
            case 10:
                return onChangeHometownVisibility((MutableLiveData) object, fieldId);
            case 11:
                return onChangeLocationVisibility((MutableLiveData) object, fieldId);
            case 12:
                return onChangePhotoItems((ObservableList) object, fieldId);
            case 13:
                return onChangeExtraButtonVisible((MutableLiveData) object, fieldId);
            case 14:
                return onChangeSecondaryVisibility((MutableLiveData) object, fieldId);
            case 15:
                return onChangeActionButtonText((MutableLiveData) object, fieldId);
            case 16:
                return onChangeInterestTitle((MutableLiveData) object, fieldId);
            case 17:
                return onChangeActionButtonVisibility((MutableLiveData) object, fieldId);
            case 18:
                return onChangeVipVisibility((MutableLiveData) object, fieldId);
            case 19:
                return onChangeLikeTitle((MutableLiveData) object, fieldId);
            case 20:
                return onChangeUserMainBean((MutableLiveData) object, fieldId);
            case 21:
                return onChangeInfoText((MutableLiveData) object, fieldId);
            case 22:
                return onChangeLabelItems((ObservableList) object, fieldId);
            case 23:
                return onChangeActiveVisibility((MutableLiveData) object, fieldId);
            case 24:
                return onChangeLikeItems((ObservableList) object, fieldId);
            // An id outside 0 to 24 marks nothing.
            default:
                return false;
        }
    }

    /**
     * Local field 9 holds the drawable on interestTitle.
     */
    public final boolean onChangeInterestDrawable(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step. A change that arrives during the pass sets
        // a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        UserInfoViewModel viewModel = this.viewModel;
        int constellationVisibility;
        String labelTitleValue;
        Drawable interestDrawable;
        BindingCommand firstLevelCommand;
        BindingCommand actionButtonCommand;
        int extraButtonVisibility;
        String actionButtonValue;
        String interestTitleValue;
        int actionButtonVisibility;
        int vipVisibility;
        String likeTitleValue;
        Drawable infoDrawable;
        String user_income;
        String user_profession;
        String userIntro;
        String user_nickname;
        Drawable likeDrawable;
        Drawable labelDrawable;
        String locationValue;
        ObservableList interestItems;
        String idValue;
        int gradeVisibility;
        int hometownVisibility;
        String infoValue;
        int incomeVisibility;
        ObservableList likeItems;
        ItemBinding photoItemBinding;
        BindingCommand entryCommand;
        String secondLevelValue;
        int locationVisibility;
        BindingCommand titleCommand;
        BindingCommand idCommand;
        ItemBinding tagItemBinding;
        String firstLevelValue;
        int secondaryVisibility;
        String secondaryValue;
        int professionVisibility;
        ObservableList labelItems;
        ObservableList photoItems;
        BindingCommand secondLevelCommand;
        String user_constellation;
        String hometownValue;
        int activeVisibility;
        int detailVisibility;
        int educationVisibility;
        String user_education;
        // 0x7ffffff covers bits 0 to 26. When none of them is set, nothing is read or written.
        if ((0x7ffffffL & dirtyFlags) != 0L) {
            // Mask 0x6000001 is bit 0 plus bits 25 and 26. Every value below follows this pattern:
            // its own field bit, the view model swap bit and the full rebind bit.
            if ((dirtyFlags & 0x6000001L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getIpVisibility();
                } else {
                    liveData = null;
                }
                // Registers the current object under field 0, replacing any earlier one. With
                // null, field 0 is left unobserved.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing value into 0, so with no view model the location text
                // stays VISIBLE.
                locationVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                locationVisibility = 0;
            }
            // Commands are not observed, so they are fetched only on a view model swap or a full
            // rebind.
            if ((dirtyFlags & 0x6000000L) != 0L && viewModel != null) {
                entryCommand = viewModel.getAuthCommand();
                secondLevelCommand = viewModel.getCharmLevelCommand();
                firstLevelCommand = viewModel.getRichLevelCommand();
            } else {
                entryCommand = null;
                secondLevelCommand = null;
                firstLevelCommand = null;
            }
            // Field 1 is the info drawable, cast from the observed value. It is null when there is
            // no view model.
            if ((dirtyFlags & 0x6000002L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSexIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    infoDrawable = (Drawable) liveData.getValue();
                } else {
                    infoDrawable = null;
                }
            } else {
                infoDrawable = null;
            }
            // Field 3 is the first level value from the root view model.
            if ((dirtyFlags & 0x6000008L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getRichLevel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // A level of "3" gives "Lv.3". String.valueOf turns a null value into "Lv.null".
                firstLevelValue = "Lv." + String.valueOf(liveData != null ? (String) liveData.getValue() : null);
            } else {
                firstLevelValue = null;
            }
            // 0x7dfb274 holds exactly the bits of the fields owned by the profile view model (2, 4
            // to 6, 9, 12, 13, 15 to 20 and 22 to 24) plus bits 25 and 26. The profile model is
            // therefore fetched only when one of its values needs re-reading.
            if ((0x7dfb274L & dirtyFlags) != 0L) {
                UserProfileViewModel profileViewModel;
                if (viewModel != null) {
                    // The profile model is not observed itself. A different one returned by the
                    // root model is picked up only when a later pass reaches this point.
                    profileViewModel = (UserProfileViewModel) viewModel.getParentViewModel();
                } else {
                    profileViewModel = null;
                }
                // Field 2 is the like drawable.
                if ((dirtyFlags & 0x6000004L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getLikeDrawable();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(2, liveData);
                    if (liveData != null) {
                        likeDrawable = (Drawable) liveData.getValue();
                    } else {
                        likeDrawable = null;
                    }
                } else {
                    likeDrawable = null;
                }
                // Field 4 is the label drawable.
                if ((dirtyFlags & 0x6000010L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getLabelDrawable();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(4, liveData);
                    if (liveData != null) {
                        labelDrawable = (Drawable) liveData.getValue();
                    } else {
                        labelDrawable = null;
                    }
                } else {
                    labelDrawable = null;
                }
                // Field 5 is the interest items.
                if ((dirtyFlags & 0x6000020L) != 0L) {
                    if (profileViewModel != null) {
                        interestItems = profileViewModel.getInterestItems();
                    } else {
                        interestItems = null;
                    }
                    // Uses updateRegistration instead of updateLiveDataRegistration, as the other
                    // item lists (fields 12, 22 and 24) do.
                    updateRegistration(5, interestItems);
                } else {
                    interestItems = null;
                }
                // Field 6 is the label title text.
                if ((dirtyFlags & 0x6000040L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getLabelTitle();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(6, liveData);
                    if (liveData != null) {
                        labelTitleValue = (String) liveData.getValue();
                    } else {
                        labelTitleValue = null;
                    }
                } else {
                    labelTitleValue = null;
                }
                // Field 9 is the interest drawable.
                if ((dirtyFlags & 0x6000200L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getInterestDrawable();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(9, liveData);
                    if (liveData != null) {
                        interestDrawable = (Drawable) liveData.getValue();
                    } else {
                        interestDrawable = null;
                    }
                } else {
                    interestDrawable = null;
                }
                // Field 12 reads the photo item binding and the photo items together, but only the
                // items are observed.
                if ((dirtyFlags & 0x6001000L) != 0L) {
                    if (profileViewModel != null) {
                        photoItemBinding = profileViewModel.getPhotoItemBinding();
                        photoItems = profileViewModel.getPhotoItems();
                    } else {
                        photoItems = null;
                        photoItemBinding = null;
                    }
                    updateRegistration(12, photoItems);
                } else {
                    photoItems = null;
                    photoItemBinding = null;
                }
                // Kept in a local variable so the mask is tested once for both the read and the
                // flag below.
                long extraButtonDirty = dirtyFlags & 0x6002000L;
                if (extraButtonDirty != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getExtraButtonVisible();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(13, liveData);
                    // A missing value unboxes to false, which hides extraButton.
                    boolean extraButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                    if (extraButtonDirty != 0L) {
                        // These high bits go into the local copy only, and the field was already
                        // cleared, so they last just for this pass.
                        dirtyFlags |= extraButtonVisible ? 68719476736L : 34359738368L;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    if (!extraButtonVisible) {
                        extraButtonVisibility = 8;
                    } else {
                        extraButtonVisibility = 0;
                    }
                } else {
                    extraButtonVisibility = 0;
                }
                // Field 15 is the action button text.
                if ((dirtyFlags & 0x6008000L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getActionButtonText();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(15, liveData);
                    if (liveData != null) {
                        actionButtonValue = (String) liveData.getValue();
                    } else {
                        actionButtonValue = null;
                    }
                } else {
                    actionButtonValue = null;
                }
                // 0x7400020 is bits 5, 22 and 24 plus bits 25 and 26. The interest, label and like
                // list masks all fall within it, so tagItemBinding is always re-read in any pass
                // that writes one of those lists.
                if ((dirtyFlags & 0x7400020L) != 0L && profileViewModel != null) {
                    tagItemBinding = profileViewModel.getTagItemBinding();
                } else {
                    tagItemBinding = null;
                }
                // Profile commands, like the root ones, are read only on a swap or a full rebind.
                // titleCommand serves all three titles.
                if ((dirtyFlags & 0x6000000L) != 0L && profileViewModel != null) {
                    titleCommand = profileViewModel.getTitleCommand();
                    idCommand = profileViewModel.getIdCommand();
                    actionButtonCommand = profileViewModel.getActionButtonCommand();
                } else {
                    titleCommand = null;
                    idCommand = null;
                    actionButtonCommand = null;
                }
                // Field 16 is the interest title text.
                if ((dirtyFlags & 0x6010000L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getInterestTitle();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(16, liveData);
                    if (liveData != null) {
                        interestTitleValue = (String) liveData.getValue();
                    } else {
                        interestTitleValue = null;
                    }
                } else {
                    interestTitleValue = null;
                }
                // Field 17 is the action button visibility. Null unboxes to 0, which is VISIBLE.
                if ((dirtyFlags & 0x6020000L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getActionButtonVisibility();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(17, liveData);
                    actionButtonVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                } else {
                    actionButtonVisibility = 0;
                }
                // Field 18 is the VIP tag visibility.
                if ((dirtyFlags & 0x6040000L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getVipVisibility();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(18, liveData);
                    vipVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                } else {
                    vipVisibility = 0;
                }
                // Field 19 is the like title text.
                if ((dirtyFlags & 0x6080000L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getLikeTitle();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(19, liveData);
                    if (liveData != null) {
                        likeTitleValue = (String) liveData.getValue();
                    } else {
                        likeTitleValue = null;
                    }
                } else {
                    likeTitleValue = null;
                }
                // Field 20 guards all bean-derived values, so one bean change refreshes the whole
                // info block at once.
                long userDirty = dirtyFlags & 0x6100000L;
                if (userDirty != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getUserMainBean();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(20, liveData);
                    UserMainBean bean;
                    if (liveData != null) {
                        bean = (UserMainBean) liveData.getValue();
                    } else {
                        bean = null;
                    }
                    String user_ip_address;
                    String user_city;
                    String user_number;
                    String hide_grade;
                    // With no bean every field stays null. That makes each emptiness check below
                    // true and hides those rows.
                    if (bean != null) {
                        user_ip_address = bean.getUser_ip_address();
                        user_education = bean.getUser_education();
                        user_city = bean.getUser_city();
                        user_income = bean.getUser_income();
                        userIntro = bean.getUserIntro();
                        user_constellation = bean.getUser_constellation();
                        user_nickname = bean.getUser_nickname();
                        hide_grade = bean.getHide_grade();
                        user_number = bean.getUser_number();
                        user_profession = bean.getUser_profession();
                    } else {
                        user_city = null;
                        user_ip_address = null;
                        user_number = null;
                        hide_grade = null;
                        user_education = null;
                        user_income = null;
                        user_profession = null;
                        user_constellation = null;
                        userIntro = null;
                        user_nickname = null;
                    }
                    // Java string concatenation writes a null IP address as "null" after the
                    // prefix, so locationValue always contains the prefix. Its visibility is set
                    // from field 0, not from this value.
                    locationValue = "\u6240\u5728\u5730\uff1a" + user_ip_address;
                    // isEmpty is true for both null and "", so either one hides the row.
                    boolean educationEmpty = TextUtils.isEmpty(user_education);
                    hometownValue = "\u5bb6\u4e61\uff1a" + user_city;
                    boolean incomeEmpty = TextUtils.isEmpty(user_income);
                    boolean constellationEmpty = TextUtils.isEmpty(user_constellation);
                    // idValue is a fixed prefix plus user_number. For example, number 1024 gives
                    // the prefix followed by 1024.
                    idValue = "ID\uff1a" + user_number;
                    boolean professionEmpty = TextUtils.isEmpty(user_profession);
                    if (userDirty != 0L) {
                        // Like the extra button bits, these record the chosen branch in the local
                        // copy only.
                        dirtyFlags |= educationEmpty ? 17179869184L : 8589934592L;
                    }
                    if ((dirtyFlags & 0x6100000L) != 0L) {
                        dirtyFlags |= incomeEmpty ? 268435456L : 134217728L;
                    }
                    if ((dirtyFlags & 0x6100000L) != 0L) {
                        dirtyFlags |= constellationEmpty ? 4294967296L : 2147483648L;
                    }
                    if ((dirtyFlags & 0x6100000L) != 0L) {
                        dirtyFlags |= professionEmpty ? 274877906944L : 137438953472L;
                    }
                    // The grade block is shown only when the grade is not hidden ("N").
                    boolean showGrade;
                    // The null check keeps a missing flag from throwing. A null flag counts as not
                    // showing.
                    if (hide_grade != null) {
                        showGrade = hide_grade.equals("N");
                    } else {
                        showGrade = false;
                    }
                    if ((dirtyFlags & 0x6100000L) != 0L) {
                        dirtyFlags |= showGrade ? 1073741824L : 536870912L;
                    }
                    if (educationEmpty) {
                        educationVisibility = 8;
                    } else {
                        educationVisibility = 0;
                    }
                    incomeVisibility = incomeEmpty ? 8 : 0;
                    constellationVisibility = constellationEmpty ? 8 : 0;
                    professionVisibility = professionEmpty ? 8 : 0;
                    // For example, flag "N" gives 0 (VISIBLE), while "Y" or null gives 8 (GONE).
                    gradeVisibility = showGrade ? 0 : 8;
                } else {
                    // These defaults are used only when field 20 is clean. None of them is
                    // written, because the bean block writes under the same mask.
                    idValue = null;
                    gradeVisibility = 0;
                    incomeVisibility = 0;
                    professionVisibility = 0;
                    educationVisibility = 0;
                    constellationVisibility = 0;
                    user_education = null;
                    user_income = null;
                    user_profession = null;
                    user_constellation = null;
                    userIntro = null;
                    user_nickname = null;
                    locationValue = null;
                    hometownValue = null;
                }
                // Field 22 is the label items.
                if ((0x6400000L & dirtyFlags) != 0L) {
                    if (profileViewModel != null) {
                        labelItems = profileViewModel.getLabelItems();
                    } else {
                        labelItems = null;
                    }
                    updateRegistration(22, labelItems);
                } else {
                    labelItems = null;
                }
                // Field 23 is the active tag visibility.
                if ((dirtyFlags & 0x6800000L) != 0L) {
                    LiveData liveData;
                    if (profileViewModel != null) {
                        liveData = profileViewModel.getActiveVisibility();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(23, liveData);
                    activeVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                } else {
                    activeVisibility = 0;
                }
                // Field 24 is the like items.
                if ((dirtyFlags & 0x7000000L) != 0L) {
                    if (profileViewModel != null) {
                        likeItems = profileViewModel.getLikeItems();
                    } else {
                        likeItems = null;
                    }
                    updateRegistration(24, likeItems);
                } else {
                    likeItems = null;
                }
            } else {
                // Reached when no profile-owned bit is set. These defaults are likewise never
                // written.
                vipVisibility = 0;
                activeVisibility = 0;
                gradeVisibility = 0;
                incomeVisibility = 0;
                professionVisibility = 0;
                educationVisibility = 0;
                constellationVisibility = 0;
                labelItems = null;
                likeItems = null;
                labelTitleValue = null;
                interestDrawable = null;
                photoItems = null;
                photoItemBinding = null;
                titleCommand = null;
                idCommand = null;
                actionButtonCommand = null;
                extraButtonVisibility = 0;
                actionButtonValue = null;
                interestTitleValue = null;
                actionButtonVisibility = 0;
                likeTitleValue = null;
                tagItemBinding = null;
                user_education = null;
                user_income = null;
                user_profession = null;
                user_constellation = null;
                userIntro = null;
                user_nickname = null;
                likeDrawable = null;
                labelDrawable = null;
                locationValue = null;
                hometownValue = null;
                interestItems = null;
                idValue = null;
            }
            // Field 7 is the second level from the root view model, formatted the same way as the
            // first level.
            if ((dirtyFlags & 0x6000080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCharmLevel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                secondLevelValue = "Lv." + String.valueOf(liveData != null ? (String) liveData.getValue() : null);
            } else {
                secondLevelValue = null;
            }
            // Field 8 is the secondary text.
            if ((0x6000100L & dirtyFlags) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHeightWeight();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    secondaryValue = (String) liveData.getValue();
                } else {
                    secondaryValue = null;
                }
            } else {
                secondaryValue = null;
            }
            // Field 10 is the hometown visibility. It is independent of the bean, so the hometown
            // text and its visibility can update separately.
            if ((dirtyFlags & 0x6000400L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCityVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                hometownVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                hometownVisibility = 0;
            }
            // Field 11 is the detail visibility, applied to detailLayout.
            if ((dirtyFlags & 0x6000800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getExtraInfoVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                detailVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                detailVisibility = 0;
            }
            // Field 14 is the secondary visibility.
            if ((dirtyFlags & 0x6004000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHeightWeightVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                secondaryVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                secondaryVisibility = 0;
            }
            // Field 21 is the info text.
            if ((dirtyFlags & 0x6200000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAge();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                // A value of "abc" yields the separator followed by "abc". A missing value yields
                // the separator followed by "null".
                infoValue = " \u00b7 " + (liveData != null ? (String) liveData.getValue() : null);
            } else {
                infoValue = null;
            }
        } else {
            // No bit is set. The defaults below are not written, because every write block also
            // needs a bit.
            titleCommand = null;
            detailVisibility = 0;
            user_constellation = null;
            actionButtonCommand = null;
            entryCommand = null;
            educationVisibility = 0;
            secondLevelCommand = null;
            constellationVisibility = 0;
            hometownValue = null;
            idCommand = null;
            locationValue = null;
            firstLevelCommand = null;
            user_education = null;
            secondLevelValue = null;
            firstLevelValue = null;
            activeVisibility = 0;
            likeItems = null;
            photoItems = null;
            secondaryVisibility = 0;
            secondaryValue = null;
            labelItems = null;
            infoDrawable = null;
            infoValue = null;
            vipVisibility = 0;
            locationVisibility = 0;
            hometownVisibility = 0;
            gradeVisibility = 0;
            incomeVisibility = 0;
            professionVisibility = 0;
            interestItems = null;
            tagItemBinding = null;
            photoItemBinding = null;
            user_profession = null;
            user_income = null;
            userIntro = null;
            user_nickname = null;
            idValue = null;
            labelTitleValue = null;
            labelDrawable = null;
            likeTitleValue = null;
            likeDrawable = null;
            interestTitleValue = null;
            interestDrawable = null;
            extraButtonVisibility = 0;
            actionButtonValue = null;
            actionButtonVisibility = 0;
        }
        // Tests bit 26 alone, which is set by invalidateAll (called at the end of the constructor)
        // and not by setViewModel.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            ViewAdapter.setRadius(firstLevelLayout, 8.0F);
            ViewAdapter.setRadius(secondLevelLayout, 8.0F);
            // The interest, label and like lists each get this one-time call with null.
            recyclerbinding.RecyclerViewBindingAdapter.setItemAnimator(interestList, null);
            ViewAdapter.setRadius(actionButton, 22.0F);
            recyclerbinding.RecyclerViewBindingAdapter.setItemAnimator(labelList, null);
            recyclerbinding.RecyclerViewBindingAdapter.setItemAnimator(likeList, null);
            // The photo list gets its one-time call with a value built from 0 and false, instead
            // of the null passed for the other lists.
            recyclerbinding.RecyclerViewBindingAdapter.setLayoutManager(photoList, recyclerbinding.LayoutManagerFactory.linear(0, false));
            ViewAdapter.setRadius(extraButton, 8.0F);
        }
        // Click commands are re-bound whenever the view model swaps or a full rebind runs, since
        // they were fetched under the same mask.
        if ((dirtyFlags & 0x6000000L) != 0L) {
            ViewAdapter.onClickCommand(firstLevelLayout, firstLevelCommand, null, null);
            ViewAdapter.onClickCommand(secondLevelLayout, secondLevelCommand, null, null);
            // All three titles get the same titleCommand. Only the last argument differs ("label",
            // "like" or "interest").
            ViewAdapter.onClickCommand(labelTitle, titleCommand, null, "label");
            ViewAdapter.onClickCommand(likeTitle, titleCommand, null, "like");
            ViewAdapter.onClickCommand(interestTitle, titleCommand, null, "interest");
            ViewAdapter.onClickCommand(actionButton, actionButtonCommand, null, null);
            ViewAdapter.onClickCommand(entryButton, entryCommand, null, null);
            ViewAdapter.onClickCommand(idText, idCommand, null, null);
        }
        // Detail layout visibility comes from field 11.
        if ((0x6000800L & dirtyFlags) != 0L) {
            detailLayout.setVisibility(detailVisibility);
        }
        // Every bean-derived text and visibility is written together, so the views never show
        // values from two different beans.
        if ((dirtyFlags & 0x6100000L) != 0L) {
            TextViewBindingAdapter.setText(constellationText, user_constellation);
            constellationText.setVisibility(constellationVisibility);
            TextViewBindingAdapter.setText(hometownText, hometownValue);
            TextViewBindingAdapter.setText(locationText, locationValue);
            TextViewBindingAdapter.setText(educationText, user_education);
            educationText.setVisibility(educationVisibility);
            TextViewBindingAdapter.setText(professionText, user_profession);
            professionText.setVisibility(professionVisibility);
            TextViewBindingAdapter.setText(incomeText, user_income);
            incomeText.setVisibility(incomeVisibility);
            gradeLayout.setVisibility(gradeVisibility);
            TextViewBindingAdapter.setText(introText, userIntro);
            TextViewBindingAdapter.setText(nicknameText, user_nickname);
            TextViewBindingAdapter.setText(idText, idValue);
        }
        // Kept separate from the bean block, so field 10 can hide the hometown row even when the
        // city text is set.
        if ((0x6000400L & dirtyFlags) != 0L) {
            hometownText.setVisibility(hometownVisibility);
        }
        // Location row visibility comes from field 0 and is likewise independent of its text.
        if ((dirtyFlags & 0x6000001L) != 0L) {
            locationText.setVisibility(locationVisibility);
        }
        if ((0x6040000L & dirtyFlags) != 0L) {
            vipTag.setVisibility(vipVisibility);
        }
        // Title text and title drawable are written under different masks, e.g. 0x6000040 for this
        // text and 0x6000010 for the drawable.
        if ((dirtyFlags & 0x6000040L) != 0L) {
            TextViewBindingAdapter.setText(labelTitle, labelTitleValue);
        }
        if ((dirtyFlags & 0x6000010L) != 0L) {
            // The drawable is the fourth argument here. infoText below passes its drawable as the
            // second.
            drawablebinding.DrawableBindingAdapter.setDrawables(labelTitle, null, null, labelDrawable, null);
        }
        if ((0x6080000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(likeTitle, likeTitleValue);
        }
        if ((dirtyFlags & 0x6000004L) != 0L) {
            drawablebinding.DrawableBindingAdapter.setDrawables(likeTitle, null, null, likeDrawable, null);
        }
        if ((0x6010000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(interestTitle, interestTitleValue);
        }
        if ((dirtyFlags & 0x6000200L) != 0L) {
            drawablebinding.DrawableBindingAdapter.setDrawables(interestTitle, null, null, interestDrawable, null);
        }
        // Writes interestItems with tagItemBinding. Mask 0x6000020 lies within 0x7400020, so the
        // binding was read in this pass.
        if ((dirtyFlags & 0x6000020L) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(interestList, tagItemBinding, interestItems, null, null, null, null);
        }
        if ((0x6008000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(actionButton, actionButtonValue);
        }
        if ((0x6020000L & dirtyFlags) != 0L) {
            actionButton.setVisibility(actionButtonVisibility);
        }
        if ((0x6200000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(infoText, infoValue);
        }
        if ((dirtyFlags & 0x6000002L) != 0L) {
            // The field 1 drawable for infoText.
            drawablebinding.DrawableBindingAdapter.setDrawables(infoText, infoDrawable, null, null, null);
        }
        if ((0x6000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(secondaryText, secondaryValue);
        }
        if ((0x6004000L & dirtyFlags) != 0L) {
            secondaryText.setVisibility(secondaryVisibility);
        }
        // The label list is written under field 22, reusing tagItemBinding.
        if ((0x6400000L & dirtyFlags) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(labelList, tagItemBinding, labelItems, null, null, null, null);
        }
        if ((0x7000000L & dirtyFlags) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(likeList, tagItemBinding, likeItems, null, null, null, null);
        }
        // The photo list uses photoItemBinding, which was read together with photoItems under the
        // same mask.
        if ((dirtyFlags & 0x6001000L) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(photoList, photoItemBinding, photoItems, null, null, null, null);
        }
        // Active tag visibility comes from field 23.
        if ((0x6800000L & dirtyFlags) != 0L) {
            activeTag.setVisibility(activeVisibility);
        }
        if ((dirtyFlags & 0x6000008L) != 0L) {
            TextViewBindingAdapter.setText(firstLevelText, firstLevelValue);
        }
        if ((0x6000080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(secondLevelText, secondLevelValue);
        }
        // Extra button visibility comes from field 13. The button is GONE unless the observed
        // boolean is true.
        if ((dirtyFlags & 0x6002000L) != 0L) {
            extraButton.setVisibility(extraButtonVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Local field 7 holds the second level value.
     */
    public final boolean onChangeSecondLevel(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the 40-slot array from mapBindings. Every index used here must match the layout the
     * array was mapped from.
     */
    public UserMainInfoBinding(final DataBindingComponent component, final View root, final Object[] data) {
        // 25 is the number of local fields, matching ids 0 to 24 in onFieldChange. The inherited
        // view fields are passed here by slot.
        super(component, root, 25, (ConstraintLayout) data[18], (ConstraintLayout) data[20], (QMUIConstraintLayout) data[30],
                (ImageView) data[34], (ImageView) data[36], (LinearLayout) data[31], (LinearLayout) data[32],
                (LinearLayout) data[13], (LinearLayout) data[33], (RecyclerView) data[25], (RecyclerView) data[27],
                (HorizontalRecyclerView) data[22], (TagActive) data[4], (TextView) data[39], (TextView) data[35],
                (TextView) data[19], (TextView) data[37], (TextView) data[21], (DrawableTextView) data[7], (TextView) data[1],
                (DrawableTextView) data[5], (DrawableTextView) data[6], (DrawableTextView) data[38]);
        // Clearing the tag removes the marker that mapBindings used to locate the view.
        firstLevelLayout.setTag(null);
        secondLevelLayout.setTag(null);
        detailLayout.setTag(null);
        // The declared view fields are final and are assigned here from their slots.
        scrollRoot = (NestedScrollView) data[0];
        scrollRoot.setTag(null);
        constellationText = (TextView) data[10];
        constellationText.setTag(null);
        hometownText = (TextView) data[11];
        hometownText.setTag(null);
        locationText = (TextView) data[12];
        locationText.setTag(null);
        educationText = (TextView) data[14];
        educationText.setTag(null);
        professionText = (TextView) data[15];
        professionText.setTag(null);
        incomeText = (TextView) data[16];
        incomeText.setTag(null);
        gradeLayout = (ConstraintLayout) data[17];
        gradeLayout.setTag(null);
        vipTag = (TagVip) data[2];
        vipTag.setTag(null);
        introText = (TextView) data[23];
        introText.setTag(null);
        labelTitle = (DrawableTextView) data[24];
        labelTitle.setTag(null);
        likeTitle = (DrawableTextView) data[26];
        likeTitle.setTag(null);
        interestTitle = (DrawableTextView) data[28];
        interestTitle.setTag(null);
        interestList = (RecyclerView) data[29];
        interestList.setTag(null);
        actionButton = (TextView) data[3];
        actionButton.setTag(null);
        infoText = (DrawableTextView) data[8];
        infoText.setTag(null);
        secondaryText = (TextView) data[9];
        secondaryText.setTag(null);
        // The inherited views get their tags cleared too.
        labelList.setTag(null);
        likeList.setTag(null);
        photoList.setTag(null);
        activeTag.setTag(null);
        firstLevelText.setTag(null);
        secondLevelText.setTag(null);
        entryButton.setTag(null);
        nicknameText.setTag(null);
        idText.setTag(null);
        extraButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from it.
        setRootTag(root);
        // Replaces the initial -1 with bit 26 and requests the first pass. That pass reads every
        // value, registers every observer and applies the one-time setup.
        invalidateAll();
    }
}
