package com.mm.lib.common

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mm.lib.common.dialog.DialogUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DialogUtilTest {

    @Test
    fun dialogShowsItsTextsAndItsButtonsRunTheCallersActions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicks = mutableListOf<String>()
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
        assertEquals(android.view.View.GONE, dialog.findViewById<TextView>(IdRes.tvCancel)?.visibility ?: android.view.View.GONE)
        dialog.findViewById<TextView>(IdRes.tvConfirm)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
