// Stand-in for the FaceUnity SDK's FaceBeauty model (the real SDK is native): the beauty, face
// shape and filter settings. The pass-through render kit applies none of them.
package com.faceunity.core.model.facebeauty

class FaceBeauty {
    var filterName = "origin"
    var filterIntensity = 0.0
    var blurType = 0
    var blurIntensity = 0.0
    var colorIntensity = 0.0
    var redIntensity = 0.0
    var sharpenIntensity = 0.0
    var eyeBrightIntensity = 0.0
    var toothIntensity = 0.0
    var removePouchIntensity = 0.0
    var removeLawPatternIntensity = 0.0
    var cheekThinningIntensity = 0.0
    var cheekVIntensity = 0.0
    var cheekNarrowIntensity = 0.0
    var cheekShortIntensity = 0.0
    var cheekSmallIntensity = 0.0
    var cheekBonesIntensity = 0.0
    var lowerJawIntensity = 0.0
    var eyeEnlargingIntensity = 0.0
    var eyeCircleIntensity = 0.0
    var chinIntensity = 0.0
    var forHeadIntensity = 0.0
    var noseIntensity = 0.0
    var mouthIntensity = 0.0
    var canthusIntensity = 0.0
    var eyeSpaceIntensity = 0.0
    var eyeRotateIntensity = 0.0
    var longNoseIntensity = 0.0
    var philtrumIntensity = 0.0
    var smileIntensity = 0.0
    var browHeightIntensity = 0.0
    var browSpaceIntensity = 0.0
    var eyeLidIntensity = 0.0
    var eyeHeightIntensity = 0.0
    var browThickIntensity = 0.0
    var lipThickIntensity = 0.0
    var faceThreeIntensity = 0.0
}
