/*
 * The beauty settings that are kept between runs: the skin, face-shape and filter values copied
 * from the live FaceBeauty by BeautyDataStore.captureBeautyData, the chosen style and the
 * intensity of each filter seen. BeautyDataStore stores it as Gson JSON under faceBeautyData.
 */
package app.beauty;

import java.util.HashMap;

public class BeautyData {
    // 美肤
    public int blurType;
    public double blurIntensity;
    public double colorIntensity;
    public double redIntensity;
    public double sharpenIntensity;
    public double eyeBrightIntensity;
    public double toothIntensity;
    public double removePouchIntensity;
    public double removeLawPatternIntensity;
    // 美型
    public double cheekThinningIntensity;
    public double cheekVIntensity;
    public double cheekNarrowIntensity;
    public double cheekShortIntensity;
    public double cheekSmallIntensity;
    public double cheekBonesIntensity;
    public double lowerJawIntensity;
    public double eyeEnlargingIntensity;
    public double eyeCircleIntensity;
    public double chinIntensity;
    public double forHeadIntensity;
    public double noseIntensity;
    public double mouthIntensity;
    public double canthusIntensity;
    public double eyeSpaceIntensity;
    public double eyeRotateIntensity;
    public double longNoseIntensity;
    public double philtrumIntensity;
    public double smileIntensity;
    public double browHeightIntensity;
    public double browSpaceIntensity;
    public double eyeLidIntensity;
    public double eyeHeightIntensity;
    public double browThickIntensity;
    public double lipThickIntensity;
    public double faceThreeIntensity;
    // 滤镜
    public String filterName;
    public double filterIntensity;
    /** Filter key to its intensity, for every filter captured so far. */
    public HashMap<String, Double> filterMap = new HashMap<>();
    public int styleTypeIndex;
}
