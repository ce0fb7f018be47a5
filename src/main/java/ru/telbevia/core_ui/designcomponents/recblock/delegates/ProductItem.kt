/*
 * Represents a product card in a list and builds the adapter delegate that draws it into a mini
 * card layout. Each ProductItem holds display strings, an image list shown in a nested horizontal
 * ViewPager2, a favorite state, a cart button state and an optional tag. During diffing,
 * getChangePayload returns a marker when only the favorite or only the cart state changed, and the
 * delegate's bind then redraws just that part; any other change leads to a full bindContent.
 * Swiping the images writes the page index back into the bound item, and a later full bind
 * restores it.
 */
package ru.telbevia.core_ui.designcomponents.recblock.delegates

import android.content.res.ColorStateList
import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.core_ui.setVisibleOrInvisible
import ru.telbevia.core_ui.databinding.LayoutMiniKtViewBinding
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton

/**
 * Data class equality covers every constructor field, including data and the mutable
 * lastVisibleImageIndex, so getChangePayload copies items before comparing them.
 */
data class ProductItem<T>(
    override val id: Long,
    val name: String,
    val discount: String,
    val newPrice: String,
    val oldPrice: String,
    val rating: String,
    val reviewsCount: String,
    val images: List<ImageItem>,
    val favoriteStatus: FavoriteStatus,
    val inCartBtnState: InCartOvalButton.State = InCartOvalButton.State.DEFAULT,
    var lastVisibleImageIndex: Int = 0,
    val tag: TagUi? = null,
    val ratingIconTintColorRes: Int? = null,
    val data: T? = null
): Diffable<Long> {

    /**
     * LOADING hides the favorite icon and shows the progress bar; the other two values set the
     * icon's selected state.
     */
    enum class FavoriteStatus {
        SELECTED,
        UNSELECTED,
        LOADING
    }

    /**
     * Payload marker that bind matches to redraw only the favorite icon; CartUpdated does the same
     * for the cart button.
     */
    data object FavoriteUpdated

    data object CartUpdated

    /**
     * A payload is given only when the favorite or the cart state alone changed. Null means no
     * partial payload for this pair, so the item gets a full bind.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        // Items of another type fall back to the default payload of Diffable.
        if (other !is ProductItem<*>) return super.getChangePayload(other)

        val isFavoriteChanged = this.favoriteStatus != other.favoriteStatus
        val isCartStateChanged = this.inCartBtnState != other.inCartBtnState
        // The shown fields besides those two; data is not shown and the image index is the card's.
        val isRestChanged = copy(favoriteStatus = other.favoriteStatus, inCartBtnState = other.inCartBtnState,
            lastVisibleImageIndex = other.lastVisibleImageIndex, data = null) != other.copy(data = null)

        return when {
            // Since && binds tighter than ||, a change to both favorite and cart state also yields
            // null and a full bind. Example: favorite UNSELECTED to SELECTED together with a
            // different cart state gives null.
            isRestChanged || isFavoriteChanged && isCartStateChanged -> null
            // Example: only favorite going from UNSELECTED to LOADING, all else equal, gives
            // FavoriteUpdated.
            isFavoriteChanged -> FavoriteUpdated
            isCartStateChanged -> CartUpdated
            else -> null
        }
    }

    companion object {
        private fun bindContent(
            scope: ViewBindingScope<LayoutMiniKtViewBinding, ProductItem<*>>,
            isTagVisible: () -> Boolean
        ) {
            val binding = scope.binding
            val item = scope.item

            // The indicator is detached before the new list is submitted and reattached in the
            // submit callback, after the list has been applied. If the adapter is not the expected
            // type, no list is submitted and the indicator stays detached.
            binding.pagerIndicator.detachFromPager()

            (binding.viewPager.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)?.submitList(item.images) {
                attachIndicator(binding)
            }

            val itemCount = binding.viewPager.adapter?.itemCount

            itemCount?.let {
                // The stored index is applied only when it is not negative and not above the
                // adapter's count as read here; a null adapter skips the restore.
                if (item.lastVisibleImageIndex >= 0 && item.lastVisibleImageIndex <= it) {
                    binding.viewPager.setCurrentItem(item.lastVisibleImageIndex)
                }
            }

            binding.textFirst.text = item.discount
            binding.textThird.text = item.newPrice
            binding.textFourth.text = item.oldPrice
            binding.textSecond.text = item.name

            binding.textFirst.setVisibleOrInvisible(item.discount.isNotEmpty())
            binding.textFourth.setVisibleOrInvisible(item.oldPrice.isNotEmpty())

            binding.textFifth.text = item.rating
            binding.textSixth.text = item.reviewsCount

            // A null resource sets the tint list to null, which clears any tint left from an
            // earlier bind.
            binding.imageSecond.imageTintList = item.ratingIconTintColorRes?.let {
                ColorStateList.valueOf(scope.context.getColorFromRes(it))
            }

            bindTag(scope, isTagVisible)

            bindFavorite(scope)
            bindCartState(scope)
        }

        private fun attachIndicator(binding: LayoutMiniKtViewBinding) {
            binding.pagerIndicator.attachToPager(binding.viewPager)
        }

        private fun bindFavorite(scope: ViewBindingScope<LayoutMiniKtViewBinding, ProductItem<*>>) {
            val status = scope.item.favoriteStatus
            val isLoading = status == FavoriteStatus.LOADING
            val binding = scope.binding

            binding.imageFirst.setVisibleOrInvisible(!isLoading)
            binding.progressBar.setVisibleOrInvisible(isLoading)

            // While loading, the icon's selected state is left as it was.
            if (!isLoading) {
                binding.imageFirst.isSelected = status == FavoriteStatus.SELECTED
            }
        }

        private fun bindCartState(scope: ViewBindingScope<LayoutMiniKtViewBinding, ProductItem<*>>) {
            scope.binding.inCartButton.state = scope.item.inCartBtnState
        }

        private fun bindTag(
            scope: ViewBindingScope<LayoutMiniKtViewBinding, ProductItem<*>>,
            isTagVisible: () -> Boolean
        ) {
            val binding = scope.binding
            // The tag card shows only when the callback returns true and the item has a tag.
            if (isTagVisible()) {
                binding.cardView.setVisibleOrInvisible(scope.item.tag != null)
            } else {
                binding.cardView.isVisible = false
            }

            // A missing color leaves whatever color the view already had from an earlier bind.
            scope.item.tag?.let { tag ->
                binding.textSeventh.text = tag.text
                tag.bgColor?.let { binding.cardView.setCardBackgroundColor(it.parseHexColor()) }
                tag.textColor?.let { binding.textSeventh.setTextColor(it.parseHexColor()) }
            }
        }

        /**
         * The click callbacks receive the item bound at the moment of the click.
         */
        fun createDelegate(
            onItemClick: (ProductItem<*>) -> Unit,
            onFavoriteClick: (ProductItem<*>) -> Unit,
            onAddToCartClick: (ProductItem<*>) -> Unit,
            isTagVisible: () -> Boolean
        ) = DelegateBuilder<ProductItem<*>, LayoutMiniKtViewBinding>(
            { inflater, parent, attachToParent ->
                LayoutMiniKtViewBinding.inflate(inflater, parent, attachToParent)
            },
            { item, _, _ ->
                item is ProductItem<*>
            }
        ).run {
            stableId { it.id }

            var imageAdapter: AsyncListDifferDelegationAdapter<Diffable<*>>? = null

            // Runs once per view holder, so the listeners read item when they fire and keep
            // working after rebinds.
            init {
                binding.root.setOnClickListener {
                    onItemClick(item)
                }

                binding.imageFirst.setOnClickListener {
                    onFavoriteClick(item)
                }

                binding.inCartButton.setOnClickListener {
                    onAddToCartClick(item)
                }

                // A tap on an image acts as a tap on the whole card
                imageAdapter = asyncListDifferDelegationAdapter(
                    ImageItem.delegate { binding.root.performClick() }
                )

                binding.viewPager.adapter = imageAdapter
                binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // Writing the position into the item does not make the diff see a change, because
                // getChangePayload leaves the image index out of the comparison.
                binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        item.lastVisibleImageIndex = position
                    }
                })

                // The old price is struck through once here and not again on each bind.
                binding.textFourth.paintFlags = binding.textFourth.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            bind {
                // When payloads exist, only the matching parts are redrawn, and payloads that
                // match neither marker redraw nothing. When there are no payloads, the whole card
                // is bound.
                if (payloads.isNotEmpty()) {
                    for (payload in payloads) {
                        if (payload == FavoriteUpdated) {
                            bindFavorite(this)
                        }
                        if (payload == CartUpdated) {
                            bindCartState(this)
                        }
                    }
                } else {
                    bindContent(this, isTagVisible)
                }
            }

            build()
        }
    }

    /**
     * Both colors are hex strings that bindTag parses; either may be null.
     */
    data class TagUi(
        val bgColor: String?,
        val textColor: String?,
        val text: String
    )
}
