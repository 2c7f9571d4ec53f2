/*
 * Base dialog fragment that inflates a data-bound layout, binds a fragment-scoped view model to
 * it, and dismisses itself on the view model's finish, back-press or force-finish events. onCreate
 * sets the style, onCreateDialog applies the cancel flags, onCreateView wires the binding,
 * onViewCreated sizes the window and starts observing, and onStart runs the view model's init once
 * per instance.
 */
package com.mm.lib.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.common.vm.BaseViewModel

import loading.PayRouter

import res.ApiService

abstract class BaseDialog(
    val cancelable: Boolean, val canceledOnTouchOutside: Boolean
) : DialogFragment() {


    lateinit var binding: ViewDataBinding
    abstract fun getLayoutId(): Int
    abstract fun getViewModel(): Class<*>
    private val viewModelLazy =
        lazy { ViewModelProvider(this).get(getViewModel() as Class<BaseViewModel>) }

    val viewModel by viewModelLazy
    var dismissCallback: (() -> Unit)? = null

    var started = false

    fun observeEvents() {
        // Loading state changes are handed to a PayRouter built from this dialog's context.
        viewModel.loading.observe(viewLifecycleOwner, PayRouter(requireContext()))
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            // isVisible skips dialogs that are not shown, and allowing state loss avoids an
            // exception when the event arrives after state was saved.
            if (isVisible) dismissAllowingStateLoss()
        }
        viewModel.onBackPressedEvent.observe(viewLifecycleOwner) {
            if (isVisible) dismissAllowingStateLoss()
        }
        viewModel.finishForceEvent.observe(viewLifecycleOwner) {
            if (isVisible) dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterUtil.inject(this)
        // Must run before onCreateDialog, which is when the style is applied to the new dialog.
        setStyle(STYLE_NORMAL, ApiService.DialogTranslucentStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            container,
            false
        )
        // Exposes the view model to the layout as its viewModel variable; with the view lifecycle
        // owner set, LiveData in the layout updates only while the view is active.
        binding.setVariable(BR.viewModel, viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewModel.setLifecycleOwner(viewLifecycleOwner)
        viewModel.appVM = AppContext.getInstance().getAppVm()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.unUnit()
        LTLogUtil.mainI("Dialog -->  dismiss name=${this@BaseDialog.javaClass.name}")
        super.onDestroyView()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }


    override fun onStart() {
        super.onStart()
        // onStart runs again each time the dialog returns to the foreground, so the flag keeps
        // init to the first start.
        if (!started) viewModel.init()
        started = true

        LTLogUtil.mainI("Dialog -->  show name=${this@BaseDialog.javaClass.name}")
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setGravity(android.view.Gravity.CENTER)
            it.decorView.setPadding(0, 0, 0, 0)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            it.setLayout(-1, -2)
            val layoutParams = it.attributes
            applyLayoutParams(layoutParams)
        }
        observeEvents()
    }


    /**
     * Subclasses can override this to change the window attributes; by default they are written
     * back to the window unchanged.
     */
    open fun applyLayoutParams(layoutParams: android.view.WindowManager.LayoutParams) {
        dialog?.window?.let {
            it.attributes = layoutParams
        }
    }
}
