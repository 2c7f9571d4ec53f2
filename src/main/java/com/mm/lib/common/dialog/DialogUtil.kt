/*
 * Builds the app's message dialogs (CommonDialog) in their several forms: content with two
 * buttons, with or without a title, a title with one button, scrolling content, a dialog with a
 * close icon, and a bottom sheet of choices. Each takes the texts, an optional content gravity,
 * and a block that configures the dialog's CommonDialogBuilder (its button actions). The dialog is
 * returned unshown.
 */
package com.mm.lib.common.dialog

import android.content.Context
import android.view.Gravity
import com.mm.lib.common.LayoutRes
import com.mm.lib.common.dialog.CommonDialog.CommonDialogBuilder

object DialogUtil {

    private fun build(context: Context, builder: CommonDialogBuilder, config: CommonDialogBuilder.() -> Unit): CommonDialog {
        builder.config()
        return CommonDialog(context, builder)
    }

    /** Content and two buttons, no title. */
    fun stringDialog(
        context: Context,
        content: CharSequence?,
        confirmText: CharSequence? = "确定",
        cancelText: CharSequence? = "取消",
        customDialogConfig: CommonDialogBuilder.() -> Unit = {}
    ): CommonDialog = build(
        context, CommonDialogBuilder(LayoutRes.dialog_content_string, null, content, confirmText, cancelText), customDialogConfig
    )

    /** Content and two buttons, no title. */
    fun show(
        context: Context,
        content: CharSequence?,
        confirmText: CharSequence?,
        cancelText: CharSequence?,
        customDialogConfig: CommonDialogBuilder.() -> Unit = {}
    ): CommonDialog = stringDialog(context, content, confirmText, cancelText, customDialogConfig)

    /** A title, the content and two buttons; leftText is the confirm button's, rightText the cancel button's. */
    fun stringContainsTitle(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        leftText: CharSequence? = "确定",
        rightText: CharSequence? = "取消",
        customDialogConfig: CommonDialogBuilder.() -> Unit = {}
    ): CommonDialog = build(
        context, CommonDialogBuilder(LayoutRes.dialog_content_string_title, title, content, leftText, rightText), customDialogConfig
    )

    /** A title, the content and two buttons. */
    fun confirm(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        confirmText: CharSequence?,
        cancelText: CharSequence?,
        customDialogConfig: CommonDialogBuilder.() -> Unit = {}
    ): CommonDialog = stringContainsTitle(context, title, content, confirmText, cancelText, customDialogConfig)

    /** A title, the content and two buttons, in the common dialog layout. */
    fun showCommonDialog(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        confirmText: CharSequence?,
        cancelText: CharSequence?,
        customDialogConfig: CommonDialogBuilder.() -> Unit = {}
    ): CommonDialog = build(
        context, CommonDialogBuilder(LayoutRes.common_dialog, title, content, confirmText, cancelText), customDialogConfig
    )

    /** A title, the content and one button. */
    fun stringContainsTitleSingleBtn(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        buttonText: CharSequence?,
        gravity: Int = Gravity.CENTER,
        customDialogConfig: CommonDialogBuilder.() -> Unit = {}
    ): CommonDialog = build(
        context,
        CommonDialogBuilder(LayoutRes.dialog_content_string_title_message, title, content, buttonText, null, gravity),
        customDialogConfig
    )

    /** A title, the content and one button; cancelable tells whether back and outside taps close it. */
    fun stringContainsTitleSingleBtn(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        buttonText: CharSequence?,
        cancelable: Boolean,
        gravity: Int,
        customDialogConfig: CommonDialogBuilder.() -> Unit = {}
    ): CommonDialog = stringContainsTitleSingleBtn(context, title, content, buttonText, gravity, customDialogConfig).apply {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    /** A title, scrolling content and one button. */
    fun stringScrollContainsTitleSingleBtn(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        buttonText: CharSequence?,
        gravity: Int = Gravity.CENTER,
        customDialogConfig: CommonDialogBuilder.() -> Unit = {}
    ): CommonDialog = build(
        context,
        CommonDialogBuilder(LayoutRes.dialog_scroll_content_string_title, title, content, buttonText, null, gravity),
        customDialogConfig
    )

    /** A title, the content, one button and a close icon. */
    fun createDialog(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        buttonText: CharSequence?,
        gravity: Int = Gravity.CENTER,
        customDialogConfig: CommonDialogBuilder.() -> Unit = {}
    ): CommonDialog = build(
        context,
        CommonDialogBuilder(LayoutRes.dialog_content_string_title_title, title, content, buttonText, null, gravity),
        customDialogConfig
    )

    /** A bottom sheet listing the items; listener gets the position of the one tapped. */
    fun showBottomListDialog(context: Context, vararg items: String, listener: (Int) -> Unit): BottomListDialog =
        BottomListDialog.newInstance(items.toList(), listener)
}
