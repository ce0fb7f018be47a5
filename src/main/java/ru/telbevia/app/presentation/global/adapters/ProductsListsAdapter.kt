/*
 * Shows a vertical list of product blocks, each drawn as a header plus a nested horizontal product
 * list that a ProductsAdapter fills. setBlocks replaces the block list, and updateFavorites,
 * updateQuantities and refreshArticul change product state in place and then rebind rows with a
 * Unit payload. Each bind writes the bound holder's root view and block name and type into
 * adapter-wide fields. A scroll callback set up in onAttachedToRecyclerView reads those fields to
 * send a seen event for blocks on the main screen.
 */
package ru.telbevia.app.presentation.global.adapters

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ProductsListItemBinding
import ru.telbevia.app.domain.global.models.PrimaryBlock
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.configure
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.ProductSmall

class ProductsListsAdapter(
    private val updateFavorites: ProductsAdapter.UpdateFavorites,
    private val addToBasket: ((ProductSmall, String) -> Unit)? = null,
    private val removeFromBasket: ((ProductSmall) -> Unit)? = null,
    private val fromMain: Boolean = false,
    private val toProduct: (productId: String?, convertedProductId: String, articul: String?, position: String?, filter: String?, billetId: String?, stubCategory: String?, blockName: String) -> Unit,
    private val showDivider: Boolean = true,
    private val headerFontResId: Int? = null,
    private val headerTextStyle: Int? = null,
    private val seenEvent: (blockName: String, blockType: String, sourceScreen: String) -> Unit = { _, _, _ -> },
    private val trackImageScaledEvent: ((product: ProductSmall, page: Int) -> Unit)? = null,
) : RecyclerView.Adapter<ProductsListsAdapter.ProductListsHolder>() {

    // Nested-list scroll state, shared by all holders: whichever row last changed scroll state
    // overwrites it, and each newly created holder restores from it.
    private var savedLayoutState: Parcelable? = null
    // Makes sure the seen event is sent once per stay at the end of the list, and is cleared when
    // the last bound row is no longer the last fully visible item.
    private var isSeenEventSent = false
    private var blockName = ""
    private var blockType = ""

    // Holders are added here on bind, so refreshArticul can reach the nested adapters.
    private val holders by uiLazy {
        arrayListOf<ProductListsHolder>()
    }
    private val blocks by uiLazy {
        arrayListOf<PrimaryBlock>()
    }
    private val scrollListener = ProductsOnScrollListener()


    // Root view of the most recently bound holder, used by the scroll callback to detect when that
    // row is fully visible.
    private var currentRootView : View? = null
    fun refreshArticul(articul: String) {
        holders.forEach {
            it.refreshArticul(articul)
        }
    }

    override fun onBindViewHolder(holder: ProductListsHolder, pos: Int) {
        // With no blocks, getItemCount reports 1, so position 0 binds null and the row shows only
        // its progress indicator.
        holder.bind(if (blocks.isEmpty()) null else blocks[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int) =
        ProductsListItemBinding.inflate(parent.inflater(), parent, false).run {
            ProductListsHolder(this, headerFontResId, headerTextStyle)
        }

    fun setBlocks(blocks: List<PrimaryBlock>) {
        this.blocks.clear()
        this.blocks.addAll(blocks)
        notifyDataSetChanged()
    }

    fun updateFavorites(
        articul: String,
        isAddToFavorites: Boolean,
    ) {
        // Product objects are changed in place, so the following rebind with a Unit payload shows
        // the new favorite flag.
        blocks.flatMap { it.contents }.forEach {
            if (it.articul == articul) {
                it.favorites = isAddToFavorites
            }
        }
        notifyItemRangeChanged(0, blocks.size, Unit)
    }

    fun updateQuantities(articulsQuantitiesMap: Map<String, Int>) {
        blocks.forEach { block ->
            block.contents.forEach { product ->
                product.quantity = articulsQuantitiesMap[product.articul] ?: 0
            }
        }
        notifyItemRangeChanged(0, blocks.size, Unit)
    }

    override fun getItemCount() = if (blocks.isEmpty()) 1 else blocks.size

    override fun getItemViewType(position: Int): Int {
        return 20
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Removing the listener first stops it from being registered twice if the adapter is
            // attached again.
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
            // Sends the seen event once while the last bound block is the last fully visible item
            scrollListener.callback = {
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val visibleView = layoutManager.findViewByPosition(lastVisibleItemPosition)
                if (visibleView != null && currentRootView != null && visibleView == currentRootView) {
                    if (!isSeenEventSent && fromMain) {
                        seenEvent.invoke(blockName, blockType, "Main")
                        isSeenEventSent = true
                    }
                } else {
                    // Clearing the flag here lets the event fire again after the user scrolls away
                    // and comes back.
                    isSeenEventSent = false
                }
            }
        }
    }

    companion object {
    }

    inner class ProductListsHolder(
        private val itemBinding: ProductsListItemBinding,
        private val headerFontResId: Int?,
        private val headerTextStyle: Int?,
    ) : BaseViewHolder<PrimaryBlock?>(itemBinding.root) {

        private var block: PrimaryBlock? = null
            set(value) {
                field = value
                blockName = value?.blockName ?: "unknown"
                // Keeps only the part before the first "/", e.g. "carousel/top" gives "carousel";
                // a type without "/" is kept whole, and a null block gives "unknown".
                blockType = block?.blockType?.split("/")?.firstOrNull() ?: "unknown"
            }
        /**
         * Each holder builds one nested adapter whose callbacks read block when they run, so after
         * a rebind they report the newly bound block.
         */
        val productsAdapter by uiLazy {
            ProductsAdapter(
                columnsNumber = 1,
                favorites = object : ProductsAdapter.UpdateFavorites {
                    override fun updateFavorite(
                        productId: String,
                        articul: String?,
                        isDelete: Boolean,
                    ) = updateFavorites.updateFavorite(productId, articul, isDelete)

                    override fun onFavoriteChanged(
                        product: ProductSmall,
                        isDelete: Boolean,
                        blockName: String?,
                    ) {
                        // The block name from the nested adapter is ignored, and the holder's
                        // current block name is passed on instead.
                        updateFavorites.onFavoriteChanged(
                            product,
                            isDelete,
                            block?.blockName
                        )
                    }

                },
                addToBasketClicked = {
                    addToBasket?.invoke(it, block?.blockName ?: block?.blockType ?: "")
                },
                removeFromBasketClicked = removeFromBasket,
                fromMain = fromMain,
                onProductClick = { productId, convertedProductId, articul, position, filter, stubCategory, billetId ->
                    toProduct.invoke(
                        productId,
                        convertedProductId,
                        articul,
                        position,
                        filter,
                        stubCategory,
                        billetId,
                        block?.blockName ?: ""
                    )
                },
                trackImageScaledEvent = trackImageScaledEvent,
            )
        }

        init {
            itemBinding.recyclerProducts.adapter = productsAdapter
            itemBinding.recyclerProducts.configure()
            itemBinding.recyclerProducts.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        // Saved on every scroll state change of this row's nested list.
                        savedLayoutState = (itemBinding.recyclerProducts.layoutManager)?.onSaveInstanceState()
                    }
                }
            )
            // Runs when the holder is created, so a new row starts from the last position saved by
            // any row.
            itemBinding.recyclerProducts.layoutManager?.onRestoreInstanceState(savedLayoutState)
        }

        override fun bind(item: PrimaryBlock?) {
            currentRootView = itemBinding.root
            block = item
            holders.add(this)
            itemBinding.blockName.text = item?.blockName ?: ""
            // With a null block or empty contents, the header and product list are hidden and the
            // progress view is shown.
            val hasContents = !block?.contents.isNullOrEmpty()
            itemBinding.blockName.setVisibleOrGone(hasContents)
            itemBinding.recyclerProducts.setVisibleOrGone(hasContents)
            itemBinding.progressRetailRocket.root.setVisibleOrGone(block?.contents.isNullOrEmpty())
            // The divider appears only when the block has a non-empty name and showDivider is set.
            itemBinding.root.findViewById<View>(R.id.dividerProducts).setVisibleOrGone(!item?.blockName.isNullOrEmpty() && showDivider)
            if (headerFontResId != null) itemBinding.blockName.typeface =
                ResourcesCompat.getFont(itemBinding.root.context, headerFontResId)
            // Applied after the custom font, so the style is layered on that font and not on the
            // default one.
            if (headerTextStyle != null) itemBinding.blockName.setTypeface(itemBinding.blockName.typeface, headerTextStyle)
            productsAdapter.submitList(item?.contents)
        }

        fun refreshArticul(articul: String) {
            productsAdapter.refreshArticul(articul)
            // The nested adapter is refreshed first, then this row is rebound with a Unit payload.
            notifyItemChanged(bindingAdapterPosition, Unit)
        }
    }

    // Fires its callback on every scroll step; onAttachedToRecyclerView replaces the default empty
    // callback.
    private class ProductsOnScrollListener(var callback: () -> Unit = { }) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            callback()
        }
    }

}
