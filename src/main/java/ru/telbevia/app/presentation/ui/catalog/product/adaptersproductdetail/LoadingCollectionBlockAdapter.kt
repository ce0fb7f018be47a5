/*
 * Shows one product collection as a single row that displays a loading indicator until data
 * arrives and then shows the titled product list. The one ViewHolder registers itself with the
 * adapter when it is created, so setCollection, updateProducts and updateFavoriteState can reach
 * it to trigger a rebind. Basket and navigation events from the inner ProductsAdapter go to the
 * constructor callbacks with the stored retail type, source and markup id attached.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemRetailRocketBinding
import ru.telbevia.app.domain.global.models.ProductsBlockModel
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.ui.catalog.product.BasketUpdateListener
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

class LoadingCollectionBlockAdapter(
    val tag: String,
    private val updateFavorites: ProductsAdapter.UpdateFavorites,
    private val basketListener: BasketUpdateListener,
    private val toProductDetails: (articul: String?, id: String, retailType: RetailRocketType?, recChamp: String?, markupId: String?) -> Unit
) :
    RecyclerView.Adapter<LoadingCollectionBlockAdapter.ViewHolder>() {

    /**
     * Stays null until RecyclerView creates the holder, so calls made before that store data but
     * trigger no refresh, and favorite updates are dropped.
     */
    private var viewHolder: ViewHolder? = null
    private var collection: ProductsBlockModel? = null
    private var retailType: RetailRocketType? = null
    private var addSource: String? = null
    private var markupId: String? = null

    fun updateFavoriteState(articul: String) {
        viewHolder?.updateArticul(articul)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(collection)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRetailRocketBinding.inflate(parent.inflater(), parent, false)

        return ViewHolder(binding)
    }

    fun setCollection(
        collection: ProductsBlockModel,
        retailType: RetailRocketType? = null,
        addSource: String? = null,
        markupId: String? = null
    ) {
        // Only the first collection is accepted, and later calls are ignored along with their
        // retail type, source and markup id.
        if (this.collection != null) return

        this.collection = collection
        this.addSource = addSource
        this.markupId = markupId
        this.retailType = retailType

        viewHolder?.refresh()
    }

    fun updateProducts(products: List<ProductSmall>) {
        (collection?.items as? ArrayList<ProductSmall>)?.apply {
            clear()
            addAll(products)
        }

        viewHolder?.refresh()
    }

    /**
     * Always one row, the block itself, whether loading or loaded.
     */
    override fun getItemCount(): Int = 1

    inner class ViewHolder(itemBinding: ItemRetailRocketBinding) :
        BaseViewHolder<ProductsBlockModel?>(itemBinding.root) {

        private val binding = itemBinding

        private val productsAdapter: ProductsAdapter by uiLazy {
            // The callbacks read the adapter's fields when they fire rather than when this is
            // built, so values set later by setCollection are used; the collection name goes out
            // as addSource and the stored addSource as recChamp.
            ProductsAdapter(
                1, updateFavorites,
                onAddToBasket = {
                    basketListener.addToBasket(
                        product = it,
                        retailType = retailType,
                        addSource = collection?.name,
                        recChamp = addSource,
                        markupId = markupId
                    )
                },
                onProductUpdated = { basketListener.onProductUpdated(it) },
                recommended = true,
                toProductDetails = { articul, id, _, _, _, _, _ ->
                    toProductDetails(
                        articul,
                        id,
                        retailType,
                        addSource,
                        markupId
                    )
                }
            )
        }

        init {
            // The adapter keeps the single holder so later data updates can refresh it
            viewHolder = this
            binding.recyclerProducts.adapter = productsAdapter
        }

        override fun bind(item: ProductsBlockModel?) {
            binding.title.text = item?.name.orEmpty()
            // For example, a set collection with zero items hides both title and list and also
            // hides the progress, leaving the row empty.
            val isNotEmpty = !collection?.items.isNullOrEmpty()
            binding.title.setVisibleOrGone(isNotEmpty)
            binding.recyclerProducts.setVisibleOrGone(isNotEmpty)
            // The progress shows only while no collection has been set.
            binding.progressRetailRocket.root.setVisibleOrGone(collection == null)

            productsAdapter.submitList(item?.items)
        }

        fun refresh() {
            // With a single row, this re-runs bind for the block.
            this@LoadingCollectionBlockAdapter.notifyDataSetChanged()
        }

        fun updateArticul(articul: String) {
            productsAdapter.updateArticul(articul)
            // Rebinds just this row after the inner adapter updates the favorite state, and the
            // Unit payload marks it as a partial change.
            this@LoadingCollectionBlockAdapter.notifyItemChanged(bindingAdapterPosition, Unit)
        }
    }
}
