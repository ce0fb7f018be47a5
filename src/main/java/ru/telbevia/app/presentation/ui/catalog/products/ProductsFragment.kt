/*
 * User actions on the product grid go to ProductsPresenter, which reports back through the
 * ProductsView methods implemented here. newInstance writes the arguments under the ARG_ keys and
 * onCreate reads them once, configuring the injected component before super.onCreate runs. Results
 * from the filter screen come back through a child fragment result listener and go to
 * presenter.applyFilters, while sort choices go to presenter.onSortSelected. The view binding
 * exists only between onCreateView and onDestroyView, whereas the lazily built adapter outlives it
 * and is detached from the RecyclerView when the view is destroyed.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.io.File
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.PagedDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.databinding.FragmentProductsBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.catalog.products.ProductsPresenter
import ru.telbevia.app.presentation.mvp.catalog.products.ProductsView
import ru.telbevia.app.presentation.ui.catalog.filters.FilterFragment
import ru.telbevia.app.presentation.ui.catalog.products.sort.SortBottomSheetDialog
import ru.telbevia.adapterdelegates.dsl.diff.DiffableItemCallback
import ru.telbevia.app.presentation.ui.catalog.products.delegates.ProductSmallBlockItem
import ru.telbevia.app.presentation.ui.catalog.products.header.ProductsHeader
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType

/**
 * Product listing of a category, a collection, a search or a set of articuls: a paged grid with
 * the fast filters, sort and the add-to-basket and favourite buttons on every card.
 */
class ProductsFragment : BaseFragment(), ProductsView {

    /**
     * Moxy assigns this through ProductsFragment$$PresentersBinder.bind, and
     * provideProductsPresenter also reads it, so it must hold a value before Moxy asks for a
     * presenter or the lateinit access throws.
     */
    @InjectPresenter
    lateinit var presenter: ProductsPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: FragmentProductsBinding? = null
    /**
     * Throws NullPointerException when read outside that window, for example from a presenter
     * callback that arrives after onDestroyView.
     */
    private val binding: FragmentProductsBinding get() = _binding!!

    /**
     * Replaced as a whole by populateFastFilters, with a null list stored as empty.
     */
    private var fastFilters: List<FilterModel.Filter> = listOf()

    /**
     * Built on first use, normally in onViewCreated, and kept for the fragment's whole life, so
     * the same adapter and its paged data are reattached when the view is recreated.
     */
    @Suppress("UNCHECKED_CAST")
    private val productsAdapter by lazy {
        // itemWidth splits the screen width across SPAN_COUNT columns, e.g. 1080 px gives 540 px
        // per card. The favourite callbacks differ only in the Boolean passed to changeFavorite:
        // true when removing, false when adding. The final unchecked cast makes the delegate fit
        // the adapter's Diffable<Long> items.
        PagedDelegationAdapter(
            DiffableItemCallback<Diffable<Long>>(),
            ProductSmallBlockItem.createDelegate(
                onRemoveFavorite = { product, parentId, name -> presenter.changeFavorite(product, true, parentId, name) },
                onAddFavorite = { product, parentId, name -> presenter.changeFavorite(product, false, parentId, name) },
                onRemoveFromBasket = ProductItemLongClick(this),
                onAddToBasket = ProductItemClick(this),
                onClickCard = { product, externalBlockName, blockName ->
                    presenter.onProductClick(product.articul, product.id, product.discountId, externalBlockName, blockName)
                },
                onImageScaled = MarkScaleAnimationSeenAction(this),
                onImageSwiped = {},
                trackOnImageScaledEvent = { _, _ -> },
                onPlanningOnline = OpenPlanningOnlineAction(this),
                itemWidth = resources.displayMetrics.widthPixels / SPAN_COUNT,
                arePreviewDetailsNewShown = false,
                isOptionTextShown = true,
            ) as AdapterDelegate<Diffable<Long>>
        )
    }

    /**
     * Returns the field itself rather than building a presenter, so whatever assigned presenter
     * beforehand decides which instance Moxy stores.
     */
    @ProvidePresenter
    fun provideProductsPresenter(): ProductsPresenter = presenter

