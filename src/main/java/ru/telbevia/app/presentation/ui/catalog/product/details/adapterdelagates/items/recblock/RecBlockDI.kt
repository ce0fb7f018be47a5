/*
 * Models one block of product cards in a product-details list and builds the adapter delegate that
 * renders it. The data class decides its own diff payload by comparing products position by
 * position. The delegate wires click callbacks once per holder, then on each bind pushes shimmer,
 * title, restyled products and the saved scroll state into the block. An optional onSeen callback
 * runs through a pre-draw listener kept in a view tag: it is scheduled on bind and attach, and
 * removed on detach or when it fires.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock

import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKtDetailsBlockRecblockBinding
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockPayload
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * As a data class, every constructor property, including the mutable scrollState and the private
 * impressionEpoch, takes part in equals. A different impressionEpoch therefore makes otherwise
 * equal items unequal.
 */
data class RecBlockDI(
    val retailRocketType: RetailRocketType,
    val isShimmerVisible: Boolean,
    val title: String? = null,
    val products: List<ProductItem<ProductSmall>>? = null,
    var scrollState: Parcelable? = null,
    private val impressionEpoch: Int = 0,
    val showProductTags: Boolean = true,
    val imageBackgroundColorRes: Int? = null,
    val imageOverlayOpacity: Float = 0.05f,
) : Diffable<Long> {

    /**
     * Items with the same retailRocketType get the same id, so the diff treats them as the same
     * row.
     */
    override val id: Long = retailRocketType.hashCode().toLong()

    /**
     * A product-level payload is only tried when both items have non-null product lists of equal
     * size and the same shimmer state. For example, 5 vs 5 products where only the third changed
     * gives SmallItemUpdated, while 5 vs 6 falls back to the Diffable default.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        return if (other is RecBlockDI
            && products != null
            && other.products != null
            && products.size == other.products.size
            && isShimmerVisible == other.isShimmerVisible
        ) {
            // Products are paired by index, and any() stops at the first pair that reports a
            // change.
            val hasUpdatedItem = products
                .asSequence()
                .zip(other.products.asSequence())
                .any { it.first.getChangePayload(it.second) != null }
            // If no pair reports a change, the Diffable default decides.
            if (hasUpdatedItem) ProductCollectionBlockPayload.SmallItemUpdated else super.getChangePayload(other)
        } else {
            super.getChangePayload(other)
        }
    }

    companion object {
        /**
         * Each click callback receives the product, the block's retailRocketType and its title,
         * with an empty string when the title is null.
         */
        fun delegate(
            onFavoriteClick: (ProductSmall, RetailRocketType, String) -> Unit,
            onItemClick: (ProductSmall, RetailRocketType, String) -> Unit,
            onAddToCartClickListener: (ProductSmall, RetailRocketType, String) -> Unit,
            onSeen: (() -> Unit)? = null,
        ) =
            DelegateBuilder<RecBlockDI, ItemKtDetailsBlockRecblockBinding>(
                bindingInflater = ItemKtDetailsBlockRecblockBinding::inflate,
                isForViewType = { item, _, _ -> item is RecBlockDI }
            ).apply {
                stableId { it.id }
                // The listeners read item when they fire, not when init runs.
                init {
                    with(binding) {
                        block?.apply {
                            // A product whose data is null is ignored and no callback is made.
                            onFavoriteClickListener = { product ->
                                ((product as ProductItem<*>).data as ProductSmall?)?.let { productSmall ->
                                    onFavoriteClick(
                                        productSmall,
                                        item.retailRocketType,
                                        item.title.orEmpty()
                                    )
                                }
                            }
                            onItemClickListener = { product ->
                                ((product as ProductItem<*>).data as ProductSmall?)?.let { productSmall ->
                                    onItemClick(
                                        productSmall,
                                        item.retailRocketType,
                                        item.title.orEmpty()
                                    )
                                }
                            }
                            this.onAddToCartClickListener = { product ->
                                ((product as ProductItem<*>).data as ProductSmall?)?.let { productSmall ->
                                    onAddToCartClickListener(
                                        productSmall,
                                        item.retailRocketType,
                                        item.title.orEmpty()
                                    )
                                }
                            }
                            // The scroll state is written back into the item, so the next bind
                            // passes it to submitItems and the position is restored.
                            onScrollStateChanged = { state ->
                                item.scrollState = state as Parcelable?
                            }
                        }
                    }
                }
                bind {
                    with(binding) {
                        block.setShimmerVisible(item.isShimmerVisible)
                        block.showProductTags = item.showProductTags
                        // A null title leaves the title already on the view unchanged.
                        item.title?.let { block.title = it }
                        item.products?.let {
                            // Every image is copied with the block-level background colour and
                            // overlay opacity, which replace the image's own values.
                            block.submitItems(
                                items = it.map { productItem ->
                                    productItem.copy(
                                        images = productItem.images.map { image ->
                                            image.copy(
                                                backgroundColorRes = item.imageBackgroundColorRes,
                                                overlayOpacity = item.imageOverlayOpacity,
                                            )
                                        },
                                    )
                                },
                                scrollState = item.scrollState
                            )
                        }
                        // A seen check is scheduled on every bind while onSeen is given, so onSeen
                        // can fire again after a rebind.
                        onSeen?.let { callback ->
                            root.scheduleSeenCheck(callback)
                        }
                    }
                }
                callback {
                    // Reattachment schedules a new check, and detach removes the pending listener
                    // so it stops watching the view.
                    setOnViewAttachedToWindow { _, holder ->
                        onSeen?.let { callback ->
                            holder.itemView.scheduleSeenCheck(callback)
                        }
                    }
                    setOnViewDetachedFromWindow { _, holder ->
                        holder.itemView.removeSeenListener()
                    }
                }
            }.build()

        /**
         * The listener is kept in a view tag so it can be found later; without that tag there is
         * nothing to remove.
         */
        private fun View.removeSeenListener() {
            val listener = getTag(R.id.cart_recommendation_seen_pre_draw_listener) as? ViewTreeObserver.OnPreDrawListener
                ?: return
            // The observer's remove methods throw on an observer that is no longer alive.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(listener)
            }
            setTag(R.id.cart_recommendation_seen_pre_draw_listener, null)
        }

        // Calls onSeen once the view is actually visible on screen, then stops listening.
        private fun View.scheduleSeenCheck(onSeen: () -> Unit) {
            // Any earlier listener is cleared first, so each view holds at most one, even when
            // bind and attach both schedule.
            removeSeenListener()
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Returning true never blocks drawing; a hidden view simply keeps waiting for
                    // a later frame.
                    if (!this@scheduleSeenCheck.isShown) return true
                    val visibleRect = Rect()
                    // A non-empty global visible rectangle means some part of the view is on
                    // screen. The listener is removed before the callback runs, so each scheduling
                    // fires at most once.
                    if (this@scheduleSeenCheck.getGlobalVisibleRect(visibleRect) && visibleRect.width() > 0 && visibleRect.height() > 0) {
                        this@scheduleSeenCheck.removeSeenListener()
                        onSeen.invoke()
                    }
                    return true
                }
            }
            // The tag is set before registering, so removeSeenListener can find the listener as
            // soon as it is registered.
            setTag(R.id.cart_recommendation_seen_pre_draw_listener, listener)
            viewTreeObserver.addOnPreDrawListener(listener)
        }

    }
}
