/*
 * Asserts that the numeric ids held in hand-written tables equal those in the generated R class,
 * one sample per kind: a layout, view ids from two modules, a color, a dimen, a styleable array
 * and a styleable index. It runs as plain JUnit with no Android runtime.
 */
package com.mm.module.user

import app.crypto.keys.DimenIds
import com.mm.module.message.MessageViewIds
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The hand-written id tables hold numbers; res/values/public.xml makes aapt give R the same ones. */
class ResourceIdPinningTest {

    @Test
    fun numericTablesMatchTheGeneratedR() {
        assertEquals(R.layout.activity_about, UserLayoutIds.activity_about)
        assertEquals(R.id.appbar, UserViewIds.appbar)
        assertEquals(R.id.bigGlTexture, MessageViewIds.bigGlTexture)
        assertEquals(R.color.color_333333, UserColorIds.color_333333)
        assertEquals(R.dimen.text_size_20, DimenIds.text_size_20)
        // A styleable is an int array compared element by element, and its attribute entry is an
        // index into that array.
        assertArrayEquals(R.styleable.PermissionStatusView, PermissionStatusStyleable.PermissionStatusView)
        assertEquals(R.styleable.PermissionStatusView_permission_tips, PermissionStatusStyleable.PermissionStatusView_permission_tips)
    }
}
