/*
 * A banner adapter whose pages are the data-bound layout layout_image_video_banner: it inflates a
 * page per holder and leaves filling it to onBindView (a subclass loads the page's image).
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mm.lib.common.LayoutRes
import com.youth.banner.adapter.BannerAdapter
import databinding.LayoutImageVideoBannerBinding

abstract class BindingBannerAdapter<T>(data: List<T>) : BannerAdapter<T, BindingBannerAdapter.BindingHolder>(data) {

    class BindingHolder(val binding: LayoutImageVideoBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding: LayoutImageVideoBannerBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutRes.layout_image_video_banner, parent, false)
        return BindingHolder(binding)
    }
}
