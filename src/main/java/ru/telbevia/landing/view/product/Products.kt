/*
 * Shows a landing block of products grouped by tags: a tag strip, a two-column grid of the
 * selected tag's products paged 20 at a time, and an optional sort footer. bind must run first,
 * because it stores the sort, the selected tag and the tracking callback, and creates one
 * ProductsAdapter per tag id. A tag click swaps the grid's adapter, and a header click appends the
 * next page. A sort picked in BottomSheetSortDialog re-sorts every tag list and restarts each
 * adapter at its first page.
 */
package ru.telbevia.landing.view.product

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.disableItemAnimations
import ru.telbevia.core_ui.drawover.DrawOverSurfaceProvider
import ru.telbevia.core_ui.drawover.utils.getActivity
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.getString
import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.ViewProductsBinding
import ru.telbevia.landing.model.LandingEvent
import ru.telbevia.landing.model.LandingItem
import ru.telbevia.landing.model.ProductItem
import ru.telbevia.landing.model.ProductSort
import ru.telbevia.landing.model.TagItem
import ru.telbevia.landing.utils.sortProducts
import kotlin.math.min

class Products(context: Context) : FrameLayout(context) {

    //region Views

    private val binding = ViewProductsBinding.inflate(context.inflater(), this, true)

    private val tagsAdapter = TagsAdapter { onTagSelected(it) }

    //endregion

    //region Variables

    private val adaptersByTag: MutableMap<Int, ProductsAdapter> = mutableMapOf()

    /**
     * This is null until bind sets it from landing.sort. While it is null, the footer is hidden
     * and both the footer click and applySort do nothing.
     */
    private var selectedSort: ProductSort? = null

    /**
     * Holds the tag whose list drives paging. It may be a tag that was filtered out of the strip
     * because its name is empty, which is why applySort re-sorts it separately.
     */
    private var selectedTag: TagItem? = null

    private var trackEvent: (LandingEvent.Product) -> Unit = {}

    //endregion

    //region Listeners

    private fun onSortSelected(sort: ProductSort) = applySort(sort)

    private fun onTagSelected(item: TagItem) = selectTag(item)

    //endregion

    //region Main functions

    private fun applySort(newSort: ProductSort) {
        // Returns before changing anything if no sort was bound, so the tracked event always has
        // both the old and the new sort names.
        val oldSort = selectedSort ?: return

        selectedSort = newSort

        showSort(newSort)

        trackEvent(LandingEvent.Product.ApplySort(getString(oldSort.stringId), getString(newSort.stringId)))

        selectedTag?.let { item ->
            selectedTag = item.copy(list = item.list.sortProducts(newSort))
        }

        val sortedTagsList = tagsAdapter.currentList.map { item ->
            item.copy(list = item.list.sortProducts(newSort))
        }

        tagsAdapter.submitList(sortedTagsList)
        // Every adapter of a tag in the strip restarts at its first sorted page, which drops the
        // pages loaded with More.
        sortedTagsList.forEach { item ->
            adaptersByTag[item.id]?.resetProducts(pageOf(item.list, 0))
        }
        // The selected tag's adapter is reset again from its own sorted copy. Only here is the
        // More frame's visibility refreshed.
        selectedTag?.let { item ->
            adaptersByTag[item.id]?.let { adapter ->
                adapter.resetProducts(pageOf(item.list, 0))
                updateMoreVisibility(adapter, item.list)
            }
        }
    }

    private fun pageOf(list: List<ProductItem>, offset: Int): List<ProductItem> {
        // Returns up to 20 items starting at offset. With 45 items, offset 0 gives items 0 to 19
        // and offset 40 gives the last 5. offset must not exceed list.size.
        return list.subList(offset, min(offset + 20, list.size))
    }

    private fun selectTag(item: TagItem) {
        selectedTag = item
        showSelectedAdapter()
        item.name?.let { trackEvent(LandingEvent.Product.ClickTag(it, item.list.size)) }
    }

    private fun showSelectedAdapter() {
        val item = selectedTag ?: return
        val adapter = adaptersByTag[item.id] ?: return
        binding.drawOverList.adapter = adapter
        updateMoreVisibility(adapter, item.list)
    }

    private fun updateMoreVisibility(adapter: ProductsAdapter, list: List<ProductItem>) {
        // Hides the frame once the adapter holds as many items as the full list. With 45 items,
        // the frame stays visible at 20 and 40 items and is hidden at 45.
        binding.frame.visibility = if (list.size == adapter.itemCount) GONE else VISIBLE
    }

    private fun showSort(sort: ProductSort) {
        binding.title.setText(sort.stringId)
        binding.footer.invalidate()
    }

    private fun setupTagRecycler(list: List<TagItem>) {
        // The strip is hidden when there is at most one named tag, since there is nothing to
        // switch between.
        binding.list.visibility = if (list.size <= 1) GONE else VISIBLE
        binding.list.adapter = tagsAdapter
        binding.list.disableItemAnimations()
        tagsAdapter.submitList(list)
    }

