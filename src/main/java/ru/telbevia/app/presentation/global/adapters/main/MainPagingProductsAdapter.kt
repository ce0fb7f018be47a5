/*
 * Shows paged product cards by handing view-holder creation, binding and view lifecycle callbacks
 * to a delegate manager built around one product card delegate, with items read from the current
 * paging snapshot through itemProvider. Card taps reach the outer Listener through
 * productCardListener. DiffCallback matches cards by id and hands payloads down to the
 * payload-aware bind. notifyChangedByArticul lets callers force a rebind of already loaded cards
 * for one product without submitting new paging data.
 */
package ru.telbevia.app.presentation.global.adapters.main

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates.ProductCardItem
import ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates.ProductCardListener
import ru.telbevia.app.presentation.ui.home.main.utils.ConcatAdapterProvidedDelegateManager
import ru.telbevia.domain.models.domain.ProductSmall

class MainPagingProductsAdapter(
    private val listener: Listener,
    isMainBigPreview: Boolean
) : PagingDataAdapter<ProductCardItem, RecyclerView.ViewHolder>(DiffCallback) {

    private val productCardListener: ProductCardListener = object : ProductCardListener {
        override fun onProductClick(product: ProductSmall) {
            listener.onProductOpened(product)
        }

        // A long press is reported to the Listener as a removal, not as another kind of open.
        override fun onProductLongClick(product: ProductSmall) {
            listener.onProductRemoved(product)
        }

        override fun onFavoriteClick(product: ProductSmall) {
            listener.onProductFavoriteToggled(product)
        }

        override fun onAddToCartClick(product: ProductSmall) {
            listener.onProductAddToCart(product)
        }

        override fun onShareClick(product: ProductSmall) {
            listener.onProductShared(product)
        }
    }

    /**
     * Every card is built with showDescriptionIfAvailable set to false, while isMainBigPreview
     * from the constructor is passed through unchanged.
     */
    private val delegateManager =
        ConcatAdapterProvidedDelegateManager<Diffable<Long>>(
            ProductCardItem.productCardDelegate(
                productCardListener,
                isMainBigPreview,
                showDescriptionIfAvailable = false
            )
        )

    private val itemProvider = object : ItemProvider<Diffable<Long>> {

        private val count = itemCount

        // Uses getItem, not peek, so a view-type lookup or bind at a position counts as access and
        // can make paging load nearby pages; a position still held by a placeholder yields null.
        override fun get(position: Int): Diffable<Long>? {
            return getItem(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(itemProvider, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(itemProvider, holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return delegateManager.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        return delegateManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        return delegateManager.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        return delegateManager.onViewRecycled(holder)
    }

    /**
     * Scans positions 0 until itemCount with peek, which reads without triggering page loads;
     * unloaded positions and cards without a product or articul are skipped. Every match is
     * notified, so with articuls A, B, A and a call for A, positions 0 and 2 are rebound in full,
     * since no payload is passed.
     */
    fun notifyChangedByArticul(articul: String) {
        repeat(itemCount) { index ->
            peek(index)
                ?.product
                ?.articul
                ?.let {
                    if (it == articul) {
                        notifyItemChanged(index)
                    }
                }
        }
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        delegateManager.onBindViewHolder(itemProvider, holder, position, payloads)
    }

    interface Listener {
        fun onProductOpened(product: ProductSmall)
        fun onProductFavoriteToggled(product: ProductSmall)
        fun onProductAddToCart(product: ProductSmall)
        fun onProductShared(product: ProductSmall)
        fun onProductRemoved(product: ProductSmall)
    }

    /**
     * Same id means the same card slot, so an updated product is animated as a change in place;
     * getChangePayload is only asked for when the ids match but equality fails.
     */
    private object DiffCallback : DiffUtil.ItemCallback<ProductCardItem>() {
        override fun areItemsTheSame(
            oldItem: ProductCardItem,
            newItem: ProductCardItem
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ProductCardItem,
            newItem: ProductCardItem
        ) = oldItem == newItem

        override fun getChangePayload(
            oldItem: ProductCardItem,
            newItem: ProductCardItem
        ) = oldItem.getChangePayload(newItem)
    }
}
