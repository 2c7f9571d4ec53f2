/*
 * Round-trips values through PreferenceUtil. Absent keys give their defaults, the generic put and
 * get store and read each value by its type, and a removed key reads as empty.
 */
package com.mm.lib.base

import com.mm.lib.base.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceUtilTest {

    @Test
    fun valuesRoundTripAndDefaultsApply() {
        assertEquals("none", PreferenceUtil.getString("name", "none"))
        assertEquals(5, PreferenceUtil.getInt("count", 5))

        PreferenceUtil.putString("name", "amy")
        PreferenceUtil.putBoolean("flag", true)
        PreferenceUtil.put("count", 3)
        // 9_000_000_000 is beyond Int range, so getting it back proves it was stored as a Long and
        // not cut down.
        PreferenceUtil.put("time", 9_000_000_000L)

        assertEquals("amy", PreferenceUtil.get("name", ""))
        assertEquals(true, PreferenceUtil.get("flag", false))
        assertEquals(3, PreferenceUtil.getInt("count", 0))
        assertEquals(9_000_000_000L, PreferenceUtil.getLong("time", 0L))

        PreferenceUtil.remove("name")
        // With no default given, getString on a removed key returns "".
        assertEquals("", PreferenceUtil.getString("name"))
    }
}
