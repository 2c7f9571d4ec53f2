/*
 * Tests BaseActivity wiring under Robolectric. setup() is expected to create the declared view
 * model, run its init once, and give it the activity as lifecycle owner and the shared app view
 * model. The title bar shows the vm's title, and both its back button and vm.finish() close the
 * page. ActivityHolder tracks live activities by class name and can finish all but one class.
 */
package com.mm.lib.common

import android.os.Looper
import com.mm.lib.common.vm.BaseViewModel
import databinding.ViewCommonTitleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * Counts init calls and sets a title, so a test can see that init ran exactly once and that
     * the title reached the view.
     */
    class TitleVm : BaseViewModel() {
        var inits = 0

        override fun init() {
            inits++
            setTitle("设置")
        }
    }

    class TitleActivity : BaseActivity<TitleVm>() {
        override fun getLayoutId() = LayoutRes.view_common_title
        override fun getViewModelClass() = TitleVm::class.java
    }

    /**
     * Uses a second layout and a second class, so ActivityHolder holds two distinguishable
     * activities.
     */
    class OtherActivity : BaseActivity<TitleVm>() {
        override fun getLayoutId() = LayoutRes.activity_common
        override fun getViewModelClass() = TitleVm::class.java
    }

    @Test
    fun pageWiresItsViewModelAndTheTitleBarsBackButtonClosesIt() {
        val activity = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
        val vm = activity.vm
        assertEquals(1, vm.inits)
        assertSame(activity, vm.lifecycleOwner)
        assertSame(AppContext.getInstance().getAppVm(), vm.appVM)

        val binding = activity.binding as ViewCommonTitleBinding
        // The test binds the title bar vm itself, and executePendingBindings applies it at once so
        // the text can be read.
        binding.setViewModel(vm.titleBar)
        binding.executePendingBindings()
        assertEquals("设置", binding.tvTitle.text.toString())

        binding.ivBack.performClick()
        // The looper is idled so that any work posted by the click runs before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishEventClosesThePage() {
        val activity = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        // No idling is needed here: the finish event closes the page synchronously.
        activity.vm.finish()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun holderTracksTheTopActivityAndFinishesAllButOneClass() {
        val first = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        val top = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
        assertSame(top, ActivityHolder.getTopActivity())
        assertSame(first, ActivityHolder.findActivity(OtherActivity::class.java.name))
        assertTrue(ActivityHolder.containsActivity(TitleActivity::class.java.name))

        // Only activities of TitleActivity survive, so the earlier OtherActivity is finishing
        // while the top one is not.
        ActivityHolder.finishAllExcept(TitleActivity::class.java)
        assertTrue(first.isFinishing)
        assertTrue(!top.isFinishing)
        assertNotNull(ActivityHolder.currentActivity())
    }
}
