/*
 * Keeps one in-memory BeautyData shared by all callers, loaded lazily from BeautyDataStore,
 * refreshed from live BeautyParams, written back by persistCache and copied onto params by
 * applyCacheTo. Every method locks on the class, so these calls never interleave with one another.
 */
package app.beauty;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.filter.FilterEntry;

import java.util.ArrayList;

/**
 * 美颜缓存
 *
 */
public abstract class BeautyCache {
    /**
     * Null until getCache finds stored data or updateCache creates one, and still null after
     * getCache when nothing is stored.
     */
    public static BeautyData cachedBeautyData = null;

    public static synchronized void persistCache() {
        if (cachedBeautyData != null) {
            BeautyDataStore.saveBeautyData(cachedBeautyData);
        }
    }

    public static synchronized BeautyData getCache() {
        if (cachedBeautyData == null) {
            cachedBeautyData = BeautyDataStore.loadBeautyData();
        }
        return cachedBeautyData;
    }

    /**
     * An existing cached object is updated in place, so its filterMap keeps entries from earlier
     * calls.
     */
    public static synchronized void updateCache(FaceBeauty beautyParams,
                                                ArrayList<FilterEntry> filterList, int styleTypeIndex) {
        if (beautyParams == null) {
            return;
        }
        if (cachedBeautyData == null) {
            cachedBeautyData = new BeautyData();
        }
        BeautyDataStore.captureBeautyData(cachedBeautyData, beautyParams, filterList, styleTypeIndex);
    }

    /**
     * Calls getCache, so the first use may read storage; it does nothing when neither cache nor
     * storage holds data.
     */
    public static synchronized void applyCacheTo(FaceBeauty beautyParams) {
        BeautyData currentBeauty = getCache();
        if (currentBeauty == null) {
            return;
        }
        if (beautyParams == null) {
            return;
        }

        BeautyDataStore.applyBeautyData(currentBeauty, beautyParams);
    }
}
