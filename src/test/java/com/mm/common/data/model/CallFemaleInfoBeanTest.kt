// Builds a simulated-call payload with buildCallFemaleInfo and checks its photo wall and log line.
package com.mm.common.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CallFemaleInfoBeanTest {

    @Test
    fun blankPhotosAreSkippedAndTheLogHidesUrls() {
        // Of the three photo URLs, the blank and the empty entries are dropped, leaving one photo.
        val bean = buildCallFemaleInfo(
            "9", "Ann", "https://host/avatar.jpg",
            photoUrls = listOf("https://host/a.jpg", " ", ""), scene = "album"
        )
        assertEquals(listOf("https://host/a.jpg"), bean.user_photo_wall.map { it.photo_wall_images })
        assertEquals("9", bean.female_info.user_id)

        // The log line reports only whether the avatar and the video are empty and the photo count
        // (1 here), never the URLs themselves.
        val log = bean.simulateLogText()
        assertEquals(
            "scene=album userId=9 nickname=Ann avatarEmpty=false videoEmpty=true photoCount=1", log
        )
        assertFalse(log.contains("https://"))
    }
}