    /**
     * Arguments are read and inject runs before super.onCreate, so the injected state is in place
     * before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws IllegalStateException if the fragment has no arguments; newInstance always sets
        // them.
        val args = requireArguments()
        // Values are turned into strings, e.g. price to 100 becomes price to "100"; a missing
        // entry, or one that is not a HashMap, gives null.
        @Suppress("UNCHECKED_CAST")
        val filterMap = (args.getSerializable(ARG_FILTER_MAP) as? HashMap<String, Any>)
            ?.mapValues { it.value.toString() }
        // Fallbacks for absent arguments: category level 1, sort POPULAR, catalog category
        // CATEGORIES, and empty strings for id, style name and query. categoryIdForSimilar is
        // parsed as an Int, so "12" gives 12 and a non-numeric string gives null.
        App.appComponent.getProductsBuilder()
            .setRouter(router2)
            .setId(args.getString(ARG_ID).orEmpty())
            .setArticul(args.getString(ARG_ARTICUL))
            .setCategoryLevel(args.getInt(ARG_CATEGORY_LEVEL, 1))
            .setAction(args.getString(ARG_ACTION))
            .setSort(args.getParcelable<SortParams>(ARG_SORT) ?: SortParams.POPULAR)
            .setActionId(args.getString(ARG_ACTION_ID))
            .setTitle(args.getString(ARG_TITLE))
            .setFilterMap(filterMap?.let { HashMap<String?, String?>(it) })
            .setLastViewedPage(args.getBoolean(ARG_LAST_VIEWED_PAGE))
            .setUrl(args.getString(ARG_URL))
            .setType(args.getString(ARG_TYPE))
            .setImageFile(args.getSerializable(ARG_FILE) as? File)
            .setCatalogCategory(args.getParcelable<CatalogCategories>(ARG_CATALOG_CATEGORY) ?: CatalogCategories.CATEGORIES)
            .setComplexStyleProductId(args.getString(ARG_COMPLEX_STYLE_PRODUCT_ID))
            .setCategoryIdForSimilar(args.getString(ARG_CATEGORY_ID_FOR_SIMILAR)?.toIntOrNull())
            .setStyleName(args.getString(ARG_COLLECTION_STYLE_NAME).orEmpty())
            .query(args.getString(ARG_QUERY).orEmpty())
            .setList(args.getStringArrayList(ARG_ALL_ARTICULS_OR_IDS))
            .setFlag(args.getBoolean(ARG_FROM_DISCOUNT))
            .build()
            .inject(this)
        // Listens on the child fragment manager, where showFiltersBottomSheet shows
        // FilterFragment; results arrive only while this fragment is at least started, and a
        // missing or wrongly typed FILTER_RESULT_KEY value is ignored.
        childFragmentManager.setFragmentResultListener(FILTER_FRAGMENT_KEY, this) { _, bundle ->
            @Suppress("UNCHECKED_CAST")
            (bundle.getSerializable(FILTER_RESULT_KEY) as? HashMap<String, String>)?.let(presenter::applyFilters)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses SPAN_COUNT columns, the same divisor as itemWidth, so each card fills one column.
        binding.recyclerProducts.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        // Reading productsAdapter here usually triggers its lazy creation.
        binding.recyclerProducts.adapter = productsAdapter
        // The filters tap is reported to the presenter before the sheet opens.
        binding.filters.setOnClickListener { presenter.trackFiltersShown(); showFiltersBottomSheet() }
        binding.sort.setOnClickListener { showSort() }
    }

    override fun onDestroyView() {
        // The adapter is detached first, while binding is still valid, so the RecyclerView drops
        // its reference to the long-lived adapter; clearing _binding afterwards releases the old
        // view hierarchy.
        binding.recyclerProducts.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Always returns true, so the back press counts as handled here and navigation is left to the
     * presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Passes the filter straight to presenter.applyFastFilter; the adapter is not touched here,
     * and any reset comes from what the presenter later sends back.
     */
    fun resetAdaptersAndApplyFastFilter(filter: FilterModel.Filter) {
        presenter.applyFastFilter(filter)
    }

    override fun showTitle(title: String) {
        binding.toolbar.configure(title = title, backButtonListener = ProductsTitleBackHandler(this))
    }

