/*
 * Defines a product card row for a product-details list and the adapter delegate that binds it.
 * When items are diffed, the card compares itself to the new version; if only the favorite fields
 * or only the cart fields changed, it returns a payload so that just that part is redrawn. The
 * delegate's init block wires click listeners and the image-looping callback once per view holder.
 * Each bind either applies the queued payloads through bindFavorite and bindCart, or does a full
 * rebind that ends by calling both of them.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3SmallProductBinding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrInvisible
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.Tag

data class SmallProductItem(
    val articul: Long?,
    val productId: Long,
    val name: String,
    val price: Price,
    val newPrice: String,
    val oldPrice: String,
    val discount: Int,
    val tag: Tag?,
    val rating: Float,
    val reviewsCount: String?,
    val images: List<String>,
    val countInCart: Int,
    val inStock: Int,
    val isCartProgressBarVisible: Boolean,
    val isFavorite: Boolean,
    val isFavoritesProgressBarVisible: Boolean,
    val categoryId: String?,
    val categoryTitle: String?,
    val categoryType: String?,
    val statusText: String?,
    val image: String?,
    val size: String?,
    val color: String?,
    val type: String?,
    val mattressHardness: String,
) : Diffable<Long> {

    /**
     * The stable id is the articul when it is present, otherwise the productId, so two cards with
     * the same articul but different product ids count as the same row.
     */
    override val id: Long = articul?.toLong() ?: productId

    /**
     * Copying this item with the other item's favorite (or cart) fields and getting an equal
     * result means nothing else differs. For example, if only isFavorite goes from false to true,
     * the first copy equals other and FavoriteUpdated is returned. If favorite and cart fields
     * both change, neither copy matches and the call falls through to super. Identical items also
     * match the first branch.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        if (other !is SmallProductItem) return super.getChangePayload(other)
        // A payload is returned only when the favorite fields alone or the cart fields alone
        // differ; any other change gets a full rebind.
        return when {
            copy(isFavorite = other.isFavorite,
                isFavoritesProgressBarVisible = other.isFavoritesProgressBarVisible) == other -> {
                ProductCollectionBlockPayload.FavoriteUpdated
            }
            copy(countInCart = other.countInCart,
                isCartProgressBarVisible = other.isCartProgressBarVisible) == other -> {
                ProductCollectionBlockPayload.CartUpdated
            }
            else -> super.getChangePayload(other)
        }
    }

    companion object {

        fun delegate(
            onItemClick: (SmallProductItem) -> Unit,
            onFavoriteClick: (SmallProductItem) -> Unit,
            onAddToCartClick: (SmallProductItem) -> Unit,
            onRemoveFromCartClick: (SmallProductItem) -> Unit,
        ) =
            stableIdDelegate<SmallProductItem, ItemKt3SmallProductBinding>(ItemKt3SmallProductBinding::inflate) {
                // The listeners read item when they are clicked, not when they are registered, so
                // after the holder is rebound they act on the currently bound card.
                init {
                    binding.root.setOnClickListener { onItemClick(item) }
                    binding.favoritesIcon.setOnClickListener { onFavoriteClick(item) }
                    // Minus and plus are ignored while a cart request is shown as in progress, but
                    // the cart icon has no such check.
                    binding.minusButton.setOnClickListener {
                        if (!item.isCartProgressBarVisible) onRemoveFromCartClick(item)
                    }
                    binding.plusButton.setOnClickListener {
                        if (!item.isCartProgressBarVisible) onAddToCartClick(item)
                    }
                    binding.cartIcon.setOnClickListener {
                        onAddToCartClick(item)
                    }
                    // Endless looping: jump from the extra edge pages back to the real ones
                    binding.imagesPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        // Pages are handled as size + 2 positions, with the first and last being
                        // edge copies. With 3 images the positions are 0 to 4: stopping on 4 jumps
                        // to 1, and stopping on 0 jumps to 3, without animation. A single image
                        // skips looping.
                        override fun onPageScrollStateChanged(state: Int) {
                            val size = item.images.size
                            if (size > 1 && state == ViewPager2.SCROLL_STATE_IDLE) {
                                val currentItem = binding.imagesPager.currentItem
                                if (currentItem == size + 1) {
                                    binding.imagesPager.setCurrentItem(1, false)
                                } else if (currentItem == 0) {
                                    binding.imagesPager.setCurrentItem(size, false)
                                }
                            }
                        }
                    })
                }

                // Cart state is drawn from countInCart, inStock and the cart progress flag. The
                // payload path calls this alone, and a full bind calls it last, so its visibility
                // rules take priority over earlier settings.
                fun ViewBindingScope<ItemKt3SmallProductBinding, SmallProductItem>.bindCart() = with(binding) {
                    ratingText.isVisible = item.reviewsCount != null
                            && item.reviewsCount != "0"
                            && !item.isCartProgressBarVisible
                    // Invisible rather than gone, so the layout keeps its space while the spinner
                    // runs or when there is no articul.
                    cartIcon.setVisibleOrInvisible(!item.isCartProgressBarVisible
                            && item.articul != null)
                    cartCountText.text = "${item.countInCart}"
                    cartProgressAnimation.isVisible = item.isCartProgressBarVisible
                    cartCountGroup.setVisibleOrInvisible(item.countInCart > 0)
                    cartCountText.isVisible = item.countInCart > 0
                            && !item.isCartProgressBarVisible
                    // Plus turns gray once the cart count reaches the stock count; it stays
                    // tappable, and the click listener does not check stock.
                    plusButton.setColorFilter(
                        context.getColorFromRes(
                        if (item.countInCart == item.inStock) {
                            R.color.gray_C0C0C0
                    } else {
                        R.color.black
                    }
                    ))
                }

                // While the favorite request runs, the progress view replaces the heart;
                // isSelected then shows the favorite state once the request is done.
                fun ViewBindingScope<ItemKt3SmallProductBinding, SmallProductItem>.bindFavorite() = with(binding) {
                    favoritesIcon.apply {
                        isSelected = item.isFavorite

                        isVisible = !item.isFavoritesProgressBarVisible
                    }
                    favoritesProgress.isVisible = item.isFavoritesProgressBarVisible
                }

                // A non-empty payload list means the holder already shows this card, so only the
                // named parts are refreshed; payloads of other types are skipped.
                bind {
                    val payloads = this.payloads
                    if (payloads.isNotEmpty()) {
                        // Every queued payload is applied. Any non-empty payload list returns
                        // without a full rebind.
                        payloads.forEach { payload ->
                            when (payload) {
                                is ProductCollectionBlockPayload.FavoriteUpdated -> bindFavorite()
                                is ProductCollectionBlockPayload.CartUpdated -> bindCart()
                            }
                        }
                        return@bind
                    }

                    val size = item.images.size
                    val autoScroll = size > 1
                    binding.pagerIndicator.isVisible = size > 1
                    // Each full bind creates a new slider adapter. Before a new TabLayoutMediator
                    // is attached, the previous one, kept in the indicator's tag, is detached, so
                    // only the new mediator links the dots to the pager.
                    binding.imagesPager.adapter = ImagesSliderNewAdapter(
                        item.images,
                        autoScroll
                    ) { onItemClick(item) }
                    (binding.pagerIndicator.tag as? TabLayoutMediator)?.detach()
                    if (autoScroll) {
                        // Position 1 is the first real image when looping, because position 0 is
                        // an edge copy.
                        binding.imagesPager.setCurrentItem(1, false)
                        // The extra edge pages used for looping get no indicator dot
                        binding.pagerIndicator.tag = TabLayoutMediator(binding.pagerIndicator, binding.imagesPager) { tab, position ->
                            if (position == 0 || position == item.images.size + 1) {
                                tab.view.isVisible = false
                            }
                        }.also { it.attach() }
                    } else {
                        binding.imagesPager.setCurrentItem(0, false)
                        binding.pagerIndicator.tag = TabLayoutMediator(binding.pagerIndicator, binding.imagesPager) { _, _ -> }.also { it.attach() }
                    }
                    binding.nameText.text = item.name
                    binding.subtitleText.text = item.mattressHardness
                    binding.priceText.text = item.newPrice
                    // The old price is shown whenever the domain prices differ, while the text
                    // comes from the preformatted oldPrice string.
                    binding.oldPriceText.isVisible = item.price.new != item.price.old
                    binding.oldPriceText.text = item.oldPrice
                    binding.discountText.isVisible = item.discount > 0
                    binding.discountText.text =
                        context.getString(R.string.item_product_discount, item.discount)

                    item.tag?.let { tag ->
                        binding.tagText.text = tag.text
                        // Tag colors come from the hex strings when present, falling back to the
                        // green background and white text resources.
                        binding.tagText.background.setTint(tag.bgColor?.parseHexColor()
                                ?: context.getColorFromRes(
                                    R.color.green_14AD98
                                ))
                        binding.tagText.setTextColor(tag.textColor?.parseHexColor()
                                ?: context.getColorFromRes(
                                    R.color.white_FFFFFF
                                ))
                    }

                    // This is the same rule bindCart applies; bindCart runs again at the end of
                    // this bind.
                    binding.ratingText.isVisible = item.reviewsCount != null
                            && item.reviewsCount != "0"
                            && !item.isCartProgressBarVisible

                    // The rating is followed by the review count in gray. For rating 4.5 and
                    // reviewsCount "12", the text is "4.5 | 12" and the span covers indices 3 to
                    // 8, meaning " | 12".
                    val textBuilder = SpannableStringBuilder()
                    textBuilder.append(item.rating.toString())
                    if (!item.reviewsCount.isNullOrEmpty()) {
                        val colorSpan =
                            ForegroundColorSpan(context.getColorFromRes(R.color.gray_797979))
                        val start = textBuilder.length
                        textBuilder.append(" | ")
                        textBuilder.append(item.reviewsCount)
                        val end = textBuilder.length
                        textBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    binding.ratingText.text = SpannedString(textBuilder)

                    // Without a hardness subtitle, the spacer and tag fill that row, with the tag
                    // invisible when its text is empty. With a subtitle, the tag is hidden
                    // entirely.
                    if (item.mattressHardness.isEmpty()) {
                        binding.subtitleText.hideGone()
                        binding.nameTagSpacer.show()
                        binding.tagText.setVisibleOrInvisible(
                            !item.tag?.text.isNullOrEmpty())
                    } else {
                        binding.subtitleText.show()
                        binding.nameTagSpacer.hideGone()
                        binding.tagText.hideGone()
                    }

                    // bindCart below overrides this by also hiding the icon while cart progress is
                    // shown.
                    binding.cartIcon.setVisibleOrInvisible(item.articul != null)

                    // The favorite and cart parts are drawn last, through the same functions the
                    // payload path uses, so both paths produce the same state.
                    bindFavorite()
                    bindCart()
                }
            }

    }
}
