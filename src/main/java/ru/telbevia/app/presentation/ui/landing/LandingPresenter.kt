/*
 * Presenter for a landing screen. On first attach it loads the landing by id through an Rx
 * repository, keeps the result in landingModel and reports the open to analytics. It then starts
 * coroutine collectors on the favorites and basket notifiers. User actions run as presenterScope
 * coroutines: basket changes, favorite toggles and link clicks. Each action's exception handler
 * sends errors to UiErrorHandler or falls back to plain navigation on the main dispatcher.
 * Navigation goes through Router with destinations built by Screens, and landingModel's header
 * feeds product navigation and button tracking once loading has succeeded.
 */
package ru.telbevia.app.presentation.ui.landing

import android.net.Uri
import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.ProductSmallMapper
import ru.telbevia.app.data.screens.landing.LandingRepository
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.getLandingPath
import ru.telbevia.core_ui.isNotControlGroup
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.analytic.PreviewPhotoStretch
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.landing.model.LandingEvent
import ru.telbevia.landing.model.LandingModel
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.ProductItem
import ru.telbevia.landing.model.UrlClickItem
import ru.telbevia.landing.model.ViewType
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * The id selects which landing loadLanding fetches and is reported to analytics on both success
 * and failure; openBlock is only reported when loading succeeds.
 */
