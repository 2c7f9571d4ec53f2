/*
 * Binds each banner page by loading its photo's image path into the holder's image view; the video
 * path is not used here.
 */
package com.mm.module.user.view

import bannerview.BindingBannerAdapter
import com.mm.module.user.model.UserMainBean
import image.ImageLoader

class PhotoBannerAdapter(
    dataList: List<UserMainBean.UserPhotoBean>,
) : BindingBannerAdapter<UserMainBean.UserPhotoBean>(dataList) {
    override fun onBindView(
        holder: BindingBannerAdapter.BindingHolder,
        data: UserMainBean.UserPhotoBean,
        position: Int,
        size: Int,
    ) {
        ImageLoader.loadImage(holder.getBinding().image, data.photo_wall_images, 0)
    }
}
