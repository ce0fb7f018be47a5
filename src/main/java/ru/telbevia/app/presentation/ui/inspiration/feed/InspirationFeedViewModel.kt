/*
 * Drives the inspiration feed screen: a Pager loads one inspiration page per request through
 * fetchInspirations, which reads the selected tags from the current state, and each PagingData it
 * emits is forwarded to the view as a SubmitPagingData action. UI events enter through onEvent,
 * which updates InspirationsFeedState via updateState (and in a few places by writing fields of
 * the current state object directly), launches coroutines for product details, similar products,
 * favorites and cart changes, and sends analytics events. Collectors started in init keep
 * favorites, basket quantities and city changes in step with the shared notifiers. Tag changes,
 * restarts and tab reselection go through reinitFeed, which resets most of the state before asking
 * the view to restart its list. The two nested factory classes just carry the same dependencies
 * through to a new view model.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.AddProductToViewedUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetProductUseCase
import ru.telbevia.app.domain.useCase.favorites.UpdateProductFavoriteUseCase
import ru.telbevia.app.domain.useCase.inspiration.GetInspirationsUseCase
import ru.telbevia.app.domain.useCase.inspiration.GetRBSimilarUseCase
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCart
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionBlock
import ru.telbevia.app.presentation.ui.inspiration.paging.InspirationFeedPagingSource
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.RetailSource
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import timber.log.Timber
import kotlin.math.max

/**
 * Initial state seeds cartItems from prefs.favoritesList and builds cartItemsMap from the shared
 * basket, mapping each item's articul to its quantity; for example items A×2 and B×1 give {A=2,
 * B=1}, and if an articul appears twice the later item wins because toMap keeps the last pair.
 * selectedTags starts as a one-element mutable list holding the 'all' tag string, which
 * fetchInspirations strips out before calling the use case.
 */
