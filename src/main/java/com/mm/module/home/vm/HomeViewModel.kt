/*
 * The view model of the home screen (HomeFragment): the banner's slides (carousel type "home"),
 * the new user's gift pack after a registration, the location flow's events and the upload of a
 * located address, which tab is showing, and the way to the search screen. The second tab lists
 * users by place, so choosing it without the location permission asks for it once
 * (showPermissionDialog), until the permission is granted.
 */
package com.mm.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ChatApi
import app.user.repo.UserRepository
import com.mm.common.data.model.CarouselModel
import com.mm.common.data.provider.IUserProvider
import com.mm.lib.base.component.command.BindingCommand
import com.mm.lib.base.component.command.LiveCommand
import com.mm.lib.base.utils.LTLogUtil
import com.mm.lib.base.utils.RouterUtil
import com.mm.lib.base.utils.launch
import com.mm.lib.common.AppContext
import com.mm.lib.common.rom.PermCommonUtils
import com.mm.lib.common.vm.BaseViewModel
import com.mm.module.home.model.RegisterPackageBean

class HomeViewModel : BaseViewModel() {

    private val bannerList = MutableLiveData<List<CarouselModel>>()
    private val locationEvents = LocationEvents()
    val currentTab = MutableLiveData(0)

    val searchCommand = BindingCommand { RouterUtil.build("/module_home/homeSearch/fragment").launch() }

    fun getBannerList(): LiveData<List<CarouselModel>> = bannerList

    fun getLocationEvents() = locationEvents

    @Suppress("UNCHECKED_CAST")
    fun loadHomeData() {
        LTLogUtil.homeI("getCarouselItems --> Start")
        ChatApi.getCarouselItems("home").subscribe({
            bannerList.value = it as List<CarouselModel>
        }, { LTLogUtil.homeE("getCarouselItems --> Error ${it.message}") })
    }

    /** After a registration: the new user's gift pack (user/registerPackage), shown as the gift bag, then the home data. */
    fun loadRegisterData() {
        UserRepository.registerPackage().subscribe({
            RouterUtil.load(IUserProvider::class.java)?.updateTask(it as RegisterPackageBean)
            loadHomeData()
        }, {
            LTLogUtil.homeE("registerPackage --> Error ${it.message}")
            loadHomeData()
        })
    }

    fun setCurrentTab(tab: Int) {
        currentTab.value = tab
        if (tab == 1 && !locationEvents.granted &&
            !PermCommonUtils.hasPermissions(AppContext.getContext(), PermCommonUtils.mLocationPermissions)) {
            locationEvents.getShowPermissionDialog().call()
        }
    }

    /** Saves the located place with the user's profile (profile/updateLocation). */
    fun uploadLocation(longitude: String, latitude: String, address: String) {
        UserRepository.updateLocation(longitude, latitude, address).subscribe({
            LTLogUtil.homeI("updateLocation --> Success $address")
        }, { LTLogUtil.homeE("updateLocation --> Error ${it.message}") })
    }

    /** The location permission's events: the alert to show, and the grant. */
    class LocationEvents {
        private val showPermissionDialog = LiveCommand<Any?>()
        var granted = false
            private set

        fun getShowPermissionDialog() = showPermissionDialog

        fun onPermissionGranted() {
            granted = true
        }
    }
}
