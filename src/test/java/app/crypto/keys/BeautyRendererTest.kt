package app.crypto.keys

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BeautyRendererTest {

    @Test
    fun initRenderKitAtAppStartSurvivesTheRefusedRegistration() {
        // MessageModuleInit's call: without a licence key the SDK refuses, and the renderer only logs it
        BeautyRenderer.getInstance().initRenderKit(RuntimeEnvironment.getApplication())
    }
}
