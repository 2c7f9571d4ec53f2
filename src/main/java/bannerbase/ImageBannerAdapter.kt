/*
 * A banner (youth Banner) adapter whose pages are plain image views filling the banner; a
 * subclass loads each page's image in onBindView (holder.binding.photo).
 */
package bannerbase

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

abstract class ImageBannerAdapter<T>(data: List<T>) : BannerAdapter<T, ImageBannerAdapter.ImageHolder>(data) {

    class ImageHolder(val photo: ImageView) : RecyclerView.ViewHolder(photo) {
        /** The page's views. */
        val binding: ImageHolder get() = this
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder = ImageHolder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })
}
