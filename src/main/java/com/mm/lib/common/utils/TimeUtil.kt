/*
 * Times of messages and conversations as the lists show them, from epoch milliseconds: today as
 * the time of day, yesterday as 昨天, this year without the year, earlier with it.
 * formatTime (conversation lists) gives only the day for days before today, formatChatTime (chat
 * headers) gives the day and the time. isOverInterval tells whether two messages lie far enough
 * apart for a new time header.
 */
package com.mm.lib.common.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtil {

    @JvmStatic
    fun formatTime(time: Long, context: Context): String = when (dayOf(time)) {
        Day.TODAY -> format("HH:mm", time)
        Day.YESTERDAY -> "昨天"
        Day.THIS_YEAR -> format("MM-dd", time)
        Day.EARLIER -> format("yyyy-MM-dd", time)
    }

    @JvmStatic
    fun formatChatTime(time: Long, context: Context): String = when (dayOf(time)) {
        Day.TODAY -> format("HH:mm", time)
        Day.YESTERDAY -> "昨天 " + format("HH:mm", time)
        Day.THIS_YEAR -> format("MM-dd HH:mm", time)
        Day.EARLIER -> format("yyyy-MM-dd HH:mm", time)
    }

    /** Whether the two times (milliseconds) lie more than the given seconds apart. */
    @JvmStatic
    fun isOverInterval(context: Context, time: Long, lastTime: Long, seconds: Int): Boolean =
        Math.abs(time - lastTime) > seconds * 1000L

    private enum class Day { TODAY, YESTERDAY, THIS_YEAR, EARLIER }

    private fun dayOf(time: Long): Day {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            sameDay(then, now) -> Day.TODAY
            sameDay(then, yesterday) -> Day.YESTERDAY
            then.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> Day.THIS_YEAR
            else -> Day.EARLIER
        }
    }

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    private fun format(pattern: String, time: Long) = SimpleDateFormat(pattern, Locale.getDefault()).format(time)
}
