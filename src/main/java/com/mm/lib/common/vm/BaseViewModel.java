/*
 * The base of every page and item view model. The page (activity, fragment, dialog or service)
 * gives it its lifecycle owner and the app-wide AppViewModel, calls onCreate, init and onResume,
 * and calls unUnit when it goes away. The view model talks back through events the page observes:
 * finishEvent and finishForceEvent close the page, onBackPressedEvent runs the page's back
 * handling, and loading shows or hides the loading dialog. It also carries the title bar
 * (titleViewModel, bound by the layouts that include view_common_title), the empty-list view
 * (emptyVM) and the refresh state of a SmartRefreshLayout. Written in Java so that Kotlin and Java
 * callers can both use the getter form (getAppVM()) and the property form (appVM).
 */
package com.mm.lib.common.vm;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.mm.lib.base.component.command.LiveCommand;
import com.mm.lib.common.AppContext;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BaseViewModel extends ViewModel implements PayRouter {
    /** The parent: the view model (or page) an item belongs to, or the host activity's view model. */
    protected Object parentVm;
    private LifecycleOwner lifecycleOwner;
    private AppViewModel appVM;
    private RefreshLayout refreshLayout;

    private final LiveCommand<Boolean> loading = new LiveCommand<>();
    private final LiveCommand<Object> finishEvent = new LiveCommand<>();
    private final LiveCommand<Object> finishForceEvent = new LiveCommand<>();
    private final LiveCommand<Object> onBackPressedEvent = new LiveCommand<>();
    private final LiveCommand<Drawable> submitBackground = new LiveCommand<>();
    private final LiveCommand<Integer> submitTextColor = new LiveCommand<>();
    private final LiveCommand<Boolean> submitEnabled = new LiveCommand<>(true);

    /** The title bar of layouts that include view_common_title. */
    public final TitleViewModel titleViewModel = new TitleViewModel(this);
    /** The empty-list view (view_common_empty) of list pages. */
    public final EmptyViewModel emptyVM = new EmptyViewModel();

    public BaseViewModel() {
    }

    public BaseViewModel(Object parent) {
        this.parentVm = parent;
    }

    // lifecycle: the page calls these

    /** Runs once when the page is set up, after its own views and data. */
    public void init() {
    }

    /** Runs when the page goes away. */
    public void unUnit() {
        refreshLayout = null;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    // owners

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public AppViewModel getAppVM() {
        return appVM;
    }

    public void setAppVM(AppViewModel appVM) {
        this.appVM = appVM;
    }

    public Object getParentViewModel() {
        return parentVm;
    }

    @SuppressWarnings("unchecked")
    public <T> T parentViewModel() {
        return (T) parentVm;
    }

    @Override
    public void bindActivityViewModel(BaseViewModel viewModel) {
        parentVm = viewModel;
    }

    // events the page observes

    public LiveCommand<Boolean> getLoading() {
        return loading;
    }

    public LiveCommand<Object> getFinishEvent() {
        return finishEvent;
    }

    public LiveCommand<Object> getFinishForceEvent() {
        return finishForceEvent;
    }

    public LiveCommand<Object> getOnBackPressedEvent() {
        return onBackPressedEvent;
    }

    public void finish() {
        finishEvent.call();
    }

    /** Closes the page even where the page's back handling would keep it open. */
    public void finishForce() {
        finishForceEvent.call();
    }

    /** The title bar's back button; the page runs its back handling. */
    public void onBackPressed() {
        onBackPressedEvent.call();
    }

    // resources

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(AppContext.getContext(), id);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(AppContext.getContext(), id);
    }

    // title bar

    public TitleViewModel getTitleBar() {
        return titleViewModel;
    }

    public LiveCommand<String> getTitle() {
        return titleViewModel.getTitle();
    }

    public void setTitle(String title) {
        titleViewModel.getTitle().set(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void showTitle(String title) {
        setTitle(title);
    }

    public void setRightText(String text) {
        titleViewModel.getRightText().set(text);
        titleViewModel.getRightTextVisibility().set(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void updateTopBarRight(String text) {
        setRightText(text);
    }

    public void setRightIcon(int id) {
        titleViewModel.getRightIcon().set(getDrawable(id));
        setRightVisibility(View.VISIBLE);
    }

    public void setRightVisibility(int visibility) {
        titleViewModel.getRightIconVisibility().set(visibility);
    }

    /** The title bar's right text or icon was tapped. */
    public void onRightTextClick() {
        onTopBarRightClick();
    }

    public void onTopBarRightClick() {
    }

    // the page's submit button

    public LiveCommand<Drawable> getSubmitBackground() {
        return submitBackground;
    }

    public LiveCommand<Integer> getSubmitTextColor() {
        return submitTextColor;
    }

    public LiveCommand<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    public void setSubmitEnabled(boolean enabled) {
        submitEnabled.set(enabled);
    }

    /** The page's submit button was tapped. */
    public void onSubmitClick() {
    }

    // lists

    public EmptyViewModel getEmptyVM() {
        return emptyVM;
    }

    /** The refresh layout that updateRefreshState finishes. */
    public void initRefreshViewObserver(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Ends the refresh layout's running refresh or load: 1 refresh done, 2 refresh failed, 3 more
     * loaded, 4 loading more failed, 5 no more data.
     */
    public void updateRefreshState(int state) {
        RefreshLayout layout = refreshLayout;
        if (layout == null) {
            return;
        }
        switch (state) {
            case 1:
                layout.finishRefresh();
                layout.setNoMoreData(false);
                break;
            case 2:
                layout.finishRefresh(false);
                break;
            case 3:
                layout.finishLoadMore();
                break;
            case 4:
                layout.finishLoadMore(false);
                break;
            case 5:
                layout.finishRefresh();
                layout.finishLoadMoreWithNoMoreData();
                break;
            default:
                break;
        }
    }

    /** A failed load of the given page: the first page failed to refresh, a later one to load. */
    public void updateRefreshLoadFail(int page) {
        updateRefreshState(page <= 1 ? 2 : 4);
    }

    /** The empty-list view: shown while a list has nothing to show. */
    public static class EmptyViewModel {
        private final LiveCommand<Integer> visibility = new LiveCommand<>(View.GONE);
        private final LiveCommand<String> text = new LiveCommand<>("");

        public LiveCommand<Integer> getVisibility() {
            return visibility;
        }

        public LiveCommand<Integer> getEmptyVisibility() {
            return visibility;
        }

        public LiveCommand<String> getText() {
            return text;
        }
    }
}
