/*
 * Checks that beauty settings survive losing the in-memory cache. updateCache and persistCache
 * write the parameters, filter map and style index to the faceBeautyData preference. Clearing
 * cachedBeautyData then makes applyCacheTo and getCache read them back from storage onto a new
 * FaceBeauty.
 */
package app.beauty

import com.faceunity.core.filter.FilterEntry
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.mm.lib.base.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeautyCacheTest {

    @Test
    fun beautyParamsArePersistedAndAppliedAgainAfterARestart() {
        // Starts with no cached object so this test's values do not mix with a cache left behind
        // by another test.
        BeautyCache.cachedBeautyData = null
        val live = FaceBeauty().apply {
            blurType = 2
            colorIntensity = 0.6
            cheekVIntensity = 0.3
            filterName = "ziran1"
            filterIntensity = 0.8
        }
        BeautyCache.updateCache(live, arrayListOf(FilterEntry("ziran1", 0.8)), 1)
        BeautyCache.persistCache()
        // The stored JSON holds the field under its own name, with the exact value that was set.
        assertTrue(PreferenceUtil.getString("faceBeautyData").contains("\"cheekVIntensity\":0.3"))

        BeautyCache.cachedBeautyData = null // a new process: the cache is read from storage
        val fresh = FaceBeauty()
        BeautyCache.applyCacheTo(fresh)
        // The delta of 0.0 in the checks below requires the doubles to come back exactly as they
        // were set.
        assertEquals(2, fresh.blurType)
        assertEquals(0.6, fresh.colorIntensity, 0.0)
        assertEquals(0.3, fresh.cheekVIntensity, 0.0)
        assertEquals("ziran1", fresh.filterName)
        assertEquals(0.8, fresh.filterIntensity, 0.0)
        assertEquals(mapOf("ziran1" to 0.8), BeautyCache.getCache().filterMap)
        assertEquals(1, BeautyCache.getCache().styleTypeIndex)
    }
}
