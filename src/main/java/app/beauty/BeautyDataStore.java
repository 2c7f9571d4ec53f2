/*
 * Moves BeautyData between preference storage, as JSON under the key faceBeautyData, and a live
 * BeautyParams. saveBeautyData and loadBeautyData do a Gson round trip through putString and
 * getString. applyBeautyData pushes stored values into params, and captureBeautyData pulls them
 * back out. The two copy methods walk the same fields in the same order. A field added to one must
 * also be added to the other and to BeautyData, or it will not survive a capture, save, load and
 * apply cycle. styleTypeIndex and filterMap are written by capture and saved, but apply never
 * reads them.
 */
package app.beauty;

import com.google.gson.Gson;
import com.mm.lib.base.utils.LTLogUtil;
import com.mm.lib.base.utils.PreferenceUtil;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.filter.FilterEntry;

import java.util.ArrayList;

public abstract class BeautyDataStore {

    /**
     * Serializes the whole object with default Gson settings, logs the full JSON and replaces any
     * earlier value under the same key.
     */
    public static void saveBeautyData(BeautyData beautyData) {
        Gson gson = new Gson();
        String json = gson.toJson(beautyData);
        LTLogUtil.userI("Beauty 保存美颜数据 --> " + json);
        putString("faceBeautyData", json);
    }

    /**
     * A missing key yields the empty default, which loadBeautyData treats as nothing stored.
     */
    public static String getString(String key) {
        return PreferenceUtil.getString(key, "");

    }

