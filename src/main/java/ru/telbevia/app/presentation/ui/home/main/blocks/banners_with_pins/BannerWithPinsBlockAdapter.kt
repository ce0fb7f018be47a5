/*
 * Shows banners with pinned products as a ViewPager2 carousel inside a home-screen block.
 * submitList maps domain items into BannerWithPinsItem rows for one lazily built delegation
 * adapter, and the block's holder attaches that adapter to its pager. A page-change callback
 * stores each selected page in currentPosition and forwards it to the listener, and a newly
 * created holder reopens at that page.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins

import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockBannerWithPinsNewBinding
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins.delegate_items.BannerWithPinsItem
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.context
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize
import ru.telbevia.app.presentation.ui.home.main.decorations.HorizontalMarginItemDecoration

class BannerWithPinsBlockAdapter(
    private val bannerWithPinsListener: BannerWithPinsListener,
    private val isMainBigPreview: Boolean
) : BaseConcatBlockAdapter<Any>() {

    companion object

    /**
     * Last selected page, written by pageChangeCallback and read in the holder's init.
     */
    private var currentPosition = 0

    /**
     * Built on first access and then reused, so every holder and submitList work on the same list.
     */
    val delegationAdapter: AsyncListDifferDelegationAdapter<Diffable<Long>> by uiLazy {
        asyncListDifferDelegationAdapter(
            BannerWithPinsItem.delegate(
                bannerWithPinsListener,
                isMainBigPreview
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return BannerWithPinsBlockHolder(
            BlockBannerWithPinsNewBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )
    }

    fun notifyPinProductChanged(productId: String) {
        // A banner is refreshed when any of its pins matches the given value by product id or by
        // articul, and several banners can be notified in one call.
        delegationAdapter.currentList.filterIsInstance<BannerWithPinsItem>().forEachIndexed { index, item ->
            if (item.pinProducts.find {
                it.product.id == productId || it.product.articul == productId
                } != null) {
                delegationAdapter.notifyItemChanged(index)
            }

        }
    }

    fun submitList(items: List<BannerWithPins.Item>) = delegationAdapter.setItems(createItems(items))

    /**
     * Null pinProducts become an empty list, and each row also gets its own index and the total
     * count: the second of three banners gets currentPosition 1 and itemsSize 3.
     */
    private fun createItems(items: List<BannerWithPins.Item>) = items.mapIndexed { index, item ->
        BannerWithPinsItem(
            id = item.id.toLong(),
            imageUrl = item.image.image,
            currentPosition = index,
            itemsSize = items.size,
            pinProducts = item.pinProducts ?: listOf()
        )
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            bannerWithPinsListener.onBannerPageSelected(position)
        }
    }

    inner class BannerWithPinsBlockHolder(itemBinding: BlockBannerWithPinsNewBinding) :
        BaseViewHolder<Any>(itemBinding.root) {

        init {
            with(itemBinding.viewPager) {
                val displayWidth = Utils.getDisplayWidth(this@BannerWithPinsBlockHolder.context)
                val pxOffset = this@BannerWithPinsBlockHolder.context.resources.getDimensionPixelOffset(R.dimen.dimen_24)
                // Height follows width at a 1.4 ratio, so a 1080 px wide display gives a 771 px
                // tall pager.
                setSize(displayWidth, (displayWidth / 1.4f).toInt())
                adapter = delegationAdapter
                offscreenPageLimit = 1
                setPageTransformer { page, position ->
                    applyPageTransform(pxOffset, page, position)
                }
                setCurrentItem(currentPosition, false)
                addItemDecoration(
                    HorizontalMarginItemDecoration(
                        context,
                        R.dimen.dimen_16
                    )
                )
                registerOnPageChangeCallback(pageChangeCallback)
            }
        }

        /**
         * Shifts each page toward the centre by offset times its position: with a 48 px offset,
         * the page at 1 moves 48 px left.
         */
        private fun applyPageTransform(offset: Int, page: View, position: Float) {
            page.translationX = -offset * position
        }
    }

}
