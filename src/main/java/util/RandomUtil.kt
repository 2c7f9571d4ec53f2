/*
 * Random whole numbers: randomInt from a bound up to but not including another, getRandom from a
 * bound up to and including another.
 */
package util

import kotlin.random.Random

object RandomUtil {
    @JvmStatic
    fun randomInt(from: Int, until: Int): Int = Random.nextInt(from, until)

    @JvmStatic
    fun getRandom(from: Int, to: Int): Int = Random.nextInt(from, to + 1)
}
