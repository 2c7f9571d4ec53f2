/*
 * Tests CommonUtils helpers that act on the activity on top of ActivityHolder. Permission group 3
 * is expected to be the microphone and to answer true once that permission is granted.
 * selectImages must start the picture selector's activity from the top activity.
 */
package com.mm.lib.common

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.mm.lib.common.utils.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    @Test
    fun voiceGroupIsTheMicrophonePermission() {
        val activity = Robolectric.buildActivity(BaseActivityTest.OtherActivity::class.java).setup().get()
        // Granting RECORD_AUDIO beforehand lets the request answer true without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val answers = mutableListOf<Boolean>()
        CommonUtils.requestPermission(3) { answers.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one answer is expected: the callback runs once, not once per permission.
        assertEquals(listOf(true), answers)
        assertEquals(activity, ActivityHolder.currentActivity())
    }

    @Test
    fun pickingPicturesOpensTheMediaPickerOnTheTopActivity() {
        val activity = Robolectric.buildActivity(BaseActivityTest.OtherActivity::class.java).setup().get()
        // the picker ignores a second open within 600 ms of the clock's start, as a double tap
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000)
        CommonUtils.selectImages(9) { }
        shadowOf(Looper.getMainLooper()).idle()
        // Reading the started intent from this activity's shadow shows the picker was launched
        // from the top activity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PictureSelectorSupporterActivity::class.java.name, started.component?.className)
    }
}
