/*
 * Describes a home-screen block that shows a horizontally paged row of banners with pins, plus an
 * optional title. BannerWithPinsBlockItem is the diffable model, and its equals, hashCode and
 * change payload decide when the outer list rebinds it. The delegate's init step builds a
 * per-holder child adapter and configures the ViewPager2. That adapter forwards child clicks
 * upward with the block's id and title added. Both init and bind turn the banner list into child
 * items through toBlockItems and submit them to the pager's adapter.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockBannerWithPinsNewBinding
import ru.telbevia.app.domain.global.models.BannerWithPins.Item
import ru.telbevia.app.presentation.ui.home.main.decorations.HorizontalMarginItemDecoration
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.setSize
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Block model keyed by id. Its items list drives diffing, and the title is shown above the pager.
 */
class BannerWithPinsBlockItem(override val id: Long, val items: List<Item>, val title: String?) : Diffable<Long> {
    /**
     * When the other block's items differ, the payload is this block's items list. Any other case
     * falls back to the Diffable default.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        return when {
            other is BannerWithPinsBlockItem && other.items != items -> items

            else -> super.getChangePayload(other)
        }
    }

    /**
     * Blocks are unequal unless the other object is the same type and its items list is equal to
     * this one.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BannerWithPinsBlockItem) return false

        if (items != other.items) return false

        for ((otherItems, items) in items.zip(other.items)) {
            if (otherItems.id != items.id) return false

            // Lists of unequal length are compared only up to the shorter one, because zip stops
            // there. A null pin list is treated as empty.
            val pinProducts = (otherItems.pinProducts ?: emptyList()) zip (items.pinProducts ?: emptyList())

            return pinProducts.all { (otherItem, item) ->
                otherItem.product.id == item.product.id &&
                        otherItem.product.isFavorite == item.product.isFavorite &&
                        otherItem.product.modelForBasket.quantity == item.product.modelForBasket.quantity &&
                        otherItem.pin == item.pin
            }
        }

        return true
    }

    /**
     * Hashes only items, so any two blocks that equals accepts have equal items and therefore
     * equal hashes.
     */
    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "BannerWithPinsBlockItem(id=$id, items=$items, title=$title)"
    }

    companion object {
        /**
         * Reading value creates the adapter on the first call and returns that same instance on
         * every later call.
         */
        private fun getAdapter(lazy: Lazy<AsyncListDifferDelegationAdapter<Diffable<*>>>) = lazy.value

        /**
         * Each banner gets its position and the total count. For three banners the indices are 0,
         * 1 and 2, each with size 3.
         */
        private fun List<Item>.toBlockItems() = mapIndexed { index, item ->
             BannerWithPinsItem(
                 item.id.toLong(),
                 item.id,
                 item.image.image,
                 index,
                 size,
                 item.pinProducts ?: emptyList()
			)
		 }

		 fun delegate(
                     onClickProductDetails: (articul: String, pinSource: String, blockTitle: String?) -> Unit,
                     onClickOnPin: (blockId: Long, pinId: Int, productId: String, pinProduct: Item.PinProduct) -> Unit,
                     onUpdateBasket: (product: ProductSmall, bannerId: String, blockTitle: String?, add: Boolean) -> Unit,
                     onUpdateFavorite: (productId: String, add: Boolean) -> Unit,
                     onBannerWithPinsPageChange: (position: Int, bannerId: String?) -> Unit,
         ): AdapterDelegate<*> {
             val builder = DelegateBuilder<BannerWithPinsBlockItem, BlockBannerWithPinsNewBinding>(
                 BlockBannerWithPinsNewBinding::inflate,
             ) { item, _, _ ->
                 item is BannerWithPinsBlockItem
             }
             builder.stableId { it.id }

             // Declared once per delegate, so every holder this delegate creates reads and writes
             // the same last-selected page.
             var pagePosition = 0

             builder.init {
                 // Created on first getAdapter call, one per holder; the child callbacks report
                 // the block bound to this holder.
                 val delegationAdapter = uiLazy {
                     asyncListDifferDelegationAdapter(
                         BannerWithPinsItem.delegate(
                             { articul, pinSource ->
                                 onClickProductDetails(articul, pinSource, item.title)
                             },
                             { pinId, productId, pinProduct ->
                                 onClickOnPin(item.id, pinId, productId, pinProduct)
                             },
                             { product, bannerId, add ->
                                 onUpdateBasket(product, bannerId, item.title, add)
                             },
                             { product, isFavorite -> onUpdateFavorite(product.id, isFavorite) },
                         )
                     )
                 }

                 val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                     override fun onPageSelected(position: Int) {
                         pagePosition = position
                         // getOrNull gives a null bannerId when the position is past the end of
                         // the current items.
                         val bannerId = item.items.getOrNull(position)?.id
                         onBannerWithPinsPageChange(position, bannerId)
                     }
                 }

                 val screenWidth = Utils.getScreenWidth(context)
                 // The page height keeps a 1.4 width-to-height ratio. For example, a 1080 px
                 // screen gives 771.43, which toInt later cuts to 771.
                 val pageHeight = screenWidth / 1.4f
                 val pageOffset = context.resources.getDimensionPixelOffset(R.dimen.dimen_24)

                 with(binding) {
                     tvTitleBlock.text = item.title
                     tvTitleBlock.visibility = when {
                         item.title.isNullOrEmpty() -> View.GONE
                         else -> View.VISIBLE
                     }

                     bannersPager.apply {
                         // Stops ViewPager2's inner RecyclerView from taking part in nested
                         // scrolling with the parent list.
                         children.firstOrNull { it is RecyclerView }?.let {
                             (it as RecyclerView).isNestedScrollingEnabled = false
                         }

                         setSize(screenWidth, pageHeight.toInt())
                         setAdapter(getAdapter(delegationAdapter))
                         // Keeps one page on each side laid out, so the translated neighbours are
                         // already drawn when they peek in.
                         offscreenPageLimit = 1
                         isSaveEnabled = true
                         // Shift pages sideways so the neighbouring banners peek in
                         setPageTransformer { page, position ->
                             page.translationX = -pageOffset * position
                         }

                         // Jumps to the stored page without animation. The callback is registered
                         // afterwards, so this jump does not report a page change.
                         setCurrentItem(pagePosition, false)
                         addItemDecoration(HorizontalMarginItemDecoration(context, R.dimen.dimen_16))

                         registerOnPageChangeCallback(onPageChangeCallback)
                     }
                 }

                 getAdapter(delegationAdapter).submitList(item.items.toBlockItems())
             }

             // On each bind, the as? cast yields null if the pager's adapter is not this adapter
             // type. In that case no list is submitted.
             builder.bind {
                 @Suppress("UNCHECKED_CAST")
                 (binding.bannersPager.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)
                     ?.submitList(item.items.toBlockItems())
             }

             return builder.build()
		 }
	 }
}
