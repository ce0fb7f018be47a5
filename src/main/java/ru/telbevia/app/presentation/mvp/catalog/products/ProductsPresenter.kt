/*
 * Runs a paged product listing and keeps it in step with the basket and with favourites. On first
 * attach it seeds the applied filters from filterMap, starts collectors for basket and favourites
 * notifications, loads the fast filters and starts a Pager over a ProductsPagingSource built
 * around this presenter. requestFinalDiffableListPublic answers a page from one of four sources.
 * appendPage keeps products in the same order as the rows it returns, so a basket or favourites
 * event can be turned into a row position. Every filter, fast filter or sort change edits the
 * presenter's state and then calls loadProducts, which restarts paging from scratch.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.github.terrakok.cicerone.Router
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.domain.screens.catalog.products.ChangeImageScaleAnimationOnBoardingStatusUseCase
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor
import ru.telbevia.app.domain.screens.catalog.products.ShouldShowScaleAnimationOnBoardingUseCase
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.domain.useCase.catalog.GetCategoryFiltersUseCase
import ru.telbevia.app.domain.useCase.search.GetCollectionProductsUseCase
import ru.telbevia.app.domain.useCase.search.GetProductByListUseCase
import ru.telbevia.app.domain.useCase.search.GetProductsListByIdUseCase
import ru.telbevia.app.domain.useCase.search.GetSearchProductsByImageUseCase
import ru.telbevia.app.domain.useCase.search.GetSearchProductsUseCase
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper
import ru.telbevia.app.presentation.ui.catalog.products.delegates.ProductSmallBlockItem
import ru.telbevia.app.presentation.ui.catalog.products.header.ProductsHeader
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Plashka
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * Product listing of a category: pages the products, keeps the fast filters and the cart and
 * favourites marks of the shown products. Constructor order is the one ProductsComponent uses.
 */
