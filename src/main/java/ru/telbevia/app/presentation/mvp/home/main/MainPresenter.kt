/*
 * Runs the home screen: it sends analytics events, navigates through the Cicerone router, loads
 * the recommendation blocks and the paged main product list, and keeps favourite flags and basket
 * quantities correct in what it has cached. Basket and favourite actions go to the interactor.
 * Their results are published on shared trackers, and those trackers feed back into
 * handleUpdateQuantity and handleUpdateFavorites. Those two handlers rebuild retailRocketBlocks
 * and primaryBlock under blocksLock on a background dispatcher, and also change the banner and
 * hits data in initHolder.init. Only then do they call the view on the main thread. initTrackers
 * must run (from onFirstViewAttach) before those feedback events can reach the screen.
 */
package ru.telbevia.app.presentation.mvp.home.main

import com.github.terrakok.cicerone.Router
import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.PrimaryBlockMapper
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.domain.global.models.BasketGlobalModel
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.global.models.PrimaryBlock
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.screens.catalog.main.MainInteractor
import ru.telbevia.app.domain.useCase.GetUniversalLinkUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.ChangeOrderUiModelMapper
import ru.telbevia.app.presentation.mappers.toCartTrackingModel
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAnalyticsModel
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.BasketCountTracker
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketClick
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking
import ru.telbevia.app.presentation.utills.applifecycletracker.AppLifecycleTracker
import ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClick
import ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClickTracking
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.core_ui.getLandingPath
import ru.telbevia.domain.models.analytic.update.UpdatePopupFormat
import ru.telbevia.domain.models.analytic.update.UpdatePopupType
import ru.telbevia.domain.models.domain.BannerMini
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.Hits
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.ScreenName
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.localstorage_api.PreferenceStorage
import java.io.File
import java.util.Collections

