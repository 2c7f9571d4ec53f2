// Stand-in for the FaceUnity render kit's skin-smoothing quality setting (its real name is not
// visible in the app's calls): the quality level and the high-quality switch.
package com.faceunity.core.beautycore;

public class QualityController {
    private int qualityLevel = 2;
    boolean highQuality;

    public int getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public void setHighQuality(boolean highQuality) {
        this.highQuality = highQuality;
    }
}
