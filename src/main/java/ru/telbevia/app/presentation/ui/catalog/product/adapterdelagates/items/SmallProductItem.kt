/*
 * Defines a product card row and the adapter delegate that inflates and binds it. Rows are diffed
 * by id. When only the favorite fields or only the cart fields change, the diff sends a payload,
 * and bind then runs just the matching partial binder instead of rebuilding the image slider. Init
 * attaches click listeners and the slider's edge-jump callback once per view holder. These read
 * `item` when they fire, not when they are set. A full bind sets the slider, indicator, prices,
 * tag and rating, then calls both partial binders, so a full bind and a payload bind leave
 * favorites and cart in the same state.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSmallProductKt3Binding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.core_ui.toRuCurrency
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.Tag

data class SmallProductItem(
    val articul: Long?,
    val productId: Long,
    val name: String,
    val price: Price,
    val discount: Int,
    val tag: Tag?,
    val rating: Float,
    val reviewsCount: String?,
    val images: List<String>,
    val countInCart: Int,
    val inStock: Int,
    val isCartProgressBarVisible : Boolean,
    val isFavorite: Boolean,
    val isFavoritesProgressBarVisible : Boolean,
    val categoryId: String?,
    val categoryTitle: String?,
    val categoryType: String?,
    val statusText: String?,
    val image: String?,
    val size: String?,
    val color: String?,
) : Diffable<Long> {
    /**
     * Uses articul when present and falls back to productId; for example, articul null and
     * productId 42 give id 42.
     */
    override val id: Long = articul ?: productId

    /**
     * A payload is returned only when the favorite fields alone or the cart fields alone differ.
     * Any other change falls through to the default diff.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        return if (other is SmallProductItem) {
            // Copying this item with the other's favorite fields and comparing tests whether
            // nothing else differs. The favorite check runs first, so an item equal in every field
            // also yields FavoriteUpdated. If favorite and cart fields both changed, neither copy
            // matches, and the default diff applies.
            if (copy(isFavorite = other.isFavorite, isFavoritesProgressBarVisible = other.isFavoritesProgressBarVisible) == other) return ProductCollectionBlockPayload.FavoriteUpdated
            if (copy(countInCart = other.countInCart, isCartProgressBarVisible = other.isCartProgressBarVisible) == other) return ProductCollectionBlockPayload.CartUpdated
            super.getChangePayload(other)
        } else super.getChangePayload(other)
    }

    companion object {

        fun createDelegate(
            onItemClick: (SmallProductItem) -> Unit,
            onFavoriteClick: (SmallProductItem) -> Unit,
            onAddToCartClick: (SmallProductItem) -> Unit,
            onRemoveFromCartClick: (SmallProductItem) -> Unit
        ): AdapterDelegate<Diffable<Long>> {
            // The predicate routes only SmallProductItem rows to this delegate.
            val builder = DelegateBuilder<SmallProductItem, ItemSmallProductKt3Binding>(
                ItemSmallProductKt3Binding::inflate
            ) { item, _, _ -> item is SmallProductItem }
            // Stable ids use the same id as the diff, so both agree on row identity.
            builder.stableId { it.id }

            builder.init {
                with(binding) {
                    root.setOnClickListener { onItemClick(item) }
                    iconFavorites.setOnClickListener { onFavoriteClick(item) }
                    // Minus and plus are ignored while a cart request is shown as in progress.
                    // iconCart needs no such check because bindCartUpdate hides it during that
                    // state.
                    btnMinus.setOnClickListener { if (!item.isCartProgressBarVisible) onRemoveFromCartClick(item) }
                    btnPlus.setOnClickListener { if (!item.isCartProgressBarVisible) onAddToCartClick(item) }
                    iconCart.setOnClickListener { onAddToCartClick(item) }
                    // Looping slider: jump from the edge copies back to the real first/last image
                    imagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            // With looping, page indexes run from 0 to size + 1. For example, 3
                            // images give pages 0–4: settling on page 4 jumps to page 1, and
                            // settling on page 0 jumps to page 3. The jump waits for the idle
                            // state and is not animated.
                            val itemsSize = item.images.size
                            if (itemsSize > 1 && state == ViewPager2.SCROLL_STATE_IDLE) {
                                when (imagesViewPager.currentItem) {
                                    itemsSize + 1 -> imagesViewPager.setCurrentItem(1, false)
                                    0 -> imagesViewPager.setCurrentItem(itemsSize, false)
                                }
                            }
                        }
                    })
                }
            }

            builder.bind {
                // Every queued payload is applied, and the full bind below is skipped.
                if (payloads.isNotEmpty()) {
                    // Payloads are applied in queue order. Each one rereads the current item, so
                    // the final state matches the latest item.
                    payloads.forEach { payload ->
                        when (payload) {
                            is ProductCollectionBlockPayload.FavoriteUpdated -> bindFavoritesUpdate()
                            is ProductCollectionBlockPayload.CartUpdated -> bindCartUpdate()
                        }
                    }
                    return@bind
                }
                binding.viewPagerIndicator.visibility = if (item.images.size > 1) View.VISIBLE else View.GONE
                val looping = item.images.size > 1
                (binding.viewPagerIndicator.tag as? TabLayoutMediator)?.detach()
                binding.imagesViewPager.adapter = ImagesSliderNewAdapter(
                    item.images,
                    looping
                ) { onItemClick(item) }
                if (looping) {
                    // Starts on page 1, the first real image, because page 0 is the edge page for
                    // the last image.
                    binding.imagesViewPager.setCurrentItem(1, false)
                    // Tabs for the two edge pages are hidden, so the indicator shows one tab per
                    // real image.
                    binding.viewPagerIndicator.tag = TabLayoutMediator(binding.viewPagerIndicator, binding.imagesViewPager) { tab, position ->
                        if (position == 0 || position == item.images.size + 1) tab.view.visibility = View.GONE
                    }.also { it.attach() }
                } else {
                    // Without looping, pages map directly to images. The indicator is GONE here
                    // anyway.
                    binding.imagesViewPager.setCurrentItem(0, false)
                    binding.viewPagerIndicator.tag = TabLayoutMediator(binding.viewPagerIndicator, binding.imagesViewPager) { _, _ ->
                    }.also { it.attach() }
                }
                binding.tvName.text = item.name
                binding.tvPrice.text = item.price.new.toRuCurrency()
                // The old price is shown only when it differs from the new one.
                binding.tvOldPrice.isVisible = item.price.new != item.price.old
                binding.tvOldPrice.text = item.price.old.toRuCurrency()
                binding.tvDiscount.isVisible = item.discount > 0
                binding.tvDiscount.text = context.getString(R.string.item_product_discount, item.discount)
                item.tag?.let {
                    binding.tvTag.text = it.text
                    // If the tag color is null or does not parse, a resource color is used
                    // instead.
                    val bgColor = it.bgColor?.parseHexColor() ?: context.getColorFromRes(R.color.green_14AD98)
                    binding.tvTag.background.setTint(bgColor)
                    val textColor = it.textColor?.parseHexColor() ?: context.getColorFromRes(R.color.white_FFFFFF)
                    binding.tvTag.setTextColor(textColor)
                }
                // Visibility is set outside the let block, so the tag is hidden when the tag is
                // null or its text is empty, even though stale text is not cleared.
                val isTagVisible = !item.tag?.text.isNullOrEmpty()
                binding.tvTag.isVisible = isTagVisible
                // Rating is hidden when reviewsCount is null or "0", or while the cart progress
                // bar shows. bindCartUpdate repeats this so cart payloads keep it current.
                binding.tvRating.isVisible = (item.reviewsCount != null && item.reviewsCount != "0") && !item.isCartProgressBarVisible
                // For rating 4.5 and reviewsCount "12", this gives "4.5 | 12" with " | 12" in
                // grey. An empty reviewsCount adds no suffix.
                binding.tvRating.text = SpannableStringBuilder().apply {
                    append(item.rating.toString())
                    if (!item.reviewsCount.isNullOrEmpty()) {
                        val color = ForegroundColorSpan(context.getColorFromRes(R.color.gray_797979))
                        val start = length
                        append(" | ")
                        append(item.reviewsCount)
                        setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }.let { SpannedString(it) }

                // Ending a full bind with the partial binders keeps that state in one place for
                // both bind paths.
                bindFavoritesUpdate()

                bindCartUpdate()
            }
            return builder.build()
        }

        private fun ViewBindingScope<ItemSmallProductKt3Binding, SmallProductItem>.bindFavoritesUpdate() {
            binding.iconFavorites.isSelected = item.isFavorite
            binding.iconFavorites.isVisible = !item.isFavoritesProgressBarVisible
            binding.favoritesProgressBar.isVisible = item.isFavoritesProgressBarVisible
        }

        private fun ViewBindingScope<ItemSmallProductKt3Binding, SmallProductItem>.bindCartUpdate() {
            // This is the same rule as the full bind, rechecked because the cart progress flag can
            // change via the CartUpdated payload.
            binding.tvRating.isVisible = (item.reviewsCount != null && item.reviewsCount != "0") && !item.isCartProgressBarVisible

            binding.iconCart.visibility = if (!item.isCartProgressBarVisible) View.VISIBLE else View.GONE
            binding.tvCartCount.text = item.countInCart.toString()
            binding.cartProgressView.visibility = if (item.isCartProgressBarVisible) View.VISIBLE else View.GONE
            // The count group stays visible during cart progress whenever countInCart > 0. Only
            // the count text is hidden then.
            binding.cartCountViewGroup.visibility =
                if (item.countInCart > 0) View.VISIBLE else View.GONE
            binding.tvCartCount.visibility =
                if (item.countInCart > 0 && !item.isCartProgressBarVisible) View.VISIBLE else View.GONE
            // Plus turns grey when the count equals stock; for example, inStock 5 and countInCart
            // 5 give grey. Its click handler still fires.
            binding.btnPlus.setColorFilter(
                context.getColorFromRes(
                    if (item.countInCart == item.inStock) R.color.gray_C0C0C0 else R.color.black
                )
            )
        }
    }
}
