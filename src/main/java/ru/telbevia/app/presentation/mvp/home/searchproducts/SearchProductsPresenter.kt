/*
 * Drives the search screen: it turns each typed query into rows of history, suggestions,
 * categories, products and recommendations, runs the final search, and then opens a web page, a
 * product card or a category list. It also keeps cart quantities and favorite flags in step with
 * notifier events. Typed text flows through updateSearchQuery into one of the query jobs and then
 * onQueryProductsSuccess, which picks a layout and pushes it with applySearchData. A submitted
 * search goes through getProductsBySearchString to handleSearchResponse. Personal recommendation
 * blocks live in recoBlocksCache and empty-result blocks live in searchRecoBlocks, and cart or
 * favorite events change both in place. The value of prefs.getRecoBlocksAbTest selects the
 * recommendation block, the product row type and the analytics source.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import java.io.File
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.RecoBlockType
import ru.telbevia.app.domain.global.models.QueryProductsModel
import ru.telbevia.app.domain.global.models.RecoBlockResult
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.domain.screens.searchproducts.SearchInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.domain.useCase.favorites.UpdateProductFavoriteUseCase
import ru.telbevia.app.domain.useCase.search.GetSearchProductsUseCase
import ru.telbevia.app.domain.useCase.search.GetSearchRecommendedBlocksUseCase
import ru.telbevia.app.domain.useCase.search.QueryProductsUseCase
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCart
import ru.telbevia.app.presentation.ui.catalog.products.delegates.RecoBlocksItem
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.ui.home.searchproducts.RecoProductPayload
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.BlockHeaderItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.EmptySearchBlockItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.HistoryAndPopularHeaderItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchCategoryItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchHistoryItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchHorizontalProductItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchSingleProductItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchSuggestionsItem
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.launchSafe
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.isNotControlGroup
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.analytic.RecoBlockSeen
import ru.telbevia.domain.models.analytic.properties.EventType.RecoBlock
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.RetailSource
import ru.telbevia.domain.models.domain.SearchMethod
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import ru.telbevia.utils.ItemsIdGenerator
import ru.telbevia.analytics_api.Analytics

/**
 * initialSearchQuery is not stored; init passes it to updateSearchQuery, which copies it into
 * currentQuery and starts the first hint request.
 */
