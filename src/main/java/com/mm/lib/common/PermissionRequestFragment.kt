/*
 * A base fragment that inflates and binds its layout once and keeps it across view recreations. It
 * links a per-fragment ViewModel with optional app-level and activity-level ViewModels, and runs a
 * runtime-permission flow with explanatory dialogs. Subclasses supply the layout id and the
 * ViewModel class. onViewCreated runs initView and initData only after a fresh inflation, then
 * calls init on the ViewModel. Permission requests start at requestPermissionsWithRationale, which
 * stores the permissions, message and callback in fields that the rationale dialog, the
 * RxPermissions request, the settings dialog and the return from system settings all read.
 */
package com.mm.lib.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.dialog.CommonDialog
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.rom.PermCommonUtils
import com.mm.lib.common.vm.AppViewModel
import com.mm.lib.common.vm.BaseViewModel
import com.mm.lib.common.vm.PayRouter
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import res.ColorRes
import observer.ToastObserver

/**
 * 封装系统权限申请流程，并通过弹窗向用户解释权限用途。
 */
abstract class PermissionRequestFragment<T : BaseViewModel>: Fragment() {


    /**
     * The binding and root view outlive onDestroyView, so a later onCreateView returns the same
     * view tree instead of inflating again.
     */
    private var binding: ViewDataBinding? = null
    /**
     * Set only when onCreateView inflated a new layout; onViewCreated reads it to decide whether
     * initView and initData must run.
     */
    private var needsViewInit = false
    private var rootView: ViewGroup? = null
    /**
     * The application is cast to AppContext, so any other Application type throws on first access.
     */
    private val appViewModelLazy by lazy { activity?.let { (it.application as AppContext).getAppVm() } }
    /**
     * Shares the host activity's ViewModel instance when the activity is a BaseActivity;
     * requireActivity makes first access throw if the fragment is not attached.
     */
    private val activityViewModelLazy by lazy {
        val type = resolveActivityViewModelClass(this)
        if (type != null) {
            @Suppress("UNCHECKED_CAST")
            val activityViewModel = ViewModelProvider(requireActivity()).get(type as Class<BaseViewModel>)
            activityViewModel.setLifecycleOwner(this.activity)
            activityViewModel
        } else {
            null
        }
    }
    /**
     * Created on first access, then given this fragment as lifecycle owner and the app ViewModel;
     * a PayRouter also receives the activity ViewModel, which forces that lazy value too.
     */
    private val viewModelLazy: BaseViewModel by lazy {
        val vm = createViewModel(getViewModelClass())
        vm.setLifecycleOwner(this)
        vm.setAppVM(getAppViewModel())
        if (vm is PayRouter) {
            vm.bindActivityViewModel(getActivityViewModel())
        }
        vm
    }


    /**
     * app的ViewModel
     */
    fun getAppViewModel(): AppViewModel? {
        return appViewModelLazy
    }

    /**
     * 子类可以复用父Activity中的ViewModel
     */
    fun getActivityViewModel(): BaseViewModel? {
        return activityViewModelLazy
    }

    /**
     * 当前页面的ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): T {
        return viewModelLazy as T
    }

    /** The page's view model, as subclasses read it (viewModel.x). */
    val viewModel: T
        @JvmName("viewModel") get() = getViewModel()

    /** The page's view model as its own type. */
    @Suppress("UNCHECKED_CAST")
    val vm: T get() = viewModelLazy as T

    /**
     * 创建ViewModel
     */
    fun createViewModel(clz: Class<*>): BaseViewModel {
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(this).get(clz as Class<BaseViewModel>)
    }

    /**
     * 当前请求的权限
     */
    private var permissions = emptyArray<String>()

    /**
     * 权限用途说明
     */
    private var permissionMessage = ""

    private var rationaleDialog: CommonDialog? = null

    private var settingsDialog: CommonDialog? = null

    private var permissionCallback: PermissionCallback? = null

    private var firstResume = true

    /**
     * 取父 Activity 声明的 ViewModel 类型
     */
    fun resolveActivityViewModelClass(clz: Fragment): Class<*>? {
        // Any host that is not a BaseActivity yields null, which leaves the activity ViewModel
        // null.
        return if (clz.activity is BaseActivity<*>) {
            (clz.activity as BaseActivity<*>).getViewModelClass()
        } else {
            null
        }

    }

    open fun setBinding(binding: ViewDataBinding?) {
        this.binding = binding
    }

    open fun onViewReady() {

    }

    fun getParentViewModel(clz: Class<*>): BaseViewModel {
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(requireParentFragment()).get(clz as Class<BaseViewModel>)
    }

    /**
     * 获取xml文件的id
     * @return Int
     */
    abstract fun getLayoutId(): Int

