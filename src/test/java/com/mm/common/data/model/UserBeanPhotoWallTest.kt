// Decodes a user's profile through UserBean, whose photo wall goes through PhotoWallTypeAdapter:
// strings and photo objects mixed, hidden or blank entries dropped, malformed or absent walls.
package com.mm.common.data.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UserBeanPhotoWallTest {

    private fun decode(json: String) = Gson().fromJson(json, UserBean::class.java)

    @Test
    fun mixedPhotoWallKeepsOnePathPerShownEntry() {
        // Traced: "a.jpg" is kept and " " is dropped. b is kept (status Y), while c (N) and c2 (C)
        // are dropped. d comes from url, e from img because photo_wall_images is empty, and f from
        // url because photo_wall_images is a number. The bare 5 and the null are dropped.
        val bean = decode(
            """{"user_id":"7","online":"Y","user_photo_wall":["a.jpg"," ",
               {"photo_wall_images":"b.jpg","photo_wall_status":"Y"},
               {"photo_wall_images":"c.jpg","photo_wall_status":"N"},
               {"photo_wall_images":"c2.jpg","photo_wall_status":"C"},
               {"url":"d.jpg","extra":{"x":1}},
               {"photo_wall_images":"","img":"e.jpg"},
               {"photo_wall_images":3,"url":"f.jpg"},
               5, null]}"""
        )
        assertEquals(listOf("a.jpg", "b.jpg", "d.jpg", "e.jpg", "f.jpg"), bean.user_photo_wall)
        // online "Y" makes isOnline true.
        assertTrue(bean.isOnline())
    }

    @Test
    fun malformedOrAbsentWall() {
        // A single string where an array belongs gives an empty list rather than a decode error.
        assertEquals(emptyList<String>(), decode("""{"user_photo_wall":"a.jpg"}""").user_photo_wall)
        // When the field is absent it stays null, not an empty list.
        assertNull(decode("""{"user_id":"1"}""").user_photo_wall)
    }

    @Test
    fun wallIsWrittenBackAsPlainStrings() {
        val bean = decode("""{"user_photo_wall":[{"url":"d.jpg"},"a.jpg"]}""")
        // The decoded wall is written back as plain strings in the order they were decoded, so an
        // object entry becomes its URL.
        val json = Gson().toJson(bean)
        assertTrue(json, json.contains("\"user_photo_wall\":[\"d.jpg\",\"a.jpg\"]"))
    }
}
