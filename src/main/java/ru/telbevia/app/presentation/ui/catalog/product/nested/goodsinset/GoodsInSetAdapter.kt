/*
 * Shows a list of set blocks. Each block is a card with a title, an optional list of hints, a
 * horizontal row of filter chips, a horizontal product strip and buttons that open all goods.
 * Tapping a filter chip in a block makes that block's holder the current holder. After that,
 * selectFilter, setProducts and updateQuantity act only on that holder's adapters, so they do
 * nothing until some chip has been tapped. The quantity field and the holders list are shared by
 * all blocks: each bind reapplies the last quantity, and updateArticul reaches every holder that
 * has been bound.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Completable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemParentGoodsInSetBinding
import ru.telbevia.app.domain.global.models.GoodsInSetModel
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.ui.catalog.product.details.BasketUpdateListener
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProductSmall
import android.view.ViewGroup

class GoodsInSetAdapter(
    private val updateFavorites: ProductsAdapter.UpdateFavorites,
    private val onFilterClicked: (filter: HashMap<String, String>, categoryId: String, i: Int) -> Unit,
    private val onAllGoodsClicked: (GoodsInSetModel.AllProducts) -> Unit,
    private val onAllFilterGoodsClicked: (GoodsInSetModel.Filter) -> Unit,
    private val toProduct: (link: String?, productId: String, productName: String?, bodyLabel: String?, type: String?, productPicture: String?, productArticul: String?) -> Unit,
    private val basketListener: BasketUpdateListener
) : RecyclerView.Adapter<GoodsInSetAdapter.GoodsInSetViewHolder>() {

    private val items: ArrayList<GoodsInSetModel> = arrayListOf()
    /**
     * Stays null until a filter chip is tapped in some block. After that it points at the block
     * whose products and filters later results belong to.
     */
    private var currentHolder: GoodsInSetViewHolder? = null
    /**
     * The last count given to applyQuantity, shared by all blocks, so a block bound later shows
     * its buttons for that same count.
     */
    private var quantity: Int = 0
    /**
     * Every holder that setItem has run on. updateArticul walks this list instead of the visible
     * children.
     */
    private val holders = arrayListOf<GoodsInSetViewHolder>()

    /**
     * Each holder refreshes the articul in its product strip and asks for a rebind with a Unit
     * payload.
     */
    fun updateArticul(articul: String) {
        holders.forEach { holder -> holder.updateArticul(articul) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsInSetViewHolder {
        return GoodsInSetViewHolder(ItemParentGoodsInSetBinding.inflate(parent.inflater(), parent, false))
    }

    override fun onBindViewHolder(holder: GoodsInSetViewHolder, position: Int) {
        holder.setItem(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole content and redraws every block. currentHolder is left as it was.
     */
    fun setItems(list: List<GoodsInSetModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Unchecks the chip at pos, but only in the block whose filter was tapped last.
     */
    fun selectFilter(pos: Int) {
        currentHolder?.filterAdapter?.uncheckItem(pos)
    }

    /**
     * The shown product with this id and articul, or null when no block holds it.
     */
    fun findProduct(productId: String, articul: String?): ProductSmall? = items
        .flatMap { it.productList.orEmpty() }
        .firstOrNull { it.id == productId && it.articul == articul }

    /**
     * Replaces the product strip of the last-filtered block only, for example with the results for
     * the chosen filter.
     */
    fun setProducts(products: List<ProductSmall>) {
        currentHolder?.productsAdapter?.submitList(products)
    }

    inner class GoodsInSetViewHolder(
        private val binding: ItemParentGoodsInSetBinding
    ) : BaseViewHolder<GoodsInSetModel>(binding.root) {

        /**
         * Kept so the basket callback can tag additions with the block title and applyQuantity can
         * check allProducts.
         */
        private var item: GoodsInSetModel? = null

        /**
         * The order matters: the filters are given to the filter adapter before it is attached,
         * and applyQuantity runs last so its visibility rule overrides the plain allProducts check
         * above.
         */
        override fun setItem(item: GoodsInSetModel) {
            this.item = item
            holders.add(this)
            binding.allProductsButton.setVisibleOrGone(item.allProducts != null)
            binding.titleTextView.text = item.title
            item.allProducts?.let {
                binding.allProductsButton.text = binding.root.context.resources.getString(
                    R.string.goods_in_set_item_all_goods,
                    it.title,
                    it.quantity
                )
                // Replaces the listener set in init with one bound to this item's allProducts
                // value.
                binding.allProductsButton.setOnClickListener { _ ->
                    onAllGoodsClicked(it)
                }
            }
            item.hints?.let { hints ->
                binding.goodsHintsRecyclerView.adapter = GoodsInSetHintsAdapter(hints)
                binding.goodsHintsRecyclerView.show()
            } ?: binding.goodsHintsRecyclerView.hideGone()
            filterAdapter.categories = item.filters
            binding.filtersRecyclerView.adapter = filterAdapter
            productsAdapter.submitList(item.productList)
            applyQuantity(quantity)
        }

        /**
         * Built once per holder. The chip callback marks this holder as current before it forwards
         * the filter map, the category id and the block's adapter position.
         */
        val filterAdapter by uiLazy {
            GoodsInSetFilterAdapter(
                arrayListOf(),
                { filter ->
                    currentHolder = this
                    onFilterClicked(filter.filter, filter.categoryId, bindingAdapterPosition)
                }
            )
        }

        /**
         * Favourite changes are passed straight to the outer updateFavorites. Basket additions
         * carry the block title, or an empty name when none is bound. A product tap forwards only
         * the id and articul and passes null for the rest.
         */
        val productsAdapter by uiLazy {
            ProductsAdapter(
                SPAN_COUNT,
                object : ProductsAdapter.UpdateFavorites {
                    override fun onFavoriteChanged(product: ProductSmall, isDelete: Boolean, blockName: String?) {
                        updateFavorites.onFavoriteChanged(product, isDelete, blockName)
                    }

                    override fun updateFavorite(productId: String, articul: String?, isDelete: Boolean): Completable {
                        return updateFavorites.updateFavorite(productId, articul, isDelete)
                    }
                },
                addToBasketClicked = { productSmall ->
                    basketListener.addToBasket(productSmall, blockName = item?.title.orEmpty())
                },
                removeFromBasketClicked = basketListener::onBasketUpdated,
                onProductClick = { _, productId, productArticul, _, _, _, _ ->
                    toProduct(null, productId, null, null, null, null, productArticul)
                }
            )
        }
        /**
         * Used only by the hints list.
         */
        private val recycledViewPool = RecyclerView.RecycledViewPool()

        init {
            binding.allProductsButton.setRippleForeground()
            binding.goodsHintsRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                isNestedScrollingEnabled = false
                setRecycledViewPool(recycledViewPool)
            }
            binding.filtersRecyclerView.layoutManager = LinearLayoutManager(
                binding.filtersRecyclerView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            binding.productsRecyclerView.apply {
                adapter = productsAdapter
                layoutManager = LinearLayoutManager(
                    binding.productsRecyclerView.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
            // Reads the model by the holder's current position rather than by a captured item.
            binding.allProductsButton.setOnClickListener {
                items[bindingAdapterPosition].allProducts?.let { onAllGoodsClicked(it) }
            }
            binding.allFilterProductsButton.setOnClickListener {
                onAllFilterGoodsClicked(filterAdapter.selectedFilter)
            }
        }

        /**
         * The Unit payload lets the rebind go through onBindViewHolder without a full redraw of
         * the card.
         */
        fun updateArticul(articul: String) {
            productsAdapter.refreshArticul(articul)
            notifyItemChanged(bindingAdapterPosition, Unit)
        }

        /**
         * Threshold 5: a count of 3 shows the all-goods button, only if the block has allProducts
         * and no chip has been tapped yet, and hides the filter button. A count of 8 writes 8 into
         * the filter button, shows it when allProducts exists and hides the all-goods button.
         * Counts of 5 or less leave the filter button's text unchanged, but it is hidden then.
         */
        fun applyQuantity(quantity: Int) {
            this@GoodsInSetAdapter.quantity = quantity
            if (quantity > 5) {
                binding.allFilterProductsButton.text = binding.root.context.resources.getString(
                    R.string.goods_in_set_item_all_filter_goods,
                    quantity
                )
            }
            binding.allProductsButton.setVisibleOrGone(item?.allProducts != null && quantity <= 5 && currentHolder == null)
            binding.allFilterProductsButton.setVisibleOrGone(item?.allProducts != null && quantity > 5)
        }
    }

    /**
     * Does nothing before any filter tap, because only the current holder is updated.
     */
    fun updateQuantity(quantity: Int) {
        currentHolder?.applyQuantity(quantity)
    }

    companion object {
        /**
         * Passed to each block's ProductsAdapter.
         */
        private const val SPAN_COUNT = 1
    }
}