    fun shouldShowLoading(): Boolean = true

    /**
     * 获取ViewModel的 Class
     * @return Class<*>
     */
    abstract fun getViewModelClass(): Class<*>

    open fun configureImmersionBar(immersionBar: ImmersionBar) {
        // Only layouts that contain a view with id statusView pass it to the bar; other layouts
        // keep the settings made in setupStatusBar.
        val statusView = rootView?.findViewById<View>(R.id.statusView)
        if (statusView != null) {
            immersionBar.titleBar(statusView).init()
        }
    }

    open fun getBinding(): ViewDataBinding? {
        return binding
    }

    /**
     * 初始化view
     */
    open fun initView() {}

    open fun setRationaleDialog(rationaleDialog: CommonDialog?) {
        this.rationaleDialog = rationaleDialog
    }

    open fun setSettingsDialog(settingsDialog: CommonDialog?) {
        this.settingsDialog = settingsDialog
    }

    open fun getSettingsDialog(): CommonDialog? {
        return settingsDialog
    }

    open fun getRationaleDialog(): CommonDialog? {
        return rationaleDialog
    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 释放资源
     */
    abstract fun release()

    fun isFirstResume(): Boolean {
        return firstResume
    }

    /**
     * 获取权限
     */
    private fun requestPermission(dialog: Boolean = true) {
        // With an empty array nothing happens, so the array must first be filled by
        // requestPermissionsWithRationale.
        if (permissions.isNotEmpty()) {
            showPermissionPopup(permissions)
            // requestEachCombined emits one merged Permission for the whole array: it is granted
            // only when every entry is granted, and shouldShowRequestPermissionRationale is true
            // when some denied entry may still be asked again.
            val rxPermissions = RxPermissions(this)
            rxPermissions
                .requestEachCombined(*permissions)
                .subscribe { permission: Permission ->
                if (permission.granted) {
                    // A callback given by the caller takes precedence; onPermissionGranted is the
                    // subclass hook used only when no callback was given.
                    if (permissionCallback != null) {
                        permissionCallback?.onGranted()
                    } else {
                        onPermissionGranted()
                    }
                    permissionPopup?.dismiss()
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 只拒绝不勾选禁止弹窗
                    LTLogUtil.homeE("get location permission reject")
                    permissionPopup?.dismiss()
                    // dialog is false on the re-check after returning from system settings, so a
                    // denial there ends quietly instead of reopening the settings dialog again and
                    // again.
                    if (dialog) {
                        showSettingsDialog()
                    }
                } else {
                    LTLogUtil.homeE("get location permission all reject")
                    // 全部拒绝并勾选禁止弹窗
                    permissionPopup?.dismiss()
                    if (dialog) {
                        showSettingsDialog()
                    }
                }
            }
        }
    }

    open fun onPermissionGranted() {

    }

    private fun setupStatusBar() {
        // Base settings are applied first; configureImmersionBar can then adjust them before init
        // is called.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(ColorRes.white)
        configureImmersionBar(immersionBar)
        immersionBar.init()
    }


    private fun showSettingsDialog() {
        // Prevents a second settings dialog from stacking on one that is still visible.
        if (getSettingsDialog()?.isShowing == true) {
            return
        }
        val commonDialog = DialogUtil.stringDialog(
            requireActivity(),
            "还未获取您的$permissionMessage",
            "立即开启",
            "取消"
        ) {
            setCancelAction { it.dismiss() }
            setConfirmAction {
                it.dismiss()
                // Depending on PermCommonUtils.shouldShowRequestPermission for the stored
                // permissions, the request is either repeated directly or sent through the app
                // details settings screen.
                if (PermCommonUtils.shouldShowRequestPermission(
                        requireActivity(),
                        permissions
                    )
                ) {
                    requestPermission()
                } else {
                    openAppSettings()
                }
            }
        }
        // Keeping the reference lets the isShowing guards here and in
        // requestPermissionsWithRationale see this open dialog.
        setSettingsDialog(commonDialog as CommonDialog)
        getSettingsDialog()?.setCanceledOnTouchOutside(true)
        getSettingsDialog()?.show()
    }

    private fun openAppSettings() {
        // Targets this app's details page through a package URI; launching it through
        // settingsLauncher makes the return call onSettingsResult.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.setData(uri)
        settingsLauncher.launch(intent)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        this::onSettingsResult
    )

    private fun onSettingsResult(result: ActivityResult) {
        // The result code is ignored; the stored permissions are checked again with dialog false,
        // so a grant reaches the callback and a denial shows no further dialog.
        requestPermission(false)
    }

    /**
     * 先弹窗说明用途，再申请权限
     * @param content 弹窗说明
     * @param permissions 权限列表
     */
    fun requestPermissionsWithRationale(content: String, permissions: Array<String>, callback: PermissionCallback?) {
        // Both guards drop a new request while either dialog is showing, so the pending flow's
        // permissions, message and callback are not replaced partway through.
        if (getRationaleDialog()?.isShowing == true) {
            return
        }
        if (getSettingsDialog()?.isShowing == true) {
            return
        }
        permissionCallback = callback
        this.permissions = permissions
        permissionMessage = content
        // When everything is already granted, the rationale dialog is skipped and
        // requestPermission reports the combined grant directly.
        if (!PermCommonUtils.hasPermissions(requireActivity(), permissions)) {
            val commonDialog = DialogUtil.stringContainsTitle(
                requireActivity(),
                "权限申请",
                "需要获取您的$content",
                "同意",
                "我再想想"
            ) {
                setCancelAction { it.dismiss() }
                setConfirmAction {
                    it.dismiss()
                    requestPermission()
                }
            }
            setRationaleDialog(commonDialog as CommonDialog)
            getRationaleDialog()?.setCanceledOnTouchOutside(true)
            getRationaleDialog()?.show()
        } else {
            requestPermission()
        }
    }

    /**
     * 申请权限时展示的弹窗，未设置回调时使用
     */
    open fun createPopupView(): PositionPopupView {
        return PositionPopupView(requireActivity())
    }

    private var permissionPopup: PositionPopupView? = null
    fun showPermissionPopup(permissions: Array<String>) {
        // Built just before the system request, and only if some permission is missing; the view
        // comes from the callback when one is set, otherwise from createPopupView.
        if (!PermCommonUtils.hasPermissions(requireActivity(), permissions)) {
            val popupView = permissionCallback?.getPopupView() ?: createPopupView()
            permissionPopup = XPopup.Builder(requireActivity())
                .offsetY(ImmersionBar.getStatusBarHeight(this))
                .asCustom(popupView)
                .show() as PositionPopupView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        RouterUtil.inject(this)
        // A layout id of zero falls back to Fragment's default view creation, which skips binding
        // and ViewModel wiring.
        return if (getLayoutId() != 0) {
            // A cached binding and root are reused with needsViewInit false, so initView and
            // initData do not run again for the same views.
            if (getBinding() != null && rootView != null) {
                needsViewInit = false
                getBinding()?.lifecycleOwner = viewLifecycleOwner
                if (shouldShowLoading()) {
                    context?.let { getViewModel().loading.observe(viewLifecycleOwner, ToastObserver(it)) }
                }
            } else {
                needsViewInit = true
                setBinding(DataBindingUtil.inflate(inflater, getLayoutId(), container, false))
                val currentBinding = getBinding()
                if (currentBinding != null) {
                    rootView = currentBinding.root as ViewGroup
                    getBinding()?.lifecycleOwner = viewLifecycleOwner
                    // 观察加载状态
                    if (shouldShowLoading()) {
                        context?.let { getViewModel().loading.observe(viewLifecycleOwner, ToastObserver(it)) }
                    }
                    // Binds the fragment ViewModel to the layout's viewModel variable, which may
                    // create that ViewModel lazily at this point.
                    val viewModelId = getBinding()?.setVariable(BR.viewModel, getViewModel())
                    if (viewModelId == null) {
                        // 绑定对象为空时直接加载布局
                        rootView = inflater.inflate(getLayoutId(), container, false) as ViewGroup
                    }
                } else {
                    rootView = inflater.inflate(getLayoutId(), container, false) as ViewGroup
                }
            }
            // Detaches a reused root from its earlier parent, since a view that still has a parent
            // cannot be attached to the new container.
            val parent = rootView!!.parent as ViewGroup?
            parent?.removeView(rootView)
            return rootView
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    /**
     * release and unUnit run when the fragment is destroyed rather than when its view is, which
     * matches the lifetime of the cached view.
     */
    override fun onDestroy() {
        release()
        getViewModel().unUnit()
        super.onDestroy()
    }

    override fun onDestroyView() {
        onViewDestroyed()
        super.onDestroyView()
    }

    fun onViewDestroyed() {

    }

    /**
     * isFirstResume reads true only until the first onResume has started.
     */
    override fun onResume() {
        if (firstResume) {
            firstResume = false
        }
        super.onResume()
        getViewModel().onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Supplied per request; when present, it receives the grant in place of onPermissionGranted
     * and provides the popup shown during the system request.
     */
    interface PermissionCallback {
        fun onGranted()

        fun getPopupView(): PositionPopupView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStatusBar()
        // initView and initData run only after a fresh inflation, while onViewReady and the
        // ViewModel's init run on every view creation.
        if (needsViewInit) {
            initView()
            initData()
        }
        onViewReady()
        getViewModel().init()
    }
}
