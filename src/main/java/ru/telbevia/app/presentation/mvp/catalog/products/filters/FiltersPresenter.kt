/*
 * Drives a product filter screen for one of three sources, chosen by screenType: a catalog
 * category, a search query or similar products. On first view attach it fixes the sort order,
 * starts forwarding keyboard events and loads the filter list. After that, the view calls
 * getProductCountByFilter as selections change. The returned count updates the apply button and is
 * kept for analytics. Loaders, errors and results reach the screen only through viewState.
 */
package ru.telbevia.app.presentation.mvp.catalog.products.filters

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.mappers.FilterMapper
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.domain.global.models.SimilarProductsResponse
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType

@InjectViewState
class FiltersPresenter(
    private val productId: String,
    private val articul: String,
    private val offers: String,
    private val query: String,
    private val categoryId: String,
    private val sortParams: SortParams?,
    private val filterMap: HashMap<String, String>,
    private val screenType: FilterScreenType,
    private val errorHandler: UiErrorHandler,
    private val interactor: ProductsInteractor,
    private val analytics: Analytics,
    private val keyboardService: KeyboardService
) : BasePresenter<FiltersView>() {

    /**
     * Held outside compositeDisposable so that each new count request can cancel only the previous
     * one; onDestroy disposes it separately.
     */
    private var productCountDisposable: Disposable? = null
    /**
     * Holds the last product count from getProductCountByFilter, which trackFiltersApplied
     * reports; it stays 0 until a count request succeeds.
     */
    private var page: Int = 0
    /**
     * Sort order sent with every count request; set from the constructor argument in
     * initSortParams.
     */
    private var currentSortParams: SortParams = SortParams.POPULAR

    private fun getFilters() {
        // Catalog filters are keyed by category, and search filters by query and offers. Any other
        // screen type asks for similar-product filters, with articul and productId parsed as
        // numbers, or null when they don't parse.
        val request = when (screenType) {
            FilterScreenType.CATALOG -> interactor.getCategoryFilters(categoryId)
            FilterScreenType.SEARCH -> interactor.getSearchFilters(query, offers)
            else -> interactor.getSimilarFilters(articul.toLongOrNull(), productId.toLongOrNull())
        }

        // The full-screen loader is shown on subscribe and hidden after success and error alike.
        // FilterMapper combines the response with filterMap before the filter list goes to
        // applyData.
        compositeDisposable += request
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .map { FilterMapper.mapModel(it, filterMap).filters }
                .subscribeBy(
                        { errorHandler.handleError(it, { msg -> viewState.showError(msg) }) },
                        { viewState.applyData(it) })
    }

    /**
     * Each screen type expects a different response shape. A failed cast or missing total yields 0
     * through orZero instead of null; for example, a SEARCH response whose data is not SearchData
     * counts as 0.
     */
    private fun extractProductsCount(model: Any) = when (screenType) {
        FilterScreenType.CATALOG -> (model as? ProductsNewModel)?.totalCount
        FilterScreenType.SEARCH -> ((model as? SearchProductsModel)?.data as? SearchProductsModel.SearchData)?.totalCount
        else -> (model as? SimilarProductsResponse)?.totalCount
    }.orZero()

    /**
     * Maps the two keyboard events one to one onto view calls.
     */
    private fun handleKeyboard(event: KeyboardService.Event) = when (event) {
        KeyboardService.Event.KeyboardOpen -> viewState.onKeyboardOpen()
        KeyboardService.Event.KeyboardClose -> viewState.onKeyboardClose()
    }

    /**
     * Keyboard events are collected through compositeDisposable, alongside the filter load.
     */
    private fun setupKeyboardService() {
        compositeDisposable += keyboardService.observeEvents().subscribeBy(onNext = ::handleKeyboard)
    }

    private fun initSortParams() {
        // A null sortParams from the caller falls back to POPULAR.
        currentSortParams = sortParams ?: SortParams.POPULAR
    }

    // Cancels the previous count request before starting a new one
    fun getProductCountByFilter(filters: HashMap<String, String>) {
        val request = when (screenType) {
            // The suspend catalog call runs inside rxSingle on the main dispatcher. A null result
            // becomes Unit, which extractProductsCount then reads as 0.
            FilterScreenType.CATALOG -> rxSingle(Dispatchers.Main) { interactor.getCatalogProducts(
                    categoryId.toInt(), filters, currentSortParams.sortBy, currentSortParams.sortType, currentSortParams.discount
            ) ?: Unit }
            FilterScreenType.SEARCH -> interactor.searchProducts(
                    query, offers, filters, currentSortParams.sortBy, currentSortParams.sortType, currentSortParams.discount
            )
            else -> interactor.getSimilarProducts(
                    articul.toLongOrNull(), productId.toLong(), filters, currentSortParams.sortBy, currentSortParams.sortType, currentSortParams.discount
            )
        }

        // Disposing first stops a slower, earlier response from overwriting the count for the
        // newest selection.
        productCountDisposable?.dispose()
        // On error, the button is reset to 0 before the error handler shows the message. The
        // button spinner is hidden after either outcome.
        productCountDisposable = request
                .doOnSubscribe { viewState.showButtonLoading() }
                .doAfterTerminate { viewState.hideButtonLoading() }
                .doOnError { viewState.updateButtonState(0) }
                .map { extractProductsCount(it) }
                .subscribeBy(
                        { errorHandler.handleError(it, { msg -> viewState.showError(msg) }) },
                        {
                            // Stored so that trackFiltersApplied can report how many products the
                            // chosen filters matched.
                            page = it
                            viewState.updateButtonState(it)
                        }
                )
    }

    // Analytics
    fun trackFiltersOpened() {
        // Opening sends two separate events; only the second carries the query.
        analytics.trackFilterScreenOpened(screenType)
        analytics.trackFilterScreen(query, screenType)
    }

    fun trackFiltersApplied(filtersList: List<String>) {
        // Filter names are joined with the default ", " separator, so [Brand, Size] becomes
        // "Brand, Size", and sent together with the last count held in page.
        analytics.trackFiltersResult(filtersList.joinToString(), page, query, screenType)
    }

    fun trackFiltersCleared() {
        analytics.trackFiltersCancelled(screenType)
    }

    fun trackFilterSelected(filter: String) {
        analytics.trackFilterSelected(filter, query, screenType)
    }

    fun trackPageView() {
        analytics.trackPageView(PageType.Filters)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This request is not in compositeDisposable, so it must be disposed here; setting it to
        // null makes any later dispose call a no-op.
        productCountDisposable?.dispose()
        productCountDisposable = null
    }

    override fun onFirstViewAttach() {
        // initSortParams must run first because count requests read currentSortParams. The filter
        // load starts last, after keyboard forwarding is already set up.
        initSortParams()
        setupKeyboardService()
        getFilters()
    }
}