@InjectViewState
class MainPresenter(
    private var router: Router,
    private val interactor: MainInteractor,
    private val getUniversalLink: GetUniversalLinkUseCase,
    private val basketGlobalModel: BasketGlobalModel,
    private val basketCountTracker: BasketCountTracker,
    private val favoritesTracker: FavoritesClickTracking,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
    private val addToBasketTracker: AddToBasketTracking,
    internal val errorHandler: UiErrorHandler,
    private val itemSelectionResult: ItemSelectionResult,
    private val resourceManager: ResourceManager,
    private val initHolder: InitHolder,
    private val primaryBlockMapper: PrimaryBlockMapper,
    private val changeOrderUiModelMapper: ChangeOrderUiModelMapper,
    private val deeplinkService: DeeplinkService,
    private val appLifecycleTracker: AppLifecycleTracker,
    private val updateProfileTracker: UpdateProfileTracking,
    private val cartRepository: CartRepository
) : BasePresenter<MainView>() {

    /**
     * Holds the interval used by checkUpdateReminder. 604,800,000 ms equals seven days.
     */
    private companion object {
        private const val UPDATE_REMINDER_INTERVAL_MILLIS = 604_800_000L
    }

    /**
     * isAuthorized and isFirstRun copy the preference values once, when the presenter is
     * constructed. Later changes to prefs are not reflected in these properties.
     */
    val isAuthorized = prefs.isLogged
    val isFirstRun = prefs.isFirstLaunch

    /**
     * Recommendation blocks keyed by RetailRocketType. getRetailRocketProducts replaces the whole
     * map. The two tracker handlers rebuild it from copies inside blocksLock.
     */
    private var retailRocketBlocks: Map<RetailRocketType, @JvmSuppressWildcards PrimaryBlock> =
        mapOf()

    // Articuls of products whose basket quantity was changed from this screen
    private val pendingArticuls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Also a snapshot taken at construction; it reads the same preference as isFirstRun.
     */
    val isFirstLaunch = prefs.isFirstLaunch

    /**
     * Moxy calls this once, for the first view attached, so the tracker subscriptions are made
     * once per presenter instance.
     */
    override fun onFirstViewAttach() {
        initTrackers()
    }

    /**
     * Runs on every resume. It re-registers the item-selection listener and reloads the
     * recommendation blocks, so favourites and basket counts changed elsewhere are picked up
     * again.
     */
    override fun onResume() {
        super.onResume()
        initItemSelection()
        getRetailRocketProducts()
    }

    /**
     * Writes and tracks only when the stored value differs. For example, stored true and current
     * false stores false and sends one event with false. Equal values cause no write and no event.
     */
    fun updatePermissions(currentPermissions: Boolean) {
        if (prefs.permissionNotification != currentPermissions) {
            prefs.permissionNotification = currentPermissions
            analytics.trackPermissionsChanged(prefs.permissionNotification)
        }
    }

    /**
     * Sends the banner-format event, clears the showUpdateBlock preference, then hides the banner
     * in the view.
     */
    fun onUpdatePopupDismissed() {
        analytics.trackUpdatePopupFormat(UpdatePopupFormat.BANNER)
        prefs.showUpdateBlock = false
        viewState.hideUpdateBanner()
    }

    fun trackUpdatePopupRecommendShow() {
        analytics.trackUpdatePopupShown(
            UpdatePopupType.RECOMMEND,
            UpdatePopupFormat.BANNER
        )
    }

    fun trackUpdatePopupRecommendClose() {
        analytics.trackUpdatePopupFormat(
            UpdatePopupFormat.BANNER
        )
    }

    fun trackStockItem(item: StockContentModel, position: Int) {
        analytics.trackStockShow(item, position)
    }

    fun trackStockBlockItem(blockName: String, item: StockContentModel, position: Int) {
        analytics.trackStockBlockClick(blockName, position, item)
    }

    fun trackStockCategoryClick(blockName: String, item: StockContentModel, position: Int) {
        // Sends two events for one click: a generic category click using the item's category id
        // and title, then the stock-specific category click.
        analytics.trackCategoryClick(item.categoryId.toInt(), item.title, position)
        analytics.trackStockCategoryClick(blockName, position, item)
    }

    fun trackDeals(model: NewStocksModel) {
        analytics.trackNewStocks(model)
    }

    /**
     * A logged-in user gets the count fetched from the cart repository. A guest only has the
     * current local basket model pushed to the tracker, with no network call.
     */
    fun refreshBasketCount() {
        if (prefs.isLogged) {
            getBasketCount()
        } else {
            basketCountTracker.update(basketGlobalModel)
        }
    }

    fun trackPromoBannerShow(number: Int, promoName: String, promoType: String) {
        analytics.trackBannerShown(number)
        analytics.trackPromoShown(number, promoName, promoType)
    }

    fun trackPromoBanner(number: Int, categoryId: String?, promoName: String, promoType: String) {
        analytics.trackPromoClick(number, categoryId, promoName, promoType)
    }

    fun trackStoryOpen(storyName: String, storyNumber: Int) {
        // The story index is sent plus one, so index 0 is reported as 1. The same shift is used in
        // the other story tracking methods.
        analytics.trackStoryOpen(storyName, storyNumber.inc(), PageType.toName(PageType.Main))
    }

    fun trackStorySwipe(nextStoryName: String, prevStoryName: String) {
        analytics.trackStorySwipe(nextStoryName, prevStoryName, PageType.toName(PageType.Main))
    }

    /**
     * Tries to resolve the URL into a universal link first. If resolving fails, or if
     * deeplinkService returns false for the result, the original URL opens in the web view
     * instead. The disposable is kept so it is disposed with the presenter.
     */
    fun processStoriesUrl(url: String) {
        compositeDisposable.add(
            getUniversalLink
                .fetchUniversalLink(url)
                .subscribeBy(
                    onError = {
                        openWebLink(url)
                    },
                    onSuccess = { deeplink ->
                        if (deeplinkService.universalLink(deeplink, true)) {
                            viewState.onUniversalLinkOpened()
                        } else {
                            openWebLink(url)
                        }
                    }
                )
        )
    }

    fun trackCarouselItem(number: Int, name: String) {
        analytics.trackCarouselClick(number, name)
    }

    fun trackScreenRefresh() {
        analytics.trackScreenRefresh()
    }

    fun trackBlockTap(blockName: String, blockId: String, currentScreen: String) {
        analytics.trackBlockTap(blockName, blockId, currentScreen)
    }

    /**
     * Tracking always happens first. Links with a landing path open the landing screen directly.
     * Other links go through toLink, which tries a universal link first. A null link only produces
     * the tracking event.
     */
    fun onStockClick(blockName: String, item: StockContentModel, position: Int) {
        trackStockBlockItem(blockName, item, position)
        item.link?.let {
            if (it.getLandingPath() != null) {
                openLandingLink(it, LandingOpenBlock.STOCKS)
            } else {
                toLink(it, LandingOpenBlock.STOCKS)
            }
        }
    }

    fun trackCategoryTap(categoryName: String?, categoryId: String?) {
        analytics.trackCategoryTap(categoryName, categoryId)
    }

    fun trackHomeOpen() {
        analytics.trackScreenOpen(ScreenName.HOME)
    }

    fun trackMessage(message: StringBuilder) {
        analytics.trackMessage(message)
    }

    /**
     * Shows the loading state, then re-runs initialisation. doAfterTerminate puts the view back to
     * resumed after both success and error.
     */
    fun reinitApp() {
        viewState.stateLoading()

        val initObservable = interactor.reinitialize()
            .doAfterTerminate { viewState.stateResumed() }

        // On success the contact phone is saved to prefs before the view gets the new init data.
        // Errors go to proceedError, which offers reinitApp again as a retry.
        compositeDisposable.add(
            initObservable.subscribeBy(
                onError = { proceedError(it) },
                onSuccess = { init ->
                    prefs.contactPhone = init.contactPhone
                    viewState.onAppReinitialized(init)
                }
            )
        )
    }

    fun trackBasketSummary(
        articulsList: List<String>, itemAmount: Int,
        itemNameList: List<String>, itemAmountSold: Int
    ) {
        analytics.trackBasketSummary(articulsList, itemAmount, itemNameList, itemAmountSold)
    }

    fun trackStoryButton(nameStories: String, textButton: String, slideNumber: Int, depth: Int) {
        // slideNumber is sent plus one, matching the one-based numbering used by the other story
        // events.
        analytics.trackStoryButtonClick(nameStories, textButton, slideNumber.inc(), depth, PageType.toName(PageType.Main))
    }

    fun trackProductClick(position: Int, id: String, name: String) {
        analytics.trackProductClick(position, id, name)
    }

    fun trackProductView(id: String, name: String, price: Int, oldPrice: Int) {
        analytics.trackProductView(id, name, price, oldPrice)
    }

    fun trackStoriesSlide(depth: Int, nameStories: String, slideNumber: Int) {
        analytics.trackStoriesSlide(depth, nameStories, slideNumber.inc(), PageType.toName(PageType.Main))
    }

    fun trackStorySlideLeave(depth: Int, storyName: String, slideNumber: Int) {
        analytics.trackStorySlideLeave(depth, storyName, slideNumber.inc(), PageType.toName(PageType.Main))
    }

    fun trackMainPageOpen() {
        analytics.trackPageOpen(PageType.Main)
    }

    fun trackHitsShow() {
        analytics.trackHitsShow()
    }

    fun trackStoriesShow() {
        analytics.trackStoriesShow()
    }

    fun trackRetailRocketShow() {
        analytics.trackRetailRocketShow()
    }

    private fun trackPageOpened() {
        analytics.trackOrientationOpen(PageType.Main)
    }

    fun openSettings() {
        router.navigateTo(ScreensImpl.settings())
    }

    /**
     * A null link becomes an empty URL string, so navigation to the web view still happens.
     */
    fun openWebLink(link: String?) {
        router.navigateTo(ScreensImpl.webView(url = link ?: ""))
    }

    /**
     * The order line is keyed by articul, or by id when articul is null. On success the result is
     * mapped and published to addToBasketTracker. This presenter listens to that tracker in
     * initTrackers, so handleUpdateQuantity then refreshes quantities in every cached block.
     */
    fun addToBasket(product: ProductSmall, retailBlock: String? = null, fromBannerWithPins: Boolean = false) {
        product.articul?.let { articul ->
            pendingArticuls.add(articul)
        }
        // Passes 1 together with the optional recommendation block name; removeFromBasket passes
        // -1 and no block name.
        interactor.setQuantityOrder(product.articul ?: product.id, 1, retailBlock)
            .map { changeOrderUiModelMapper.toUiModel(it) }
            .subscribeBy(
                onError = {
                    proceedError(it)
                },
                onSuccess = {
                    addToBasketTracker.track(AddToBasketClick(it.orderRegistrationUiModel.toCartTrackingModel()))
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Mirrors addToBasket with -1. It publishes the same AddToBasketClick type, so the quantity
     * refresh path is the same.
     */
    fun removeFromBasket(product: ProductSmall, fromBannerWithPins: Boolean = false) {
        product.articul?.let { articul ->
            pendingArticuls.add(articul)
        }
        interactor.setQuantityOrder(product.articul ?: product.id, -1)
            .map { changeOrderUiModelMapper.toUiModel(it) }
            .subscribeBy(
                onError = {
                    proceedError(it)
                },
                onSuccess = {
                    addToBasketTracker.track(AddToBasketClick(it.orderRegistrationUiModel.toCartTrackingModel()))
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Returns a cold Completable that does nothing until it is subscribed. isSaved true means the
     * item is currently a favourite, so it is deleted; false adds it. On completion the tracker
     * receives the new state, !isSaved.
     */
    fun favorites(productId: String, articul: String?, isSaved: Boolean): Completable {
        val action = if (isSaved) {
            interactor.deleteFromFavorite(productId, articul)
        } else {
            interactor.addToFavorite(productId, articul)
        }

        return action
            .doOnComplete { favoritesTracker.track(FavoritesClick(articul, productId, !isSaved)) }
            .doOnError {
                errorHandler.handle(it, onRetry = {
                    compositeDisposable.add(favorites(productId, articul, isSaved).subscribe({}, {}))
                })
            }
    }

    /**
     * The message is chosen by the state before the change. For example, isSaved true shows the
     * removed message on success and the removal-error message on failure. On failure this message
     * is shown in addition to what errorHandler already showed inside favorites.
     */
    fun updateProductFavorite(product: ProductSmall, isSaved: Boolean) {
        compositeDisposable.add(
            favorites(product.id, product.articul, isSaved)
                .subscribe(
                    {
                        viewState.showMessage(
                            if (isSaved) {
                                R.string.msg_delete_from_favorites
                            } else {
                                R.string.msg_add_to_favorites
                            }
                        )
                        trackProductFavorite(product, isSaved)
                    },
                    {
                        viewState.showMessage(
                            if (isSaved) {
                                R.string.msg_error_delete_from_favorites
                            } else {
                                R.string.msg_error_add_to_favorites
                            }
                        )
                    }
                )
        )
    }

    /**
     * Same flow as the ProductSmall overload. It tracks through trackHitsProductClick with a copy
     * whose favorites flag is set to !isSaved.
     */
    fun updateProductFavorite(product: Hits.HitsProduct, isSaved: Boolean) {
        compositeDisposable.add(
            favorites(product.id, product.articul, isSaved)
                .subscribe(
                    {
                        viewState.showMessage(
                            if (isSaved) {
                                R.string.msg_delete_from_favorites
                            } else {
                                R.string.msg_add_to_favorites
                            }
                        )
                        trackHitsProductClick(product.copy(favorites = !isSaved))
                    },
                    {
                        viewState.showMessage(
                            if (isSaved) {
                                R.string.msg_error_delete_from_favorites
                            } else {
                                R.string.msg_error_add_to_favorites
                            }
                        )
                    }
                )
        )
    }

    /**
     * The accumulated "more products" block. getMainList creates it lazily and appends each loaded
     * page. Reads and reassignments happen inside blocksLock.
     */
    private var primaryBlock: PrimaryBlock? = null

    // Guards reads and reassignments of retailRocketBlocks and primaryBlock from background work
    private val blocksLock = Mutex()

    /**
     * The count is fetched on the IO dispatcher and written into the shared basket model. Only the
     * tracker update is moved to Main.
     */
    private fun getBasketCount() {
        val scope = presenterScope
        // The exception handler may run on a background thread, so it launches back onto Main
        // before calling proceedError, which talks to the view.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                proceedError(throwable)
            }
        }
        scope.launch(exceptionHandler + Dispatchers.IO) {
            basketGlobalModel.count = cartRepository.getCount()
            withContext(Dispatchers.Main) {
                basketCountTracker.update(basketGlobalModel)
            }
        }
    }

    /**
     * Makes four subscriptions, and every one is added to compositeDisposable. Favourite and
     * basket events come back from the trackers that this presenter's own actions publish to.
     */
    private fun initTrackers() {
        favoritesTracker.events()
            .subscribeBy(onNext = { handleUpdateFavorites(it) })
            .addTo(compositeDisposable)

        addToBasketTracker.events()
            .subscribeBy(onNext = { handleUpdateQuantity(it) })
            .addTo(compositeDisposable)

        appLifecycleTracker.events()
            .subscribeBy(onNext = { notifyAppLifecycleEvent(it) })
            .addTo(compositeDisposable)

        updateProfileTracker.updates
            .subscribeBy(onNext = { applyUpdatedProfile(it) })
            .addTo(compositeDisposable)
    }

    internal fun notifyAppLifecycleEvent(event: AppLifecycleTracker.LifecycleEvent) {
        presenterScope.launch {
            viewState.onAppLifecycleEvent(event)
        }
    }

    /**
     * Passes only the isUpdatedAuthUser flag to the view; no other part of the updated profile is
     * read here.
     */
    private fun applyUpdatedProfile(updatedProfileModel: UpdatedProfileModel) {
        viewState.onProfileUpdated(updatedProfileModel.isUpdatedAuthUser())
    }

    /**
     * Reads the favourites list from preferences on every call; nothing is cached here.
     */
    private fun readFavoriteArticuls(): List<String> {
        return prefs.favoritesList
    }

    /**
     * Runs on Default. Inside the lock, each block is replaced by a copy from copyWithFavorites,
     * and the copy's products then get their favourite flags set from prefs. Working on copies
     * means the block objects handed out earlier are not reassigned here.
     */
    internal fun handleUpdateFavorites(favoritesClick: FavoritesClick) {
        presenterScope.launch(Dispatchers.Default) {
            blocksLock.withLock {
                retailRocketBlocks = retailRocketBlocks.map { it.key to PrimaryBlock.copyWithFavorites(it.value) }.toMap()
                primaryBlock = primaryBlock?.let { PrimaryBlock.copyWithFavorites(it) }
                retailRocketBlocks.values.forEach { it.markFavoritesInBlock() }
                primaryBlock.markFavoritesInBlock()
            }
            // Banner pin products and hits are changed in place, outside the lock. A pin product
            // counts as a favourite when either its articul or its id is in the stored list.
            val bannerWithPins = initHolder.init?.bannerWithPins
            bannerWithPins?.items?.forEach { bannerItem ->
                bannerItem.pinProducts?.forEach { product ->
                    product.product.setFavorite(
                        readFavoriteArticuls().contains(product.product.articul) ||
                                readFavoriteArticuls().contains(product.product.id)
                    )
                }
            }
            markHitsFavorites()
            // Only the banner data and the original click go to the view. The rebuilt
            // recommendation and main-list blocks are not sent from this method.
            withContext(Dispatchers.Main) {
                viewState.updateFavorites(bannerWithPins, favoritesClick)
            }
        }
    }

    /**
     * Changes each hit product in place. The match key is (articul ?: id) converted to a string,
     * so an id is compared only when articul is null. Returns the same Hits object, or null when
     * init or hits is missing.
     */
    private fun markHitsFavorites(): Hits? {
        val hits = initHolder.init?.hits
        hits?.products?.forEach { product ->
            product.setFavorites(
                readFavoriteArticuls().find { it == (product.articul ?: product.id).toString() } != null
            )
        }
        return hits
    }

    /**
     * Runs on Default, with the whole rebuild inside the lock. First every block and the banner
     * are replaced by quantity-reset copies. Then the response's cart, if any, is merged into
     * basketGlobalModel. Finally each cart item's quantity is written onto the matching products.
     */
    internal fun handleUpdateQuantity(addToBasketClick: AddToBasketClick) {
        presenterScope.launch(Dispatchers.Default) {
            blocksLock.withLock {
            retailRocketBlocks = retailRocketBlocks.map { it.key to PrimaryBlock.copyWithQuantityReset(it.value) }.toMap()

            primaryBlock = primaryBlock?.let { PrimaryBlock.copyWithQuantityReset(it) }

            // The reset banner copy is written back into initHolder.init, so later readers of the
            // shared init data see the rebuilt banner.
            val bannerPin = initHolder.init?.bannerWithPins?.let { BannerWithPins.copyWithQuantityReset(it) }
            initHolder.init?.bannerWithPins = bannerPin

            addToBasketClick.productResponse?.cart?.let(basketGlobalModel::map)

            // Only the first matching product per block, and per banner item, gets the quantity.
            // For example, a cart item with articul "A" and quantity 3 sets 3 on the first "A" in
            // each list. Products not in the cart keep what the reset copy gave them.
            basketGlobalModel.items.forEach { cartItem ->
                retailRocketBlocks.values.forEach { it.applyBasketItemToBlock(cartItem) }

                primaryBlock.applyBasketItemToBlock(cartItem)

                bannerPin?.items?.forEach { bannerItem ->
                    bannerItem.pinProducts?.firstOrNull { it.product.articul == cartItem.articul }
                        ?.apply {
                            product.modelForBasket.setQuantity(cartItem.quantity)
                        }
                }
            }
            }
            // Only the rebuilt banner goes to the view, on Main.
            withContext(Dispatchers.Main) {
                viewState.updateQuantities(bannerPin)
            }
        }
    }

    fun trackHitsProductClick(product: Hits.HitsProduct) {
        // Falls back to a fixed Russian label when the hits title is null or empty, so blockName
        // is never null or empty.
        val title = if (initHolder.init?.hits?.title.isNullOrEmpty()) {
            "блок товары-герои"
        } else {
            initHolder.init?.hits?.title
        }
        // isFavorite is sent as the negation of the product's favorites flag.
        analytics.trackFavorite(
            productId = product.id,
            productName = product.name,
            articul = product.articul.toString(),
            price = product.prices.new,
            oldPrice = product.prices.old,
            isFavorite = !product.favorites,
            page = PageType.Main,
            blockName = title,
            lineName = "hits"
        )
    }

    fun trackProductFavorite(product: ProductSmall, isRemove: Boolean) {
        // isFavorite is taken from the product's current favorites flag, and position is always
        // sent as null.
        analytics.trackFavorite(
            productId = product.id,
            productName = product.name,
            categoryId = product.categoryId,
            categoryName = product.categoryTitle,
            articul = product.articul.toString(),
            price = product.prices.new,
            oldPrice = product.prices.old,
            isFavorite = product.favorites,
            rating = product.rating,
            position = null,
            page = PageType.Main
        )
    }

    /**
     * The position is sent one-based: index 2 is reported as 3. bannerNumber must be a valid
     * index, or List.get throws. A missing banner list or id sends an empty string.
     */
    fun trackBannerClick(bannerNumber: Int) {
        val positionNext = bannerNumber + 1
        val id = initHolder.init?.bannerWithPins?.items?.get(bannerNumber)?.id
        analytics.trackBannerWithPinsClick(positionNext, id.orEmpty())
    }

    fun trackMiniCartPinClick(product: ProductSmall, bannerId: String) {
        // The pin-banner block title, or null, goes into the analytics model as main_banner, with
        // a fixed list name for pin mini-cart clicks.
        val title = initHolder.init?.bannerWithPins?.title
        analytics.trackMiniCartClick(
            product.toAnalyticsModel(
                isRecommendation = false,
                listName = "main_pin_mini_cart",
                main_banner = title,
                productsBannerId = bannerId
            )
        )
    }

    /**
     * Same indexing as trackBannerClick: a one-based position, an empty id when none is found, and
     * an exception when the index is out of range.
     */
    fun trackBannerShow(bannerNumber: Int) {
        val positionNext = bannerNumber + 1
        val id = initHolder.init?.bannerWithPins?.items?.get(bannerNumber)?.id
        analytics.trackBannerWithPinsShow(positionNext, id.orEmpty())
    }

    fun trackBannerMiniClick(miniBanner: BannerMini) {
        // Compares the clicked banner against the first and last entries with equality. `when`
        // stops at the first match, so a one-element list only ever reports the first-banner
        // event. Middle banners and an empty list report nothing.
        presenterScope.launch(Dispatchers.IO) {
            initHolder.init?.bannersMini?.let { bannersMini ->
                when (miniBanner) {
                    bannersMini.firstOrNull() -> analytics.trackFirstMiniBannerClick()
                    bannersMini.lastOrNull() -> analytics.trackLastMiniBannerClick(miniBanner.link.orEmpty())
                }
            }
        }
    }

    /**
     * Loads one page on IO and waits for the Single. Page 0 is not tracked; later pages are. The
     * page gets the current basket quantities, is appended to primaryBlock under the lock, and the
     * page alone is returned.
     */
    suspend fun getMainList(list: Int, page: Int): List<ProductSmall>? = withContext(Dispatchers.IO) {
        try {
            val products = interactor.getMainProducts(list, page).await()
            if (page > 0) {
                analytics.trackMainListPage(page)
            }

            basketGlobalModel.items.forEach { item -> products.applyBasketItemToProducts(item) }

            blocksLock.withLock {
            // The block is created once, with an empty id and the localized "more products" title.
            // For example, two pages of 20 items leave 40 products in primaryBlock while each call
            // returns only its own 20.
            if (primaryBlock == null) {
                primaryBlock = PrimaryBlock("", resourceManager.getString(R.string.more_products), emptyList())
            }
            val contents = mutableListOf<ProductSmall>().apply {
                addAll(primaryBlock?.contents.orEmpty())
                addAll(products)
            }
            primaryBlock = primaryBlock?.copy(contents = contents)
            }
            products
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                errorHandler.handle(e)
            }
            null
        }
    }

    /**
     * The callback is used only on failure; on success the goods lambda receives a fresh list
     * holding the fetched items.
     */
    fun getProductsShort(
        productIds: ArrayList<String>,
        callback: GetGoodsDataCallback,
        goods: (List<GoodsItemData>) -> Unit
    ) {
        val list = arrayListOf<GoodsItemData>()
        compositeDisposable.add(
            interactor.getProductsShort(productIds)
                .subscribeBy(
                    onError = {
                        callback.onError()
                        proceedError(it)
                    },
                    onSuccess = { items ->
                        list.addAll(items)
                        goods(list)
                    }
                )
        )
    }

    /**
     * Clears the old listener before setting the new one. Only ProductSmall selections open the
     * product screen; any other selected type is ignored.
     */
    fun initItemSelection() {
        itemSelectionResult.setOnChangeListener(null)
        itemSelectionResult.setOnChangeListener {
            if (it is ProductSmall) {
                openProductFromItem(it.articul, it.id)
            }
        }
    }

    private fun openProductFromItem(articul: String?, id: String?) {
        analytics.trackScreenOpen(ScreenName.HOME)
        router.navigateTo(ScreensImpl.product(vendorCode = articul, id = id, pageType = PageType.Main))
    }

    fun clearItemSelectionListener() {
        itemSelectionResult.setOnChangeListener(null)
    }

    private fun trackSkipAction() {
        analytics.trackUpdateReminderSkip()
    }

    private fun trackCloseAction() {
        analytics.trackUpdateReminderClose()
    }

    /**
     * Stores the current time, which checkUpdateReminder measures from; the argument only chooses
     * which analytics event is sent.
     */
    fun onPopupClosed(close: Boolean) {
        prefs.setUpdateReminderTime(System.currentTimeMillis())
        if (close) {
            trackCloseAction()
        } else {
            trackSkipAction()
        }
    }

    fun openOrientationScreen(orientation: Int) {
        trackPageOpened()
        router.navigateTo(ScreensImpl.orientation(orientation, PageType.Main))
    }

    // region openers
    fun openSearch(query: String = "") {
        analytics.trackSearchOpen(PageType.Main)
        router.navigateTo(ScreensImpl.search(query, PageType.Main))
    }

    fun openProductScreen(
        articul: String? = null,
        id: String? = null,
        retailType: RetailRocketType? = null,
        blockName: String? = null,
        pinSource: String? = null,
        source: PageType = PageType.Main,
        blockId: String? = null
    ) {
        router.navigateTo(
            ScreensImpl.product(
                vendorCode = articul,
                id = id,
                pageType = source,
                retailRocketType = retailType,
                productSource = pinSource,
                blockName = blockName,
                blockId = blockId
            )
        )
    }

    /**
     * The list must really be an ArrayList, or the cast throws ClassCastException. Results use no
     * filters and popular sorting.
     */
    fun openProductsList(
        title: String,
        articulsOrIds: Pair<Boolean, List<String>>
    ) {
        router.navigateTo(
            ScreensImpl.productsList(
                title = title,
                filterMap = hashMapOf(),
                sortParams = SortParams.POPULAR,
                articuls = articulsOrIds.second as ArrayList<String>
            )
        )
    }

    /**
     * A stored time of 0 or less counts as never shown, so the reminder appears. Otherwise it
     * appears only when strictly more than the interval has passed. For example, a stored 1,000
     * and a current 604,801,001 gives 604,800,001 and shows it; exactly 604,800,000 does not.
     */
    fun checkUpdateReminder() {
        val previousDateMillis = prefs.getUpdateReminderTime()
        val millisPassed = System.currentTimeMillis() - previousDateMillis

        if (previousDateMillis > 0L) {
            if (millisPassed > UPDATE_REMINDER_INTERVAL_MILLIS) {
                viewState.showUpdateReminder()
            }
        } else {
            viewState.showUpdateReminder()
        }
    }

    /**
     * Shows the onboarding only when it has not been marked as shown and at least two sessions are
     * counted. This method does not mark it as shown.
     */
    fun checkInAppStoriesOnBoarding(): Job = presenterScope.launch {
        if (!prefs.isInAppStoriesOnBoardingShown()) {
            if (prefs.countSessions >= 2) {
                viewState.showInAppStoriesOnBoarding()
            }
        }
    }

    /**
     * The catalog open is always tracked first. "parentCategory" goes to the category list, "room"
     * goes to the room screen, and any other type, including the default, opens the products list
     * with the given filters and sorting.
     */
    fun openCatalog(
        id: String?,
        title: String,
        filterMap: HashMap<String, String> = hashMapOf(),
        sortBy: SortParams = SortParams.POPULAR,
        type: String = "category"
    ) {
        analytics.trackCatalogOpen(id, title)

        if (type == "parentCategory") {
            router.navigateTo(
                ScreensImpl.categories(
                    parentCategoryId = id,
                    parentCategoryTitle = title,
                    type = CatalogCategories.CATEGORIES
                )
            )
        } else if (type == "room") {
            router.navigateTo(
                ScreensImpl.room(
                    roomId = id,
                    roomTitle = title,
                    fromMainScreen = true
                )
            )
        } else {
            router.navigateTo(
                ScreensImpl.productsList(
                    categoryIds = id,
                    filterMap = filterMap,
                    sortParams = sortBy
                )
            )
        }
    }

    /**
     * Opens the products list with a fixed Russian title and asks it to scan the given image file.
     */
    fun openImageSearch(imageFile: File) {
        router.navigateTo(
            ScreensImpl.productsList(
                title = "Результаты поиска",
                filterMap = hashMapOf(),
                fromImage = imageFile,
                needToScanImage = true
            )
        )
    }

    /**
     * Same resolution as processStoriesUrl, but both fallbacks go to openLandingLink. That in turn
     * falls back to the web view when the link has no landing path.
     */
    fun toLink(link: String?, openBlock: LandingOpenBlock) {
        compositeDisposable.add(
            getUniversalLink
                .fetchUniversalLink(link)
                .subscribeBy(
                    onError = {
                        openLandingLink(link, openBlock)
                    },
                    onSuccess = { deeplink ->
                        if (deeplinkService.universalLink(deeplink, true)) {
                            viewState.onUniversalLinkOpened()
                        } else {
                            openLandingLink(link, openBlock)
                        }
                    }
                )
        )
    }

    /**
     * A link with a landing path opens the landing screen for that block. A null link or one
     * without a landing path opens as a web link.
     */
    fun openLandingLink(link: String?, openBlock: LandingOpenBlock) {
        val landingId = link.getLandingPath()
        landingId?.let {
            router.navigateTo(ScreensImpl.landing(it, openBlock))
        } ?: openWebLink(link)
    }

    fun showBlock(model: Block) {
        viewState.showBlock(model)
    }

    fun trackSearchQuery(name: String) {
        analytics.trackSearchQuery(name)
    }
    // endregion

    // region retail block
    fun getRetailRocketProducts() {
        interactor
            .getRetailRocketList()
            .doOnError { viewState.showRetailRocketBlocks(retailRocketBlocks) }
            .map { models ->
                models.forEach { it.products.markFavoritesInList() }
                models
            }
            .map { models ->
                basketGlobalModel.items.forEach { cartItem ->
                    models.forEach { retailRocketModel ->
                        retailRocketModel.products.applyBasketItemToProducts(cartItem)
                    }
                }
                models
            }
            .subscribeBy(
                onError = { error ->
                    errorHandler.handle(error, onRetry = { getRetailRocketProducts() })
                },
                onSuccess = { list ->
                    retailRocketBlocks =
                        list.associate { retailItem -> retailItem.id to primaryBlockMapper.toPrimaryBlock(retailItem) }
                    viewState.showRetailRocketBlocks(retailRocketBlocks)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * A null block or null contents is a no-op, because the safe call passes null to the list
     * extension.
     */
    private fun PrimaryBlock?.applyBasketItemToBlock(cartItem: BasketGlobalModel.Item) =
        this?.contents.applyBasketItemToProducts(cartItem)

    private fun PrimaryBlock?.markFavoritesInBlock() = this?.contents.markFavoritesInList()

    /**
     * Only the first product whose articul, or id when articul is null, equals the cart item's
     * articul gets the quantity. Later duplicates in the same list are left unchanged.
     */
    private fun List<ProductSmall>?.applyBasketItemToProducts(cartItem: BasketGlobalModel.Item) {
        this?.firstOrNull { (it.articul ?: it.id).toString() == cartItem.articul }?.setQuantity(cartItem.quantity)
    }

    /**
     * Sets every product's flag to true or false from the stored list. It reads preferences once
     * per product, so the flags match the stored list at the time of the call.
     */
    private fun List<ProductSmall>?.markFavoritesInList() {
        this?.forEach { productSmall ->
            productSmall.setFavorites(readFavoriteArticuls().any { (productSmall.articul ?: productSmall.id) == it })
        }
    }
    // endregion

    internal fun proceedError(throwable: Throwable) {
        // Used by the basket, reinit and short-product paths. It passes an empty action and a
        // reinitApp action to the error handler, so a failed reinit can lead to another reinit.
        errorHandler.handle(throwable, { }, { reinitApp() })
    }
}