    /**
     * Returns null when nothing is stored; malformed JSON makes Gson throw, and nothing here
     * catches it.
     */
    public static BeautyData loadBeautyData() {
        String json = getString("faceBeautyData");
        LTLogUtil.userI("Beauty 获取美颜数据 --> " + json);
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            return gson.fromJson(json, BeautyData.class);
        }
        return null;
    }

    /**
     * All writes go through this one method, which saveBeautyData uses with the fixed key.
     */
    public static void putString(String key, String value) {
        PreferenceUtil.putString(key, value);
    }

    /**
     * Returns false only when either argument is null, and true otherwise, even if no value
     * changed. Each setter is called only when the stored value differs from the current one, so
     * params that already match receive no setter calls at all.
     */
    public static boolean applyBeautyData(BeautyData beautyData, FaceBeauty beautyParams) {
        if (beautyData == null) {
            return false;
        }
        if (beautyParams == null) {
            return false;
        }
        // 美肤
        if (beautyData.blurType != beautyParams.getBlurType()) {
            // For example, stored blurIntensity 0.6 against current 0.4 calls
            // setBlurIntensity(0.6); against current 0.6 no call is made.
            beautyParams.setBlurType(beautyData.blurType);
        }
        if (beautyData.blurIntensity != beautyParams.getBlurIntensity()) {
            beautyParams.setBlurIntensity(beautyData.blurIntensity);
        }
        if (beautyData.colorIntensity != beautyParams.getColorIntensity()) {
            beautyParams.setColorIntensity(beautyData.colorIntensity);
        }
        // 红润值
        if (beautyData.redIntensity != beautyParams.getRedIntensity()) {
            beautyParams.setRedIntensity(beautyData.redIntensity);
        }
        // 锐化值
        if (beautyData.sharpenIntensity != beautyParams.getSharpenIntensity()) {
            beautyParams.setSharpenIntensity(beautyData.sharpenIntensity);
        }
        // 亮眼
        if (beautyData.eyeBrightIntensity != beautyParams.getEyeBrightIntensity()) {
            beautyParams.setEyeBrightIntensity(beautyData.eyeBrightIntensity);
        }
        // 美牙
        if (beautyData.toothIntensity != beautyParams.getToothIntensity()) {
            beautyParams.setToothIntensity(beautyData.toothIntensity);
        }
        // 祛眼袋
        if (beautyData.removePouchIntensity != beautyParams.getRemovePouchIntensity()) {
            beautyParams.setRemovePouchIntensity(beautyData.removePouchIntensity);
        }
        // 祛法令纹
        if (beautyData.removeLawPatternIntensity != beautyParams.getRemoveLawPatternIntensity()) {
            beautyParams.setRemoveLawPatternIntensity(beautyData.removeLawPatternIntensity);
        }
        // 瘦脸
        if (beautyData.cheekThinningIntensity != beautyParams.getCheekThinningIntensity()) {
            beautyParams.setCheekThinningIntensity(beautyData.cheekThinningIntensity);
        }
        // V脸
        if (beautyData.cheekVIntensity != beautyParams.getCheekVIntensity()) {
            beautyParams.setCheekVIntensity(beautyData.cheekVIntensity);
        }
        // 窄脸
        if (beautyData.cheekNarrowIntensity != beautyParams.getCheekNarrowIntensity()) {
            beautyParams.setCheekNarrowIntensity(beautyData.cheekNarrowIntensity);
        }
        // 短脸
        if (beautyData.cheekShortIntensity != beautyParams.getCheekShortIntensity()) {
            beautyParams.setCheekShortIntensity(beautyData.cheekShortIntensity);
        }
        // 小脸
        if (beautyData.cheekSmallIntensity != beautyParams.getCheekSmallIntensity()) {
            beautyParams.setCheekSmallIntensity(beautyData.cheekSmallIntensity);
        }
        // 颧骨
        if (beautyData.cheekBonesIntensity != beautyParams.getCheekBonesIntensity()) {
            beautyParams.setCheekBonesIntensity(beautyData.cheekBonesIntensity);
        }
        // 下颌骨
        if (beautyData.lowerJawIntensity != beautyParams.getLowerJawIntensity()) {
            beautyParams.setLowerJawIntensity(beautyData.lowerJawIntensity);
        }
        // 眼睛放大
        if (beautyData.eyeEnlargingIntensity != beautyParams.getEyeEnlargingIntensity()) {
            beautyParams.setEyeEnlargingIntensity(beautyData.eyeEnlargingIntensity);
        }
        // 祛黑眼圈
        if (beautyData.eyeCircleIntensity != beautyParams.getEyeCircleIntensity()) {
            beautyParams.setEyeCircleIntensity(beautyData.eyeCircleIntensity);
        }
        // 下巴
        if (beautyData.chinIntensity != beautyParams.getChinIntensity()) {
            beautyParams.setChinIntensity(beautyData.chinIntensity);
        }
        // 额头
        if (beautyData.forHeadIntensity != beautyParams.getForHeadIntensity()) {
            beautyParams.setForHeadIntensity(beautyData.forHeadIntensity);
        }
        // 鼻子
        if (beautyData.noseIntensity != beautyParams.getNoseIntensity()) {
            beautyParams.setNoseIntensity(beautyData.noseIntensity);
        }
        // 嘴形
        if (beautyData.mouthIntensity != beautyParams.getMouthIntensity()) {
            beautyParams.setMouthIntensity(beautyData.mouthIntensity);
        }
        // 眼角
        if (beautyData.canthusIntensity != beautyParams.getCanthusIntensity()) {
            beautyParams.setCanthusIntensity(beautyData.canthusIntensity);
        }
        // 眼间距
        if (beautyData.eyeSpaceIntensity != beautyParams.getEyeSpaceIntensity()) {
            beautyParams.setEyeSpaceIntensity(beautyData.eyeSpaceIntensity);
        }
        // 眼睛角度
        if (beautyData.eyeRotateIntensity != beautyParams.getEyeRotateIntensity()) {
            beautyParams.setEyeRotateIntensity(beautyData.eyeRotateIntensity);
        }
        // 长鼻
        if (beautyData.longNoseIntensity != beautyParams.getLongNoseIntensity()) {
            beautyParams.setLongNoseIntensity(beautyData.longNoseIntensity);
        }
        // 人中
        if (beautyData.philtrumIntensity != beautyParams.getPhiltrumIntensity()) {
            beautyParams.setPhiltrumIntensity(beautyData.philtrumIntensity);
        }
        // 微笑嘴角
        if (beautyData.smileIntensity != beautyParams.getSmileIntensity()) {
            beautyParams.setSmileIntensity(beautyData.smileIntensity);
        }
        // 眉毛上下
        if (beautyData.browHeightIntensity != beautyParams.getBrowHeightIntensity()) {
            beautyParams.setBrowHeightIntensity(beautyData.browHeightIntensity);
        }
        // 眉间距
        if (beautyData.browSpaceIntensity != beautyParams.getBrowSpaceIntensity()) {
            beautyParams.setBrowSpaceIntensity(beautyData.browSpaceIntensity);
        }
        // 眼睑
        if (beautyData.eyeLidIntensity != beautyParams.getEyeLidIntensity()) {
            beautyParams.setEyeLidIntensity(beautyData.eyeLidIntensity);
        }
        // 眼睛上下
        if (beautyData.eyeHeightIntensity != beautyParams.getEyeHeightIntensity()) {
            beautyParams.setEyeHeightIntensity(beautyData.eyeHeightIntensity);
        }
        // 眉毛厚度
        if (beautyData.browThickIntensity != beautyParams.getBrowThickIntensity()) {
            beautyParams.setBrowThickIntensity(beautyData.browThickIntensity);
        }
        // 嘴唇厚度
        if (beautyData.lipThickIntensity != beautyParams.getLipThickIntensity()) {
            beautyParams.setLipThickIntensity(beautyData.lipThickIntensity);
        }
        // 三庭五眼
        if (beautyData.faceThreeIntensity != beautyParams.getFaceThreeIntensity()) {
            beautyParams.setFaceThreeIntensity(beautyData.faceThreeIntensity);
        }

        // 滤镜
        if (beautyData.filterName != null&& !beautyData.filterName.equals(beautyParams.getFilterName() )) {
            beautyParams.setFilterName(beautyData.filterName);
        }
        // Checked independently of the name, so the intensity is applied even when the stored name
        // is null.
        if (beautyData.filterIntensity != beautyParams.getFilterIntensity()) {
            beautyParams.setFilterIntensity(beautyData.filterIntensity);
        }
        return true;
    }

    /**
     * beautyData must be non-null, since it is written without a check; BeautyCache always passes
     * a cached or newly made object.
     */
    public static void captureBeautyData(BeautyData beautyData,FaceBeauty beautyParams,
                                         ArrayList<FilterEntry> filterList, int styleTypeIndex){
        // With null params, beautyData is left exactly as it was, filterMap included.
        if (beautyParams == null) {
            return;
        }
        // 美肤
        beautyData.blurType = beautyParams.getBlurType();
        // Unlike applyBeautyData, every value is overwritten without comparing first.
        beautyData.blurIntensity = beautyParams.getBlurIntensity();
        beautyData.colorIntensity = beautyParams.getColorIntensity();
        // 红润值
        beautyData.redIntensity = beautyParams.getRedIntensity();
        // 锐化值
        beautyData.sharpenIntensity = beautyParams.getSharpenIntensity();
        // 亮眼
        beautyData.eyeBrightIntensity = beautyParams.getEyeBrightIntensity();
        // 美牙
        beautyData.toothIntensity = beautyParams.getToothIntensity();
        // 祛眼袋
        beautyData.removePouchIntensity = beautyParams.getRemovePouchIntensity();
        // 祛法令纹
        beautyData.removeLawPatternIntensity = beautyParams.getRemoveLawPatternIntensity();
        // 瘦脸
        beautyData.cheekThinningIntensity = beautyParams.getCheekThinningIntensity();
        // V脸
        beautyData.cheekVIntensity = beautyParams.getCheekVIntensity();
        // 窄脸
        beautyData.cheekNarrowIntensity = beautyParams.getCheekNarrowIntensity();
        // 短脸
        beautyData.cheekShortIntensity = beautyParams.getCheekShortIntensity();
        // 小脸
        beautyData.cheekSmallIntensity = beautyParams.getCheekSmallIntensity();
        // 颧骨
        beautyData.cheekBonesIntensity = beautyParams.getCheekBonesIntensity();
        // 下颌骨
        beautyData.lowerJawIntensity = beautyParams.getLowerJawIntensity();
        // 眼睛放大
        beautyData.eyeEnlargingIntensity = beautyParams.getEyeEnlargingIntensity();
        // 祛黑眼圈
        beautyData.eyeCircleIntensity = beautyParams.getEyeCircleIntensity();
        // 下巴
        beautyData.chinIntensity = beautyParams.getChinIntensity();
        // 额头
        beautyData.forHeadIntensity = beautyParams.getForHeadIntensity();
        // 鼻子
        beautyData.noseIntensity = beautyParams.getNoseIntensity();
        // 嘴形
        beautyData.mouthIntensity = beautyParams.getMouthIntensity();
        // 眼角
        beautyData.canthusIntensity = beautyParams.getCanthusIntensity();
        // 眼间距
        beautyData.eyeSpaceIntensity = beautyParams.getEyeSpaceIntensity();
        // 眼睛角度
        beautyData.eyeRotateIntensity = beautyParams.getEyeRotateIntensity();
        // 长鼻
        beautyData.longNoseIntensity = beautyParams.getLongNoseIntensity();
        // 人中
        beautyData.philtrumIntensity = beautyParams.getPhiltrumIntensity();
        // 微笑嘴角
        beautyData.smileIntensity = beautyParams.getSmileIntensity();
        // 眉毛上下
        beautyData.browHeightIntensity = beautyParams.getBrowHeightIntensity();
        // 眉间距
        beautyData.browSpaceIntensity = beautyParams.getBrowSpaceIntensity();
        // 眼睑
        beautyData.eyeLidIntensity = beautyParams.getEyeLidIntensity();
        // 眼睛上下
        beautyData.eyeHeightIntensity = beautyParams.getEyeHeightIntensity();
        // 眉毛厚度
        beautyData.browThickIntensity = beautyParams.getBrowThickIntensity();
        // 嘴唇厚度
        beautyData.lipThickIntensity = beautyParams.getLipThickIntensity();
        // 三庭五眼
        beautyData.faceThreeIntensity = beautyParams.getFaceThreeIntensity();

        // 滤镜
        if (filterList != null) {
            // filterMap is only added to: list keys overwrite matching entries, earlier keys not
            // in the list stay, and a repeated key keeps its last value. For example, map {a:1}
            // and list [(a,2),(b,3),(a,4)] give {a:4, b:3}. A null list leaves the map unchanged,
            // but filterMap itself must already exist.
            for (FilterEntry item : filterList) {
                beautyData.filterMap.put(item.getKey(), item.getValue());
            }
        }

        // May store null, in which case a later applyBeautyData keeps whatever filter name params
        // already has.
        beautyData.filterName = beautyParams.getFilterName();
        beautyData.filterIntensity = beautyParams.getFilterIntensity();
        // Stored exactly as passed, with no range check.
        beautyData.styleTypeIndex = styleTypeIndex;
    }
}
