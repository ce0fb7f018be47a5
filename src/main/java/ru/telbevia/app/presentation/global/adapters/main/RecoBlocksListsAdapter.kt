/*
 * Shows one recommendation block as a single row that holds a title, a loading indicator and a
 * nested product list. submitBlock stores the block in the inherited item and pushes its products,
 * wrapped as ProductCardItem, into one shared delegation adapter. ProductListsHolder binds that
 * block to the row and drives visibility. A scroll listener on the outer list calls onBlockShown
 * once each time the row becomes the last fully visible view. Card clicks are forwarded to
 * Listener along with this block's type and name. The adapter keeps the row view, the report flag
 * and the nested list's scroll state across holder recreation.
 */
package ru.telbevia.app.presentation.global.adapters.main

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.ProductsListItemRedesignBinding
import ru.telbevia.app.domain.global.models.PrimaryBlock
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates.ProductCardItem
import ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates.ProductCardListener
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.initRecycler
import ru.telbevia.core_ui.visibility
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

class RecoBlocksListsAdapter(
    private val retailRocketType: RetailRocketType,
    private val listener: Listener,
    private val isMainBigPreview: Boolean
) : BaseConcatBlockAdapter<PrimaryBlock>() {

    /**
     * Nested list scroll state, saved on every scroll state change and restored when a new holder
     * is created, so a recreated row keeps its position.
     */
    private var layoutState: Parcelable? = null
    /**
     * Root view of the most recently bound holder, compared against the outer list's last fully
     * visible view.
     */
    private var trackedView: View? = null
    /**
     * Set after onBlockShown fires and cleared once the row stops being last fully visible, so
     * leaving and returning reports the block again.
     */
    private var blockReported: Boolean = false
    /**
     * A single instance lets attach remove and re-add it without stacking duplicates.
     */
    private val scrollListener = ProductsOnScrollListener()
    /**
     * Read only in bind to gate the loading indicator, so a change shows on the next bind.
     */
    private var enabled = true

    /**
     * Forwards card events to Listener; extractBlockName(item) is evaluated at click time, so it
     * uses whichever block is current then.
     */
    private val productCardListener = object : ProductCardListener {
        override fun onProductClick(product: ProductSmall) {
            listener.onProductClick(product)
        }

        override fun onProductLongClick(product: ProductSmall) {
            listener.onProductAddToCart(product)
        }

        override fun onFavoriteClick(productSmall: ProductSmall) {
            listener.onProductFavoriteClick(productSmall)
        }

        override fun onAddToCartClick(product: ProductSmall) {
            listener.onProductShown(product, retailRocketType, extractBlockName(item))
        }

        override fun onShareClick(product: ProductSmall) {
            listener.onProductCartAction(product, retailRocketType.operation)
        }
    }

    /**
     * Created lazily and shared by every holder of this adapter; both submitBlock and bind feed it
     * lists.
     */
    private val delegationAdapter: AsyncListDifferDelegationAdapter<Diffable<Long>> by uiLazy {
        asyncListDifferDelegationAdapter(
            ProductCardItem.createDelegate(
                productCardListener,
                isMainBigPreview,
            )
        )
    }

    /**
     * Takes the text before the first slash, e.g. "reco/main" gives "reco" and "reco" stays
     * "reco"; split always yields at least one part, and a null block or blockType gives
     * "unknown".
     */
    private fun extractBlockId(block: PrimaryBlock?): String {
        return block?.blockType?.split("/")?.first() ?: "unknown"
    }

    private fun extractBlockName(block: PrimaryBlock?): String = block?.blockName ?: "unknown"

    /**
     * False when there is no block or its contents are null.
     */
    fun hasArticul(articul: String): Boolean {
        return item?.contents?.any { it.articul == articul } ?: false
    }

    /**
     * The position is searched among ProductCardItem entries of the submitted list, which
     * submitBlock and bind build only from ProductCardItem.
     */
    fun notifyArticulChanged(articul: String) {
        val productCardItemList = delegationAdapter.currentList.filterIsInstance<ProductCardItem>()
        val position = productCardItemList.indexOfFirst { it.product.articul == articul }
        delegationAdapter.notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ProductListsHolder {
        return ProductListsHolder(
            ProductsListItemRedesignBinding.inflate(
                parent.inflater(), parent, false
            )
        )
    }

    fun submitBlock(block: PrimaryBlock) {
        item = block
        // Null contents submit an empty list, which clears the cards.
        delegationAdapter.submitList(item?.contents?.map { ProductCardItem(it) } ?: emptyList())
    }

    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    /**
     * Every position uses the same view type.
     */
    override fun getItemViewType(position: Int): Int = 20

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Without a LinearLayoutManager no scroll tracking is installed.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        // Reports the block once while its view is the last completely visible item
        scrollListener.callback = {
            val lastView =
                layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition())
            if (lastView != null && trackedView != null && lastView == trackedView) {
                if (!blockReported) {
                    listener.onBlockShown(extractBlockName(item), extractBlockId(item))
                    blockReported = true
                }
            } else {
                // Clearing here re-arms the report for the next time the row is last fully
                // visible.
                blockReported = false
            }
        }
    }

    /**
     * Removing the listener stops callbacks that reference this adapter's layout manager.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PrimaryBlock>, position: Int) {
        // The row always shows the whole block, so the position is not used.
        holder.bind(item)
    }

    interface Listener {
        fun onProductFavoriteClick(productSmall: ProductSmall)
        fun onProductClick(product: ProductSmall)
        fun onProductAddToCart(product: ProductSmall)
        fun onProductCartAction(product: ProductSmall, blockName: String)
        fun onProductShown(product: ProductSmall, retailRocketType: RetailRocketType, blockName: String)
        fun onBlockShown(blockName: String, blockId: String)
    }

    inner class ProductListsHolder(
        itemBinding: ProductsListItemRedesignBinding
    ) : BaseViewHolder<PrimaryBlock>(itemBinding.root) {
        private val binding: ProductsListItemRedesignBinding = itemBinding

        /**
         * The nested list gets the shared adapter first; state is restored only through a layout
         * manager present after initRecycler, otherwise it is skipped.
         */
        init {
            itemBinding.rvProducts.apply {
                adapter = delegationAdapter
                initRecycler(itemBinding.rvProducts)
            }
            itemBinding.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    layoutState = itemBinding.rvProducts.layoutManager?.onSaveInstanceState()
                }
            })
            itemBinding.rvProducts.layoutManager?.onRestoreInstanceState(layoutState)
        }

        override fun bind(item: PrimaryBlock?) {
            // Each bind makes this row the one the scroll callback checks.
            trackedView = binding.root
            binding.tvBlockName.apply {
                text = item?.blockName ?: ""
                // The title is hidden whenever the block has no products.
                visibility(!item?.contents.isNullOrEmpty())
            }

            binding.rvProducts.visibility(!item?.contents.isNullOrEmpty())

            // The indicator shows only while contents are empty and the adapter is enabled;
            // isMainBigPreview picks which of the two indicators is used.
            if (isMainBigPreview) {
                binding.progressBigPreviewRetailRocket.root.visibility(item?.contents.isNullOrEmpty() && enabled)
            } else {
                binding.progressRetailRocket.root.visibility(item?.contents.isNullOrEmpty() && enabled)
            }
            delegationAdapter.submitList(item?.contents?.map { ProductCardItem(it) } ?: emptyList())
        }
    }

    companion object {
    }

    /**
     * Its callback is replaced on each attach and is a no-op until then.
     */
    private class ProductsOnScrollListener(
        var callback: () -> Unit = {}
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs the visibility check on every scroll event of the outer list.
            callback()
        }
    }

}
