/*
 * Shows a list of recommendation blocks, and each block holds its own nested RecyclerView of
 * products. RecommendedBlockComparator diffs the blocks. Partial updates arrive as payloads and
 * are passed to the block's products adapter instead of rebinding the block. Every nested list
 * shares one RecycledViewPool. layoutType chooses either a horizontal strip or a spaced grid.
 * Product clicks go back through navigateToProductDetailsFromBlock, with the block's name added as
 * the last argument.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.recoblock

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.app.databinding.ItemRecommendedProductsListBinding
import ru.telbevia.app.domain.global.models.ProductsRecBlocksModel
import ru.telbevia.app.presentation.global.enums.LayoutType
import ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator.RecoBlockPayload
import ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator.RecoProductPayload
import ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator.RecommendedBlockComparator
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.app.presentation.utills.Utils

import timber.log.Timber

class SearchRecommendedBlockAdapter(
    private val actionListener: RecommendedProductViewHolder.ActionListener,
    private val navigateToProductDetailsFromBlock: (String?, String, String?, String?, String?, String?, String?, String) -> Unit,
    private val showSlider: Boolean,
    private val layoutType: LayoutType = LayoutType.LINEAR,
    private val spanCount: Int = 2,
    private val spacing: Int = 8
) :
    ListAdapter<ProductsRecBlocksModel, SearchRecommendedBlockAdapter.ProductsListViewHolder>(
        RecommendedBlockComparator.itemCallback
    ) {

    /**
     * Shared by every nested products list, so product views made for one block can be reused by
     * another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    init {
        // Ids come from getItemId, which uses the hash of the block name (an empty name when it
        // is missing).
        setHasStableIds(true)
    }

    /**
     * A full bind makes the holder build a fresh products adapter for this block.
     */
    override fun onBindViewHolder(holder: ProductsListViewHolder, position: Int) {
        getItem(position)?.let { block ->
            holder.bind(block)
        } ?: run {
            Timber.e("Item $position is null")
        }
    }

    override fun onBindViewHolder(
        holder: ProductsListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, and the super call routes it to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Only the first payload is read, and any later payloads in the same batch are not looked
        // at.
        when (val payload = payloads[0]) {
            is RecoBlockPayload -> {
                // Sends the position and inner payload to a single product in the nested list.
                holder.applyBlockPayload(payload)
            }

            is RecoProductPayload -> {
                // Refreshes every product in this block's nested list.
                holder.notifyProductsChanged()
            }

            is Int -> {
                // An Int payload is a product position within this block, so 3 refreshes the
                // block's fourth product.
                holder.notifyItemChanged(payload)
            }

            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsListViewHolder {
        return ProductsListViewHolder(
            binding = ItemRecommendedProductsListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Blocks that share a name get the same id, and so do all blocks without a name.
     */
    override fun getItemId(position: Int): Long =
        (getItem(position).name ?: "").hashCode().toLong()

    inner class ProductsListViewHolder(private val binding: ItemRecommendedProductsListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The navigation lambda reads this when a product is clicked, so it reports the name of
        // the block that is bound at that moment.
        private var block: ProductsRecBlocksModel? = null
        // Stays null until the first bind, so notify calls made before then do nothing.
        private var productsAdapter: SearchRecommendedProductsAdapter? = null
        // Used only for the grid decoration, and it equals the adapter's spanCount there.
        private val spanCount = if (layoutType == LayoutType.GRID) this@SearchRecommendedBlockAdapter.spanCount else 1

        // Runs once per holder, so repeated binds do not stack decorations or replace the pool and
        // layout manager.
        init {
            createItemDecoration()?.let { binding.rvRecommendedProducts.addItemDecoration(it) }
            binding.rvRecommendedProducts.setRecycledViewPool(recycledViewPool)
            binding.rvRecommendedProducts.layoutManager = createLayoutManager()
        }

        private fun createItemDecoration(): RecyclerView.ItemDecoration? =
            if (layoutType == LayoutType.GRID) {
                GridSpacingItemDecoration(
                    spanCount = spanCount,
                    spacing = (Utils.getDensity() * spacing).toInt(),
                    includeEdge = false
                )
            } else {
                null
            }

        private fun createLayoutManager(): RecyclerView.LayoutManager =
            if (layoutType == LayoutType.GRID) {
                GridLayoutManager(itemView.context, this@SearchRecommendedBlockAdapter.spanCount)
            } else {
                // Linear mode lays products out in one horizontally scrolling row.
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            }

        // Each bind builds a new adapter, which captures bindingAdapterPosition at that moment as
        // the block position for its product holders.
        private fun initAdapter() {
            productsAdapter = SearchRecommendedProductsAdapter(
                actionListener = actionListener,
                blockPosition = bindingAdapterPosition,
                layoutType = layoutType,
                showSlider = showSlider
            ) { externalId,
                id,
                eventType,
                paramsStrFromSearch,
                paramsStrFromUpper,
                paramsStrFromRecommendation,
                storedViewsStr ->
                navigateToProductDetailsFromBlock(
                    externalId,
                    id,
                    eventType,
                    paramsStrFromSearch,
                    paramsStrFromUpper,
                    paramsStrFromRecommendation,
                    storedViewsStr,
                    block?.name ?: ""
                )
            }
        }

        fun bind(item: ProductsRecBlocksModel) {
            block = item
            initAdapter()
            // A block with no products hides its whole view.
            binding.root.isVisible = item.products.isNotEmpty()
            binding.textTitle.text = block?.name
            binding.rvRecommendedProducts.apply {
                // The list is submitted before the adapter is attached to the RecyclerView.
                productsAdapter?.submitList(block?.products)
                adapter = productsAdapter
            }
        }

        fun notifyItemChanged(position: Int) {
            productsAdapter?.notifyItemChanged(position)
        }

        fun applyBlockPayload(payload: RecoBlockPayload) {
            productsAdapter?.notifyItemChanged(payload.position, payload.payload)
        }

        fun notifyProductsChanged() {
            productsAdapter?.notifyDataSetChanged()
        }

    }
}
