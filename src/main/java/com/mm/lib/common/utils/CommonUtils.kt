/*
 * Permissions and media picking for view models and pages, both on the top activity.
 * Permissions go by group code: 1 storage and camera (pictures), 2 microphone and camera (video
 * calls), 3 microphone (voice), 4 camera; the callback gets whether the whole group was granted
 * (false with no activity on screen). Picking opens the media picker (PictureSelector) for
 * pictures, videos or both, up to a number of items, and hands the chosen items to the callback;
 * nothing is called back when the user backs out. Each spelling the callers use is here.
 */
package com.mm.lib.common.utils

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mm.lib.common.ActivityHolder
import com.mm.lib.common.rom.PermCommonUtils
import com.tbruyelle.rxpermissions3.RxPermissions

object CommonUtils {
    private fun permissionsOf(code: Int): Array<String> = when (code) {
        1 -> PermCommonUtils.mStorageAndCameraPermissions
        2 -> PermCommonUtils.mVideoPermissions
        3 -> PermCommonUtils.mAudioPermissions
        4 -> PermCommonUtils.mCameraPermissions
        else -> throw IllegalArgumentException("unknown permission group $code")
    }

    // permissions

    @JvmStatic
    fun requestPermission(code: Int, callback: (Boolean) -> Unit) {
        val activity = ActivityHolder.currentActivity()
        if (activity == null) {
            callback(false)
            return
        }
        RxPermissions(activity).requestEachCombined(*permissionsOf(code)).subscribe { callback(it.granted) }
    }

    @JvmStatic
    fun checkPermission(code: Int, callback: (Boolean) -> Unit) = requestPermission(code, callback)

    @JvmStatic
    fun requestPermissions(code: Int, callback: (Boolean) -> Unit) = requestPermission(code, callback)

    @JvmStatic
    fun requestWithResult(code: Int, callback: (Boolean) -> Unit) = requestPermission(code, callback)

    @JvmStatic
    fun runDelayed(code: Int, callback: (Boolean) -> Unit) = requestPermission(code, callback)

    // picking

    private fun pick(mimeType: Int, max: Int, withCamera: Boolean, callback: (ArrayList<LocalMedia>) -> Unit) {
        val activity = ActivityHolder.currentActivity() ?: return
        PictureSelector.create(activity)
            .openGallery(mimeType)
            .setImageEngine(MediaImageEngine)
            .setMaxSelectNum(max)
            .isDisplayCamera(withCamera)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) = callback(result)

                override fun onCancel() {}
            })
    }

    /** Up to max pictures, with the camera offered in the picker. */
    @JvmStatic
    fun selectPictures(max: Int, callback: (ArrayList<LocalMedia>) -> Unit) = pick(SelectMimeType.ofImage(), max, true, callback)

    /** One picture; withCamera offers the camera in the picker. */
    @JvmStatic
    fun selectPictures(withCamera: Boolean, callback: (ArrayList<LocalMedia>) -> Unit) =
        pick(SelectMimeType.ofImage(), 1, withCamera, callback)

    @JvmStatic
    fun selectImages(max: Int, callback: (ArrayList<LocalMedia>) -> Unit) = pick(SelectMimeType.ofImage(), max, true, callback)

    @JvmStatic
    fun select(max: Int, callback: (ArrayList<LocalMedia>) -> Unit) = pick(SelectMimeType.ofImage(), max, true, callback)

    /** Up to max items of the mime type (SelectMimeType). */
    @JvmStatic
    fun selectImage(max: Int, mimeType: Int, callback: (ArrayList<LocalMedia>) -> Unit) = pick(mimeType, max, true, callback)

    @JvmStatic
    fun selectVideo(max: Int, mimeType: Int, callback: (ArrayList<LocalMedia>) -> Unit) = pick(mimeType, max, true, callback)

    /** Up to max pictures or videos. */
    @JvmStatic
    fun selectMedia(max: Int, callback: (ArrayList<LocalMedia>) -> Unit) = pick(SelectMimeType.ofAll(), max, true, callback)

    @JvmStatic
    fun pickLocalMedia(max: Int = 9, callback: (ArrayList<LocalMedia>) -> Unit) = pick(SelectMimeType.ofAll(), max, true, callback)

    /** Up to max pictures from the albums, without the camera. */
    @JvmStatic
    fun pickAlbum(max: Int, callback: (ArrayList<LocalMedia>) -> Unit) = pick(SelectMimeType.ofImage(), max, false, callback)

    @JvmStatic
    fun pickGallery(callback: (ArrayList<LocalMedia>) -> Unit) = pick(SelectMimeType.ofImage(), 1, false, callback)
}
