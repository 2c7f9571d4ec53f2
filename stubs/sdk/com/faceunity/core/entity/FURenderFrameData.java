// Stand-in for the FaceUnity SDK's FURenderFrameData (the real SDK is native): the drawing
// matrices of a rendered frame, passed to OnGlRendererListener.onRenderAfter.
package com.faceunity.core.entity;

public class FURenderFrameData {
}
