/*
 * The view model of a page with a title bar (setTitle, setRightText, onRightTextClick).
 */
package com.mm.lib.common.vm

open class TitleBarViewModel : BaseViewModel()
