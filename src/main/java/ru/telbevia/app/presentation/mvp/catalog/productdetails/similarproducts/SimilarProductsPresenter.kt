/*
 * Shows a paginated list of products similar to one product, and keeps it in step with the basket
 * and with favorites. loadProducts requests pages by offset and limit and copies basket quantities
 * into each page. onProductsAppended adds each page to mergedProducts and pushes the whole list to
 * the view. Basket and favorite changes arrive through tracker streams subscribed in
 * onFirstViewAttach, and they change items in place. Changing sort or filters calls resetList
 * before a reload, so paging state, the cached list and any running request start over together.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.similarproducts

import com.github.terrakok.cicerone.Router
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.models.BasketGlobalModel
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.toCartTrackingModel
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCart
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.BasketCountTracker
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketClick
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClick
import ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClickTracking
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.SortParams

@InjectViewState
class SimilarProductsPresenter(
    private val productId: String,
    private val articul: String?,
    private var router: Router,
    private val interactor: ProductsInteractor,
    private val errorHandler: UiErrorHandler,
    private val basketGlobalModel: BasketGlobalModel,
    private val basketCountTracker: BasketCountTracker,
    private val addToBasketTracker: AddToBasketTracking,
    private val favoritesTracker: FavoritesClickTracking,
    private val analytics: Analytics,
    private val cartRepository: CartRepository
) : BasePresenter<SimilarProductsView>() {

    /**
     * Defaults to POPULAR and changes only through applySortAndFilters. It feeds the sort field,
     * the direction and the discount flag of every page request.
     */
    var sortParams: SortParams = SortParams.POPULAR
        private set
    /**
     * The map is changed in place and never replaced, so filters is a read-only view of this same
     * map and shows later changes.
     */
    private var currentFilters: HashMap<String, String> = HashMap()
    val filters: Map<String, String>
        get() = currentFilters
    /**
     * Holds the last total reported by the server, written by showTotalCount.
     */
    private var totalCount: Int = 0

    private var loading = false
    /**
     * Becomes true once a page returns fewer than PRODUCTS_PAGINATION_LIMIT items.
     */
    private var endReached = false
    /**
     * Used as the offset of the next request, so it must return to 0 whenever mergedProducts is
     * cleared.
     */
    private var loadedCount = 0
    /**
     * Kept apart from compositeDisposable so that resetList can cancel only a page request still
     * running.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Items may be null, so every list given to the view passes through filterNotNull.
     */
    private val mergedProducts by uiLazy { mutableListOf<ProductSmall?>() }

    /**
     * Only exposes the paging flags; loadProducts does not check loading or endReached itself.
     */
    fun isLoading() = loading

    fun isEndReached() = endReached

    override fun onFirstViewAttach() {
        // The trackers are subscribed before the first load, so basket and favorite clicks made
        // during that request still update mergedProducts.
        initTrackers()
        loadProducts()
    }

    //region logic
    private fun onProductsAppended(appended: List<ProductSmall>) {
        loading = false
        // A page of 40 leaves paging open, while a page of 17 or 0 ends it. If the total is an
        // exact multiple of 40, one more request is needed and it returns an empty page.
        endReached = appended.size < PRODUCTS_PAGINATION_LIMIT
        loadedCount += appended.size
        mergedProducts.addAll(appended)

        // The empty text depends on all pages loaded so far, not only the latest one.
        if (mergedProducts.isEmpty())
            viewState.showEmptyText()
        else
            viewState.hideEmptyText()

        // The whole merged list is passed, as in the basket update.
        viewState.applyProducts(mergedProducts.filterNotNull())
    }

    private fun resetList() {
        loadDisposable?.dispose()
        loadedCount = 0
        loading = false
        endReached = false
        mergedProducts.clear()
    }

    private fun applyFavoriteChange(click: FavoritesClick) {
        // Every item that matches by id or articul gets the new flag, and the view is told its
        // index through presenterScope.
        var positionToUpdate = 0
        mergedProducts.forEachIndexed { index, item ->
            // -1 keeps a product without an articul from matching a click without one
            if (item?.id == click.id || (item?.articul ?: -1) == click.articul) {
                positionToUpdate = index
                item?.favorites = click.isAddToFavorites
                presenterScope.launch {
                    viewState.updateFavorites(positionToUpdate)
                }
            }
        }
    }

    private fun updateProductQuantities(productClick: AddToBasketClick) {
        // All quantities are cleared first, so products that left the basket show 0 before the
        // basket contents are applied again.
        mergedProducts.forEach {
            it?.quantity = 0
        }

        val response = productClick.productResponse
        // When the click carries a cart, basketGlobalModel is rebuilt from it; otherwise the
        // basket state held before is used.
        response?.cart?.let(basketGlobalModel::map)

        // The key is articul, or id when articul is null, turned into a string. Only the first
        // matching product gets the basket quantity.
        basketGlobalModel.items.forEach { basket ->
            mergedProducts.firstOrNull { product ->
                (product?.articul ?: product?.id).toString() == basket.articul
            }?.quantity = basket.quantity
        }

        viewState.applyProducts(mergedProducts.filterNotNull())

        // The total is 0 when the response or its totalCost is null, and the updated model is then
        // emitted to the count tracker.
        basketGlobalModel.totalPrice = response?.totalCost.orZero()
        basketCountTracker.emit(basketGlobalModel)
    }

    private fun initTrackers() {
        compositeDisposable += addToBasketTracker.observeClicks().subscribeBy(
            onNext = ::updateProductQuantities
        )


        compositeDisposable += favoritesTracker.getClicks().subscribeBy(
            onNext = ::applyFavoriteChange
        )
    }

    private fun showTotalCount(total: Int) {
        viewState.showPageNumber(total)
        this@SimilarProductsPresenter.totalCount = total
    }

    private fun showError(error: Throwable) {
        errorHandler.handle(
            error,
            onError = viewState::error)
    }

    fun updateBasket(product: ProductSmall, isReverse: Boolean = false) {
        // Sends a change of +1, or -1 when isReverse is set, keyed by articul or by id when
        // articul is missing.
        compositeDisposable += cartRepository
            .updateCart(mapOf(
                (product.articul ?: product.id).toString() to if (!isReverse) 1 else -1
            ))
            .doAfterTerminate {
                (product.articul ?: product.id).let { id ->
                    val index = mergedProducts.indexOfFirst { (it?.articul ?: it?.id) == id }
                    // Runs after success or error. index is -1 when the product is not in
                    // mergedProducts; here the key is matched without string conversion.
                    viewState.onBasketChangeCompleted(id.toString(),index)
                }
            }
            .subscribeBy(
                onError = ::showError,
                onSuccess = { response ->
                    analytics.addToCart(product.toAddToCart(
                            isRemove = isReverse
                        )
                    )

                    addToBasketTracker.track(AddToBasketClick(toCartTrackingModel(response)))
                    if (product.quantity == 1 && product.articul != null && !isReverse) {
                        viewState.showRelatedProductsView(product)
                    }
                }
            )
    }
    //endregion

    //region navigation

    fun navigateToProduct(
            articul: String? = null,
            id: String? = null,
            blockName: String? = null,
            pinSource: String? = null,
            retailType: RetailRocketType? = null
    ) {
        // Each product opened from here is tagged with PageType.SimilarProducts.
        router.navigateTo(
            ScreensImpl.productDetailsScreen(
                articul = articul,
                id = id,
                pageType = PageType.SimilarProducts,
                retailRocketType = retailType,
                listType = pinSource,
                sectionTitle = blockName
            )
        )
    }

    //endregion

    //region actions
    fun applySortAndFilters(sortParams: SortParams? = null, filters: Map<String, String>? = null) {
        // The reset runs first, so the request starts from offset 0 and a page still loading under
        // the old settings is dropped. A null argument keeps the current value; an empty map
        // clears all filters.
        resetList()
        sortParams?.let { this.sortParams = it }
        filters?.let {
            currentFilters.clear()
            currentFilters.putAll(it)
        }

        loadProducts()
    }

    fun toggleFavorite(
        productId: String,
        articul: String?,
        isFavorite: Boolean
    ): Completable {
        // isFavorite is the state before the toggle: true removes the favorite, false adds it. The
        // tracked click carries the new state, !isFavorite.
        fun makeRequest(): Completable =
            if (isFavorite)
                cartRepository.deleteFromFavorites(productId, articul)
            else
                cartRepository.addToFavorites(productId, articul)

        // The Completable is not subscribed here, so the request is sent only when the caller
        // subscribes.
        return makeRequest()
            .doOnComplete {
                favoritesTracker.track(
                    FavoritesClick(
                        articul,
                        productId,
                        !isFavorite
                    )
                )
            }
            .doOnError { error ->
                errorHandler.handle(
                    throwable = error,
                    onRetry = {
                        compositeDisposable += toggleFavorite(productId, articul, isFavorite)
                            .onErrorComplete()
                            .subscribe()
                    }
                )
            }
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * The sort sheet's opening and cancelling change nothing here: a sort applies through
     * applySortAndFilters.
     */
    fun onSortClick() = Unit

    fun onSortDialogCancel() = Unit
    //endregion

    //region network
    fun loadProducts() {
        // loading stays true while the request runs and is cleared in onProductsAppended or on error.
        loading = true

        // Overlapping calls are not prevented here: each call starts a new request at the current
        // loadedCount.
        compositeDisposable += interactor
            .getSimilarProducts(
                productId = productId,
                articul = articul,
                criteria = sortParams.sortBy,
                direction = sortParams.sortType,
                offset = loadedCount,
                limit = PRODUCTS_PAGINATION_LIMIT,
                filters = currentFilters,
                discounted = sortParams.discount
            )
            .map { response ->
                response.totalCount?.let(::showTotalCount)
                // For products found in the basket, the server quantity is replaced by the basket
                // quantity; the rest keep the value from the server.
                if (basketGlobalModel.items.isNotEmpty())
                    response.products?.forEach { product ->
                        basketGlobalModel.items.forEach {
                            if (it.articul == (product.articul ?: product.id).toString()) {
                                product.quantity = it.quantity
                            }
                        }
                    }
                response.products ?: emptyList()
            }
            .doOnSubscribe { if (mergedProducts.size == 0) viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = { error ->
                    loading = false
                    showError(error)
                },
                onSuccess = ::onProductsAppended
            ).also { loadDisposable = it }
    }
    //endregion

    //region ant tracking
    fun trackProductsCount(productsCount: Int) {
        // The tracking methods pass the data to analytics and tag it with the SimilarProducts page
        // type.
        analytics.trackProductsCount(productsCount)
    }

    fun trackScreenOpened() {
        analytics.trackScreenOpened(PageType.SimilarProducts)
    }

    fun trackPageShown() {
        analytics.trackPage(PageType.SimilarProducts.name)
    }

    fun trackPageHidden() {
        analytics.trackPageLeave(PageType.SimilarProducts.name)
    }

    fun trackSelectedFilters(keys: Set<String>){
        // The set is copied into a list, so its order follows the set's iteration order.
        analytics.trackSelectedFilters( keys.toMutableList(),PageType.SimilarProducts)
    }

    fun trackProductDetails(product : ProductSmall) {
        with(product) {
            analytics.trackProductDetails(
                id = id,
                itemTitle = name,
                brandId = categoryId,
                brandTitle = categoryTitle,
                articul = articul.toString(),
                oldPrice = prices.old,
                newPrice = prices.new,
                favorite = favorites,
                liked = rating,
                series = null,
                type = PageType.SimilarProducts
            )
        }
    }

    fun trackItemView(id: String, name: String) {
        analytics.trackItemView(
            id = id,
            name = name,
            type = PageType.SimilarProducts.name
        )
    }
    //endregion

    private companion object {
        /**
         * The page size, used both as the request limit and as the threshold for endReached.
         */
        const val PRODUCTS_PAGINATION_LIMIT = 40
    }
}
