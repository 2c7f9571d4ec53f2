/*
 * What the home screen's user-list pages share (each HomeUserFragment takes it from its parent
 * fragment): the age range and same-city choice of the filter popup, which every page's next load
 * sends.
 */
package com.mm.module.home.vm

import com.mm.lib.common.vm.BaseViewModel

class HomeVM : BaseViewModel() {
    var minAge = 18
    var maxAge = 60
    var sameCity = "N"
}
