/*
 * The binding of layout activity_home_search (data binding's generated form): the search screen
 * of a SearchHomeViewModel - title bar (title, back), the ID input (two-way with searchId), the
 * search button (search()) and the result list (items in its itemBinding's layout).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.lib.base.component.command.BindingCommand;
import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.base.component.viewadapter.view.ViewAdapter;
import com.mm.lib.common.BR;
import com.mm.lib.common.vm.BaseItemViewModel;
import com.mm.module.home.vm.SearchHomeViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds a SearchHomeViewModel to the search screen: six views come from mapBindings with no
 * includes, two LiveData are observed (title as id 0, searchId as id 1), typed text flows back to
 * searchId through the inverse listener, and tvSearch calls search() through mCallback1.
 */
public class ActivityHomeSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    private final RecyclerView mboundView5;
    // variables
    @Nullable
    private SearchHomeViewModel mViewModel;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etSearch's text changes; setTextWatcher in executeBindings installs it. The
        // text it writes raises bit 0x2, and the rebind then calls setText with the same string,
        // which TextViewBindingAdapter skips when the content is unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchId.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // mViewModel is read on each change, so input typed while no model is set is dropped,
            // and after a model swap it goes to the new model's searchId.
            SearchHomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getSearchId().setValue(callbackArg_0);
            }
        }
    };

    public ActivityHomeSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root, the back image, the title text, the EditText, the search
        // button and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the locally observed fields: title (id 0) and searchId (id 1).
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.etSearch = (EditText) bindings[3];
        this.etSearch.setTag(null);
        this.tvSearch = (TextView) bindings[4];
        this.tvSearch.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> {
            // viewModel.search(), read at click time
            SearchHomeViewModel viewModel = mViewModel;
            // A click before any view model is set does nothing.
            if (viewModel != null) {
                viewModel.search();
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) matches all three masks (0xf, 0xc, 0x8), so it is the only state
                // that also installs the click listener and the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((SearchHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 (0x4) reruns the 0xf and 0xc blocks but not the 0x8 one; the listener and the
            // watcher already read mViewModel when their events fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the two observed LiveData marks its own bit.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            // Local id 0 sets 0x1 and local id 1 sets 0x2; both match only 0xf, so a typed id
            // refreshes the two texts and leaves the adapter and back command alone.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchHomeViewModel viewModel = mViewModel;
        LiveCommand<String> viewModelTitle = null;
        MutableLiveData<String> viewModelSearchId = null;
        BindingCommand<Object> viewModelBackCommand = null;
        ItemBinding<BaseItemViewModel> viewModelItemBinding = null;
        ObservableList<BaseItemViewModel> viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // When the model is null both locals stay null, so the registrations below drop
                // the old model's LiveData and both texts are cleared.
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                    viewModelSearchId = viewModel.getSearchId();
                }
                // Registration comes before reading the values, so later changes to these LiveData
                // are reported back through onFieldChange.
                updateLiveDataRegistration(0, viewModelTitle);
                updateLiveDataRegistration(1, viewModelSearchId);
                // batch finished
                TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle != null ? viewModelTitle.getValue() : null);
                TextViewBindingAdapter.setText(this.etSearch, viewModelSearchId != null ? viewModelSearchId.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // This block runs only for a new model or a full invalidation; a null model passes
                // a null back command and a null item binding and list.
                if (viewModel != null) {
                    viewModelBackCommand = viewModel.getTitleBar().getBackCommand();
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelItems = viewModel.getItems();
                }
                ViewAdapter.onClickCommand(this.mboundView1, viewModelBackCommand, null, null);
                // The RecyclerView gets the model's item binding and item list; the remaining four
                // arguments are passed as null.
                BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is set only under the full-invalidation bit, so it is installed
            // once after each invalidateAll.
            this.tvSearch.setOnClickListener(mCallback1);
            // The inverse listener is passed as the text-changed callback, with no before, on or
            // after-text-change callbacks.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.searchId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