@InjectViewState
class SearchProductsPresenter(
    private val router: Router,
    initialSearchQuery: String,
    private val lastScreen: PageType,
    private val interactor: SearchInteractor,
    internal val queryProductsUseCase: QueryProductsUseCase,
    private val getSearchProductsUseCase: GetSearchProductsUseCase,
    private val getSearchRecommendedBlocksUseCase: GetSearchRecommendedBlocksUseCase,
    private val updateProductFavoriteUseCase: UpdateProductFavoriteUseCase,
    internal val addCartItemsUseCase: AddCartItemsUseCase,
    internal val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    internal val errorHandler: UiErrorHandler,
    internal val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    internal val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val filterFormattingMapper: FilterFormattingMapper,
    private val resourceManager: AndroidResourceManager,
    private val screens: Screens,
) : BasePresenter<SearchProductsView>() {

    /**
     * Every search request and every category screen opened from here uses POPULAR sorting;
     * SEARCH_PAGE_SIZE is the size of the single page 0 request made in getProductsBySearchString.
     */
    private companion object {
        private val defaultSortParams = SortParams.POPULAR
        private const val SEARCH_PAGE_SIZE = 30
    }

    /**
     * Product from the latest successful basket change, set only in handleUpdateBasketSuccess and
     * read by showAddedProductPopup.
     */
    private var selectedProduct: ProductSmall? = null
    /**
     * Whether that change was a removal; a removal suppresses both the related-products popup and
     * the added-to-basket snackbar.
     */
    private var lastIsRemove: Boolean = false
    /**
     * Set true just before the basket event is emitted and cleared when the popup is shown, so one
     * basket change shows the popup at most once.
     */
    internal var shouldShowAddedProduct: Boolean = false
    /**
     * Latest submitted-search job; it is cancelled before the next search starts, so an older,
     * slower response cannot navigate after a newer request.
     */
    private var searchJob: Job? = null
    /**
     * Latest hint job, cancelled by updateSearchQuery before each new query.
     */
    private var queryJob: Job? = null
    /**
     * Shared by the empty-search, personal-block and hint requests, so starting any one of them
     * cancels whichever of the others is still running.
     */
    private var recoBlocksJob: Job? = null
    private var isTracking: Boolean = true
    /**
     * Query the screen currently represents; onQueryProductsSuccess renders only responses whose
     * trimmed query equals it, and it is sent with product-detail navigation and error analytics.
     */
    internal var currentQuery: String = ""
    /**
     * Last query for which empty-result recommendations were requested; handleEmptySearchResult
     * compares against it so the same query does not trigger that request twice.
     */
    private var currentSearchText: String = ""
    /**
     * Method of the latest submitted search, reported by proceedError.
     */
    private var searchMethod: SearchMethod = SearchMethod.TEXT
    /**
     * Filter values collected from search responses; sent with the next search, copied into the
     * category screen, and emptied by clearSearchState when the query changes.
     */
    private val filters = HashMap<String, String>()
    /**
     * Supplies section and row ids for history, suggestion and category rows; reset at the start
     * of each onQueryProductsSuccess call, so numbering restarts for every render.
     */
    private val idGenerator = ItemsIdGenerator()
    /**
     * Personal blocks from the SEARCH_HINT request; once non-empty it makes updateSearchQuery skip
     * the block-loading chain, and favorite and cart events change its products in place.
     */
    internal var recoBlocksCache: List<ProductsRecBlocksModel> = listOf()
    /**
     * Blocks shown for an empty search result; emptied when a new empty-result query starts and
     * refilled by handleRecoBlocksLoaded.
     */
    private var searchRecoBlocks: List<ProductsRecBlocksModel> = listOf()
    /**
     * Products accumulated from SearchData responses; cleared when the query changes, and favorite
     * and cart events rewrite their fields before they are passed to applyProducts.
     */
    internal val mergedProducts by uiLazy { mutableListOf<ProductSmall?>() }

    /**
     * Fires the first hint request at construction; with an empty initial query and no cached
     * blocks this takes the queryProductsWithRecoBlocks path.
     */
    init {
        updateSearchQuery(initialSearchQuery)
    }

    // Nothing stores reco blocks between loads, so the first render of an empty query has none.
    private fun getStoredRecoBlocks(): List<ProductsRecBlocksModel> = emptyList()

    private fun getMergedProducts(): MutableList<ProductSmall?> = mergedProducts

    /**
     * Reports the screen this one was opened from, as given in lastScreen.
     */
    fun trackSearchScreen() {
        analytics.trackLastScreenClosed(lastScreen)
    }

    /**
     * Does nothing unless handle is true, the query is non-empty and the query differs from
     * currentSearchText. It first renders an empty-state list with no blocks, so stale
     * recommendations disappear at once, then requests EMPTY_SEARCH blocks that replace the list
     * when they arrive. Example: "abc" with no results shows the empty state and starts a request;
     * a second empty response for "abc" changes nothing.
     */
    private fun handleEmptySearchResult(handle: Boolean, query: String? = null) {
        if (handle && query.isNotNullOrEmpty() && currentSearchText != query) {
            currentSearchText = query.orEmpty()
            searchRecoBlocks = listOf()
            viewState.applySearchData(buildRecoBlocksWithHeaders(searchRecoBlocks))
            requestEmptySearchRecoBlocks(query.orEmpty())
        }
    }

    /**
     * Sends the query together with the identifiers of the products shown for it.
     */
    private fun trackSearchResultItems(query: String, itemIdsList: List<String>) {
        analytics.trackQueryArticuls(
            query = query,
            articulsList = itemIdsList,
        )
    }

    /**
     * The YOU_LIKE_IT block counts only when its error list is empty, while the we-recommend block
     * counts whatever its errors are; both ids are compared ignoring case. A missing block is
     * reported as an error event with the text "Нет товаров" for that block type.
     */
    private fun showRecoBlockAnalytics(recBlocks: List<ProductsRecBlocksModel>) {
        val youLikeItProducts = recBlocks.firstOrNull {
            it.blockId.equals(
                RecoBlock.YOU_LIKE_IT.blockId,
                true,
            ) && it.errors.isEmpty()
        }

        if (youLikeItProducts != null) {
            trackYouLikeItBlock(youLikeItProducts)
        } else {
            trackErrorMessage("Нет товаров")
        }

        val weRecommendProducts = recBlocks.firstOrNull {
            it.blockId.equals(
                RecoBlock.RECBLOCK_WE_RECOMMEND.blockId,
                true,
            )
        }

        if (weRecommendProducts != null) {
            trackWeRecommendBlock(weRecommendProducts)
        } else {
            trackErrorText("Нет товаров")
        }
    }


    /**
     * Builds and renders the hint list for one query response. History entries that contain the
     * query come first, then server suggestions that repeat one of those entries are dropped. The
     * rest of the layout depends on whether the response is a single bare product, the query is
     * empty, or neither.
     */
    private fun onQueryProductsSuccess(
        response: QueryProductsModel,
        recBlocks: List<ProductsRecBlocksModel>,
        query: String,
        isRecoblockMustBeLoaded: Boolean,
    ) {
        // Restarts id numbering so each render assigns ids from the same starting point.
        idGenerator.reset()
        val maxSuggestions = 3
        val maxProductsVisible = 3
        // Example: history ["Red shoes", "red hat", "blue"] with query "red" gives hints "Red
        // shoes" and "red hat", since this match ignores case; at most three distinct entries are
        // kept.
        val hints = interactor.getHistory().filter { it.contains(query, ignoreCase = true) }
        val filteredHints = hints.distinct().take(maxSuggestions)
        // Mutable copy, so suggestions can be removed without touching the response. The removal
        // is case-sensitive: hint "red hat" drops the suggestion "red hat sale" but keeps "Red hat
        // sale".
        val sts = response.sts.toMutableList()
        filteredHints.forEach { hint ->
            sts.removeIf { it.st?.contains(hint) == true }
        }

        // Blank and repeated suggestions are removed, and up to four (maxSuggestions + 1) are
        // kept.
        val filteredSts = sts
            .filter { !it.st.isNullOrEmpty() }
            .distinctBy { it.st }
            .take(maxSuggestions + 1)

        // Categories that share an id are shown once.
        val filteredCategories = response.categories.distinctBy { it.id }
        // Only the two query jobs pass true; requestSearchHint passes false, so the re-render
        // after personal blocks load does not restart the empty-result flow. The emptiness check
        // uses sts after the history-based removal, so suggestions that only repeat history still
        // count as empty when taps, products and categories are empty too.
        if (isRecoblockMustBeLoaded) {
            val isEmptyResult = listOf<List<Any>>(
                sts,
                response.taps,
                response.products,
                response.categories,
                ).all { it.isEmpty() }

            handleEmptySearchResult(isEmptyResult, query)
        }

        // Chooses the block for the empty-query layout. Group "A" takes the cached block named
        // "Рекомендовано для вас", cut to three products, or nothing when that block is absent.
        // Group "B" builds one such block from the first three of the response's recomendations,
        // with the count of all of them. Any other value uses the recBlocks argument as it is.
        val currentRecobloks = when (prefs.getRecoBlocksAbTest()) {
            "A" -> recoBlocksCache
                .find { it.blockName == "Рекомендовано для вас" }
                ?.let { block ->
                    listOf(block.copy(products = block.products.take(maxProductsVisible)))
                }.orEmpty()

            "B" -> {
                listOf(
                    ProductsRecBlocksModel(
                        1,
                        "Рекомендовано для вас",
                        response.products.joinToString { it.id },
                        "Рекомендовано для вас",
                        response.recomendations.take(maxProductsVisible),
                        response.recomendations.size,
                        "",
                        null,
                        listOf(),
                    ),
                )
            }

            else -> recBlocks
        }

        // Drops responses that arrive after the user has typed further; a response with a null
        // query is never rendered.
        if (currentQuery == response.query?.trim()) {
            val items = mutableListOf<Any>().apply {
                when {
                    // A single product with no suggestions or taps is shown alone, without
                    // history, suggestions, categories or a header, because no title is passed.
                    // This case is checked before the empty-query case.
                    response.sts.isEmpty() && response.taps.isEmpty() && response.products.size == 1 -> {
                        addAll(buildProductItems(products = response.products))
                    }

                    // Empty query: history with its header, popular suggestions with a header,
                    // categories with a header, then the recommendation block.
                    query.isEmpty() -> {
                        addAll(
                            buildHistoryItems(
                                filteredHistory = filteredHints,
                                isQueryEmpty = query.isEmpty(),
                            ),
                        )
                        addAll(buildSuggestionItems(filteredSts, query))
                        addAll(
                            buildCategoryItems(
                                categories = filteredCategories,
                                isQueryEmpty = query.isEmpty(),
                            ),
                        )
                        // The first block's view is reported only in groups A and B, with "nd" in
                        // place of an empty block id, the DUD source for group B and RR otherwise.
                        if (isRetailSourceEnabled()) {
                            if (currentRecobloks.isNotEmpty()) {
                                val firstRecoBlock = currentRecobloks.first()
                                val nameBlock = prefs.getRecoBlocksAbTest()
                                trackRecoBlockShown(
                                    firstRecoBlock.blockId
                                        .ifEmpty { "nd" },
                                    if (nameBlock == "B") {
                                        RetailSource.DUD.value
                                    } else {
                                        RetailSource.RR.value
                                    },
                                )
                            }
                        }
                        // Runs in every group; in the fallback group currentRecobloks is the
                        // recBlocks argument.
                        addAll(buildRecoBlockItems(currentRecobloks))
                    }

                    else -> {
                        // Non-empty query: the same three sections without headers, since each
                        // builder adds its header only for an empty query, followed by up to three
                        // found products.
                        addAll(
                            buildHistoryItems(
                                filteredHistory = filteredHints,
                                isQueryEmpty = query.isEmpty(),
                            ),
                        )
                        addAll(buildSuggestionItems(filteredSts, query))
                        addAll(
                            buildCategoryItems(
                                categories = filteredCategories,
                                isQueryEmpty = query.isEmpty(),
                            ),
                        )
                        // Duplicates by id are dropped before the first three are taken, so up to
                        // three distinct products are shown.
                        val filteredProducts = response.products
                            .distinctBy { it.id }
                            .take(maxProductsVisible)
                        // Found products are added only in groups A and B; in any other group a
                        // non-empty query shows no product rows here.
                        if (isRetailSourceEnabled() && filteredProducts.isNotEmpty()) {
                            addAll(
                                buildProductItems(
                                    products = filteredProducts,
                                    title = resourceManager.getString(R.string.search_products_found_title),
                                ),
                            )
                            // Purely numeric queries are not reported
                            if (query.any { !it.isDigit() }) {
                                // Each product is reported by its articul, or by its id when it
                                // has no articul.
                                trackSearchResultItems(
                                    query = query,
                                    itemIdsList = filteredProducts.map { it.articul ?: it.id },
                                )
                            }
                        }
                    }
                }
            }
            // Keeps only the first row for each id; every row added above must implement Diffable
            // for this cast to succeed.
            viewState.applySearchData(items.distinctBy { (it as Diffable<*>).id })
        }
    }

    /**
     * Returns suggestion rows, adding the popular-queries header only for an empty query.
     * newSection is called before the empty check, so for the history, suggestion and category
     * builders the sequence of newSection calls is the same whether or not a section has rows.
     */
    private fun buildSuggestionItems(
        filteredSts: List<QueryProductsModel.StsModel>,
        query: String,
    ): List<Any> {
        val suggestions = mutableListOf<Any>()
        val sectionId = idGenerator.newSection()
        if (filteredSts.isEmpty()) return emptyList()

        if (query.isEmpty()) {
            suggestions.add(
                BlockHeaderItem(
                    id = sectionId,
                    text = resourceManager.getString(R.string.search_popular_queries_title),
                ),
            )
        }

        filteredSts.forEach { sts ->
            val name = sts.st.orEmpty().replaceFirstChar { it.uppercase() }
            suggestions.add(
                SearchSuggestionsItem(
                    id = idGenerator.nextId(),
                    suggestionItemValue = name,
                    query = query.trim(),
                ),
            )
        }

        return suggestions
    }

    /**
     * Has no early return: a row is added for every category whatever the query, and the header
     * only when the query is empty and at least one category exists.
     */
    private fun buildCategoryItems(
        categories: List<QueryProductsModel.QueryCategoryModel>,
        isQueryEmpty: Boolean,
    ): List<Any> {
        val elements = mutableListOf<Any>()
        val sectionId = idGenerator.newSection()
        if (categories.isNotEmpty() && isQueryEmpty) {
            elements.add(
                BlockHeaderItem(
                    id = sectionId,
                    text = resourceManager.getString(R.string.search_category_queries_title),
                ),
            )
        }
        categories.forEach { category ->
            elements.add(
                SearchCategoryItem(
                    id = idGenerator.nextId(),
                    categoryModel = category,
                ),
            )
        }
        return elements
    }

    /**
     * History rows for the hints; the combined history-and-popular header takes the section id
     * only when the query is empty.
     */
    private fun buildHistoryItems(
        filteredHistory: List<String>,
        isQueryEmpty: Boolean,
    ): List<Any> {
        val sectionId = idGenerator.newSection()
        if (filteredHistory.isEmpty()) return listOf()

        val items = mutableListOf<Any>()
        if (isQueryEmpty) {
            items.add(
                HistoryAndPopularHeaderItem(
                    id = sectionId,
                    isHistory = true,
                ),
            )
        }

        filteredHistory.forEach { history ->
            items += SearchHistoryItem(
                id = idGenerator.nextId(),
                historyItemValue = history,
            )
        }

        return items
    }

    /**
     * Ids here are hashed from the product id, and the header id from its title, so these rows
     * keep the same ids across renders without using idGenerator. Groups A and B use horizontal
     * rows, marked single when exactly one product is passed; other groups use single-product
     * rows.
     */
    private fun buildProductItems(products: List<ProductSmall>, title: String? = null): List<Any> {
        if (products.isEmpty()) {
            return emptyList()
        }

        val items = mutableListOf<Any>()
        if (title != null) {
            items += BlockHeaderItem(
                id = title.toStableId(),
                text = title,
            )
        }

        val isRetailSourceEnabled = isRetailSourceEnabled()
        products.forEach { product ->
            if (isRetailSourceEnabled) {
                items.add(
                    index = items.size,
                    element = SearchHorizontalProductItem(
                        id = product.id.toStableId(),
                        product = product,
                        isSingle = products.size == 1,
                    ),
                )
            } else {
                items.add(
                    index = items.size,
                    element = SearchSingleProductItem(
                        id = product.id.toStableId(),
                        product = product,
                    ),
                )
            }
        }

        return items
    }

    /**
     * Empty-result list: it always starts with the empty-state row, then each block adds an
     * optional header and one card per product. Card ids hash the block id joined with the product
     * id, so the same product in two blocks gets two different ids.
     */
    private fun buildRecoBlocksWithHeaders(recBlocks: List<ProductsRecBlocksModel>): List<Any> {
        val items = mutableListOf<Any>()

        items.add(EmptySearchBlockItem())

        recBlocks.forEach { block ->
            val blockName = block.blockName
            if (blockName != null) {
                items += BlockHeaderItem(
                    id = block.blockId.toStableId(),
                    text = blockName,
                )
            }

            block.products.forEach { product ->
                items += ProductCardItem(
                    id = (block.blockId + product.id).toStableId(),
                    product = product,
                    blockTitle = block.blockName ?: "",
                    recomBlockId = block.blockId,
                    source = block.title,
                )
            }
        }

        return items
    }

    /**
     * Wraps each block in one RecoBlocksItem. Its nested rows are horizontal items in groups A and
     * B and product cards otherwise, with ids hashed from the product id alone.
     */
    private fun buildRecoBlockItems(recBlocks: List<ProductsRecBlocksModel>): List<Any> {
        if (recBlocks.isEmpty()) return emptyList()

        val isRetailSourceEnabled = isRetailSourceEnabled()
        return recBlocks.map { block ->
            RecoBlocksItem(
                id = block.blockId.toStableId(),
                block = block,
                products = block.products.map { product ->
                    if (isRetailSourceEnabled) {
                        SearchHorizontalProductItem(
                            id = product.id.toStableId(),
                            product = product,
                            isSingle = false,
                        )
                    } else {
                        ProductCardItem(
                            id = product.id.toStableId(),
                            product = product,
                        )
                    }
                },
            )
        }
    }

    /**
     * Acts on a submitted search. Every search string except the photo marker "Фотография" is
     * saved to history before the response is examined, including responses with no data.
     * SearchData products are appended to mergedProducts before any navigation.
     */
    private fun handleSearchResponse(
        response: SearchProductsModel,
        searchString: String,
        searchText: String,
        searchMethod: SearchMethod,
        usedAdvices: Boolean,
    ) {
        if (searchString != "Фотография") {
            interactor.addToHistory(searchString)
        }

        when (val data = response.data) {
            is SearchProductsModel.WebViewData -> {
                // A WebViewData response with any other type falls through and does nothing else.
                if (response.type == "webview") {
                    data.webviewUrl?.let { openSearchUrl(it) }
                    analytics.searchEvent(
                        lastScreen = lastScreen,
                        method = searchMethod,
                        error = "", redirect = true,
                        searchRequest = searchString,
                        searchText = searchText,
                        typeResult = "webview",
                        usedAdvices = usedAdvices,
                    )
                    return
                }
            }

            is SearchProductsModel.SearchData -> {
                val products = data.items.orEmpty()
                // Appended, not replaced; only clearSearchState empties the list.
                getMergedProducts().addAll(products)
                if (response.type == "product") {
                    analytics.searchEvent(
                        lastScreen = lastScreen,
                        method = searchMethod,
                        error = "", redirect = true,
                        searchRequest = searchString,
                        searchText = searchText,
                        typeResult = "product",
                        usedAdvices = usedAdvices,
                    )
                    // The search field is cleared before navigation, and the card opens as a
                    // photo-search result only for the photo marker string.
                    viewState.clearSearchString()
                    openProductDetails(
                        data.articul,
                        data.productId,
                        if (searchString != "Фотография") PageType.SearchByText else PageType.SearchByPhoto,
                    )
                    return
                }

                // Only "catalog" is reported as a redirect; every other type, including unknown
                // ones, is reported as a "list" result without redirect, and both paths go on to
                // the category screen.
                if (response.type == "catalog") {
                    analytics.searchEvent(
                        lastScreen = lastScreen,
                        method = searchMethod,
                        error = "", redirect = true,
                        searchRequest = searchString,
                        searchText = searchText,
                        typeResult = "catalog",
                        usedAdvices = usedAdvices,
                    )
                } else {
                    analytics.searchEvent(
                        lastScreen = lastScreen,
                        method = searchMethod,
                        error = "", redirect = false,
                        searchRequest = searchString,
                        searchText = searchText,
                        typeResult = "list",
                        usedAdvices = usedAdvices,
                    )
                }

                // Empty values are skipped, so they never overwrite a value already held for that
                // key; filters build up across responses until clearSearchState.
                data.filter?.let { responseFilters ->
                    responseFilters.forEach { (key, value) ->
                        if (value.isNotEmpty()) {
                            filters[key] = value
                        }
                    }
                }
                // openCategoryProducts shows an error instead when categoryId is null and
                // searchString is empty.
                openCategoryProducts(
                    id = data.categoryId,
                    title = data.name,
                    searchText = searchString,
                )
            }

            null -> Unit
        }
    }

    /**
     * Applies a favorite change to every copy of the product held here: mergedProducts matched by
     * id or articul, personal blocks matched by id, and empty-result blocks matched by articul.
     * The flags are set on the shared objects in place.
     */
    private fun handleFavoritesClick(favoritesClick: FavoritesClick) {
        val productId = favoritesClick.id
        val articul = favoritesClick.articul
        val isAddToFavorites = favoritesClick.isAddToFavorites

        getMergedProducts().forEach { item ->
            val itemId = item?.id
            // -1 stands in for a missing articul so it never matches
            val itemArticul: Any = item?.articul ?: -1
            // Either key is enough, so an item with a different id but the same articul is updated
            // too.
            if ((itemId == productId || itemArticul == articul) && item != null) {
                item.favorites = isAddToFavorites
            }
        }

        updateFavoritesById(favoritesClick)
        updateFavoritesByArticul(favoritesClick)
    }

    /**
     * Rebuilds quantities from the cart carried by the event. All mergedProducts quantities are
     * zeroed first, so products no longer in the cart show zero. Then each basket line's quantity
     * goes to the first product whose articul, or id when articul is null, equals the line's
     * articul as text. Example: line "123" with quantity 2 sets 2 on a product with articul "123",
     * or with no articul and id "123".
     */
    internal fun updateProductsQuantity(productResponse: AddToBasketClick) {
        getMergedProducts().forEach { item ->
            item?.quantity = 0
        }

        // When the event carries no cart, basketGlobalModel.map is skipped and the model's
        // existing items are used below.
        productResponse.productResponse?.cart?.let { basketItems ->
            basketGlobalModel.map(basketItems)
        }

        basketGlobalModel.items.forEach { rsItem ->
            val matchingProduct = getMergedProducts().find { searchItem ->
                (searchItem?.articul ?: searchItem?.id).toString() == rsItem.articul
            }
            matchingProduct?.quantity = rsItem.quantity
        }
        viewState.applyProducts(getMergedProducts())
        // A missing total becomes 0; the model is emitted on its own coroutine, so this method
        // does not suspend.
        basketGlobalModel.totalPrice = productResponse.productResponse?.totalCost ?: 0
        presenterScope.launch {
            basketCountNotifier.emit(basketGlobalModel)
        }
        // Both block lists are synced the same way. The popup check depends on the fields set by
        // handleUpdateBasketSuccess and is skipped for the control group.
        updateRecoBlocksFromBasket(productResponse)
        updateRecoBlocksQuantities(productResponse)
        if (prefs.getRelatedProductsAbTest().isNotControlGroup()) showAddedProductPopup()
        // The snackbar needs a product in the event, group A or B, and a last basket change that
        // was not a removal.
        productResponse.addedProduct?.let { product ->
            if (isRetailSourceEnabled() && !lastIsRemove) {
                viewState.showOnBasketAddedSnack(product)
            }
        }
    }

    /**
     * Stores the blocks before rendering, so later cart and favorite events change the same
     * objects that are on screen, then reports analytics for them.
     */
    private fun handleRecoBlocksLoaded(recoBlocks: List<RecoBlockResult>) {
        val blocks = recoBlocks.map { it.block }

        searchRecoBlocks = blocks
        viewState.applySearchData(buildRecoBlocksWithHeaders(blocks))

        showRecoBlockAnalytics(blocks)
    }

    /**
     * Records the change for showAddedProductPopup and broadcasts it. shouldShowAddedProduct is
     * set inside the coroutine just before emit, and this presenter's own collector from
     * initTrackers listens to the same notifier.
     */
    private fun handleUpdateBasketSuccess(
        response: CartUiModel,
        product: ProductSmall,
        isRemove: Boolean,
        blockName: String?,
    ) {
        trackBasketUpdate(response, product, isRemove, blockName)
        selectedProduct = product
        lastIsRemove = isRemove
        presenterScope.launch {
            shouldShowAddedProduct = true
            addToBasketNotifier.emit(AddToBasketClick(cartUiToTracking(response), addedProduct = product))
        }
    }

    /**
     * Matches by id and sends one change notification per matching product, so several matches
     * produce several notifications.
     */
    private fun updateFavoritesById(favoritesClick: FavoritesClick) {
        recoBlocksCache.forEach { block ->
            block.products.forEach { product ->
                if (product.id == favoritesClick.id) {
                    product.favorites = favoritesClick.isAddToFavorites
                    viewState.notifyRecommendedBlocksChanged(RecoProductPayload.FavoritesStatusChanged)
                }
            }
        }
    }

    /**
     * Same as updateFavoritesById but for the empty-result blocks, matched by articul.
     */
    private fun updateFavoritesByArticul(favoritesClick: FavoritesClick) {
        searchRecoBlocks.forEach { block ->
            block.products.forEach { product ->
                if (product.articul == favoritesClick.articul) {
                    product.favorites = favoritesClick.isAddToFavorites
                    viewState.notifyRecommendedBlocksChanged(RecoProductPayload.FavoritesStatusChanged)
                }
            }
        }
    }

    /**
     * Adding always sends quantity 1 through addCartItems. A removal sends the product's current
     * quantity minus one through the change-quantity call, so quantity 3 becomes a request for 2.
     * A null product does nothing. On success the cart response is converted with the stored
     * favorites and promo flag before handleUpdateBasketSuccess.
     */
    fun updateBasketFromRecoBlockBff(
        product: ProductSmall?,
        blockName: String?,
        blockPosition: Int,
        itemPosition: Int,
        isRemove: Boolean = false,
    ) {
        if (product == null) {
            return
        }
        val items = listOf(
            AddCartItemsRequest(
                product.id,
                product.articul,
                if (isRemove) product.quantity - 1 else 1,
            ),
        )
        presenterScope.launchSafe(
            dispatcher = Dispatchers.Main,
            onError = { err ->
                errorHandler.proceed(
                    err = err,
                    show = { message -> viewState.showError(message) },
                )
            },
        ) {
            val response = if (isRemove) {
                changeCartItemsQuantityUseCase.changeCartItemsQuantity(items)
            } else {
                addCartItemsUseCase.addCartItems(items)
            }
            handleUpdateBasketSuccess(response.toCartUiModel(prefs.favoritesList, prefs.isPromoEnabled), product, isRemove, blockName)
        }
    }

    /**
     * Runs on Dispatchers.Default; the analytics event is sent only after the favorite call
     * returns without throwing.
     */
    fun updateFavorites(product: ProductSmall, delete: Boolean, blockName: String?) {
        presenterScope.launchSafe(
            dispatcher = Dispatchers.Default,
            onError = { err ->
                errorHandler.proceed(
                    err = err,
                    show = { message -> viewState.showError(message) },
                )
            },
        ) {
            updateProductFavoriteUseCase.updateFavorite(
                productId = product.id,
                articul = product.articul,
                isRemove = delete,
            )
            trackFavoritesUpdate(product, delete, blockName)
        }
    }

    /**
     * Hint request used for a non-empty query or once personal blocks are cached; the cache is
     * passed as recBlocks for the fallback group.
     */
    private fun queryProducts(query: String): Job =
        presenterScope.launchSafe(
            dispatcher = Dispatchers.Main,
            onError = { err ->
                errorHandler.proceed(
                    err = err,
                    show = { message -> viewState.showError(message) },
                )
            },
        ) {
            val response = queryProductsUseCase.queryProducts(query)
            onQueryProductsSuccess(
                response = response,
                query = query,
                recBlocks = recoBlocksCache,
                isRecoblockMustBeLoaded = true,
            )
        }

    /**
     * First-load path for an empty query with nothing cached. It renders hints with no blocks,
     * then starts the personal-block chain, which renders again once the blocks arrive.
     */
    private fun queryProductsWithRecoBlocks(query: String): Job =
        presenterScope.launchSafe(
            dispatcher = Dispatchers.Main,
            onError = { err ->
                errorHandler.proceed(
                    err = err,
                    show = { message -> viewState.showError(message) },
                )
            },
        ) {
            val response = queryProductsUseCase.queryProducts(query)
            onQueryProductsSuccess(
                response = response,
                query = query,
                recBlocks = getStoredRecoBlocks(),
                isRecoblockMustBeLoaded = true,
            )
            requestPersonalRecoBlocks()
        }

    /**
     * Errors here are only logged and reported as block errors; none is shown to the user.
     */
    private fun requestEmptySearchRecoBlocks(query: String) {
        recoBlocksJob?.cancel()

        recoBlocksJob = presenterScope.launchSafe(
            dispatcher = Dispatchers.Main,
            onError = { throwable ->
                reportError(throwable)
            },
        ) {
            val recommendations = getSearchRecommendedBlocksUseCase.getRecommendedBlocks(RecoBlockType.EMPTY_SEARCH, query)
            handleRecoBlocksLoaded(recommendations)
        }
    }

    /**
     * Loads SEARCH_HINT blocks for currentQuery, caches and reports them, then asks for hints
     * again so the list is redrawn with the cached blocks. Reporting maps each block id to a known
     * type, and an unknown id throws IllegalStateException. That ends this coroutine in
     * reportError before requestSearchHint is reached.
     */
    internal fun requestPersonalRecoBlocks() {
        recoBlocksJob?.cancel()

        recoBlocksJob = presenterScope.launchSafe(
            dispatcher = Dispatchers.Main,
            onError = { throwable ->
                reportError(throwable)
            },
        ) {
            val result = getSearchRecommendedBlocksUseCase.getRecommendedBlocks(RecoBlockType.SEARCH_HINT, currentQuery)
            recoBlocksCache = result.map { it.block }
            trackRecoBlocks(result)
            requestSearchHint()
        }
    }

    /**
     * Queries currentQuery again with isRecoblockMustBeLoaded false, so this render does not
     * restart the empty-result flow.
     */
    internal fun requestSearchHint() {
        recoBlocksJob?.cancel()

        recoBlocksJob = presenterScope.launchSafe(
            dispatcher = Dispatchers.Main,
            onError = { throwable ->
                reportError(throwable)
            },
        ) {
            val response = queryProductsUseCase.queryProducts(currentQuery)
            onQueryProductsSuccess(
                response = response,
                query = currentQuery,
                recBlocks = recoBlocksCache,
                isRecoblockMustBeLoaded = false,
            )
        }
    }

    /**
     * Runs a submitted search for page 0 with POPULAR sort and the collected filters. State is
     * cleared when the string differs from currentQuery or isNewRequest is set, so repeating the
     * same string keeps mergedProducts and filters. Any running search is cancelled first, and
     * failures go to proceedError.
     */
    fun getProductsBySearchString(
        searchString: String,
        searchText: String,
        searchMethod: SearchMethod,
        isNewRequest: Boolean,
        usedAdvices: Boolean,
    ) {
        compositeDisposable.clear()

        if (currentQuery != searchString || isNewRequest) {
            clearSearchState()
        }

        currentQuery = searchString
        this.searchMethod = searchMethod
        searchJob?.cancel()
        searchJob = presenterScope.launchSafe(
            dispatcher = Dispatchers.Main,
            onError = { error ->
                proceedError(error, searchText, usedAdvices)
            },
        ) {
            val response = getSearchProductsUseCase.searchProducts(
                querySearch = searchString,
                priceSort = defaultSortParams.sortBy,
                asc = defaultSortParams.sortType,
                filters = filters,
                discount = defaultSortParams.discount,
                pageSize = SEARCH_PAGE_SIZE,
                page = 0,
            )
            handleSearchResponse(
                response = response,
                searchString = searchString,
                searchText = searchText,
                searchMethod = searchMethod,
                usedAdvices = usedAdvices,
            )
        }
    }

    /**
     * Empties the two per-query collections; called whenever the query changes.
     */
    private fun clearSearchState() {
        getMergedProducts().clear()
        filters.clear()
    }

    /**
     * errorHandler decides which callback runs. Both send a search event with result "nd" and
     * currentQuery as the request. The first shows the message; the second shows the empty-result
     * recommendations for currentQuery instead.
     */
    private fun proceedError(throwable: Throwable, searchText: String, usedAdvices: Boolean) {
        errorHandler.proceed(
            err = throwable,
            show = { message ->
                viewState.showError(message)
                analytics.searchEvent(
                    lastScreen = lastScreen,
                    method = searchMethod,
                    error = message,
                    redirect = false,
                    searchRequest = currentQuery,
                    searchText = searchText,
                    typeResult = "nd",
                    usedAdvices = usedAdvices,
                )
            },
            showEmptyState = { message ->
                handleEmptySearchResult(true, currentQuery)
                analytics.searchEvent(
                    lastScreen = lastScreen,
                    method = searchMethod,
                    error = message,
                    redirect = false,
                    searchRequest = currentQuery,
                    searchText = searchText,
                    typeResult = "nd",
                    usedAdvices = usedAdvices,
                )
            },
        )
    }

    private fun openSearchUrl(url: String) {
        router.navigateTo(
            screens.toUrlWebScreen(url = url),
        )
    }

    /**
     * Always reports text search as the screen, with the articul passed through toString.
     */
    private fun trackFavoritesUpdate(product: ProductSmall, isRemove: Boolean, blockName: String?) {
        analytics.addToFavorites(
            itemId = product.id,
            itemName = product.name,
            categoryId = product.categoryId,
            categoryName = product.categoryTitle,
            itemArticul = product.articul.toString(),
            price = product.prices.new,
            priceOld = product.prices.old,
            isRemove = isRemove,
            rating = product.rating,
            lastScreen = PageType.SearchByText,
            blockName = blockName,
        )
    }

    /**
     * Computes cart-level values for the add-to-cart event. The total price is the discounted
     * total when known and the undiscounted total otherwise, and the article list combines both
     * available and unavailable cart items.
     */
    private fun trackBasketUpdate(
        productResponse: CartUiModel,
        product: ProductSmall,
        isRemove: Boolean,
        blockName: String?,
    ) {
        val allCount = productResponse.itemsQuantity
        val totalPrice =
            productResponse.totals.withDiscount ?: productResponse.totals.withoutDiscount

        val unavailableItems = productResponse.availableItems.map { it.article } +
            productResponse.unavailableItems.map { it.article }

        // The screen name is reported only in groups A and B: SearchNull for an empty query,
        // Search otherwise.
        val retailSource = if (isRetailSourceEnabled()) {
            if (currentQuery.isEmpty()) PageType.SearchNull else PageType.Search
        } else {
            null
        }

        // Group A reports RR, group B reports DUD, and other groups report no source.
        val retailRocketRecommendation = when (prefs.getRecoBlocksAbTest()) {
            "A" -> RetailSource.RR
            "B" -> RetailSource.DUD
            else -> null
        }?.value

        analytics.addToCart(
            product.toAddToCart(
                isRemove = isRemove,
                lastScreen = retailSource?.let { PageType.toName(it) },
                cartSize = allCount,
                cartFinalPrice = totalPrice,
                cartItemArticuls = unavailableItems,
                retailSource = retailRocketRecommendation,
                blockName = blockName,
            ),
        )
    }

    /**
     * True only for groups "A" and "B"; the preference is read on every call, so a changed value
     * takes effect on the next render.
     */
    fun isRetailSourceEnabled(): Boolean = (
        prefs.getRecoBlocksAbTest() == "A" ||
            prefs.getRecoBlocksAbTest() == "B"
        )

    /**
     * Zeroes every empty-result block quantity, then copies each cart line's quantity onto every
     * product with the same articul, so a product that appears in several blocks is updated in all
     * of them. Without a cart in the event, all quantities stay at zero.
     */
    private fun updateRecoBlocksQuantities(productResponse: AddToBasketClick) {
        searchRecoBlocks.forEach { block ->
            block.products.forEach { product ->
                product.quantity = 0
            }
        }

        productResponse.productResponse?.cart?.forEach { cartItem ->
            searchRecoBlocks.forEach { block ->
                block.products.forEach { product ->
                    if (product.articul == cartItem.articul) {
                        product.quantity = cartItem.quantity
                    }
                }
            }
        }

        viewState.notifyRecommendedBlocksChanged(RecoProductPayload.QuantityChanged)
    }

    /**
     * Clears the stored history, then reloads hints for an empty query.
     */
    fun resetSearch() {
        interactor.clearHistory()
        analytics.trackMainClosed()
        updateSearchQuery()
    }

    /**
     * Removes the chosen history entry, then runs hints for query.
     */
    fun applySearchHistoryItem(item: String, query: String) {
        analytics.trackDeliveryRefreshed()
        interactor.removeHistoryItem(item)
        updateSearchQuery(query)
    }

    fun openTextSearch() {
        analytics.trackSearchTypeSelected(source = PageType.SearchByText, isSuccess = true)
    }

    fun setTracking(value: Boolean) {
        isTracking = value
    }

    /**
     * Replaces this screen instead of pushing a new one, and passes an empty filter map rather
     * than the filters collected from searches.
     */
    fun openCategory(id: String?, title: String, searchText: String, usedAdvices: Boolean) {
        analytics.searchEvent(
            lastScreen = lastScreen,
            method = SearchMethod.CATEGORY,
            error = "", redirect = true,
            searchRequest = title,
            searchText = searchText,
            typeResult = "catalog",
            usedAdvices = usedAdvices,
        )
        analytics.trackNameSelected(
            name = title,
        )

        router.replaceScreen(
            screens.toProductsScreen(
                id = id,
                title = title,
                filterMap = HashMap(),
                sortBy = defaultSortParams,
                query = searchText,
            ),
        )
    }

    fun openBasket() {
        router.navigateTo(
            screens.toCartScreen(),
        )
    }

    /**
     * currentQuery is always sent as the search query.
     */
    fun openProductDetails(
        articul: String? = null,
        id: String? = null,
        source: PageType,
        blockName: String? = null,
        pinSource: String? = null,
        retailType: RetailRocketType? = null,
    ) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = source,
                retailType = retailType,
                pinSource = pinSource,
                blockName = blockName,
                searchQuery = currentQuery,
            ),
        )
    }

    /**
     * Shows an error only when there is neither a category id nor any search text. filters is
     * copied into a new map, so later changes here do not reach the opened screen.
     */
    fun openCategoryProducts(id: String?, title: String?, searchText: String) {
        if (id == null && searchText.length <= 0) {
            viewState.showError(resourceManager.getString(R.string.search_item_open_error))
            return
        }

        val catalogScreen: FragmentScreen = screens.toProductsScreen(
            id = id,
            title = title ?: "",
            filterMap = HashMap<String, Any>(filters),
            sortBy = defaultSortParams,
            query = searchText,
        )

        router.replaceScreen(catalogScreen)
    }

    /**
     * Pushes the photo result list with no filters and no text query.
     */
    fun openPhotoSearchResult(imageFile: File) {
        val catalogScreen = screens.toProductsScreen(
            title = resourceManager.getString(R.string.search_result_title),
            filterMap = HashMap(),
            file = imageFile,
        )

        router.navigateTo(catalogScreen)
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * The notifier collectors start here, once, on the first view attach.
     */
    override fun onFirstViewAttach() {
        initTrackers()
    }

    fun trackSearchInput() {
        analytics.trackSearchInput()
    }

    fun trackSearchClear() {
        analytics.trackStocksBackClicked()
    }

    fun trackSearchItemClick(
        itemId: String?,
        itemName: String?,
        categoryId: String?,
        categoryName: String?,
    ) {
        analytics.trackSelectItem(
            itemId = itemId,
            itemName = itemName,
            categoryId = categoryId,
            categoryName = categoryName,
            sourcePage = PageType.SearchByText,
        )
    }

    /**
     * When a method is given, the screen is reported as Search; without one, the constructor's
     * lastScreen and PRODUCT are used.
     */
    fun trackSearchRequest(
        searchRequest: String,
        searchText: String,
        usedAdvices: Boolean,
        method: SearchMethod? = null,
    ) {
        analytics.searchEvent(
            lastScreen = method?.let { PageType.Search } ?: lastScreen,
            method = method ?: SearchMethod.PRODUCT,
            error = "", redirect = true,
            searchRequest = searchRequest,
            searchText = searchText,
            typeResult = "product",
            usedAdvices = usedAdvices,
        )
    }

    /**
     * Entry point for typed text. A changed query clears per-query state, and the previous hint
     * job is cancelled. The block-loading chain runs only for an empty query with no cached
     * blocks, for example on first open with "". After that the cache makes later empty queries
     * take the plain queryProducts path.
     */
    fun updateSearchQuery(query: String = "") {
        handleEmptySearchResult(false)
        if (currentQuery != query) {
            clearSearchState()
        }
        currentQuery = query
        queryJob?.cancel()

        queryJob = if (query.isNotEmpty() || recoBlocksCache.isNotEmpty()) {
            queryProducts(query)
        } else {
            queryProductsWithRecoBlocks(query)
        }
    }

    /**
     * Two collectors run in presenterScope until it ends: cart events resync quantities and
     * favorite events resync flags.
     */
    private fun initTrackers() {
        presenterScope.launch {
            addToBasketNotifier.flow
                .collect { productResponse ->
                    updateProductsQuantity(productResponse)
                }
        }
        presenterScope.launch {
            favoritesNotifier.flow
                .collect { favoritesClick ->
                    handleFavoritesClick(favoritesClick)
                }
        }
    }

    /**
     * Same resync as updateRecoBlocksQuantities, applied to the personal blocks.
     */
    private fun updateRecoBlocksFromBasket(productResponse: AddToBasketClick) {
        recoBlocksCache.forEach { block ->
            block.products.forEach { product ->
                product.quantity = 0
            }
        }

        productResponse.productResponse?.cart?.forEach { cartItem ->
            recoBlocksCache.forEach { block ->
                block.products.forEach { product ->
                    if (product.articul == cartItem.articul) {
                        product.quantity = cartItem.quantity
                    }
                }
            }
        }

        viewState.notifyRecommendedBlocksChanged(RecoProductPayload.QuantityChanged)
    }

    /**
     * Sends one error text to both tracked block types; a null message is sent as an empty string.
     */
    private fun reportError(throwable: Throwable) {
        throwable.printStackTrace()
        trackErrorMessage(errorText = throwable.message ?: "")
        trackErrorText(errorText = throwable.message ?: "")
    }

    // Analytics
    private fun trackErrorText(errorText: String) {
        analytics.trackRecoBlockError(errorText, RecoBlock.RECBLOCK_WE_RECOMMEND)
    }

    private fun trackErrorMessage(errorText: String) {
        analytics.trackRecoBlockError(errorText, RecoBlock.YOU_LIKE_IT)
    }

    /**
     * Only success and failure results are reported; any other result kind is ignored.
     */
    private fun trackRecoBlocks(result: List<RecoBlockResult>) {
        result.forEach { recoBlock ->
            when (recoBlock) {
                is RecoBlockResult.ShowSuccess -> trackRecoBlockSuccess(recoBlock.block)
                is RecoBlockResult.ShowFailure -> trackRecoBlockFailure(recoBlock.block)
                else -> Unit
            }
        }
    }

    /**
     * The title and the SearchNull page are fixed because the only caller is the empty-query
     * layout.
     */
    private fun trackRecoBlockShown(blockId: String, blockType: String) {
        analytics.trackRecoBlockView(
            title = "Рекомендовано для вас",
            recId = blockId,
            originalPage = PageType.toName(PageType.SearchNull).orEmpty(),
            retailType = blockType,
        )
    }

    private fun trackWeRecommendBlock(model: ProductsRecBlocksModel) {
        analytics.trackRecoBlockEvent(model.toRecoBlockSeen(), RecoBlock.RECBLOCK_WE_RECOMMEND)
    }

    private fun trackYouLikeItBlock(model: ProductsRecBlocksModel) {
        analytics.trackRecoBlockEvent(model.toRecoBlockSeen(), RecoBlock.YOU_LIKE_IT)
    }

    private fun trackRecoBlockSuccess(model: ProductsRecBlocksModel) {
        analytics.trackRecoBlockEvent(model.toRecoBlockSeen(), model.toRecoBlockEventType())
    }

    /**
     * Example: totalCount 5 with status 0 reports "Недостаточно товаров", while a null or zero
     * totalCount reports "Нет товаров".
     */
    private fun trackRecoBlockFailure(model: ProductsRecBlocksModel) {
        val text = if (model.totalCount.orZero() > 0 && model.status <= 0) {
            "Недостаточно товаров"
        } else {
            "Нет товаров"
        }

        analytics.trackRecoBlockError(
            errorText = text,
            event = model.toRecoBlockEventType(),
        )
    }

    /**
     * Hashes the string into a name-based UUID and keeps its upper 64 bits, so equal strings
     * always give equal ids across renders, though two different strings can rarely collide.
     */
    private fun String.toStableId(): Long = UUID.nameUUIDFromBytes(toByteArray()).mostSignificantBits

    /**
     * Products without an articul are skipped, so the articuls list can be shorter than
     * itemsNames; itemAmount is the block's total count, or 0 when that is absent.
     */
    private fun ProductsRecBlocksModel.toRecoBlockSeen(): RecoBlockSeen {
        val idList = mutableListOf<String>()
        this.products.forEach { product ->
            product.articul?.let { idList.add(it) }
        }
        val blockType = totalCount.orZero()
        return RecoBlockSeen(
            articuls = idList,
            itemAmount = blockType,
            itemsNames = products.map { it.name },
        )
    }

    /**
     * Maps a block id to its event type by exact match; any other id throws IllegalStateException.
     */
    private fun ProductsRecBlocksModel.toRecoBlockEventType(): RecoBlock {
        return when (blockId) {
            RecoBlock.YOU_SAW.blockId -> RecoBlock.YOU_SAW
            RecoBlock.RECOMMEND_YOU.blockId -> RecoBlock.RECOMMEND_YOU
            RecoBlock.NOVELTIES.blockId -> RecoBlock.NOVELTIES
            RecoBlock.YOU_LIKE_IT.blockId -> RecoBlock.YOU_LIKE_IT
            RecoBlock.RECBLOCK_WE_RECOMMEND.blockId -> RecoBlock.RECBLOCK_WE_RECOMMEND
            else -> error("Application does not support recommendation block with blockId = $blockId")
        }
    }

    /**
     * Shows the related-products view only when the stored product has quantity 1 at this point,
     * has an articul, and came from a non-removal. The flag is cleared here, so each basket change
     * shows the view at most once.
     */
    private fun showAddedProductPopup() {
        val product = selectedProduct
        if (product == null || product.quantity != 1 || product.articul == null ||
            lastIsRemove || !shouldShowAddedProduct
        ) {
            return
        }
        shouldShowAddedProduct = false
        viewState.showRelatedProductsView(product)
    }
}
