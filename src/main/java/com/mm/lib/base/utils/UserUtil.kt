/*
 * User and time helpers: the signed-in user's id, the day stamp that per-day setting keys
 * carry, ages from a birth date, and formatting and range checks of times. Times named `seconds`
 * are server times in seconds; all others are milliseconds.
 */
package com.mm.lib.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object UserUtil {
    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    fun getUserId(): String = PreferenceUtil.getString("login_user_id", "")

    /**
     * Today's date, yyyy-MM-dd. The setting keys built with it (UserStateKeys: "today" gift keys,
     * "day" location and upload keys, the daily guides) hold for one day.
     */
    fun getTargetUserId(): String = format("yyyy-MM-dd", System.currentTimeMillis())

    /** Whole years from a yyyy-MM-dd birth date to today; 0 when the date can't be read. */
    fun getAge(birth: String?): Int {
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birth ?: "") }.getOrNull() ?: return 0
        val born = Calendar.getInstance().apply { time = date }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--
        return maxOf(age, 0)
    }

    fun calculateAge(birth: String?): Int = getAge(birth)

    fun format(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun formatTime(pattern: String, millis: Long): String = format(pattern, millis)

    fun formatDate(pattern: String, millis: Long): String = format(pattern, millis)

    fun getCommonTime(pattern: String, millis: Long): String = format(pattern, millis)

    /** How long ago: 刚刚, N分钟前, N小时前, then MM-dd within this year, else yyyy-MM-dd. */
    fun formatTime(seconds: Long): String {
        val millis = seconds * 1000
        val ago = System.currentTimeMillis() - millis
        return when {
            ago < MINUTE -> "刚刚"
            ago < HOUR -> "${ago / MINUTE}分钟前"
            ago < DAY -> "${ago / HOUR}小时前"
            sameYear(millis) -> format("MM-dd", millis)
            else -> format("yyyy-MM-dd", millis)
        }
    }

    /** HH:mm today, 昨天 HH:mm yesterday, MM-dd HH:mm within this year, else yyyy-MM-dd HH:mm. */
    fun formatMessageTime(seconds: Long): String {
        val millis = seconds * 1000
        val day = format("yyyy-MM-dd", millis)
        return when {
            day == format("yyyy-MM-dd", System.currentTimeMillis()) -> format("HH:mm", millis)
            day == format("yyyy-MM-dd", System.currentTimeMillis() - DAY) -> "昨天 " + format("HH:mm", millis)
            sameYear(millis) -> format("MM-dd HH:mm", millis)
            else -> format("yyyy-MM-dd HH:mm", millis)
        }
    }

    /** True when the time lies no more than the given days in the past. */
    fun isWithinDays(millis: Long, days: Int): Boolean = System.currentTimeMillis() - millis <= days * DAY

    /** True when the time lies no more than the given hours in the past. */
    fun isWithinHours(millis: Long, hours: Int): Boolean = System.currentTimeMillis() - millis <= hours * HOUR

    /** True when the time is still ahead, by no more than the given days. */
    fun isWithin(millis: Long, days: Int): Boolean {
        val left = millis - System.currentTimeMillis()
        return left >= 0 && left <= days * DAY
    }

    fun isExpiringSoon(millis: Long, days: Int): Boolean = isWithin(millis, days)

    private fun sameYear(millis: Long) = format("yyyy", millis) == format("yyyy", System.currentTimeMillis())
}
