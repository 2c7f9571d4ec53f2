/*
 * Stand-in for the FaceUnity render kit, collapsed in the app's imports to
 * {beautycore,beauty,lifecycle}.FaceBeautyLifecycleManager (its real name is not visible there).
 * The real kit draws the beauty effects with OpenGL; this one passes every frame through
 * unchanged: the output texture is the input texture. release, releaseAll and shutdown are the
 * three names the callers use for freeing the kit; it holds no GL resources, so they unload the
 * models.
 */
package com.faceunity.core.beautycore

import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.entity.FURenderOutputData

class FaceBeautyLifecycleManager private constructor() {
    val aiController = AiController()
    val qualityController = QualityController()

    companion object {
        @JvmStatic
        val instance = FaceBeautyLifecycleManager()
    }

    fun render(input: FURenderInputData): FURenderOutputData? {
        val texture = input.texture ?: return null
        return FURenderOutputData(FURenderOutputData.FUTexture(texture.texId))
    }

    fun release() {
        aiController.loadedModels.clear()
    }

    fun releaseAll() = release()

    fun shutdown() = release()
}
