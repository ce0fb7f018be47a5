/*
 * Drives the MVP product screen from one shared state: the loaded product, the body item list, the
 * footer state and the in-cart progress flag. onFirstViewAttach starts collecting the basket,
 * favourites and city notifiers, then calls loadProduct. loadProduct fetches product, mini card
 * and loyalty in turn, rebuilds body, router and footer, pushes header, body and footer to the
 * view, and on a full load starts five rec block loads. Loaded blocks replace any earlier block of
 * their type. Actions that need the product return early until the first load sets it.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import android.os.Parcelable
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.screens.catalog.product.details.PromoInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetLoyaltyUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetMiniKtUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetSummaryUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAppropriateRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRRRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.domain.useCase.location.GetLocationsMainUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.mvvm.catalog.product.details.EyezoneHelper
import ru.telbevia.app.presentation.mvvm.catalog.product.details.FlagsHelper
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsArgs
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsRouter
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnContinueAddReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRecordFormConsultationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.UiAction
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockMapper
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toRetailRocketType
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toSmallProductItems
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.remoteconfig.FeatureObserverImpl

/**
 * The MVP product screen (opened instead of the MVVM one by the A/B flag): loads the product with
 * its stock and loyalty, keeps the footer's add-to-basket state and the favourite mark, and
 * follows the basket, favourites and city changes made elsewhere. Constructor order is the one
 * ProductDetailsComponent uses.
 */