    private fun createProductsAdapter(
        tag: TagItem,
        host: String,
        landing: LandingItem.Products,
        onAddToBasked: (ProductItem, title: String?) -> Unit,
        onRemoveFromBasket: (ProductItem) -> Unit,
        toProduct: (ProductItem, title: String?) -> Unit,
        onUpdateFavorites: (ProductItem, title: String?) -> Unit,
        trackScaleEvent: (ProductItem, title: String?) -> Unit,
    ) : ProductsAdapter {
        // Each adapter starts with the first page. The add and open callbacks get landing.title
        // bound here, while the other callbacks are passed through unchanged.
        val list = pageOf(tag.list, 0)

        return ProductsAdapter(
            host = host,
            list = list,
            onOrderClick = { onAddToBasked(it, landing.title) },
            onRemoveFromCart = onRemoveFromBasket,
            onToProduct = { toProduct(it, landing.title) },
            true,
            onUpdateFavorites = onUpdateFavorites,
            onUpdateScale = trackScaleEvent
        )
    }

    //endregion

    //region Init

    init {
        binding.footer.setOnClickListener {
            val sort = selectedSort ?: return@setOnClickListener

            trackEvent(LandingEvent.Product.ClickSort(getString(sort.stringId)))

            BottomSheetSortDialog(
                context = context,
                currentSort = sort,
                onApply = { onSortSelected(it) }
            )
        }

        binding.header.setOnClickListener {
            val item = selectedTag ?: return@setOnClickListener
            val adapter = adaptersByTag[item.id] ?: return@setOnClickListener

            // Appends the next page, using the adapter's item count as the offset into the tag's
            // full list.
            adapter.addProducts(pageOf(item.list, adapter.itemCount))

            updateMoreVisibility(adapter, item.list)

            trackEvent(LandingEvent.Product.ClickMore)
        }
    }

    //endregion

    //region Public

    fun bind(
        host: String,
        landing: LandingItem.Products,
        onAddToBasked: (ProductItem, title: String?) -> Unit,
        onRemoveFromBasket: (ProductItem) -> Unit,
        toProduct: (ProductItem, title: String?) -> Unit,
        onUpdateFavorites: (ProductItem, title: String?) -> Unit,
        trackScaleEvent: (ProductItem, title: String?) -> Unit,
        trackEvent: (LandingEvent.Product) -> Unit
    ): Products = apply {
        // Prefers the tag whose lowercased name equals "все", and otherwise takes the first tag.
        // With an empty list, nothing is selected and the grid gets no adapter.
        selectedSort = landing.sort
        selectedTag = landing.list.find { it.name?.lowercase() == "все" } ?: landing.list.firstOrNull()
        this.trackEvent = trackEvent

        if (!landing.title.isNullOrEmpty()) {
            binding.subtitle.text = landing.title
        } else {
            binding.subtitle.visibility = GONE
        }

        setupTagRecycler(landing.list.filter { !it.name.isNullOrEmpty() })

        landing.sort?.let {
            showSort(it)
            binding.footer.visibility = VISIBLE
        } ?: run {
            binding.footer.visibility = GONE
        }

        landing.list.forEach {
            // The map is keyed by tag id, so tags that share an id end up with the adapter of the
            // last one.
            adaptersByTag[it.id] = createProductsAdapter(
                tag = it,
                host = host,
                landing = landing,
                onAddToBasked = onAddToBasked,
                onRemoveFromBasket = onRemoveFromBasket,
                toProduct = toProduct,
                onUpdateFavorites = onUpdateFavorites,
                trackScaleEvent = trackScaleEvent
            )
        }

        binding.drawOverList.addItemDecoration(
            SpaceItemDecoration(resources.getDimenPixelSizeRes(R.dimen.item_spacing), SpaceItemDecoration.Orientation.VERTICAL)
        )
        binding.drawOverList.layoutManager = GridLayoutManager(context, 2)

        // The surface is attached only when the hosting activity implements
        // DrawOverSurfaceProvider and returns a surface.
        val drawOverSurface = (getActivity() as? DrawOverSurfaceProvider)?.getDrawOverSurface()

        if (drawOverSurface !== null) {
            binding.drawOverList.attachSurface(drawOverSurface)
        }

        // This runs last because it needs the adapters created above.
        showSelectedAdapter()
    }

    /**
     * Forwarded to every adapter, including those of tags not on screen. The TagItem lists used
     * for paging are left unchanged.
     */
    fun removeProduct(id: String) {
        adaptersByTag.forEach {
            it.value.removeProduct(id)
        }
    }

    fun updateProducts(products: List<ProductItem>) {
        adaptersByTag.forEach {
            it.value.updateProducts(products)
        }
    }

    fun updateAvailability(products: List<ProductItem>) {
        adaptersByTag.forEach {
            it.value.updateAvailability(products)
        }
    }

    //endregion

    companion object
}