    override fun showRelatedCategories(relatedCategories: List<ProductsNewModel.RelatedCategory>) {
        // Only visibility follows the list: an empty list hides the related categories block and
        // any other list shows it; the items themselves are not used here.
        binding.recyclerOtherCategories.visibility = if (relatedCategories.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showIxreNia() = Unit

    override fun setTotalCount(totalCount: Int) {
        // The nothing-found view appears only for a total of exactly 0; any other value hides it.
        binding.viewNotingFound.visibility = if (totalCount == 0) View.VISIBLE else View.GONE
    }

    override fun setSearchCount(totalCount: Int) {
        binding.toolbar.setSearchCount(totalCount.toString())
    }

    override fun showPageNumber(totalCount: Int) {
        binding.pageNumberTextView.text = totalCount.toString()
    }

    override fun error(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * The index is used directly as the adapter position, so it must be counted over the whole
     * paged list as the adapter sees it.
     */
    override fun onBasketChangeCompleted(positionInAllProducts: Int) {
        productsAdapter.notifyItemChanged(positionInAllProducts)
    }

    /**
     * Rebinds every loaded item rather than a single position.
     */
    override fun updateBasket() {
        productsAdapter.notifyDataSetChanged()
    }

    override fun updateFavorites(position: Int) {
        productsAdapter.notifyItemChanged(position)
    }

    override fun showRelatedProductsView(product: ProductSmall) = Unit

    override fun applyProducts(allProducts: PagingData<Diffable<Long>>) {
        // Paging is tied to the view's lifecycle, so loading stops with the view; calling this
        // before onCreateView or after onDestroyView makes viewLifecycleOwner throw
        // IllegalStateException.
        productsAdapter.submitData(viewLifecycleOwner.lifecycle, allProducts)
    }

    override fun setupFilterCount() {
        binding.filtersTitle.visibility = View.VISIBLE
    }

    override fun populateFastFilters(items: List<FilterModel.Filter>?) {
        fastFilters = items.orEmpty()
    }

    override fun showRangeFastFiltersBottomSheet(filter: FilterModel.Filter) = Unit

    override fun showMultipleSelectionFastFiltersBottomSheet(filter: FilterModel.Filter) = Unit

    /**
     * Checkbox fast filters apply at once without a sheet, while the range, single and multiple
     * selection variants do nothing in this fragment.
     */
    override fun changeCheckboxFastFilterSelection(filter: FilterModel.Filter) {
        resetAdaptersAndApplyFastFilter(filter)
    }

    override fun showSingleSelectionFastFiltersBottomSheet(filter: FilterModel.Filter) = Unit

    override fun showFiltersBottomSheet() {
        // Shown in the child fragment manager so its result reaches the listener registered in
        // onCreate; a null sortParams falls back to POPULAR and a null categoryId to an empty
        // string.
        FilterFragment.newInstance(
            type = FilterScreenType.CATALOG,
            categoryId = presenter.categoryId.orEmpty(),
            filterMap = presenter.filters,
            sortParams = presenter.sortParams ?: SortParams.POPULAR,
            categories = presenter.relatedCategories,
        ).show(childFragmentManager, FilterFragment::class.simpleName)
    }

    private fun showSort() {
        // The sort title text changes before the presenter hears of the choice; cancelling the
        // dialog changes nothing.
        SortBottomSheetDialog.create(
            presenter.sortParams ?: SortParams.POPULAR,
            sortTypeClick = { binding.sortTitle.text = it.sortText; presenter.onSortSelected(it) },
            onDialogCanceled = {},
        ).show(childFragmentManager, SortBottomSheetDialog::class.simpleName)
    }

    override fun showSnack(articul: String, id: String, name: String, categoryId: String?, categoryTitle: String?) {
        // Only the product name is shown; articul, id and category values are not used here.
        Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
    }

    override fun showAddToFavoritesErrorToast(delete: Boolean) = Unit

    override fun resetFavoritesProgress() {
        // Rebinds every loaded item, the same full refresh as updateBasket.
        productsAdapter.notifyDataSetChanged()
    }

    override fun sendAdaptersCountToHeader(type: ProductsHeader.CatalogScreenType) = Unit

    override fun initAppBar() {
        // setExpanded(true) opens the app bar to full height with animation.
        binding.appbar.setExpanded(true)
    }

    companion object {
        /**
         * Drives both the grid's column count and itemWidth, so changing it changes both together.
         */
        private const val SPAN_COUNT = 2
        /**
         * The filter screen must post its result under this key, with the map under
         * FILTER_RESULT_KEY, for onCreate's listener to receive it.
         */
        private const val FILTER_FRAGMENT_KEY = "FILTER_FRAGMENT_KEY"
        private const val FILTER_RESULT_KEY = "FILTER_RESULT_KEY"
        /**
         * Each ARG_ key must match between newInstance, which writes it, and onCreate, which reads
         * it; a mismatch yields the fallback value without any error.
         */
        private const val ARG_ID = "id"
        private const val ARG_COMPLEX_STYLE_PRODUCT_ID = "complexStyleProductId"
        private const val ARG_TITLE = "title"
        private const val ARG_FILTER_MAP = "filterMap"
        private const val ARG_SORT = "sortBy"
        private const val ARG_URL = "url"
        private const val ARG_ALL_ARTICULS_OR_IDS = "allArticulsOrIds"
        private const val ARG_BASE_ARTICULS_OR_IDS = "baseArticulsOrIds"
        private const val ARG_FILE = "file"
        private const val ARG_HIDE_FILTERS_AND_SORTING = "hideFiltersAndSorting"
        private const val ARG_FROM_DISCOUNT = "fromDiscount"
        private const val ARG_CATEGORY_PRODUCTS_ARTICULS = "categoryProductsArticuls"
        private const val ARG_CATEGORY_LEVEL = "categoryLevel"
        private const val ARG_CATALOG_CATEGORY = "catalogCategory"
        private const val ARG_QUERY = "query"
        private const val ARG_COLLECTION_STYLE_NAME = "collectionStyleName"
        private const val ARG_TYPE = "type"
        private const val ARG_ARTICUL = "articul"
        private const val ARG_CATEGORY_ID_FOR_SIMILAR = "categoryIdForSimilar"
        private const val ARG_ACTION = "action"
        private const val ARG_ACTION_ID = "actionId"
        private const val ARG_BANNER_BLOCK_ID = "bannerBlockId"
        private const val ARG_BANNER_BLOCK_NAME = "bannerBlockName"
        private const val ARG_LAST_VIEWED_PAGE = "lastViewedPage"

        /**
         * Every parameter goes into the arguments bundle under its ARG_ key, nulls included, so
         * onCreate sees null and applies its fallbacks; lastViewedPage defaults to false.
         */
        fun newInstance(
            id: String?,
            complexStyleProductId: String?,
            title: String,
            filterMap: HashMap<String, Any>?,
            sortBy: SortParams,
            url: String?,
            allArticulsOrIds: ArrayList<String>?,
            baseArticulsOrIds: ArrayList<String>?,
            file: File?,
            hideFiltersAndSorting: Boolean,
            fromDiscount: Boolean,
            categoryProductsArticuls: ArrayList<String>,
            categoryLevel: Int,
            catalogCategory: CatalogCategories,
            query: String,
            collectionStyleName: String?,
            type: String?,
            articul: String?,
            categoryIdForSimilar: String?,
            action: String?,
            actionId: String?,
            bannerBlockId: String?,
            bannerBlockName: String?,
            lastViewedPage: Boolean = false,
        ) = ProductsFragment().apply {
            // bundleOf picks the put method from each value's runtime type, so SortParams and
            // CatalogCategories are read back with getParcelable, and the filter map and file with
            // getSerializable.
            arguments = bundleOf(
                ARG_ID to id,
                ARG_COMPLEX_STYLE_PRODUCT_ID to complexStyleProductId,
                ARG_TITLE to title,
                ARG_FILTER_MAP to filterMap,
                ARG_SORT to sortBy,
                ARG_URL to url,
                ARG_ALL_ARTICULS_OR_IDS to allArticulsOrIds,
                ARG_BASE_ARTICULS_OR_IDS to baseArticulsOrIds,
                ARG_FILE to file,
                ARG_HIDE_FILTERS_AND_SORTING to hideFiltersAndSorting,
                ARG_FROM_DISCOUNT to fromDiscount,
                ARG_CATEGORY_PRODUCTS_ARTICULS to categoryProductsArticuls,
                ARG_CATEGORY_LEVEL to categoryLevel,
                ARG_CATALOG_CATEGORY to catalogCategory,
                ARG_QUERY to query,
                ARG_COLLECTION_STYLE_NAME to collectionStyleName,
                ARG_TYPE to type,
                ARG_ARTICUL to articul,
                ARG_CATEGORY_ID_FOR_SIMILAR to categoryIdForSimilar,
                ARG_ACTION to action,
                ARG_ACTION_ID to actionId,
                ARG_BANNER_BLOCK_ID to bannerBlockId,
                ARG_BANNER_BLOCK_NAME to bannerBlockName,
                ARG_LAST_VIEWED_PAGE to lastViewedPage,
            )
        }
    }
}