@InjectViewState
class ProductDetailsPresenter(
    internal val productId: String?,
    private var articul: String?,
    private val retailRocketType: RetailRocketType?,
    internal val productId2: String?,
    private val pinSource: String?,
    private val navigateFrom: Parcelable?,
    private val source: String?,
    private val origin: String?,
    private val blockId: String?,
    private val markupId: String?,
    private val action: String?,
    private val actionId: String?,
    private val bannerBlockId: String?,
    private val bannerBlockName: String?,
    private val searchQuery: String?,
    private val router: Router,
    internal val interactor: ProductDetailsInteractor,
    private val getCartItemsUseCase: GetCartItemsUseCase,
    internal val addCartItemsUseCase: AddCartItemsUseCase,
    internal val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    internal val changeLocationUseCase: ChangeLocationUseCase,
    internal val getLocationsMainUseCase: GetLocationsMainUseCase,
    internal val getSummaryUseCase: GetSummaryUseCase,
    internal val loyaltyUseCase: GetLoyaltyUseCase,
    internal val miniUseCase: GetMiniKtUseCase,
    internal val resourceManager: ResourceManager,
    internal val uiErrorHandler: UiErrorHandler,
    private val dispatchers: DispatcherProvider,
    private val basketGlobalModel: BasketGlobalModel,
    internal val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    internal val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    internal val locationNotifier: SharedDataNotifier<CityChangeModel>,
    internal val preferenceStorage: PreferenceStorage,
    internal val analytics: Analytics,
    internal val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    internal val recBlockUseCase: GetRecBlockUseCase,
    internal val allCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
    internal val rrRecBlockUseCase: GetRRRecBlockUseCase,
    internal val appropriateRecBlockUseCase: GetAppropriateRecBlockUseCase,
    internal val syncFavoritesUseCase: SyncFavoritesAndQuantityUseCase,
    internal val deeplinkService: DeeplinkService,
    private val promoInteractor: PromoInteractor,
    internal val remoteConfig: FeatureObserverImpl,
    private val buttonsFooterMapper: ButtonsFooterMapper,
    private val screens: Screens,
) : BasePresenter<ProductDetailsView>() {

    internal var product: Product? = null
        private set
    // Read-only view of product; only this class can set it.
    internal val currentProduct: Product? get() = product

    /** Shown only while the product can still be bought here (not a buy-offline one). */
    internal var isBuyButtonVisible: Boolean = true

    // Only setItems replaces it, each time with a fresh copy, so a list already given to the view
    // is not changed later.
    private var items: MutableList<Any> = mutableListOf()
    internal val viewItems: List<Any> get() = items

    // Null until the first load; setInCartProgress skips the footer redraw until then.
    private var footerState: FooterState? = null
    // Null until the first load, so onUiAction drops actions before then.
    private var productRouter: ProductDetailsRouter? = null
    private val eyezoneHelper = EyezoneHelper()
    // Kept apart from footerState so a reload builds its footer with the current progress.
    private var inCartProgress: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The collectors start before the first load and run in presenterScope, so they end with
        // the presenter.
        presenterScope.launch { addToBasketNotifier.flow.collect(ProductDetailsPresenterAddToBasketClickCollector(this@ProductDetailsPresenter)) }
        presenterScope.launch { favoritesNotifier.flow.collect(ProductDetailsPresenterFavoritesClickCollector(this@ProductDetailsPresenter)) }
        presenterScope.launch { locationNotifier.flow.collect(ProductDetailsPresenterCityChangeCollector(this@ProductDetailsPresenter)) }
        loadProduct()
    }

    // silent shows no progress, keeps every non-product item and loads no rec blocks. Example: a
    // silent load turns [old product, SIMILAR block] into [new product, SIMILAR block]. A full
    // load gives just [new product] and then starts the five block loads.
    private fun loadProduct(silent: Boolean = false) {
        presenterScope.launch(ProductDetailsPresenterInitMainProductDataExceptionHandler(presenterScope, dispatchers.main, this)) {
            if (!silent) viewState.showProgress()
            // await suspends until the Rx call answers; an error is thrown into the coroutine's
            // exception handler and the lines below do not run.
            val loaded = interactor.getProduct(articul, productId, retailRocketType, true).await()
            // With no articul, the product id stands in for it.
            val miniKt = miniUseCase.getMiniKt(loaded.productId, loaded.articul ?: loaded.productId).product
            val loyalty = loyaltyUseCase.getLoyalty(loaded)
            // A null articul in the loaded product keeps the one the screen was opened with.
            articul = loaded.articul ?: articul
            product = loaded
            // The fresh product goes first in either case.
            setItems(if (silent) listOf<Any>(loaded) + items.filterNot { it is Product } else mutableListOf(loaded))
            // Rebuilt on every load, so taps are handled with the latest product, mini card and
            // loyalty; null banner, block and markup values become empty strings.
            productRouter = ProductDetailsRouter(
                ProductDetailsArgs(
                    loaded.productId, articul, retailRocketType, productId2, pinSource, navigateFrom, source,
                    bannerBlockName.orEmpty(), blockId.orEmpty(), markupId.orEmpty(), action, actionId, searchQuery,
                ),
                loaded, miniKt, loyalty, null, router, analytics, resourceManager, FlagsHelper(), screens, preferenceStorage,
            )
            // Uses inCartProgress, so a reload during a basket request keeps the footer's
            // progress.
            val footer = buttonsFooterMapper.createFooterState(loaded, miniKt, loyalty, inCartProgress)
            footerState = footer
            // Header, body and footer are pushed before the progress is hidden; a silent load
            // hides it too.
            viewState.updateHeader(loaded.isFavorite)
            viewState.updateBody(viewItems)
            viewState.updateFooter(footer, loaded)
            viewState.hideProgress()
            if (!silent) {
                // Each call launches its own coroutine, so the five blocks finish, and reach the
                // body, in no set order.
                loadRecBlock(RetailRocketType.APPROPRIATE_PRODUCTS)
                loadRecBlock(RetailRocketType.SIMILAR)
                loadRecBlock(RetailRocketType.ALL_COLLECTION)
                loadRecBlock(RetailRocketType.BUY_WITH_PRODUCT)
                loadRecBlock(RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS)
            }
        }
    }

    internal fun getItems(): List<Any> = viewItems

    internal fun getRetailRocketType(): RetailRocketType? = retailRocketType

    internal fun updateArticul(productId: String, newArticul: String?) {
        // A null new articul keeps the current one.
        articul = newArticul ?: articul
    }

    internal fun updateProduct(newProduct: Product) {
        product = newProduct
    }

    /** A product just put in the basket from a block: offer the related products for it. */
    internal fun setSmallProduct(small: ProductSmall?) {
        small?.let(viewState::showRelatedProductsView)
    }

    internal fun trackScreenOpened(screen: String) {
        analytics.trackOpenScreen(screen)
    }

    fun loadRecBlock(type: RetailRocketType) {
        // Without a product, nothing is loaded.
        val loaded = product ?: return
        presenterScope.launch(GetRecBlockExceptionHandler(CoroutineExceptionHandler, presenterScope, dispatchers.main, this, type)) {
            loadRecBlockData(this@ProductDetailsPresenter, type, loaded)
        }
    }

    internal fun setItems(newItems: List<Any>) {
        items = newItems.toMutableList()
    }

    internal fun applyFilter(predicate: (Any) -> Boolean) {
        // Example: a predicate matching RecBlockDI removes every rec block and redraws the body.
        setItems(items.filterNot(predicate))
        viewState.updateBody(viewItems)
    }

    // true only for SIMILAR and BUY_WITH_PRODUCT; null and every other type give false.
    internal fun checkRetailRocketType(type: RetailRocketType?): Boolean =
        type == RetailRocketType.SIMILAR || type == RetailRocketType.BUY_WITH_PRODUCT

    /** A loaded retail rocket block, shown as the rec-block component in place of an earlier one of its type. */
    internal fun presentRetailRocketBlock(type: RetailRocketType, products: List<ProductSmall>, title: String?) {
        val block = RecBlockDI(
            retailRocketType = type,
            isShimmerVisible = false,
            title = title,
            products = RecBlockMapper.mapProducts(products, resourceManager),
        )
        // The old block of this type is removed and the new one is added at the end, so a reloaded
        // block moves to the bottom of the body.
        setItems(items.filterNot { it is RecBlockDI && it.retailRocketType == type } + block)
        viewState.updateBody(viewItems)
    }

    /** A loaded collection block (related, all collection, cross pair), in place of an earlier one of its type. */
    internal fun showCollectionBlock(type: ProductCollectionBlockItem.CollectionType, products: List<ProductSmall>, title: String?) {
        val blockType = type.toRetailRocketType()
        // A null title becomes an empty string for both blockName and title.
        val block = ProductCollectionBlockItem(
            type = type,
            blockName = title.orEmpty(),
            title = title.orEmpty(),
            products = products.toSmallProductItems(resourceManager, blockType),
            retailRocketType = blockType,
        )
        // Same replace-and-append as presentRetailRocketBlock, matched by collection type.
        setItems(items.filterNot { it is ProductCollectionBlockItem && it.type == type } + block)
        viewState.updateBody(viewItems)
    }

    internal fun onLoadError(throwable: Throwable) {
        // uiErrorHandler decides what, if anything, reaches showError.
        uiErrorHandler.handleError(throwable, viewState::showError)
    }

    internal fun setInCartProgress(show: Boolean) {
        // Stored before the early returns, so a later load still picks it up when no footer exists
        // yet.
        inCartProgress = show
        val current = footerState ?: return
        val loaded = product ?: return
        val updated = buttonsFooterMapper.updateCartProgress(current, show)
        footerState = updated
        viewState.updateFooter(updated, loaded)
    }

    /**
     * Adds the product to the basket (first press) or sets its new quantity.
     */
    fun changeQuantity(quantity: Int) {
        val loaded = product ?: return
        // Decided once, before the request: quantity 0 in the basket adds the product, and
        // anything higher sets the new quantity. Example: with 2 in the basket, addToBasket sends
        // 3 through changeCartItemsQuantity.
        val isChange = loaded.quantityInBasket > 0
        presenterScope.launch(
            ChangeProductQuantityInBasketBffExceptionHandler(CoroutineExceptionHandler, presenterScope, dispatchers.main, this)
        ) {
            // This block clears the progress only after the request and the emit both succeed.
            setInCartProgress(true)
            val request = listOf(AddCartItemsRequest(loaded.productId, loaded.articul, quantity))
            val cart = if (!isChange) addCartItemsUseCase.addCartItems(request)
            else changeCartItemsQuantityUseCase.changeCartItemsQuantity(request)
            val cartUi = cart.toCartUiModel()
            // The second argument is true only for a first add.
            addToBasketNotifier.emit(AddToBasketClick(cartUiToTracking(cartUi), !isChange))
            setInCartProgress(false)
        }
    }

    // Without a product changeQuantity returns at once, so the 0 fallback never reaches a request.
    fun addToBasket() = changeQuantity((product?.quantityInBasket ?: 0) + 1)

    internal fun handleBasketChange(click: AddToBasketClick) {
        // The silent reload brings the new basket quantity into the product and footer.
        loadProduct(silent = true)
    }

    internal fun refreshFavoriteState() {
        // A silent reload, so the rec blocks stay.
        loadProduct(silent = true)
    }

    internal fun handleUpdateCity(city: CityChangeModel) {
        viewState.hideGeoPopup()
        // Unlike the basket and favourite hooks, this is a full reload: progress is shown, the
        // body is reset and the rec blocks load again.
        loadProduct()
    }

    /** List clicks of the body; handled as the MVVM screen's router handles them. */
    fun onUiAction(action: UiAction) {
        productRouter?.dispatch(action)
    }

    fun onSearchClick() = onUiAction(OnSearchClick)

    fun onSearchCleared() {
        // An empty string clears the query on the view.
        viewState.updateSearchQuery("")
    }

    fun onRecordFormConsultationClick() = onUiAction(OnRecordFormConsultationClick)

    fun onContinueAddReviewClick(name: String, image: String, rating: Int) =
        onUiAction(OnContinueAddReviewClick(name, image, rating))

    fun onFavoritesSnackClick(articul: String, productId: String, productName: String, categoryId: String, categoryTitle: String) {
        // Opens the favourites screen, the same whatever product the snack was for.
        router.navigateTo(screens.toFavoritesScreen())
    }

    fun onAddToCartClick() = addToBasket()

    // Example: quantity 3 gives 2 when decreasing and 4 otherwise; from 1, decreasing asks for 0
    // through the change path.
    fun changeProductQuantityInBasket(product: Product, isDecrease: Boolean = false) =
        changeQuantity(product.quantityInBasket + if (isDecrease) -1 else 1)

    fun onSelectLocationClick() {
        presenterScope.launch(SelectLocationExceptionHandler(CoroutineExceptionHandler, presenterScope, dispatchers.main, this)) {
            loadSelectLocations()
        }
    }

    fun onConfirmLocationClick(geoId: String?) {
        viewState.hideGeoPopup()
        // A null geoId only closes the popup.
        if (geoId != null) requestLocation(geoId, null)
    }

    fun onPreviewArClick() {
        // Nothing happens without a product or its previewAr.
        product?.previewAr?.let(viewState::checkCameraPermission)
    }

    fun onPlusServicePromoClick(promo: Product.Promo) {
        val loaded = product ?: return
        router.navigateTo(screens.toPromoDetailsScreen(loaded, promo))
    }

    fun onStreamButtonClick() {
        val loaded = product ?: return
        val data = EyezoneHelper.ProductData(loaded.productId, loaded.name, loaded.url, loaded.eyezon?.buttonId)
        // An empty callback is passed to connect.
        viewState.openEyezon(eyezoneHelper.connect(data) {})
    }

    fun onFavoriteClick() {
        val loaded = product ?: return
        presenterScope.launch(CoroutineExceptionHandler { _, e -> onLoadError(e) }) {
            // The notifier gets the new value first. The local flag and header flip only after
            // emit returns; if emit throws, onLoadError runs and the flag stays. Example:
            // isFavorite false emits true, then becomes true.
            favoritesNotifier.emit(FavoritesClick(loaded.articul, loaded.productId, !loaded.isFavorite))
            loaded.isFavorite = !loaded.isFavorite
            viewState.updateHeader(loaded.isFavorite)
        }
    }

    fun requestLocation(locationId: String?, type: Any?) {
        presenterScope.launch(SelectLocationExceptionHandler(CoroutineExceptionHandler, presenterScope, dispatchers.main, this)) {
            // A full reload follows once the location change returns; a failure skips it.
            changeLocationUseCase.changeLocation(locationId)
            loadProduct()
        }
    }

    fun openLink(link: String) {
        router.navigateTo(screens.toUrlWebScreen(url = link))
    }

    override fun onBackPressed() {
        // Leaves the screen through the Cicerone router.
        router.exit()
    }
}
