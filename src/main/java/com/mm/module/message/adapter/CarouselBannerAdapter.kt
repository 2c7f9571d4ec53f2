/*
 * Binds list items that carry a banner header. The first header item builds the image carousel and
 * attaches it to whichever header layout was inflated. The recycler's onBindItem hands every bind
 * to bindCarousel, which calls the base binding and then checks the item type.
 * CarouselImageAdapter loads one carousel image per banner page. The carouselAdapter field is
 * shared state: once set, later header binds reuse it, attaching it to a new header's banner.
 */
package com.mm.module.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import bannerview.BindingBannerAdapter
import com.mm.common.data.model.CarouselModel
import com.mm.lib.common.vm.BaseViewModel2
import com.mm.module.message.vm.ConversationListViewModel
import com.mm.module.message.vm.MessageHomeViewModel2
import com.youth.banner.indicator.CircleIndicator
import databinding.BannerHeaderAltBinding
import databinding.BannerHeaderBinding
import image.ImageLoader
import listadapter.BaseBindingAdapter

/**
 * 轮播图适配器。
 * - 当 typeHead 类型的 item 绑定时，构造 Banner：
 *   1) 初始化内部 CarouselImageAdapter；
 *   2) 配置点击、指示器与生命周期感知。
 */
class CarouselBannerAdapter() : BaseBindingAdapter<BaseViewModel2>() {
    /**
     * Holds the first CarouselImageAdapter built; nothing shown ever resets it to null.
     */
    var carouselAdapter: CarouselImageAdapter? = null
        private set

    /**
     * 绑定 Banner 容器，初始化轮播适配器。
     * @param binding Databinding 容器
     * @param position 列表位置
     * @param itemCount 列表总数
     * @param viewType 视图类型
     * @param item 数据对象
     */
    fun bindCarousel(
        binding: ViewDataBinding,
        position: Int,
        itemCount: Int,
        viewType: Int,
        item: BaseViewModel2,
    ) {
        // The base binding runs here, not in onBindItem, because onBindItem is overridden to route
        // straight into this method.
        super.onBindItem(binding, position, itemCount, viewType, item)
        when (item.itemType) {
            ConversationListViewModel.Companion.typeHead -> {
                // A header item must be a MessageHomeViewModel2; any other class here throws
                // ClassCastException.
                item as MessageHomeViewModel2
                // Only the first header bind builds the carousel adapter; later data reaches it
                // through setDatas (ChatListFragment). A header view inflated anew, whose banner
                // lacks the adapter, gets it attached.
                val adapter = carouselAdapter ?: CarouselImageAdapter(item.conversations.value!!)
                carouselAdapter = adapter
                // The two header layouts get the same setup except for the click listener class.
                if (binding is BannerHeaderBinding && binding.banner.adapter !== adapter) {
                    binding.banner.setAdapter(adapter)
                        .setOnBannerListener(CarouselBannerClickListener())
                        .setIndicator(CircleIndicator(binding.banner.context))
                        .addBannerLifecycleObserver(binding.lifecycleOwner)
                } else if (binding is BannerHeaderAltBinding && binding.banner.adapter !== adapter) {
                    binding.banner.setAdapter(adapter)
                        .setOnBannerListener(CarouselBannerTapListener())
                        .setIndicator(CircleIndicator(binding.banner.context))
                        .addBannerLifecycleObserver(binding.lifecycleOwner)
                }
            }
            // Regular items need nothing beyond the base binding; any other type is ignored.
            ConversationListViewModel.Companion.typeItem -> {
            }
        }
    }

    /**
     * 直接返回父类创建的 binding。
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        viewType: Int,
        viewGroup: ViewGroup
    ): ViewDataBinding {
        // Returns the base class's binding unchanged.
        val binding = super.onCreateBinding(inflater, viewType, viewGroup)
        return binding
    }

    /**
     * 图片适配器：绑定数据 -> holder 的 ImageView。
     */
    class CarouselImageAdapter(data: List<CarouselModel>) : BindingBannerAdapter<CarouselModel>(data) {
        /**
         * Each page loads its model's carousel_url into the holder binding's image view.
         */
        fun bindImage(holder: BindingBannerAdapter.BindingHolder, data: CarouselModel, position: Int, pageSize: Int) {
            ImageLoader.loadImage(holder.getBinding().image, data.carousel_url, 0)
        }

        override fun onBindView(
            holder: BindingBannerAdapter.BindingHolder,
            data: CarouselModel,
            position: Int,
            pageSize: Int
        ) {
            // The banner library calls this for every page; all work is passed to bindImage.
            bindImage(holder, data, position, pageSize)
        }
    }

    /**
     * 将 binding 数据织入本适配器。
     */
    override fun onBindItem(
        binding: ViewDataBinding,
        position: Int,
        itemCount: Int,
        viewType: Int,
        item: BaseViewModel2
    ) {
        // Every list bind goes through bindCarousel, which also runs the base class binding.
        bindCarousel(binding, position, itemCount, viewType, item)
    }
}
