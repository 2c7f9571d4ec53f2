/*
 * A banner (youth Banner) adapter whose pages are data-bound image views
 * (layout message_banner_image); a subclass fills each page in onBindView.
 */
package bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mm.module.message.R
import com.youth.banner.adapter.BannerAdapter
import databinding.MessageBannerImageBinding

abstract class BindingBannerAdapter<T>(data: List<T>) : BannerAdapter<T, BindingBannerAdapter.BindingHolder>(data) {

    class BindingHolder(private val binding: MessageBannerImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(MessageBannerImageBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.message_banner_image, parent, false)))
}