@InjectViewState
class ProductsPresenter(
    internal val categoryId: String?,
    private val complexStyleProductId: String?,
    private val title: String?,
    private val url: String?,
    private val mainCategory: Boolean?,
    private val categoryLevel: Int?,
    private val catalogCategory: CatalogCategories?,
    private val productsList: List<String>?,
    private val query: String?,
    private val styleName: String?,
    private val description: String?,
    private val count: Int?,
    private val lastViewedPage: Boolean?,
    private val action: String?,
    private val actionId: String?,
    private val router: Router,
    internal val interactor: ProductsInteractor,
    private val favoritesInteractor: FavoritesInteractor,
    private val getCollectionProductsUseCase: GetCollectionProductsUseCase,
    internal val getCategoryFiltersUseCase: GetCategoryFiltersUseCase,
    private val getSearchProductsUseCase: GetSearchProductsUseCase,
    private val getProductsListByIdUseCase: GetProductsListByIdUseCase,
    private val getProductByListUseCase: GetProductByListUseCase,
    private val getSearchProductsByImageUseCase: GetSearchProductsByImageUseCase,
    internal val addCartItemsUseCase: AddCartItemsUseCase,
    internal val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    internal var sortParams: SortParams?,
    private val filterMap: HashMap<String?, String?>?,
    private val imageFile: File?,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val prefs: PreferenceStorage,
    private val basketGlobalModel: BasketGlobalModel,
    internal val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    internal val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val productSmallMapper: ProductSmallMapper,
    private val analytics: Analytics,
    private val filterFormattingMapper: FilterFormattingMapper,
    private val shouldShowScaleAnimationOnBoardingUseCase: ShouldShowScaleAnimationOnBoardingUseCase,
    private val changeImageScaleAnimationOnBoardingStatusUseCase: ChangeImageScaleAnimationOnBoardingStatusUseCase,
    private val resourceManager: AndroidResourceManager,
    private val type: String?,
    private val screens: Screens,
) : BasePresenter<ProductsView>() {

    // Same value as categoryId. loadFastFilters asks for the filters of this id, or of an empty id
    // when it is null.
    internal val itemId: String? get() = categoryId
    internal var productsShouldBeLoaded: Boolean = true
    internal var isFromCart: Boolean = false
    // Starts as the title argument. A first category page fills it from categoryName only while it
    // is still null, and appendPage stamps it on each row as blockName.
    internal var toolbarTitle: String? = title
    internal var toolbarSubtitle: String? = null
    internal var addedProduct: ProductSmall? = null
    internal var withScaleAnimation: Boolean = false
    internal var retailRocketType: RetailRocketType? = null
    internal var hasMarkup: Boolean = false
    // Replaced whenever the fast filters load, already reordered. refreshFastFiltersInUi pushes
    // this list to the view.
    internal var allLoadedFastFilters: List<FilterModel.Filter> = listOf()
    // Fast filter ids marked as applied: applyFastFilter adds an id and onFastFilterClear removes
    // it.
    internal val selectedFastFilterIds: MutableSet<String> = mutableSetOf()

    // Products behind the rows loaded since the last first page, in row order. Positions sent to
    // the view are indices into this list, so it must grow in the same order as the rows returned.
    private val products: MutableList<ProductSmall> = mutableListOf()
    // Maps a filter id to its value ids. A set drops duplicate values and keeps insertion order.
    // For example, {"color": {"12", "15"}} appears in filters as "color" to "12+15", and
    // applyFilters splits that string back.
    private val selectedFilters: HashMap<String, MutableSet<String>> = hashMapOf()
    internal var relatedCategories: List<ProductsNewModel.RelatedCategory> = listOf()

    /** The applied filters, each with its values joined by "+", as the filters sheet takes them. */
    internal val filters: HashMap<String, String> get() = HashMap(selectedFilters.mapValues { it.value.joinToString("+") })
    // Taken from the latest category page. openPlanningOnline opens its first service.
    private var plashka: Plashka? = null
    // Zero until a page answers. appendPage compares the loaded count against it to decide when
    // paging has ended.
    private var totalCount: Int = 0
    private var isEndReached: Boolean = false
    // The running paging collection, kept so the next loadProducts can cancel it before starting a
    // new one.
    private var productsJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Entries with a null key or value are skipped. Each key brings in one value, so the
        // filters are in place before loadProducts reads them.
        filterMap?.forEach { (key, value) ->
            if (key != null && value != null) selectedFilters.getOrPut(key) { mutableSetOf() }.add(value)
        }
        // The title is shown only when it is known up front. Otherwise the first category page may
        // supply it.
        toolbarTitle?.let { viewState.showTitle(it) }
        viewState.initAppBar()
        viewState.sendAdaptersCountToHeader(ProductsHeader.CatalogScreenType.SINGLE)
        // Both collectors run in presenterScope for the presenter's lifetime. Each hands every
        // notification to a collector built around this presenter.
        presenterScope.launch {
            addToBasketNotifier.flow.collect(AddToBasketClickCollector(this@ProductsPresenter))
        }
        presenterScope.launch {
            favoritesNotifier.flow.collect(FavoritesClickCollector(this@ProductsPresenter))
        }
        // The fast filters and the products load in separate coroutines, so neither waits for the
        // other.
        loadFastFilters()
        loadProducts()
    }

    private fun loadProducts() {
        // Cancelling stops the old pager, so results for a stale filter or sort never reach the
        // view.
        productsJob?.cancel()
        productsJob = presenterScope.launch {
            // Each call builds a new Pager and paging source, so loading starts again from the
            // first page with the current filters and sort. collectLatest drops work on an older
            // PagingData as soon as a newer one arrives.
            Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
                ProductsPagingSource(this@ProductsPresenter)
            }.flow.collectLatest { viewState.applyProducts(it) }
        }
    }

    private fun loadFastFilters() {
        presenterScope.launch(
            ProductsPresenterFetchFastFiltersExceptionHandler(
                CoroutineExceptionHandler, presenterScope, dispatchers.main, this
            )
        ) {
            val filterResponse = getCategoryFiltersUseCase.getCategoryFilters(itemId ?: "")
            // The mapper gets an empty selection map here. Only its fastFilters list is kept.
            val allFilters = ru.telbevia.app.data.mappers.FilterMapper.mapModel(filterResponse, hashMapOf()).fastFilters
            // applySelectedFastFilters only reorders the list with SelectionTimeStampComparator;
            // it changes no filter.
            allLoadedFastFilters = applySelectedFastFilters(allFilters)
            refreshFastFiltersInUi()
        }
    }

    internal fun applySelectedFastFilters(allFilters: List<FilterModel.Filter>): List<FilterModel.Filter> =
        allFilters.sortedWith(SelectionTimeStampComparator())

    internal fun refreshFastFiltersInUi() {
        viewState.populateFastFilters(allLoadedFastFilters)
        viewState.setupFilterCount()
    }

    // Picks the page source in this order: lastViewedPage set, then a non-empty url, then a search
    // when there is a query but no categoryId, then the category page. Sort falls back to POPULAR.
    // For example, categoryId null, url null and query "lamp" give a search.
    suspend fun requestFinalDiffableListPublic(page: Int): List<Diffable<Long>> {
        if (lastViewedPage == true) return requestViewedPage()
        val sort = sortParams ?: SortParams.POPULAR
        if (!url.isNullOrEmpty()) return requestUrlPage(url, sort)
        if (categoryId.isNullOrEmpty() && !query.isNullOrEmpty()) return requestSearchPage(page, sort)
        val response = interactor.getProductsPage(
            categoryId, sort.sortBy, sort.sortType, page, PAGE_SIZE, filterFormattingMapper.formatFilterValues(filters), sort.discount
        ) as ProductsNewModel
        // A null total becomes 0, and then any page ends paging because products.size >= 0. With a
        // total of 75 and pages of 30, the loaded counts go 30, 60, 75, and the third page sets
        // isEndReached.
        totalCount = response.totalCount ?: 0
        plashka = response.plashka
        // Only the first page clears the listing and sends the category name, related categories
        // and total count. Later pages just append.
        if (page == 1) {
            products.clear()
            response.categoryName?.let { if (toolbarTitle == null) { toolbarTitle = it; viewState.showTitle(it) } }
            relatedCategories = response.relatedCategories.orEmpty()
            viewState.showRelatedCategories(relatedCategories)
            viewState.setTotalCount(totalCount)
        }
        return appendPage(productSmallMapper.mapProductsNewModels(response.items))
    }

    /** The last viewed page: the customer's viewed products, all on the first page. */
    private suspend fun requestViewedPage(): List<Diffable<Long>> {
        // The result of favoritesInteractor.loadFavorites() is taken as the whole listing. Sort,
        // filters and page are not passed.
        val viewed = favoritesInteractor.loadFavorites()
        totalCount = viewed.size
        products.clear()
        viewState.setTotalCount(totalCount)
        return appendPage(viewed)
    }

    /** A listing opened from the search: a page of the products found for [query]. */
    private suspend fun requestSearchPage(page: Int, sort: SortParams): List<Diffable<Long>> {
        // Unlike getProductsPage, this call takes the page size before the page number.
        val data = getSearchProductsUseCase.searchProducts(
            query.orEmpty(), sort.sortBy, sort.sortType, filterFormattingMapper.formatFilterValues(filters), sort.discount, PAGE_SIZE, page
        ).data as? SearchProductsModel.SearchData
        // Any other kind of data from the cast becomes null, giving a total of 0 and an empty
        // page, which ends paging.
        totalCount = data?.totalCount ?: 0
        if (page == 1) {
            products.clear()
            viewState.setTotalCount(totalCount)
        }
        return appendPage(data?.items.orEmpty())
    }

    /** A relation's listing: the products its [url] (the relation's filter) finds, all on the first page. */
    private suspend fun requestUrlPage(url: String, sort: SortParams): List<Diffable<Long>> {
        // await suspends until the Rx source emits, and an error from it is thrown here. No page
        // number is sent.
        val data = interactor.getProductsByUrl(
            url, sort.sortBy, sort.sortType, sort.discount, filterFormattingMapper.formatFilterValues(filters)
        ).await().data as? SearchProductsModel.SearchData
        val found = data?.items.orEmpty()
        // The total is the number of items found, so after this one page products.size equals
        // totalCount and paging ends. For example, 12 items give a total of 12 and set
        // isEndReached.
        totalCount = found.size
        products.clear()
        viewState.setTotalCount(totalCount)
        return appendPage(found)
    }

    /** Adds a loaded page to the listing, marked as in the basket where it is, and gives its rows. */
    private fun appendPage(pageProducts: List<ProductSmall>): List<Diffable<Long>> {
        // Basket quantities are set before the products join the listing, so the returned rows
        // already show them.
        syncWithBasket(pageProducts)
        products.addAll(pageProducts)
        // Paging ends on an empty page or once the loaded count reaches the total.
        isEndReached = pageProducts.isEmpty() || products.size >= totalCount
        return pageProducts.map { ProductSmallBlockItem(it, blockName = toolbarTitle, blockId = categoryId) }
    }

    fun isEndReachedPublic(): Boolean = isEndReached

    fun getTotalCountPublic(): Int = totalCount

    // Each product is matched by its articul, or by its id when the articul is null, against the
    // basket items' articuls. A product not in the basket gets quantity 0. The product objects are
    // changed in place.
    private fun syncWithBasket(list: List<ProductSmall>) {
        list.forEach { product ->
            product.quantity = basketGlobalModel.items
                .firstOrNull { it.articul == (product.articul ?: product.id) }?.quantity ?: 0
        }
    }

    fun handleProductsQuantityUpdate(click: AddToBasketClick) {
        // The whole listing is resynced first, so every row has the current basket quantity.
        syncWithBasket(products)
        val position = products.indexOfFirst { it.id == click.addedProduct?.id }
        // When no row matches the added product, the view is asked for a full basket refresh
        // instead of a one-row update.
        if (position >= 0) viewState.onBasketChangeCompleted(position) else viewState.updateBasket()
    }

    fun handleFavorites(click: FavoritesClick) {
        // The articul null check stops a product with no articul from matching a click that also
        // has none. An event for a product not in the listing is ignored.
        val position = products.indexOfFirst { it.id == click.id || (it.articul != null && it.articul == click.articul) }
        if (position >= 0) {
            products[position].favorites = click.isAddToFavorites
            viewState.updateFavorites(position)
        }
    }

    // Like handleProductsQuantityUpdate, but with no fallback when the product is not in the
    // listing.
    internal fun refreshProduct(product: ProductSmall) {
        syncWithBasket(products)
        val position = products.indexOfFirst { it.id == product.id }
        if (position >= 0) viewState.onBasketChangeCompleted(position)
    }

    internal fun showError(throwable: Throwable) {
        // viewState::error is the callback the handler is given for this throwable.
        errorHandler.handleError(throwable, viewState::error)
    }

    fun changeCartItem(
        product: ProductSmall,
        externalBlockName: String?,
        blockName: String?,
        inCart: Boolean,
        increase: Boolean
    ) {
        // A product not in the cart is added with quantity 1. Otherwise the quantity moves by one:
        // 3 becomes 4 on increase and 2 on decrease, and 1 becomes 0 on decrease.
        val quantity = when {
            !inCart -> 1
            increase -> product.quantity + 1
            else -> product.quantity - 1
        }
        val items = listOf(AddCartItemsRequest(product.id, product.articul, quantity))
        presenterScope.launch(
            ProductsPresenterChangeCartItemExceptionHandler(
                CoroutineExceptionHandler, presenterScope, dispatchers.main, this, product
            )
        ) {
            // This calls the seven-argument changeCartItem, not this method, passing the first
            // declared RetailRocketType and false.
            changeCartItem(
                inCart, items, externalBlockName, blockName, product,
                RetailRocketType.values().first(), false
            )
        }
    }

    fun changeFavorite(product: ProductSmall, isFavorite: Boolean, parentId: String?, categoryName: String?) {
        presenterScope.launch(
            ProductsPresenterFavoritesExceptionHandler(
                CoroutineExceptionHandler, presenterScope, dispatchers.main, this, isFavorite
            )
        ) {
            // The articul is the favourites key, with the id used when the articul is null.
            favorites(isFavorite, product.articul ?: product.id, product.id, product, parentId, categoryName)
        }
    }

    internal fun trackProductClick(
        product: ProductSmall,
        isFavorite: Boolean,
        parentId: String?,
        categoryName: String?
    ) {
        // Only the id, the name and the Catalog page type reach analytics.
        analytics.trackItemOpened(product.id, product.name, PageType.Catalog.toString())
    }

    fun onProductClick(
        articul: String?,
        productId: String,
        discountId: String?,
        externalBlockName: String?,
        blockName: String?,
        retailRocketType: RetailRocketType? = null,
    ) {
        // blockName wins over externalBlockName. action and actionId come from the constructor and
        // pass through to product details.
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = productId,
                discountId = discountId,
                retailType = retailRocketType,
                blockName = blockName ?: externalBlockName,
                action = action,
                actionId = actionId,
            )
        )
    }

    // Removing the id from selectedFilters also drops values chosen for that id in the filters
    // sheet. The view is refreshed before paging restarts.
    fun onFastFilterClear(filter: FilterModel.Filter, position: Int) {
        selectedFastFilterIds.remove(filter.id)
        selectedFilters.remove(filter.id)
        refreshFastFiltersInUi()
        loadProducts()
    }

    fun applyFastFilter(filter: FilterModel.Filter) {
        selectedFastFilterIds.add(filter.id)
        // Every value of the filter's type is selected, replacing any earlier values for that id.
        // Values with ids 3 and 7 become {"3", "7"}, sent as "3+7".
        selectedFilters[filter.id] = filter.type.values.orEmpty().map { it.id.toString() }.toMutableSet()
        refreshFastFiltersInUi()
        loadProducts()
    }

    /** The filters chosen in the filters sheet replace the applied ones. */
    fun applyFilters(filters: Map<String, String>) {
        // Clearing first means a filter left out of the new map is no longer applied.
        selectedFilters.clear()
        filters.forEach { (key, value) -> selectedFilters[key] = value.split("+").toMutableSet() }
        loadProducts()
    }

    fun onSortSelected(sort: SortParams) {
        // The stored sort is read on every page request. A null sort falls back to POPULAR.
        sortParams = sort
        loadProducts()
    }

    fun markScaleAnimationSeen() {
        changeImageScaleAnimationOnBoardingStatusUseCase.markOnBoardingShown()
    }

    fun shouldShowScaleAnimation(): Boolean = shouldShowScaleAnimationOnBoardingUseCase.shouldShow()

    fun openPlanningOnline() {
        // Only the first service of the latest plashka is opened. Nothing happens when there is no
        // plashka or it has no services.
        plashka?.services?.firstOrNull()?.let {
            router.navigateTo(screens.toUrlWebScreen(title = it.name, url = it.link))
        }
    }

    fun trackFiltersShown() {
        analytics.trackCatalogOpened()
    }

    override fun onBackPressed() {
        router.exit()
    }

    private companion object {
        /**
         * Used both as the pager's page size and as the page size sent in category and search
         * requests.
         */
        const val PAGE_SIZE = 30
    }
}
