// Stand-in for the FaceUnity SDK's GLTextureView (the real SDK draws into it with OpenGL): the
// view a camera preview is rendered into. Nothing is drawn here, as no camera exists.
package com.faceunity.core.glview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
