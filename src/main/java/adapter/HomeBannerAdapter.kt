/*
 * The home banner's pages: each carousel slide in an item_banner view (its ImageView ivBanner);
 * the screen that uses it fills the image in onBindView.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mm.common.data.model.CarouselModel
import com.youth.banner.adapter.BannerAdapter
import databinding.ItemBannerBinding
import res.LayoutIds

abstract class HomeBannerAdapter(list: List<CarouselModel>) :
    BannerAdapter<CarouselModel, HomeBannerAdapter.BannerViewHolder>(list) {

    class BannerViewHolder(private val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.item_banner, parent, false))
}
