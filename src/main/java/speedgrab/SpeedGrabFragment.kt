/*
 * The speed-grab card on a certified woman's own profile page (/module_speed/speedGrab/fragment):
 * the waiting voice and video match requests, each with a grab button (SpeedGrabVm).
 */
package speedgrab

import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.lib.common.PermissionRequestFragment
import com.mm.module.speed.vm.SpeedGrabVm
import res.LayoutIds

@Route(path = "/module_speed/speedGrab/fragment")
class SpeedGrabFragment : PermissionRequestFragment<SpeedGrabVm>() {

    override fun getLayoutId(): Int = LayoutIds.im_fragment_speed_grab

    override fun getViewModelClass(): Class<*> = SpeedGrabVm::class.java

    override fun initData() {
        (getViewModel() as SpeedGrabVm).setSpeedType("")
    }

    override fun release() {
    }
}