@InjectViewState
class LandingPresenter(
    private val id: String,
    private val openBlock: LandingOpenBlock,
    private val router: Router,
    private val repository: LandingRepository,
    private val interactor: ProductsInteractor,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val prefs: PreferenceStorage,
    private val getUniversalLink: GetUniversalLinkUseCase,
    private val analytics: Analytics,
    private val productMapper: ProductSmallMapper,
    private val deeplinkService: DeeplinkService,
    private val screens: Screens
) : BasePresenter<LandingView>() {

    /**
     * Stays null until loadLanding succeeds, so openProduct and button tracking pass a null header
     * before that or after a failed load.
     */
    private var landingModel: LandingModel? = null

    /**
     * Button kinds map to LANDING_BUTTON and INFO_BANNER maps to LANDING_BANNER; every other view
     * type falls back to plain LANDING.
     */
    private fun mapViewTypeToOpenBlock(clickType: ViewType) = when (clickType) {
        ViewType.BUTTON, ViewType.BUTTONS -> LandingOpenBlock.LANDING_BUTTON
        ViewType.INFO_BANNER -> LandingOpenBlock.LANDING_BANNER
        else -> LandingOpenBlock.LANDING
    }

    /**
     * Rebuilds the whole favorites list from preferences rather than using the event payload, so
     * any FavoritesClick refreshes all items.
     */
    private fun showFavoriteProducts() {
        viewState.updateFavorites(prefs.favoritesList.map { ProductItem(it) })
    }

    /**
     * If the response or its cart is null nothing is sent to the view; otherwise each cart entry
     * becomes a ProductItem carrying its quantity.
     */
    private fun handleQuantityChange(model: AddToBasketClick) {
        model.productResponse?.cart
            ?.map { ProductItem(it.productId, quantity = it.quantity) }
            ?.let { viewState.updateQuantity(it) }
    }

    /**
     * Each collect suspends for as long as its flow keeps emitting, so each needs its own launch;
     * inside one launch the second collector would start only after the first flow ended.
     */
    private fun initTrackers() {
        presenterScope.launch {
            favoritesNotifier.flow.collect { showFavoriteProducts() }
        }
        presenterScope.launch {
            addToBasketNotifier.flow.collect(::handleQuantityChange)
        }
    }

    fun addToBasket(
        product: ProductItem,
        name: String?
    ) {
        // The handler launches a new coroutine on Main so the view is touched on the main
        // dispatcher; updateBasket is repeated there so the product is refreshed on failure as
        // well as on success.
        presenterScope.launch(dispatchers.main + CoroutineExceptionHandler { _, throwable ->
            presenterScope.launch(Dispatchers.Main) {
                errorHandler.handle(throwable, { viewState.error(it) })
                viewState.updateBasket(product.id)
            }
        }) {
            // Tracking happens before the request, so the add is reported even when the request
            // then fails.
            trackAddToCart(product, name)
            // Always adds exactly one unit; the result is emitted on addToBasketNotifier, which
            // this presenter also collects in initTrackers.
            listOf(
                AddCartItemsRequest(product.id, product.articul, 1)
            ).let {
                addCartItemsUseCase.addCartItems(it).run {
                    addToBasketNotifier.emit(
                        AddToBasketClick(cartUiToTracking(this.toCartUiModel()))
                    )
                }
            }
            viewState.updateBasket(product.id)
            // Related products appear only when the passed-in item has quantity 1, has an articul,
            // and the user is not in the A/B control group.
            if (product.quantity == 1 && product.articul != null && prefs.getRelatedProductsAbTest().isNotControlGroup()) {
                viewState.showRelatedProductsView(productMapper.mapProductItem(product))
            }
        }
    }

    fun removeFromBasket(
        product: ProductItem
    ) {
        // Same error path as addToBasket: report the error, then refresh the product so the view
        // does not stay in a pending state.
        presenterScope.launch(dispatchers.main + CoroutineExceptionHandler { _, throwable ->
            presenterScope.launch(Dispatchers.Main) {
                errorHandler.handle(throwable, { viewState.error(it) })
                viewState.updateBasket(product.id)
            }
        }) {
            // Requests the current quantity minus one, for example 3 becomes 2 and 1 becomes 0,
            // through the change-quantity use case rather than a remove call.
            listOf(
                AddCartItemsRequest(
                    product.id, product.articul, product.quantity - 1
                )
            ).let {
                changeCartItemsQuantityUseCase.changeCartItemsQuantity(it).run {
                    addToBasketNotifier.emit(
                        AddToBasketClick(cartUiToTracking(this.toCartUiModel()))
                    )
                }
            }
            viewState.updateBasket(product.id)
        }
    }

    fun updateFavorites(productId: String, articul: String?, delete: Boolean) {
        // Runs on Dispatchers.IO; any failure is reported on Main, and the notifier is then not
        // emitted.
        presenterScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            presenterScope.launch(Dispatchers.Main) {
                errorHandler.handle(throwable, { viewState.error(it) })
            }
        }) {
            // When delete is true, removeFromFavorites is called; otherwise addToFavorites is
            // called.
            if (delete) interactor.removeFromFavorites(
                productId, articul
            )
            else interactor.addToFavorites(productId, articul)
            // The third argument is true when the product was added; this presenter's own
            // collector then reloads favorites from preferences.
            favoritesNotifier.emit(FavoritesClick(articul, productId, !delete))
        }
    }

    /**
     * Shows progress, resolves the link to a universal link and lets DeeplinkService try to handle
     * it; if not handled, it navigates by URL.
     */
    fun handleUrlClick(item: UrlClickItem) {
        // Any failure while resolving or handling the link still restores content and navigates to
        // the original link, so a click is never lost.
        presenterScope.launch(
            context = Dispatchers.Main + CoroutineExceptionHandler { _, _ ->
                presenterScope.launch(Dispatchers.Main) {
                    viewState.showContent()
                    navigateToUrl(item.link, mapViewTypeToOpenBlock(item.viewType))
                }
            }
        ) {
            viewState.showProgress()
            val deeplink = getUniversalLink.getUniversalLink(item.link)
            if (deeplinkService.universalLink(deeplink, true)) {
                viewState.openDeeplink()
            } else {
                navigateToUrl(item.link, mapViewTypeToOpenBlock(item.viewType))
            }
            viewState.showContent()
        }
    }

    fun trackMediaView(landingTitle: String?, mediaTitle: String?, page: Int) {
        analytics.trackLandingMediaPage(landingTitle, mediaTitle, page)
    }

    /**
     * Every field is read through a safe call, so a null product still produces an event with only
     * the preview page and photo number set.
     */
    fun trackPhotoPreview(product: ProductItem?, photoNumber: Int?) {
        analytics.trackPreviewPhotoStretch(
            PreviewPhotoStretch(
                categoryId = "${product?.categoryId}",
                categoryName = product?.categoryTitle,
                categoryType = product?.categoryType,
                itemId = product?.id,
                itemName = product?.name,
                openScreenPreview = PageType.toName(PageType.Landing),
                photoNumber = photoNumber
            )
        )
    }

    /**
     * Passes the landing header as pinSource, which is null if the landing has not loaded.
     */
    fun openProduct(articul: String?, productId: String?, blockName: String?) {
        navigateToProduct(
            articul,
            productId,
            PageType.Landing,
            blockName,
            landingModel?.header
        )
    }

    fun navigateToProduct(
        articul: String? = null,
        productId: String? = null,
        source: PageType,
        blockName: String? = null,
        pinSource: String? = null,
        retailType: RetailRocketType? = null
    ) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = productId,
                source = source,
                retailType = retailType,
                blockName = blockName,
                pinSource = pinSource
            )
        )
    }

    override fun onBackPressed() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Progress is shown when the subscription starts; on error the stack trace is printed and
        // the promo id tracked before the error view; on success the model is stored before the
        // view is set up.
        compositeDisposable += repository.loadLanding(id)
            .doOnSubscribe { viewState.showProgress() }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    analytics.trackPromoId(id)
                    viewState.showError()
                },
                onSuccess = { model ->
                    landingModel = model
                    analytics.trackLandingOpenBlock(id, model.header, openBlock)
                    viewState.setupContent(model)
                    viewState.showContent()
                }
            )
        // Collectors are started once here, right after the load is subscribed, not after it
        // completes.
        initTrackers()
    }

    /**
     * Navigation happens first and the external-link event is tracked afterward.
     */
    fun openExternalLink(landingTitle: String?, mediaTitle: String?, url: String) {
        router.navigateTo(screens.toInternalWebUrlScreen(url))
        analytics.trackExternalLink(landingTitle, mediaTitle)
    }

    fun navigateToUrl(url: String, openBlock: LandingOpenBlock) {
        (url.takeIf { Uri.parse(it).host != null } ?: prefs.testingHost.let {
            "https://${it ?: "shop.example"}$url"
        }).let { if (it.startsWith("http:")) it.replace("http:", "https:") else it }
            .let { link ->
                link.getLandingPath()
                    ?.let { router.navigateTo(screens.toLandingScreen(it, openBlock)) }
                    ?: router.navigateTo(screens.toUrlWebScreen(url = link))
            }
    }

    /**
     * A null or empty button text reports only the section position; otherwise the button text is
     * reported too.
     */
    fun trackSectionButtonClick(sectionName: String, pos: Int, buttonText: String?) {
        if (buttonText.isNullOrEmpty()) {
            analytics.trackSectionPosition(sectionName, pos)
        } else {
            analytics.trackSectionButton(sectionName, pos, buttonText)
        }
    }

    fun trackSectionView(sectionName: String) {
        analytics.trackSection(sectionName)
    }

    fun trackUrlClick(link: LinkItem, item: UrlClickItem) {
        // Title clicks are deliberately not tracked; button clicks include the landing header,
        // which may be null before loading.
        when (item) {
            is UrlClickItem.Title -> Unit
            is UrlClickItem.Banner -> analytics.trackBannerClick(item.linkPath)
            is UrlClickItem.NavigationBanner -> analytics.trackNavigationBanner(link, item)
            is UrlClickItem.Button -> analytics.trackButtonClick(landingModel?.header, item)
            is UrlClickItem.TimerBanner -> analytics.trackTimerBanner(link, item)
        }
    }

    fun trackProductEvent(landingTitle: String?, blockName: String?, event: LandingEvent.Product) {
        analytics.trackProductEvent(landingTitle, blockName, event)
    }

    fun trackLandingOpened() {
        analytics.trackScreenOpened(PageType.Landing)
    }

    /**
     * Missing prices are reported as 0. Cart size, total and articuls come from basketGlobalModel
     * when this is called, which in addToBasket is before the add request runs.
     */
    private fun trackAddToCart(product: ProductItem, name: String?) {
        AddToCart(
            itemId = product.id,
            itemArticul = product.articul,
            itemName = product.name,
            itemPriceNew = product.prices?.new ?: 0,
            itemPriceOld = product.prices?.old ?: 0,
            categoryId = product.categoryId?.toString(),
            categoryName = product.categoryTitle,
            categoryType = product.categoryType,
            itemRating = product.rating,
            reviewsCount = product.numberOfReviews?.toString(),
            isRemove = false,
            blockName = name,
            statusGoods = product.statusText,
            clickButton = false,
            cartSize = basketGlobalModel.count,
            cartFinalPrice = basketGlobalModel.totalPrice,
            cartItemArticuls = basketGlobalModel.items.map { it.articul },
        ).let {
            analytics.addToCart(it)
        }
    }
}
