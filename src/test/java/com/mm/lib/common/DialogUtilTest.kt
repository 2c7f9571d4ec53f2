/*
 * Tests dialogs. BaseDialog is shown as a fragment, creates its vm, runs init once, binds the
 * declared layout and dismisses itself when the vm finishes. DialogUtil builders fill in the
 * title, content and button texts. A cancel action set by the caller does not close the dialog,
 * while the confirm action here closes it through its dismiss argument, and a single-button dialog
 * with no actions closes on its button.
 */
package com.mm.lib.common

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mm.lib.common.dialog.DialogUtil
import com.mm.lib.common.vm.BaseViewModel
import databinding.CommonDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogUtilTest {

    class InitCountingVm : BaseViewModel() {
        var inits = 0

        override fun init() {
            inits++
        }
    }

    class PlainDialog : BaseDialog(true, true) {
        override fun getLayoutId() = LayoutRes.common_dialog
        override fun getViewModel(): Class<*> = InitCountingVm::class.java
    }

    @Test
    fun baseDialogInitsItsViewModelOnceAndClosesWhenItFinishes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PlainDialog()
        dialog.show(activity.supportFragmentManager, "plain")
        // DialogFragment.show commits a fragment transaction that runs later, so the looper is
        // idled before the view, vm and binding exist.
        shadowOf(Looper.getMainLooper()).idle()
        val vm = dialog.viewModel as InitCountingVm
        assertTrue(dialog.isVisible)
        assertEquals(1, vm.inits)
        assertTrue(dialog.binding is CommonDialogBinding)

        vm.finish()
        // Idling again runs the dismissal transaction before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun dialogShowsItsTextsAndItsButtonsRunTheCallersActions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        // The trailing block configures the builder: cancel only records a click, while confirm
        // records one and dismisses the dialog it receives.
        val dialog = DialogUtil.stringContainsTitle(activity, "权限申请", "需要获取您的定位权限", "同意", "我再想想") {
            setCancelAction { clicks.add("cancel") }
            setConfirmAction {
                clicks.add("confirm")
                it.dismiss()
            }
        }
        dialog.show()

        assertEquals("权限申请", dialog.findViewById<TextView>(IdRes.tvTitle)!!.text.toString())
        assertEquals("需要获取您的定位权限", dialog.findViewById<TextView>(IdRes.tvContent)!!.text.toString())
        assertEquals("我再想想", dialog.findViewById<TextView>(IdRes.tvCancel)!!.text.toString())
        dialog.findViewById<TextView>(IdRes.tvCancel)!!.performClick()
        // The dialog is still showing after cancel, because a caller-set cancel action replaces
        // any closing behaviour.
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(IdRes.tvConfirm)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("cancel", "confirm"), clicks)
    }

    @Test
    fun singleButtonDialogWithoutActionsClosesOnItsButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DialogUtil.stringContainsTitleSingleBtn(activity, "温馨提示", "内容", "我知道了", false, 3)
        dialog.show()
        // Falling back to GONE lets the check pass both when the cancel view is hidden and when
        // the layout has no such view.
        assertEquals(android.view.View.GONE, dialog.findViewById<TextView>(IdRes.tvCancel)?.visibility ?: android.view.View.GONE)
        dialog.findViewById<TextView>(IdRes.tvConfirm)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
