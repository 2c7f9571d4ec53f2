/*
 * Works as the avatar URL observer. A non-blank URL is loaded into the image view by Glide, scoped
 * to the activity, while a null, empty or blank URL falls back to the bundled default drawable.
 */
package com.mm.module.user.view

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mm.module.user.UserDrawableRes

class LoadHeadImageFunction(
    private val ivHead: ImageView,
    private val activity: FaceUploadAvatarActivity
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        if (!url.isNullOrBlank()) {
            Glide.with(activity).load(url).into(ivHead)
        } else {
            ivHead.setImageResource(UserDrawableRes.ic_face_upload_avatar)
        }
    }

}
