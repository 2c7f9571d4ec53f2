/*
 * Receives the image picker result for AvatarViewModel. When at least one image is chosen, it
 * restores the default hint, sends the first image's path as the preview and stores the whole list
 * for submitAvatar.
 */
package com.mm.module.user.vm

import com.luck.picture.lib.entity.LocalMedia
import com.mm.lib.base.utils.LTLogUtil
import toast.ToastUtil

class AvatarSelectCallback(private val vm: AvatarViewModel) : Function1<List<LocalMedia>, Unit> {
    override operator fun invoke(result: List<LocalMedia>) {
        // An empty result is ignored, with no toast and no change to the view model.
        if (result.isNotEmpty()) {
            LTLogUtil.userI("Avatar select image Success ${result.size}")
            result.map {
                it.availablePath
            }.also {
                if (it.isNotEmpty()) {
                    vm.getHint().setValue("头像将与真人认证截帧进行1:1人脸比对，请确保为本人真实照片。")
                    vm.getAvatarPathCommand().setValue(result.first().availablePath)
                    vm.setSelectedImages(result)
                } else {
                    ToastUtil.show("图片选择出错")
                    LTLogUtil.error("Avatar select image fail cut Path is Empty")
                }
            }
        }
    }
}
