/*
 * Shows a titled, horizontally scrolled block of recommended products as one cart list row and
 * reports when that row first becomes visible on screen. createDelegate builds the row delegate:
 * init gives each holder its inner adapter and a scroll listener that saves scroll state. bind
 * fills the title and products, restores scroll state and arms a pre-draw visibility check. The
 * attach and detach callbacks re-arm and remove that check, and the view tag holds the single
 * active listener between calls.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemRecommendBlockBinding
import ru.telbevia.app.presentation.cart.ui.AdapterRecommends
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * @param titleRes if null - string from title will be used
 */
data class RecommendProductsItem(
    val title: String? = null,
    val titleRes: Int? = null,
    val products: List<ProductSmall>,
    val impressionEpoch: Int = 0,
) : Diffable<Long> {
    /**
     * The id is the same constant for every instance, so the diff treats any two of these items as
     * the same row and compares only their contents.
     */
    override val id: Long = R.id.adapter_recommends_products.toLong()

    companion object {
        // Removes the listener stored in the view's tag. It returns early when there is none, so
        // calling it twice is harmless.
        private fun removeSeenListener(itemView: View) {
            val listener = itemView.getTag(R.id.cart_recommendation_seen_pre_draw_listener)
                as? ViewTreeObserver.OnPreDrawListener ?: return
            val observer = itemView.viewTreeObserver
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            }
            itemView.setTag(R.id.cart_recommendation_seen_pre_draw_listener, null)
        }

        // Clears any earlier listener first, so one view never has two pending checks and onSeen
        // fires at most once per scheduling.
        private fun scheduleSeenCheck(itemView: View, onSeen: () -> Unit) {
            removeSeenListener(itemView)
            val listener = ViewTreeObserver.OnPreDrawListener {
                // Returning true lets the frame draw, so the check simply waits for a later frame
                // while the view is hidden.
                if (!itemView.isShown) return@OnPreDrawListener true

                val visibleRect = android.graphics.Rect()
                // getGlobalVisibleRect returns false when the view is fully clipped. The size
                // checks also reject a zero-area result, such as a row scrolled exactly to an
                // edge.
                val isVisible = itemView.getGlobalVisibleRect(visibleRect) &&
                    visibleRect.width() > 0 &&
                    visibleRect.height() > 0

                if (isVisible) {
                    removeSeenListener(itemView)
                    onSeen()
                }
                true
            }
            // The tag is stored before the listener is registered, so removeSeenListener can find
            // it even if a draw happens first.
            itemView.setTag(R.id.cart_recommendation_seen_pre_draw_listener, listener)
            itemView.viewTreeObserver.addOnPreDrawListener(listener)
        }

        fun createDelegate(
            actionListener: AdapterRecommends.ActionListener,
            onSeen: () -> Unit
        ) = DelegateBuilder<RecommendProductsItem, ItemRecommendBlockBinding>(ItemRecommendBlockBinding::inflate) { i, _, _ -> i is RecommendProductsItem }
            .apply {
                stableId { it.id }
                // Each holder gets its own adapter and keeps its scroll state on its own
                // recycler.
                init {
                    binding.productsRecommendedRecycler.adapter = AdapterRecommends(actionListener)
                    binding.productsRecommendedRecycler.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                            ) {
                                // On every scroll state change, the layout manager's state is
                                // saved in the recycler's own tag so bind can restore it.
                                binding.productsRecommendedRecycler.setTag(
                                    R.id.adapter_recommends_products,
                                    binding.productsRecommendedRecycler.layoutManager?.onSaveInstanceState()
                                )
                            }
                        })
                }
                bind {
                    // The title is picked in this order: titleRes, then title, then the default
                    // string. For example, titleRes = null and title = "Deals" gives "Deals".
                    binding.titleText.text =
                        item.titleRes?.let { context.getString(it) } ?: item.title
                            ?: context.getString(R.string.order_registration_recommended_products_title)
                    (binding.productsRecommendedRecycler.adapter as AdapterRecommends).submitList(item.products)
                    // A null tag, as before any scroll, passes null to the layout manager.
                    binding.productsRecommendedRecycler.layoutManager?.onRestoreInstanceState(
                        binding.productsRecommendedRecycler.getTag(R.id.adapter_recommends_products) as? Parcelable
                    )
                    // bind arms the check directly, and the attach callback arms it again. The
                    // removal inside scheduleSeenCheck keeps only one listener active at a time.
                    scheduleSeenCheck(binding.root, onSeen)
                }
                callback {
                    setOnViewAttachedToWindow { _, holder ->
                        scheduleSeenCheck(holder.itemView, onSeen)
                    }
                    // Detaching removes the listener, so a recycled view does not report a row
                    // that is off screen.
                    setOnViewDetachedFromWindow { _, holder ->
                        removeSeenListener(holder.itemView)
                    }
                }

            }.build()
    }
}