class InspirationFeedViewModel(
    private val router: Router,
    internal val resourceManager: ResourceManager,
    private val getInspirationsUseCase: GetInspirationsUseCase,
    private val getProductUseCase: GetProductUseCase,
    private val getRBSimilarUseCase: GetRBSimilarUseCase,
    private val updateProductFavoriteUseCase: UpdateProductFavoriteUseCase,
    private val getCartItemsUseCase: GetCartItemsUseCase,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    internal val addProductToViewedUseCase: AddProductToViewedUseCase,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    internal val basketGlobalModel: BasketGlobalModel,
    private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
    internal val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
    internal val cartRepository: CartRepository,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
    private val errorHandler: UiErrorHandler,
    private val errorHelper: ErrorHandler,
    private val dispatchers: DispatcherProvider,
    private val screens: Screens
) : BaseFlowViewModel<InspirationsFeedState, InspirationsFeedActions, InspirationsFeedEvents>(
    initialState =
    InspirationsFeedState(
        contentState = null,
        loadStateError = null,
        inspiration = null,
        detailProduct = null,
        similarProducts = null,
        cartItems = prefs.favoritesList,
        cartItemsMap = basketGlobalModel.items.map { it.articul to it.quantity }.toMap().toMutableMap(),
        selectedTags = mutableListOf(resourceManager.getString(R.string.tag_inspiration_all))
    )
) {

    // Page types passed to analytics and navigation: the feed type is used for page increments and
    // the favorites snack bar, the detailed type for detail page increments and as lastScreen in
    // screen visits, and the bottom sheet type for product card, favorites and default navigation
    // sources.
    private val feedPageType: PageType = PageType.InspirationFeed
    private val detailedPageType: PageType = PageType.InspirationDetailed
    private val bottomSheetPageType: PageType = PageType.InspirationBottomSheet

    // Set by onCityChanged; the next OnPageVisit event clears it and dispatches HandleUpdateCity
    // again instead of tracking that page visit.
    private var pendingCityChange = false
    // pageSize and initialLoadSize of 1 mean every load asks fetchInspirations for a single page
    // number. The factory lambda creates a new paging source whenever the pager needs one, and
    // fetchInspirations reads tags from state at load time, so loads after reinitFeed use the new
    // tags. cachedIn shares the loaded pages within viewModelScope so a new collector gets the
    // cached data rather than starting from scratch.
    private val pagingFlow = Pager(
        config = PagingConfig(pageSize = 1, initialLoadSize = 1),
        pagingSourceFactory = { InspirationFeedPagingSource(::fetchInspirations) }
    )
        .flow.cachedIn(viewModelScope)

    // initTrackers runs first so the pager and notifier collectors are started before the basket
    // count request is launched; all of these coroutines live in viewModelScope and end when the
    // view model is cleared.
    init {
        initTrackers()
        checkBasketCount()
    }

    // Sends the series-shown event. countOptions is the number of ideas as a string (0 when the
    // block or its ideas are null), categoryId joins the products' category ids with the default
    // ", " separator, and screenCount is the size of seenCountDetailedPage. Example: 3 ideas and
    // products in categories 10 and 12 give countOptions "3" and categoryId "10, 12". The tag
    // falls back to the 'all' string when no tag is selected or there is no state.
    private fun trackInspirationShown(inspiration: InspirationDetailCollectionBlock?) {
        analytics.trackInspirationSeries(
            inspirationId = inspiration?.inspirationId,
            nameSeries = inspiration?.name,
            countOptions = (inspiration?.ideas?.size ?: 0).toString(),
            categoryId = inspiration?.products?.map { it.categoryId }?.joinToString(),
            tag = getStateFlow().value?.selectedTags?.firstOrNull()
                ?: resourceManager.getString(R.string.tag_inspiration_all),
            screenCount = getCurrentState()?.seenCountDetailedPage?.size ?: 0,
        )
    }

    // lastScreen and method default to null; fetchInspirations calls this after every page load,
    // and trackPageVisit calls it when the feed becomes visible again.
    private fun trackScreenVisit(lastScreen: String? = null, method: String? = null, screenCount: Int) {
        analytics.trackInspirationMethod(
            lastScreen = lastScreen,
            method = method,
            tag = getStateFlow().value?.selectedTags?.firstOrNull()
                ?: resourceManager.getString(R.string.tag_inspiration_all),
            screenCount = screenCount
        )
    }

    // Both values are replaced together, so an update with a null error clears any error stored
    // earlier.
    private fun updateMainContentState(
        contentState: CombinedLoadStates?,
        loadStateError: LoadState.Error?
    ) {
        updateState { state ->
            state.copy(contentState = contentState, loadStateError = loadStateError)
        }
    }

    // Runs on the default dispatcher. If any step throws, the handler switches to Main and gives
    // the error to errorHandler together with a retry lambda that calls this method again with the
    // same arguments, starting a new Job.
    private fun updateProductFavorite(
        product: Product?,
        productSmall: ProductSmall?,
        productId: String?,
        articul: String?,
        isRemove: Boolean,
        fromSimilar: Boolean
    ): Job {
        return viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    errorHandler.handle(throwable) {
                        updateProductFavorite(product, productSmall, productId, articul, isRemove, fromSimilar)
                    }
                }
            } + dispatchers.default
        ) {
            // The notifier and analytics steps below run only after this call returns, so a failed
            // update emits nothing and logs nothing.
            updateProductFavoriteUseCase.updateFavorite(productId, articul, isRemove)
            // The third argument is the inverse of isRemove: adding passes true, removing passes
            // false. The favorites collector in initTrackers reacts to this emission by re-reading
            // prefs.favoritesList into state.
            favoritesNotifier.emit(FavoritesClick(articul, productId, !isRemove))
            // Analytics are sent only when the full Product is available; price, rating and
            // feedback count come from it, and blockId and blockName are sent as null.
            product?.let {
                trackItemAnalytics(
                    itemId = productId,
                    itemName = it.name,
                    categoryId = it.categoryId,
                    categoryTitle = it.categoryTitle,
                    priceNew = it.price.new,
                    priceOld = it.price.old,
                    itemArticul = articul,
                    isRemove = isRemove,
                    rating = it.ratingBlock.rating,
                    feedbackCount = it.ratingBlock.feedBackCount,
                    blockId = null,
                    blockName = null
                )
            }
        }
    }

    // Runs on the main dispatcher and uses the same retry-on-error pattern as
    // updateProductFavorite.
    private fun addToBasket(
        product: Product?,
        productSmall: ProductSmall?,
        productId: String?,
        articul: String?,
        fromSimilar: Boolean
    ): Job {
        return viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    errorHandler.handle(throwable) {
                        addToBasket(product, productSmall, productId, articul, fromSimilar)
                    }
                }
            } + dispatchers.main
        ) {
            // Sends a single request with quantity 1 for this product, with a null productId
            // replaced by an empty string; the use case response is mapped by toCartUiModel and
            // handed to cartRepository.notifyCart.
            cartRepository.notifyCart(addCartItemsUseCase.addCartItems(listOf(AddCartItemsRequest(productId.orEmpty(), articul, 1))).toCartUiModel())
        }
    }

    // Loads the cart on Dispatchers.IO. Failures go to errorHandler on Main without a retry
    // lambda, so the basket count simply keeps its previous value.
    private fun checkBasketCount() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    errorHandler.handle(throwable)
                }
            } + Dispatchers.IO
        ) {
            val cartItems = getCartItemsUseCase.getCartItems()
            // Writes the quantity into the shared basketGlobalModel and emits that same object, so
            // every subscriber of basketCountNotifier receives the updated count.
            basketGlobalModel.count = cartItems.itemsQuantity
            basketCountNotifier.emit(basketGlobalModel)
        }
    }

    // Starts the product detail and similar product loads as two separate launches, each with its
    // own error handler, then records the articul as viewed. All three read detailProductArticul
    // from state, so callers must set it first.
    private fun onViewAll() {
        getProductDetailInfo()
        getSimilarProductsDetailInfo()
        saveCurrentTag()
    }

    // Does nothing when no product articul is selected; otherwise stores the articul locally first
    // and then reports it through the use case.
    private fun saveCurrentTag() {
        getCurrentState()?.detailProductArticul?.let { articul ->
            addToViewedArticles(articul)
            sendViewedProductArticle(articul)
        }
    }

    // New articuls are inserted at index 0 so the list is ordered most recent first. An articul
    // already present is not moved, so re-viewing it keeps its old position. The list returned by
    // prefs is modified and then written back whole.
    private fun addToViewedArticles(articul: String) {
        val viewedArticles = prefs.getViewedArticles()
        if (!viewedArticles.contains(articul)) {
            viewedArticles.add(0, articul)
            prefs.setViewedArticles(viewedArticles)
        }
    }

    // Called by the paging source with the page number to load; the work runs on the IO
    // dispatcher.
    private suspend fun fetchInspirations(currentPage: Int): List<DiffableValue> {
        return withContext(dispatchers.io) {
            try {
                // Written straight onto the state object rather than through updateState;
                // trackPageVisit and the screen visit below read this value as the screen count.
                getCurrentState()?.lastLoadedPage = currentPage
                // Drops every tag that contains the 'all' string and joins the rest with ", ".
                // Example: ["Kitchen", "Bedroom"] becomes "Kitchen, Bedroom"; with only the 'all'
                // tag selected nothing is left to join; with no state the result is null.
                val tagsList =
                    getCurrentState()?.selectedTags
                        ?.filter {
                            !it.contains(resourceManager.getString(R.string.tag_inspiration_all))
                        }
                        ?.joinToString()
                val res = getInspirationsUseCase.getInspirations(currentPage, tagsList)
                // screenCount is the page just requested, falling back to 1 when the stored page
                // is null.
                trackScreenVisit(screenCount = getCurrentState()?.lastLoadedPage ?: 1)
                res
            } catch (e: Exception) {
                Timber.e("ERROR: ${e.message}")
                throw e
            }
        }
    }

    // The articul may be null when no product is selected; the use case receives it as is.
    private suspend fun fetchProductDetails(): Product? {
        val params =
            GetProductUseCase.GetProductArgs(getCurrentState()?.detailProductArticul)
        return getProductUseCase.getProduct(params)
    }

    // On success the product and SHOW are set in one update. On any failure the handler sets
    // productDetailBlockState to ERROR on Main and leaves detailProduct unchanged;
    // OnClickDetailProductError sets LOADING and calls this again.
    private fun getProductDetailInfo() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                viewModelScope.launch(Dispatchers.Main) {
                    updateState { state -> state.copy(productDetailBlockState = BottomDetailState.ERROR) }
                }
            } + dispatchers.io
        ) {
            val product = fetchProductDetails()
            updateState { state ->
                state.copy(detailProduct = product, productDetailBlockState = BottomDetailState.SHOW)
            }
        }
    }

    // Returns null without any request when there is no state or no selected articul. Otherwise
    // the similar products request uses the selected articul and its category id, and a null
    // response also yields null.
    private suspend fun fetchSimilarProducts(): List<ProductSmall>? {
        if (getCurrentState() == null || getCurrentState()?.detailProductArticul == null) {
            return null
        }
        val res: ProductsRecBlocksModel? = getRBSimilarUseCase.getSimilarProducts(
            getCurrentState()?.detailProductArticul,
            getCurrentState()?.detailProductCategoryId
        )
        return res?.products
    }

    // Same flow as getProductDetailInfo but for the similar list: success stores the list and SHOW
    // together, failure sets similarListBlockState to ERROR, and OnClickSimilarProductError
    // retries.
    private fun getSimilarProductsDetailInfo() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                viewModelScope.launch(Dispatchers.Main) {
                    updateState { state -> state.copy(similarListBlockState = BottomDetailState.ERROR) }
                }
            } + dispatchers.io
        ) {
            val products = fetchSimilarProducts()
            updateState { state ->
                state.copy(similarProducts = products, similarListBlockState = BottomDetailState.SHOW)
            }
        }
    }

    // The feed counts as already at home only when all four checks hold: no detail view, the
    // bottom detail hidden, bottomSheetState equal to 5 (the value last stored by
    // OnBottomSheetStateChanged), and the last selected tag being the 'all' string. Example: with
    // everything at home but "Kitchen" selected, the feed is reset with only the 'all' tag.
    // Nothing happens when there is no state yet.
    private fun resetTagsOnTabReselected() {
        val currentState = getCurrentState() ?: return
        val allTagText = resourceManager.getString(R.string.tag_inspiration_all)
        val alreadyAtHome = !currentState.isDetailView &&
            !currentState.bottomDetailShow &&
            currentState.bottomSheetState == 5 &&
            currentState.selectedTags.lastOrNull() == allTagText

        if (!alreadyAtHome) {
            reinitFeed(tags = mutableListOf(allTagText))
        }
    }

    // Dispatches HandleUpdateCity at once and also sets pendingCityChange, so the next OnPageVisit
    // dispatches it a second time.
    private fun onCityChanged(cityChangeModel: CityChangeModel) {
        pendingCityChange = true
        dispatchAction(InspirationsFeedActions.HandleUpdateCity)
    }

    // Starts four collectors in viewModelScope. collectLatest on the paging flow cancels the
    // handling of an older PagingData as soon as a newer one arrives.
    private fun initTrackers() {
        viewModelScope.launch {
            pagingFlow.collectLatest { pagingData ->
                dispatchAction(InspirationsFeedActions.SubmitPagingData(pagingData))
            }
        }

        // Every favorites emission re-reads the whole favorites list from prefs into cartItems;
        // the content of the emission itself is not used.
        viewModelScope.launch {
            favoritesNotifier.flow.collect {
                updateState { state -> state.copy(cartItems = prefs.favoritesList) }
            }
        }
        // Every add-to-basket emission rebuilds cartItemsMap from the shared basketGlobalModel,
        // the same articul-to-quantity mapping used for the initial state.
        viewModelScope.launch {
            addToBasketTracker.flow.collect {
                updateState { state ->
                    state.copy(
                        cartItemsMap = basketGlobalModel.items.map { item -> item.articul to item.quantity }.toMap()
                            .toMutableMap()
                    )
                }
            }
        }
        viewModelScope.launch {
            cityChangeModelNotifier.flow.collect { onCityChanged(it) }
        }
    }

    // Resets the listed fields to empty values, block states to LOADING and tags to the given
    // list. Fields not listed, such as bottomSheetState, isShowTextInfo and
    // feedBannerSeenEventLocked, keep their values, so banners already tracked as seen are not
    // tracked again after a reset.
    private fun reinitFeed(tags: MutableList<String>) {
        updateState { state ->
            state.copy(
                contentState = null,
                loadStateError = null,
                inspiration = null,
                detailProductArticul = null,
                detailProduct = null,
                similarProducts = null,
                cartItems = prefs.favoritesList,
                cartItemsMap = basketGlobalModel.items.map { it.articul to it.quantity }.toMap().toMutableMap(),
                seenCountDetailedPage = linkedSetOf(),
                isDetailView = false,
                detailProductCategoryId = null,
                inspirationBlockState = BottomDetailState.LOADING,
                productDetailBlockState = BottomDetailState.LOADING,
                similarListBlockState = BottomDetailState.LOADING,
                bottomDetailShow = false,
                selectedTags = tags,
                lastLoadedPage = null,
                isSeenScrollInspirationItemsBottomDetailed = false,
                isSeenScrollInspirationItemsBottomDetailedFull = false,
                isSeenScrollInspirationItemsDetailed = false,
                isSeenScrollInspirationItemsDetailedFull = false,
                inspirationOptionsCount = null
            )
        }
        // Sent after the state reset so that any load the view triggers by restarting its list
        // reads the new tags.
        dispatchAction(InspirationsFeedActions.RestartRecycler)
        // Re-enables onboarding checks so the next OnDetailPositionShow can decide whether to show
        // onboarding.
        updateState { state -> state.copy(isShowOnboarding = true) }
    }

    // Removal sets the product's quantity to 0 through the change-quantity use case and passes the
    // mapped response to cartRepository.notifyCart. Runs on Dispatchers.IO and retries through
    // errorHandler in the same way as addToBasket.
    private fun removeFromBasket(
        product: Product?,
        productSmall: ProductSmall?,
        productId: String?,
        articul: String?
    ): Job {
        return viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    errorHandler.handle(throwable) {
                        removeFromBasket(product, productSmall, productId, articul)
                    }
                }
            } + Dispatchers.IO
        ) {
            cartRepository.notifyCart(changeCartItemsQuantityUseCase.changeCartItemsQuantity(listOf(AddCartItemsRequest(productId.orEmpty(), articul, 0))).toCartUiModel())
        }
    }

    // The articul has already been stored locally by addToViewedArticles, so a failed request here
    // does not affect the local viewed list.
    private fun sendViewedProductArticle(articul: String) {
        viewModelScope.launch(
            // errors of this request are ignored
            CoroutineExceptionHandler { _, _ ->
                viewModelScope.launch(Dispatchers.Main) {}
            } + dispatchers.io
        ) {
            addProductToViewedUseCase.addProductToViewed(articul)
        }
    }

    private fun navigateToFavorites() {
        router.navigateTo(screens.toFavoritesScreen(true))
    }

    private fun navigateToLink(link: String) {
        viewModelScope.launch(
            // errors while opening the link are ignored
            CoroutineExceptionHandler { _, _ ->
                viewModelScope.launch(Dispatchers.Main) {}
            } + dispatchers.main
        ) {
            openLink(link)
        }
    }

    // source defaults to the bottom sheet page type, and a null recoSource falls back to
    // RetailSource.RR.value.
    private fun navigateToProductDetails(
        articul: String?,
        productId: String?,
        retailRocketType: RetailRocketType?,
        pinSource: String?,
        blockName: String?,
        recoSource: String?,
        source: PageType? = bottomSheetPageType,
        blockId: String?
    ) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = productId,
                retailType = retailRocketType,
                pinSource = pinSource,
                blockName = blockName,
                retailSource = recoSource ?: RetailSource.RR.value,
                source = source,
                blockId = blockId
            )
        )
    }

    // A null link is replaced with an empty string before the web screen is opened; navigateToLink
    // calls this from a coroutine on the main dispatcher.
    internal fun openLink(link: String?) {
        router.navigateTo(screens.toUrlWebScreen(url = link ?: ""))
    }

    // Prefers the full Product; productSmall is used only when product is null, and nothing is
    // logged when both are null. lastScreen is the bottom sheet page name in both branches.
    private fun trackProductCardClick(
        product: Product?,
        productSmall: ProductSmall?,
        cartSize: Int?,
        cartFinalPrice: Int,
        cartItemArticles: List<String>,
        blockId: String?,
        blockName: String?
    ) {
        if (product != null) {
            val trackObj = product.toAddToCart(
                isRemove = false,
                blockName = blockName,
                lastScreen = PageType.toName(bottomSheetPageType),
                cartSize = cartSize,
                cartFinalPrice = cartFinalPrice,
                cartItemArticuls = cartItemArticles,
                blockId = blockId
            )
            analytics.logProductCardClick(trackObj)
        } else if (productSmall != null) {
            val trackObj = productSmall.toAddToCart(
                clickButton = false,
                blockName = blockName,
                blockId = blockId,
                lastScreen = PageType.toName(bottomSheetPageType),
                cartSize = cartSize,
                cartFinalPrice = cartFinalPrice,
                cartItemArticuls = cartItemArticles
            )
            analytics.logProductCardClick(trackObj)
        }
    }

    // Forwards a favorite add or remove to analytics with the bottom sheet page type as the last
    // screen; updateProductFavorite is its caller and passes null block id and name.
    private fun trackItemAnalytics(
        itemId: String?,
        itemName: String?,
        categoryId: String?,
        categoryTitle: String?,
        priceNew: Int,
        priceOld: Int,
        itemArticul: String?,
        isRemove: Boolean,
        rating: Float,
        feedbackCount: Int?,
        blockId: String?,
        blockName: String?
    ) {
        val sourcePage = bottomSheetPageType

        analytics.addToFavorites(
            itemId = itemId,
            itemName = itemName,
            categoryId = categoryId,
            categoryName = categoryTitle,
            itemArticul = itemArticul,
            price = priceNew,
            priceOld = priceOld,
            isRemove = isRemove,
            rating = rating,
            feedbackCount = feedbackCount,
            lastScreen = sourcePage,
            blockName = blockName,
            blockId = blockId,
        )
    }

    // categoryId is converted with toString on a nullable Int, so a null id is sent as the text
    // "null".
    private fun trackInspirationClick(
        inspirationId: String?,
        articul: String?,
        categoryId: Int?
    ) {
        analytics.trackInspirationArticul(
            inspirationId = inspirationId,
            articul = articul,
            categoryId = categoryId.toString()
        )
    }

    // A null source is sent as an empty string.
    private fun logSource(source: String?) {
        analytics.trackSource(
            source = source.orEmpty()
        )
    }

    // The tag sent with the click is the first selected tag, or the 'all' string when none is
    // selected.
    private fun trackBannerClick(url: String, name: String?, type: String?) {
        analytics.trackCategoryBannerClicked(
            placement = type,
            nameCategoryFilter = getStateFlow().value?.selectedTags?.firstOrNull()
                ?: resourceManager.getString(R.string.tag_inspiration_all),
            bannerUrl = url,
            bannerName = name
        )
    }

    // The snack bar click is always reported with the feed page type as its source page.
    private fun trackFavoritesSnackBar(
        itemId: String?,
        itemName: String?,
        categoryId: String?,
        categoryName: String?
    ) {
        analytics.logFavoritesSnackBarClick(
            itemId = itemId,
            itemName = itemName,
            categoryId = categoryId,
            categoryName = categoryName,
            sourcePage = feedPageType
        )
    }

    // Chooses one page increment by priority: bottom sheet over detail view over feed. Example:
    // with both bottomDetailShow and isDetailView true, only the bottom sheet increment is sent.
    // The feed branch also sends a screen visit, but only after paging load states have arrived.
    private fun trackPageVisit(insideScreen: Boolean) {
        if (getCurrentState()?.bottomDetailShow == true) {
            analytics.trackPageIncrement(bottomSheetPageType, true)
        } else if (getCurrentState()?.isDetailView == true) {
            analytics.trackPageIncrement(detailedPageType, true)
        } else {
            analytics.trackPageIncrement(feedPageType, true)
            if (getCurrentState()?.contentState != null) {
                updateState { state -> state.copy(isDetailView = false) }
                // When returning from inside the screen, the detailed page is reported as the last
                // screen with method "none"; otherwise lastScreen and method are left null. Both
                // use the last loaded page, or 1, as the screen count.
                if (insideScreen) {
                    trackScreenVisit(
                        PageType.toName(detailedPageType),
                        "none",
                        getCurrentState()?.lastLoadedPage ?: 1
                    )
                } else {
                    trackScreenVisit(screenCount = getCurrentState()?.lastLoadedPage ?: 1)
                }
            }
        }
    }

    // The placement is the bottom detail while the bottom sheet is open, otherwise the detail
    // view.
    private fun trackScrollDetailed(
        inspirationId: String?,
        name: String?,
        countItems: Int,
        percentCountItems: Double,
        categoryId: String?
    ) {
        val pageType =
            if (getCurrentState()?.bottomDetailShow == true) {
                EventValue.Atmosphere.BOTTOM_DETAIL
            } else {
                EventValue.Atmosphere.DETAIL
            }
        // Per placement, the halfway band (0.5 up to but not including 1.0) and exactly 1.0 are
        // each reported once, guarded by flags written straight onto the state and cleared by
        // reinitFeed. Example: 0.6 twice in the detail view sends one event, and the second call
        // returns early. Values below 0.5 or not in either band skip these checks and are reported
        // on every call.
        when (pageType) {
            EventValue.Atmosphere.BOTTOM_DETAIL -> {
                if (percentCountItems >= 0.5 && percentCountItems < 1.0) {
                    if (getCurrentState()?.isSeenScrollInspirationItemsBottomDetailed == true) return
                    getCurrentState()?.isSeenScrollInspirationItemsBottomDetailed = true
                } else if (percentCountItems == 1.0) {
                    if (getCurrentState()?.isSeenScrollInspirationItemsBottomDetailedFull == true) return
                    getCurrentState()?.isSeenScrollInspirationItemsBottomDetailedFull = true
                }
            }

            EventValue.Atmosphere.DETAIL -> {
                if (percentCountItems >= 0.5 && percentCountItems < 1.0) {
                    if (getCurrentState()?.isSeenScrollInspirationItemsDetailed == true) return
                    getCurrentState()?.isSeenScrollInspirationItemsDetailed = true
                } else if (percentCountItems == 1.0) {
                    if (getCurrentState()?.isSeenScrollInspirationItemsDetailedFull == true) return
                    getCurrentState()?.isSeenScrollInspirationItemsDetailedFull = true
                }
            }

            else -> {}
        }
        analytics.trackInspirationPlacement(
            inspirationId = inspirationId,
            placement = pageType.value,
            nameSeries = name,
            countItems = countItems.toString(),
            percentItems = percentCountItems.toString(),
            categoryId = categoryId,
            tag = getStateFlow().value?.selectedTags?.firstOrNull()
                ?: resourceManager.getString(R.string.tag_inspiration_all)
        )
    }

    // Sends the options event only when more than one option was seen. Example: an options count
    // of 3 sends screenCountOptions "3", while 1, the fallback used by every caller, sends
    // nothing.
    private fun trackDetailedBack(
        inspiration: InspirationDetailCollectionBlock?,
        currentInspirationOptionsCount: Int
    ) {
        if (currentInspirationOptionsCount > 1) {
            analytics.trackInspirationOptions(
                inspirationId = inspiration?.inspirationId,
                nameSeries = inspiration?.name,
                countOptions = (inspiration?.ideas?.size ?: 0).toString(),
                screenCountOptions = currentInspirationOptionsCount.toString(),
                categoryId = inspiration?.products?.map { it.categoryId }
                    ?.joinToString(),
                tag = getStateFlow().value?.selectedTags?.firstOrNull() ?: resourceManager.getString(
                    R.string.tag_inspiration_all
                )
            )
        }
    }

    // The discount is old price minus new price floored at 0: old 1500 and new 1200 give 300, old
    // 0 and new 1200 give 0.
    private fun trackProductInspiration(
        inspirationArticul: String?,
        product: Product,
        quantityGoods: Int,
    ) {
        analytics.trackInspirationItem(
            inspirationId = inspirationArticul,
            articul = product.articul,
            categoryId = product.categoryId,
            quantityGoods = quantityGoods,
            itemName = product.name,
            categoryName = product.categoryTitle,
            itemPrice = product.price.new,
            itemDiscount = max(
                a = (product.price.old - product.price.new),
                b = 0
            ),
            itemRating = product.ratingBlock.rating,
            reviewsAmount = product.ratingBlock.feedBackCount
        )
    }

    // Each banner URL is reported at most once: an unknown URL reads as false, so the event is
    // sent and the URL is marked true. With no state or no map, the fallback true means nothing is
    // sent.
    private fun trackFeedBannerView(url: String, name: String?, type: String?) {
        val seen = getCurrentState()?.feedBannerSeenEventLocked?.getOrDefault(url, false) ?: true
        if (!seen) {
            analytics.trackCategoryBannerShown(
                placement = type,
                nameCategoryFilter = getStateFlow().value?.selectedTags?.firstOrNull()
                    ?: resourceManager.getString(R.string.tag_inspiration_all),
                bannerUrl = url,
                bannerName = name
            )
            getCurrentState()?.feedBannerSeenEventLocked?.put(url, true)
        }
    }

    // Single entry point for view events; most branches either update state, start one of the
    // coroutine helpers above, or send analytics.
    override fun onEvent(event: InspirationsFeedEvents) {
        when (event) {
            is InspirationsFeedEvents.OnStop -> {
                // Stopping while in the detail view reports the options seen and leaves the detail
                // view, the same steps as OnBackPressed.
                if (getCurrentState()?.isDetailView == true) {
                    trackDetailedBack(
                        getCurrentState()?.inspiration,
                        getCurrentState()?.inspirationOptionsCount ?: 1
                    )
                    updateState { state -> state.copy(isDetailView = false) }
                }
            }

            is InspirationsFeedEvents.OnContentStateChange -> {
                updateMainContentState(event.inspirationsFeedContentState, event.loadStateError)
            }

            is InspirationsFeedEvents.OnPageVisit -> {
                // A pending city change takes precedence, so the page visit that consumes it is
                // not tracked.
                if (pendingCityChange) {
                    pendingCityChange = false
                    dispatchAction(InspirationsFeedActions.HandleUpdateCity)
                } else {
                    trackPageVisit(event.insideScreen)
                }
            }

            is InspirationsFeedEvents.OnBottomSheetStateChanged -> {
                // Stored directly on the current state object without emitting a new state;
                // resetTagsOnTabReselected reads it later.
                getCurrentState()?.bottomSheetState = event.state
            }

            is InspirationsFeedEvents.OnRestart -> {
                reinitFeed(tags = mutableListOf(resourceManager.getString(R.string.tag_inspiration_all)))
            }

            is InspirationsFeedEvents.OnTabReselected -> {
                resetTagsOnTabReselected()
            }

            is InspirationsFeedEvents.OnClickInspiration -> {
                // isShowOnboarding is set here so the next OnDetailPositionShow can check whether
                // onboarding should appear for the opened inspiration.
                updateState { state -> state.copy(isDetailView = true, isShowOnboarding = true) }
            }

            is InspirationsFeedEvents.OnClickProductInspiration -> {
                // The articul and LOADING block states are set before onViewAll because the detail
                // and similar loaders read the articul from state when they run.
                updateState { state ->
                    state.copy(
                        detailProductArticul = event.articul,
                        bottomDetailShow = true,
                        inspirationBlockState = BottomDetailState.SHOW,
                        productDetailBlockState = BottomDetailState.LOADING,
                        similarListBlockState = BottomDetailState.LOADING
                    )
                }
                onViewAll()
            }

            is InspirationsFeedEvents.OnClickOnDetailedProductInspiration -> {
                trackInspirationClick(
                    inspirationId = event.inspirationId,
                    articul = event.articul,
                    categoryId = event.categoryId
                )
            }

            is InspirationsFeedEvents.OnClickBanner -> {
                // A null URL becomes an empty string for both the click event and the navigation.
                trackBannerClick(event.url.orEmpty(), event.name, event.type)
                navigateToLink(event.url.orEmpty())
            }

            is InspirationsFeedEvents.OnViewFeedBanner -> {
                trackFeedBannerView(event.url, event.name, event.type)
            }

            is InspirationsFeedEvents.OnClickInspirationTag -> {
                // Changes the current selectedTags list in place: it is cleared, and tag.first is
                // added only when tag.second is true. Example: ("Kitchen", true) leaves
                // ["Kitchen"], while ("Kitchen", false) leaves an empty list, which
                // fetchInspirations joins to nothing and analytics report as the 'all' tag. A new
                // list is created only when there is no state.
                val newTags = getCurrentState()?.selectedTags?.apply {
                    clear()
                    if (event.tag.second == true) add(event.tag.first.toString())
                } ?: mutableListOf<String>()
                reinitFeed(tags = newTags)
            }

            is InspirationsFeedEvents.OnCloseInspirationTextInfo -> {
                updateState { state -> state.copy(isShowTextInfo = false) }
            }

            is InspirationsFeedEvents.OnBackPressed -> {
                // Only reports and leaves when in the detail view; otherwise back presses here
                // change nothing.
                if (getCurrentState()?.isDetailView == true) {
                    trackDetailedBack(
                        getCurrentState()?.inspiration,
                        getCurrentState()?.inspirationOptionsCount ?: 1
                    )
                    updateState { state -> state.copy(isDetailView = false) }
                }
            }

            is InspirationsFeedEvents.OnClickDetailBack -> {
                // Unlike OnBackPressed, this reports options and clears the detail view without
                // checking isDetailView first.
                trackDetailedBack(
                    getCurrentState()?.inspiration,
                    getCurrentState()?.inspirationOptionsCount ?: 1
                )
                updateState { state -> state.copy(isDetailView = false) }
            }

            is InspirationsFeedEvents.OnDetailPositionShow -> {
                // Positions are ignored while the bottom detail is open, so nothing below runs and
                // the current inspiration is not replaced.
                if (getCurrentState()?.bottomDetailShow == true) return
                // Onboarding is checked once per isShowOnboarding cycle. The horizontal one wins
                // when the inspiration has more than one idea and has not been shown before; the
                // early return then also skips the tracking and the inspiration update for this
                // event. Otherwise the vertical one is shown once. The flags are kept in prefs.
                if (getCurrentState()?.isShowOnboarding == true) {
                    updateState { state -> state.copy(isShowOnboarding = false) }
                    if ((event.inspiration?.ideas?.size ?: 0) > 1 && prefs.isInspirationsHorizontalOnboardingShown.not()) {
                        prefs.isInspirationsHorizontalOnboardingShown = true
                        dispatchAction(InspirationsFeedActions.ShowHorizontalOnboarding)
                        return
                    }
                    if (prefs.isInspirationsVerticalOnboardingShown.not()) {
                        prefs.isInspirationsVerticalOnboardingShown = true
                        dispatchAction(InspirationsFeedActions.ShowVerticalOnboarding)
                    }
                }
                // Options are reported for the inspiration being left before the new one replaces
                // it in state.
                getCurrentState()?.inspiration?.let { block ->
                    trackDetailedBack(
                        block,
                        getCurrentState()?.inspirationOptionsCount ?: 1
                    )
                }
                updateState { state -> state.copy(inspiration = event.inspiration) }
                // Only scrolling down to a block with an id counts. The id is added to
                // seenCountDetailedPage, which is created as a linked set if it is null, so
                // repeated ids are not counted twice. Example: scrolling down through A, then B,
                // then A again gives {A, B} and a screen count of 2 in trackInspirationShown.
                event.inspiration?.let { block ->
                    block.inspirationId?.let { id ->
                        if (event.isScrollDown) {
                            getCurrentState()?.seenCountDetailedPage?.let { it ->
                                it.add(id)
                            }
                                ?: run {
                                    getCurrentState()?.seenCountDetailedPage = linkedSetOf()
                                    getCurrentState()?.seenCountDetailedPage?.add(id)
                                }
                            trackInspirationShown(event.inspiration)
                        }
                    }
                }
            }

            is InspirationsFeedEvents.OnClickFavorite -> {
                updateProductFavorite(
                    product = event.product,
                    productSmall = event.productSmall,
                    productId = event.productId,
                    articul = event.articul,
                    isRemove = event.isRemove,
                    fromSimilar = event.fromSimilar
                )
            }

            is InspirationsFeedEvents.OnScrollItemsDetailedInspiration -> {
                trackScrollDetailed(
                    inspirationId = event.inspirationId,
                    name = event.name,
                    countItems = event.countItems,
                    percentCountItems = event.percentCountItems,
                    categoryId = event.categoryId
                )
            }

            is InspirationsFeedEvents.OnScrollOptionsDetailedInspiration -> {
                // Keeps the largest options count reported, treating null as 0. Example: 2, then
                // 4, then 3 leaves 4. The value is written directly on the state, and reinitFeed
                // resets it to null.
                if ((getCurrentState()?.inspirationOptionsCount ?: 0) < event.countOptions) {
                    getCurrentState()?.inspirationOptionsCount = event.countOptions
                }
            }

            is InspirationsFeedEvents.OnBottomDialogClose -> {
                // Closes the bottom detail and sends the shown event again for the inspiration the
                // dialog was opened from, if it has an id.
                updateState { state -> state.copy(bottomDetailShow = false) }
                if (event.inspiration?.inspirationId != null) {
                    trackInspirationShown(event.inspiration)
                }
            }

            is InspirationsFeedEvents.OnClickBasket -> {
                // isRemove chooses between setting the quantity to 0 and adding one unit; both
                // launch their own coroutine and report errors through errorHandler with a retry.
                if (event.isRemove) {
                    removeFromBasket(
                        product = event.product,
                        productSmall = event.productSmall,
                        articul = event.articul,
                        productId = event.productId
                    )
                } else {
                    addToBasket(
                        product = event.product,
                        productSmall = event.productSmall,
                        productId = event.productId,
                        articul = event.articul,
                        fromSimilar = event.fromSimilar
                    )
                }
            }

            is InspirationsFeedEvents.OnClickDetailProductError -> {
                // The block is set back to LOADING before the new request, so the view leaves the
                // error state at once.
                updateState { state -> state.copy(productDetailBlockState = BottomDetailState.LOADING) }
                getProductDetailInfo()
            }

            is InspirationsFeedEvents.OnClickSimilarProductError -> {
                updateState { state -> state.copy(similarListBlockState = BottomDetailState.LOADING) }
                getSimilarProductsDetailInfo()
            }

            is InspirationsFeedEvents.OnNavigateToProductDetails -> {
                // font is passed as blockId and greyLabel as blockName, both chosen by
                // fromSimilar.
                val font = if (event.fromSimilar) {
                    "similarForProduct"
                } else {
                    "productCard"
                }
                val greyLabel = if (event.fromSimilar) {
                    "Похожие"
                } else {
                    "Мини-КТ"
                }

                navigateToProductDetails(
                    articul = event.articul,
                    productId = event.id,
                    retailRocketType = event.retailType,
                    pinSource = event.pinSource,
                    blockName = greyLabel,
                    recoSource = event.recoSource,
                    blockId = font
                )
            }

            is InspirationsFeedEvents.OnFavoritesSnackBarClicked -> {
                navigateToFavorites()
                trackFavoritesSnackBar(
                    itemId = event.itemId,
                    itemName = event.itemName,
                    categoryId = event.categoryId,
                    categoryName = event.categoryName
                )
            }

            is InspirationsFeedEvents.OnFeedViewAttachedToWindow -> {
                // Appends the item id with its name, or an empty string when the name is null, and
                // saves the whole list. Entries are not de-duplicated, so attaching the same view
                // again adds another pair.
                val inspirationFeed = prefs.getViewedInspirations()
                inspirationFeed.add(Pair(event.itemId, event.itemName ?: ""))
                prefs.setViewedInspirations(inspirationFeed)
            }
        }
    }

    // Builds the view model from the dependencies it holds. The require throws
    // IllegalArgumentException for any other class, so the unchecked cast is reached only for this
    // view model.
    class InspirationsFeedViewModelFactory(
        private val router: Router,
        private val resourceManager: ResourceManager,
        private val getProductUseCase: GetProductUseCase,
        private val getRBSimilarUseCase: GetRBSimilarUseCase,
        private val updateProductFavoriteUseCase: UpdateProductFavoriteUseCase,
        private val getCartItemsUseCase: GetCartItemsUseCase,
        private val addCartItemsUseCase: AddCartItemsUseCase,
        private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
        private val addProductToViewedUseCase: AddProductToViewedUseCase,
        private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
        private val basketGlobalModel: BasketGlobalModel,
        private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
        private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
        private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
        private val cartRepository: CartRepository,
        private val getInspirationsUseCase: GetInspirationsUseCase,
        private val prefs: PreferenceStorage,
        private val analytics: Analytics,
        private val errorHandler: UiErrorHandler,
        private val errorHelper: ErrorHandler,
        private val dispatchers: DispatcherProvider,
        private val screens: Screens
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == InspirationFeedViewModel::class.java)
            return InspirationFeedViewModel(
                router = router,
                resourceManager = resourceManager,
                getInspirationsUseCase = getInspirationsUseCase,
                getProductUseCase = getProductUseCase,
                getRBSimilarUseCase = getRBSimilarUseCase,
                updateProductFavoriteUseCase = updateProductFavoriteUseCase,
                getCartItemsUseCase = getCartItemsUseCase,
                addCartItemsUseCase = addCartItemsUseCase,
                changeCartItemsQuantityUseCase = changeCartItemsQuantityUseCase,
                addProductToViewedUseCase = addProductToViewedUseCase,
                favoritesNotifier = favoritesNotifier,
                basketGlobalModel = basketGlobalModel,
                addToBasketTracker = addToBasketTracker,
                basketCountNotifier = basketCountNotifier,
                cityChangeModelNotifier = cityChangeModelNotifier,
                cartRepository = cartRepository,
                prefs = prefs,
                analytics = analytics,
                errorHandler = errorHandler,
                errorHelper = errorHelper,
                dispatchers = dispatchers,
                screens = screens
            ) as T
        }

        /**
         * Holds the same dependencies and creates a new InspirationsFeedViewModelFactory on every
         * build call.
         */
        class Factory(
            private val router: Router,
            private val resourceManager: ResourceManager,
            private val getProductUseCase: GetProductUseCase,
            private val getRBSimilarUseCase: GetRBSimilarUseCase,
            private val updateProductFavoriteUseCase: UpdateProductFavoriteUseCase,
            private val getCartItemsUseCase: GetCartItemsUseCase,
            private val addCartItemsUseCase: AddCartItemsUseCase,
            private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
            private val addProductToViewedUseCase: AddProductToViewedUseCase,
            private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
            private val basketGlobalModel: BasketGlobalModel,
            private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
            private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
            private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
            private val cartRepository: CartRepository,
            private val getInspirationsUseCase: GetInspirationsUseCase,
            private val prefs: PreferenceStorage,
            private val analytics: Analytics,
            private val errorHandler: UiErrorHandler,
            private val errorHelper: ErrorHandler,
            private val dispatchers: DispatcherProvider,
            private val screens: Screens
        ) {
            fun build(): InspirationsFeedViewModelFactory {
                return InspirationsFeedViewModelFactory(
                    router = router,
                    resourceManager = resourceManager,
                    getProductUseCase = getProductUseCase,
                    getRBSimilarUseCase = getRBSimilarUseCase,
                    updateProductFavoriteUseCase = updateProductFavoriteUseCase,
                    getCartItemsUseCase = getCartItemsUseCase,
                    addCartItemsUseCase = addCartItemsUseCase,
                    changeCartItemsQuantityUseCase = changeCartItemsQuantityUseCase,
                    addProductToViewedUseCase = addProductToViewedUseCase,
                    favoritesNotifier = favoritesNotifier,
                    basketGlobalModel = basketGlobalModel,
                    addToBasketTracker = addToBasketTracker,
                    basketCountNotifier = basketCountNotifier,
                    cityChangeModelNotifier = cityChangeModelNotifier,
                    cartRepository = cartRepository,
                    getInspirationsUseCase = getInspirationsUseCase,
                    prefs = prefs,
                    analytics = analytics,
                    errorHandler = errorHandler,
                    errorHelper = errorHelper,
                    dispatchers = dispatchers,
                    screens = screens
                )
            }
        }
    }

    companion object
}
