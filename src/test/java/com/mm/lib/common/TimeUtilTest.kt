/*
 * Tests TimeUtil's relative time text for list rows and chat headers, and the gap rule for a new
 * chat time header. Times are built relative to now, so the expected text for older dates is built
 * with the same patterns.
 */
package com.mm.lib.common

import com.mm.lib.common.utils.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TimeUtilTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Today's date minus daysAgo at the given hour and minute; seconds and milliseconds stay those
     * of now. For example, at(1, 8, 5) is yesterday at 08:05.
     */
    private fun at(daysAgo: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.timeInMillis

    private fun fmt(pattern: String, time: Long) = SimpleDateFormat(pattern, Locale.getDefault()).format(time)

    @Test
    fun listTimesGoFromTimeOfDayToFullDate() {
        assertEquals("08:05", TimeUtil.formatTime(at(0, 8, 5), context))
        // For yesterday, the list form gives only the word, while the chat form adds the time: "昨天
        // 08:05".
        assertEquals("昨天", TimeUtil.formatTime(at(1, 8, 5), context))
        assertEquals("昨天 08:05", TimeUtil.formatChatTime(at(1, 8, 5), context))
        val lastYear = at(400, 8, 5)
        // A time 400 days back is always in an earlier year, so both forms show the year.
        assertEquals(fmt("yyyy-MM-dd", lastYear), TimeUtil.formatTime(lastYear, context))
        assertEquals(fmt("yyyy-MM-dd HH:mm", lastYear), TimeUtil.formatChatTime(lastYear, context))
        val daysAgo = at(3, 8, 5)
        // Three days back can fall in the previous year, for example on 2 January, so the expected
        // pattern depends on whether the years match.
        val sameYear = Calendar.getInstance().get(Calendar.YEAR) == Calendar.getInstance().apply { timeInMillis = daysAgo }.get(Calendar.YEAR)
        assertEquals(fmt(if (sameYear) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm", daysAgo), TimeUtil.formatChatTime(daysAgo, context))
    }

    @Test
    fun aNewTimeHeaderNeedsMoreThanTheIntervalBetweenMessages() {
        val t = at(0, 8, 0)
        // An interval of 180 seconds is 180_000 ms. A gap of exactly that much is not over, and
        // one millisecond more is.
        assertFalse(TimeUtil.isOverInterval(context, t + 180_000, t, 180))
        assertTrue(TimeUtil.isOverInterval(context, t + 180_001, t, 180))
        // The order of the two times does not matter: the reversed gap of 181_000 ms also counts
        // as over.
        assertTrue(TimeUtil.isOverInterval(context, t, t + 181_000, 180))
    }
}
