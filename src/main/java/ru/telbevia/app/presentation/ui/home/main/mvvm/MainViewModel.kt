/*
 * Drives the home screen: it builds the paged list of home blocks, keeps a MainState of bonus
 * balance, city, cart quantities and orders, and turns each view event into navigation, a use-case
 * call or an analytics event. Content comes from a Pager whose source calls getMainContent page by
 * page, and the latest PagingData is copied into the state as blocks. Collectors started in the
 * init block keep the state in sync with profile updates, cart additions, favourites changes and
 * city changes. Most network calls are launched in viewModelScope with a CoroutineExceptionHandler
 * that reports failures through errorHandler on the main thread. MainViewModelFactory and its
 * nested Factory only pass the same dependencies through to the constructor.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.global.network.model.ScannerResultModel
import ru.telbevia.app.data.global.network.model.orders.MyOrdersMainShortResponse
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.screens.menu.GetProductShortUseCase
import ru.telbevia.app.domain.useCase.bonus.GetBonusBalanceUseCase
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase
import ru.telbevia.app.domain.useCase.favorites.UpdateProductFavoriteUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.domain.useCase.location.GetLocationByCoordinatesUseCase
import ru.telbevia.app.domain.useCase.location.GetLocationsMainUseCase
import ru.telbevia.app.domain.useCase.main.GetInitUseCase
import ru.telbevia.app.domain.useCase.main.GetMainBlocksUseCase
import ru.telbevia.app.domain.useCase.main.GetMainHeaderUseCase
import ru.telbevia.app.domain.useCase.main.GetMainOrdersUseCase
import ru.telbevia.app.domain.useCase.main.RecoBlockSeenUseCase
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance.LoyaltyCardBalanceUseCase
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCart
import ru.telbevia.app.presentation.ui.home.main.MainActions
import ru.telbevia.app.presentation.ui.home.main.MainEvents
import ru.telbevia.app.presentation.ui.home.main.MainState
import ru.telbevia.app.presentation.ui.home.main.paging.HomePagingSource
import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.core_ui.getLandingPath
import ru.telbevia.core_ui.isNotControlGroup
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.BannerMini
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.MainInspiration
import ru.telbevia.domain.models.domain.MainOrder
import ru.telbevia.domain.models.domain.MainOrdersModel
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.RetailSource
import ru.telbevia.domain.models.domain.ScreenName
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.TurnNotificationsState
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

/**
 * Screen model for the home tab. The initial MainState reads the A/B flags and city id from prefs
 * and seeds quantityList from the current basket. toMap keeps the last quantity when an articul
 * appears twice, so basket items (A,1),(A,3) give {A=3}. blocks starts as empty PagingData until
 * homeFlow emits its first page.
 */
class MainViewModel(
    internal val router: Router,
    private val profileGlobal: ProfileGlobal,
    internal val updateProductFavoriteUseCase: UpdateProductFavoriteUseCase,
    internal val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val getMainBlocksUseCase: GetMainBlocksUseCase,
    private val getMainHeaderUseCase: GetMainHeaderUseCase,
    internal val getBonusBalanceUseCase: GetBonusBalanceUseCase,
    internal val loyaltyCardBalanceUseCase: LoyaltyCardBalanceUseCase,
    internal val getProductShortUseCase: GetProductShortUseCase,
    internal val getCartItemsUseCase: GetCartItemsUseCase,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    internal val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    internal val getLocationByCoordinatesUseCase: GetLocationByCoordinatesUseCase,
    internal val getLocationsMainUseCase: GetLocationsMainUseCase,
    internal val changeLocationUseCase: ChangeLocationUseCase,
    private val getMainOrdersUseCase: GetMainOrdersUseCase,
    private val recoBlockSeenUseCase: RecoBlockSeenUseCase,
    internal val getInitUseCase: GetInitUseCase,
    internal val basketGlobalModel: BasketGlobalModel,
    private val addToBasketTracker: SharedDataNotifier<*>,
    private val basketCountNotifier: SharedDataNotifier<*>,
    private val favoritesNotifier: SharedDataNotifier<*>,
    private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
    internal val prefs: PreferenceStorage,
    internal val analytics: Analytics,
    internal val errorHandler: UiErrorHandler,
    private val errorHelper: ErrorHandler,
    internal val deeplinkService: DeeplinkService,
    private val updateProfileTracker: UpdateProfileTracking,
    internal val cartRepository: CartRepository,
    private val initHolder: InitHolder,
    private val dispatchers: DispatcherProvider,
    internal val sessionManager: SessionManager,
    private val resourceManager: ResourceManager,
    private val screens: Screens
) : BaseFlowViewModel<MainState, MainActions, MainEvents>(
    MainState(
        cartAbChangePopup = prefs.cartAbChangePopup == "C",
        isAbYandexEnabled = prefs.abYandex == "C",
        isAbSberBnplEnabled = prefs.abSberBnpl.isNotControlGroup(),
        cityId = prefs.cityId,
        blocks = PagingData.empty<Any>(),
        orderModel = MainOrdersModel(),
        quantityList = basketGlobalModel.items.map { it.articul to it.quantity }.toMap().toMutableMap()
    )
) {
    // Page key used for analytics, as the navigation source and as the key into
    // prefs.notificationStates. Kotlin runs property initialisers and init blocks in the order
    // they appear, so this and homeFlow must stay above the init block that reads them.
    private val pageType = PageType.Main

    // Paged home content: the first load asks for 1 item and later loads for 4. Each new paging
    // source calls getMainContent with the page it is asked for. cachedIn keeps the loaded pages
    // in viewModelScope, so collecting the flow again reuses them and does not reload.
    private val homeFlow = Pager(
        config = PagingConfig(pageSize = 4, initialLoadSize = 1),
        pagingSourceFactory = {
            HomePagingSource { page ->
                getMainContent(page)
            }
        }
    ).flow.cachedIn(viewModelScope)

    // Startup order: the collectors start first, then basket, city, header and bonus loading
    // begin, and a content refresh is requested. Each of these calls launches or dispatches and
    // then returns, so they do not wait for one another.
    init {
        // Starts the listeners before anything else, so no state update they produce happens
        // before the homeFlow collector is running.
        initTrackers()
        checkBasketCount()
        getCityInfo()
        loadHeaderInfo()
        getProfileBonusBalance()
        // Requests a content refresh from the view through an action. This model does not reload
        // the pager directly.
        dispatchAction(MainActions.RefreshContent)
        trackProfile()
    }

    // Subscribes to every source that can change home data for the life of the ViewModel. The Rx
    // subscription goes into compositeDisposable. The flow collectors run in viewModelScope and
    // stop when that scope is cancelled.
    private fun initTrackers() {
        compositeDisposable += updateProfileTracker.updates.subscribeBy(
            onNext = {
                if (prefs.bonusHistoryRedesign != "B") {
                    getProfileBonusBalance()
                }
                dispatchAction(MainActions.RefreshContent)
            }
        )
        viewModelScope.launch {
            // The emitted value is ignored. On every emission quantityList is rebuilt from
            // basketGlobalModel, so the badges follow the shared basket and not the notifier
            // payload.
            addToBasketTracker.flow.collect {
                updateState { state ->
                    state.copy(
                        quantityList = basketGlobalModel.items
                            .map { item -> item.articul to item.quantity }
                            .toMap()
                            .toMutableMap()
                    )
                }
            }
        }
        viewModelScope.launch {
            favoritesNotifier.flow.collect {
                dispatchAction(MainActions.RefreshContent)
            }
        }
        viewModelScope.launch {
            // Every city change goes through handleUpdateCity, which applies the new location and
            // then updates the state.
            cityChangeModelNotifier.flow.collect(::handleUpdateCity)
        }
        viewModelScope.launch {
            // collectLatest drops the work for an older PagingData as soon as a newer one arrives,
            // and blocks always holds the most recent one.
            homeFlow.collectLatest { pagingData ->
                updateState { state -> state.copy(blocks = pagingData) }
            }
        }
    }

    // Loads one page of home blocks on the io dispatcher and waits for it. Besides returning the
    // blocks, it looks at the first NewStocksModel, MainOrdersModel and MainInspiration block: the
    // first is tracked, the second starts an orders load and the third stores its title in prefs.
    // Later blocks of the same type are not inspected.
    internal suspend fun getMainContent(page: Int): List<DiffableValue> =
        viewModelScope.async(dispatchers.io) {
            try {
                val blocks = getMainBlocksUseCase.getMainBlocks(page)
                blocks.firstOrNull { it.value is NewStocksModel }?.value?.let {
                    trackNewStocks(it as NewStocksModel)
                }
                // The block's own model goes into the state at once as the orders placeholder.
                // loadOrders then replaces it with the orders fetched from the server. That fetch
                // runs in its own coroutine, so this page is returned without waiting for it.
                blocks.firstOrNull { it.value is MainOrdersModel }?.value?.let { orders ->
                    updateState { state -> state.copy(orderModel = orders as MainOrdersModel) }
                    loadOrders()
                }
                blocks.firstOrNull { it.value is MainInspiration }?.value?.let {
                    prefs.lastTitleInspirations = (it as MainInspiration).title
                }
                blocks
            } catch (e: Exception) {
                trackError("error_main", e)
                throw e
            }
        }.await()

    // Fetches bonus cards for the profile phone and shows the largest active balance. Cards with
    // balances 100 and 250 give 250. A null or empty card list gives null. Any exception goes to
    // the handler, which shows it on the main dispatcher.
    private fun getProfileBonusBalance(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(dispatchers.main) { errorHandler.showError(throwable) }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val balance = getBonusBalanceUseCase.getBonusBalance(profileGlobal.phone)
            updateState { state ->
                state.copy(profileInfo = state.profileInfo.copy(bonusBalance = balance.cards?.maxByOrNull { it.activeBalance }?.activeBalance))
            }
        }
    }

    // True only when profileGlobal.cardData is neither null nor empty. toBonusCards uses it to
    // choose between the cards screen and authorisation.
    private fun hasCardData() =
        !profileGlobal.cardData.isNullOrEmpty()

    // Sets up the city header. A stored non-empty cityId shows the stored city name. Otherwise it
    // records that no city is selected, clears the loading flag and asks the view either to choose
    // a city or to check geo permission.
    private fun getCityInfo() {
        val city = prefs.cityId
        if (!city.isNullOrEmpty()) {
            updateState { state ->
                state.copy(
                    profileInfo = state.profileInfo.copy(isLoadingCity = false, cityName = prefs.cityName)
                )
            }
            return
        }
        analytics.trackCityNotSelected(true)
        updateState { state ->
            state.copy(profileInfo = state.profileInfo.copy(isLoadingCity = false))
        }
        // needChooseCity is reset before ChooseCity is dispatched, so city selection is requested
        // only once. On later starts with no city the flow falls through to CheckGeoPermission.
        if (prefs.needChooseCity) {
            prefs.needChooseCity = false
            dispatchAction(MainActions.ChooseCity)
            return
        }
        dispatchAction(MainActions.CheckGeoPermission)
    }

    // Asks for the InAppStory onboarding only when it has not been marked as shown and at least
    // two sessions are counted. With countSessions = 1 nothing happens. This method does not set
    // the shown flag itself.
    private fun checkInAppStoriesOnBoarding(): Job =
        viewModelScope.launch {
            if (!prefs.isInAppStoriesOnBoardingShown && prefs.countSessions >= 2) {
                dispatchAction(MainActions.ShowInAppStoriesOnBoarding)
            }
        }

    // Decides whether to offer turning notifications on. A saved CLOSED state always blocks it.
    // With no saved record, lastTime falls back to 0, which counts as "never suggested" and
    // returns true.
    private fun isNotificationSuggestNeeded(): Boolean {
        if (prefs.notificationStates[pageType]?.state == TurnNotificationsState.NotificationStates.CLOSED) return false
        val lastTime = prefs.notificationStates[pageType]?.lastSuggestTime ?: 0L
        val difference = System.currentTimeMillis() - lastTime
        // Suggest again only two days after the previous suggestion
        return if (lastTime > 0L) difference > 172800000L else true
    }

    // Loads the header through its use case. The result is not used here, and any failure is shown
    // through errorHandler.
    private fun loadHeaderInfo() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        viewModelScope.launch(exceptionHandler + dispatchers.main) {
            getMainHeaderUseCase.getMainHeader()
        }
    }

    /**
     * Удаление товара из корзины.
     */
    private fun removeFromBasket(product: ProductSmall, fromBannerWithPins: Boolean): Job {
        // The new quantity is one less than the current one. A product with quantity 3 sends 2,
        // and quantity 1 sends 0. The returned cart is pushed to cartRepository so that other
        // screens see the change.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val cart = changeCartItemsQuantityUseCase.changeCartItemsQuantity(
                listOf(AddCartItemsRequest(id = product.id, article = product.articul, quantity = product.quantity - 1))
            )
            cartRepository.notifyCart(cart.toCartUiModel())
        }
    }

    /**
     * Обновление статуса избранного у товара.
     */
    internal fun updateProductFavorite(
        product: ProductSmall,
        isRemove: Boolean,
        blockTitle: String?,
        recomBlockId: String? = null,
        recoSource: String? = null
    ): Job {
        // Guests get no request and no tracking. For a logged-in user, the click is tracked only
        // after updateFavorite returns without throwing.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            if (prefs.isLogged) {
                updateProductFavoriteUseCase.updateFavorite(product.id, product.articul, isRemove)
                trackRecoProductClick(product, blockTitle, recomBlockId, recoSource)
            }
        }
    }

    /**
     * Добавление товара в корзину.
     */
    internal fun addToBasket(
        product: ProductSmall,
        retailBlock: String? = null,
        blockName: String? = null,
        fromBannerWithPins: Boolean = false,
        recoSource: String? = RetailSource.RR.value
    ): Job {
        // Always adds exactly one unit. After cartRepository is notified, the basket size, total
        // and articuls are read from basketGlobalModel for the analytics event.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val cart = addCartItemsUseCase.addCartItems(listOf(AddCartItemsRequest(id = product.id, article = product.articul, quantity = 1)))
            cartRepository.notifyCart(cart.toCartUiModel())
            // Banner-with-pins additions are tracked instead by trackAddToBasket in obtainEvent,
            // which sends the banner id and title.
            if (!fromBannerWithPins) {
                trackRetailBasketAdd(
                    product,
                    basketGlobalModel.count,
                    basketGlobalModel.totalPrice,
                    basketGlobalModel.items.map { it.articul },
                    retailBlock,
                    blockName,
                    recoSource
                )
            }
        }
    }

    // One-time snackbar: the flag is stored before the action is dispatched, so later calls do
    // nothing.
    private fun showAtmosphereSnackIfNeeded() {
        if (!prefs.isAtmosphereHomeSnackShowed) {
            prefs.isAtmosphereHomeSnackShowed = true
            dispatchAction(MainActions.ShowAtmosphereSnack)
        }
    }

    // Opens the scanner on the activity router and listens for its result under the key
    // "ARG_ARTICUL". Any result that is not a ScannerResultModel is ignored. A scanned product
    // opens its details screen with the main page as the source.
    private fun openBarcodeScanner(activityRouter: Router, orientation: Int) {
        trackMainOpened()
        activityRouter.navigateTo(screens.toLockedOrientationScreen(orientation, pageType))
        activityRouter.setResultListener("ARG_ARTICUL") { result ->
            if (result is ScannerResultModel) {
                trackHomeScreenOpened()
                openProductDetailsById(result.articul, result.productId)
            }
        }
    }

    // Calls changeLocation with an empty id. getLocation with a null id makes the same call, only
    // on the IO dispatcher instead of the main one.
    private fun setDefaultLocation(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        return viewModelScope.launch(exceptionHandler + dispatchers.main) {
            changeLocationUseCase.changeLocation("")
        }
    }

    private fun trackHomeScreenOpened() {
        analytics.trackScreenView(ScreenName.HOME.value)
    }

    // Resolves a location from coordinates. The result is not used in this class, and failures are
    // shown through errorHandler.
    private fun getCityByCoordinates(latitude: Double, longitude: Double): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            getLocationByCoordinatesUseCase.getLocationByCoordinates(latitude, longitude)
        }
    }

    private fun toSelectLocation(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        return viewModelScope.launch(exceptionHandler + dispatchers.main) {
            router.navigateTo(screens.toShopLocationScreen(isFirstEntry = false, fromSplash = false, fromSettings = false))
        }
    }

    // citySelectionType is not passed on. Only locationsId reaches changeLocation, and null is
    // sent as an empty string.
    internal fun getLocation(locationsId: String? = null, citySelectionType: CitySelectionType): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            changeLocationUseCase.changeLocation(locationsId.orEmpty())
        }
    }

    // The state is updated with ConfirmLocationApplied only after changeLocation returns. If it
    // throws, the state stays as it was and the error is shown.
    private fun confirmLocation(cityChangeModel: CityChangeModel): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            changeLocationUseCase.changeLocation(cityChangeModel.cityId)
            updateState(ConfirmLocationApplied(this@MainViewModel, cityChangeModel))
        }
    }

    // Marks the main page as the last screen closed before navigating to search. searchWord
    // defaults to empty when the search bar is tapped.
    private fun openSearchResults(searchWord: String = "") {
        analytics.trackLastScreenClosed(pageType)
        router.navigateTo(screens.toSearchProductScreen(searchWord, pageType))
    }

    // A null orderId or orderUID is sent as an empty string. The arguments are positional, so
    // their order must match toOrderDetailScreen.
    private fun openOrderDetails(order: MainOrder) {
        router.navigateTo(
            screens.toOrderDetailScreen(
                order.orderId.orEmpty(),
                "",
                order.orderUID.orEmpty(),
                "",
                true,
                PageType.Main,
                order.title
            )
        )
    }

    // Reloads init data and then requests a content refresh. The refresh is dispatched only if
    // getInit returns without throwing. On failure the error is shown and the content is left as
    // it was.
    private fun reinitMain() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        viewModelScope.launch(exceptionHandler + dispatchers.main) {
            getInitUseCase.getInit()
            dispatchAction(MainActions.RefreshContent)
        }
    }

    // Opens product details with the tracking context of the block the product came from. A null
    // recoSource falls back to the RR source value, both in the default parameter and in the call.
    private fun openProductDetails(
        articul: String? = null,
        id: String? = null,
        retailType: RetailRocketType? = null,
        recoSource: String? = RetailSource.RR.value,
        blockName: String? = null,
        pinSource: String? = null,
        source: PageType = pageType,
        blockId: String? = null
    ) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = source,
                retailType = retailType,
                retailSource = recoSource ?: RetailSource.RR.value,
                pinSource = pinSource,
                blockName = blockName,
                blockId = blockId
            )
        )
    }

    // Simplified product opening used after a barcode scan. It passes only the identifiers and the
    // main page as the source.
    private fun openProductDetailsById(articul: String?, id: String?) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = pageType
            )
        )
    }

    private fun trackFavoritesSnackClick(
        itemId: String?,
        itemName: String?,
        categoryId: String?,
        categoryName: String?
    ) {
        analytics.trackItemScreen(itemId, itemName, categoryId, categoryName, PageType.Main)
    }

    private fun openSearchByPhoto(imageFile: File) {
        router.navigateTo(
            screens.toProductsScreen(
                title = "Результаты поиска",
                filterMap = HashMap(),
                file = imageFile
            )
        )
    }

    // Turns a short orders response into the block model. All null and empty handling is in
    // buildOrdersModel.
    private fun MyOrdersMainShortResponse.mapOrdersResponse(): MainOrdersModel =
        orders.buildOrdersModel()

    // Chooses the target screen from categoryType. "parentCategory" opens subcategories of the
    // catalog, "room" opens room subcategories, and any other value opens the product list with
    // params and sortType. Null ids or names become empty strings for the two subcategory screens.
    // params is copied into a new map for the product list.
    private fun openCategory(
        categoryId: String?,
        categoryName: String?,
        params: HashMap<String, String> = HashMap(),
        sortType: SortParams = SortParams.POPULAR,
        categoryType: String = "category"
    ) {
        when (categoryType) {
            "parentCategory" -> {
                router.navigateTo(
                    screens.toSubcategoriesScreen(
                        categoryId.orEmpty(),
                        categoryName.orEmpty(),
                        catalogCategory = CatalogCategories.CATEGORIES
                    )
                )
            }

            "room" -> {
                router.navigateTo(
                    screens.toRoomSubcategoriesScreen(
                        categoryId.orEmpty(),
                        categoryName.orEmpty()
                    )
                )
            }

            else -> {
                router.navigateTo(
                    screens.toProductsScreen(
                        id = categoryId,
                        filterMap = HashMap<String, Any>(params),
                        sortBy = sortType
                    )
                )
            }
        }
    }

    // Resolves a story link into a universal link and lets deeplinkService handle it. If it is
    // handled, OpenDeeplink is dispatched. If it is not handled, or any step throws, the same url
    // opens in the web screen, so a resolution failure still opens a page.
    private fun processStoriesUrl(url: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch(Dispatchers.Main) { openWebPage(url) }
        }
        viewModelScope.launch(exceptionHandler + dispatchers.main) {
            if (deeplinkService.universalLink(getUniversalLinkUseCase.getUniversalLink(url), true)) {
                dispatchAction(MainActions.OpenDeeplink)
            } else openWebPage(url)
        }
    }

    // Same flow as processStoriesUrl for banner and block links: a deeplink when possible,
    // otherwise the web page, and also the web page when resolution fails.
    private fun toLink(link: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch(Dispatchers.Main) { openWebPage(link) }
        }
        viewModelScope.launch(exceptionHandler + dispatchers.main) {
            if (deeplinkService.universalLink(getUniversalLinkUseCase.getUniversalLink(link), true)) {
                dispatchAction(MainActions.OpenDeeplink)
            } else openWebPage(link)
        }
    }

    // Variant for links that may lead to a landing. A null link is looked up as an empty string.
    // When there is no deeplink, or resolution fails, openLandingOrLink decides between the
    // landing screen and the web page.
    private fun toLink(link: String?, openBlock: LandingOpenBlock) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch(Dispatchers.Main) { openLandingOrLink(link, openBlock) }
        }
        viewModelScope.launch(exceptionHandler + dispatchers.main) {
            if (deeplinkService.universalLink(getUniversalLinkUseCase.getUniversalLink(link.orEmpty()), true)) {
                dispatchAction(MainActions.OpenDeeplink)
            } else openLandingOrLink(link, openBlock)
        }
    }

    // Opens the landing screen when getLandingPath returns a path for the link. Otherwise it opens
    // the link as a web page.
    private fun openLandingOrLink(link: String?, openBlock: LandingOpenBlock) {
        link.getLandingPath()?.let {
            router.navigateTo(screens.toLandingScreen(it, openBlock))
        } ?: openWebPage(link)
    }

    // A null url is sent to the web screen as an empty string.
    private fun openWebPage(url: String?) {
        router.navigateTo(screens.toUrlWebScreen(url = url.orEmpty()))
    }

    private fun openCart() {
        router.navigateTo(screens.toFavoritesScreen(true))
    }

    // Logged-in users with card data go to the cards screen, and everyone else goes to
    // authorisation. trackCardInfo runs first and reads the bonus balance currently held in the
    // state.
    private fun toBonusCards(): Job =
        viewModelScope.launch {
            val navigateTo: FragmentScreen = if (prefs.isLogged && hasCardData()) {
                screens.toMyCardsScreenNew(prefs.bonusHistoryRedesign.orEmpty())
            } else {
                AuthScreens.authScreen(SelectorMethods.MAIN)
            }
            trackCardInfo()
            router.navigateTo(navigateTo)
        }

    private fun loadOrders(): Job {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
        }
        // The state is replaced with the mapped orders before tracking. If the request throws, the
        // placeholder from getMainContent stays and the error is shown.
        return viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val orders = getMainOrdersUseCase.getMainOrders()
            updateState { state -> state.copy(orderModel = orders.mapOrdersResponse()) }
            trackActiveOrdersShow(orders)
        }
    }

    // Sends one event per non-empty orders list. joinToString uses ", ", so item counts 2 and 5
    // become "2, 5". A null title is sent as "nd". Orders without an id are left out of orderId
    // but still counted in ordersAmount.
    private fun trackActiveOrdersShow(myOrders: MyOrdersMainShortResponse): Job =
        viewModelScope.launch {
            if (!myOrders.orders.isNullOrEmpty()) {
                analytics.trackOrderStatus(
                    cartSize = myOrders.orders?.map { it.itemCount }?.joinToString().orEmpty(),
                    orderId = myOrders.orders?.mapNotNull { it.orderId }?.joinToString().orEmpty(),
                    statusOrder = myOrders.orders?.joinToString { it.title ?: "nd" }.orEmpty(),
                    shipmentMethod = "",
                    ordersAmount = myOrders.orders?.size ?: 0
                )
            }
        }

    // Maps server orders to the block model. A null list gives the ERROR status. Orders without an
    // orderId are dropped. What remains decides between SHOW and EMPTY: three orders with one
    // missing id give SHOW with two orders, and all ids missing gives EMPTY.
    private fun List<MyOrdersMainShortResponse.OrderMain>?.buildOrdersModel(): MainOrdersModel {
        if (this == null) {
            return MainOrdersModel(MainOrdersModel.Companion.OrdersBlockStatus.ERROR)
        }

        val ordersResult = mapNotNull { order ->
            order.orderId?.let { nonNullOrderId ->
                MainOrder(
                    nonNullOrderId,
                    order.orderUID,
                    order.itemCount,
                    order.color,
                    order.subtitle,
                    order.title ?: "",
                    order.imageUrl ?: ""
                )
            }
        }
        return MainOrdersModel(
            status = when (ordersResult.isNotEmpty()) {
                true -> MainOrdersModel.Companion.OrdersBlockStatus.SHOW
                else -> MainOrdersModel.Companion.OrdersBlockStatus.EMPTY
            },
            orders = ordersResult
        )
    }

    // Copies the paging load states reported by the view into MainState so the screen can render
    // loading and error states.
    private fun updateMainContentState(
        mainContentState: CombinedLoadStates?,
        loadStateError: LoadState.Error?
    ) {
        updateState { state ->
            state.copy(mainContentState = mainContentState, mainContentErrorState = loadStateError)
        }
    }

    // Supplies product data to the InAppStory goods widget. On success the loaded shorts are
    // passed to goods. Any failure calls callback.onError on the main thread instead.
    private fun getProductsShort(
        productIds: ArrayList<String>,
        callback: GetGoodsDataCallback,
        goods: (ArrayList<Any>?) -> Unit
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch(Dispatchers.Main) { callback.onError() }
        }
        viewModelScope.launch(exceptionHandler + dispatchers.main) {
            goods(ArrayList(getProductShortUseCase.loadProductShorts(productIds)))
        }
    }

    // Maps the throwable to an ErrorWrapper and sends an API error event. Wrapped errors send
    // their code, or 0 when it is null. Unauthorized sends a fixed message. Anything else sends
    // code 0 and the raw exception message.
    private fun trackError(errorType: String, throwable: Throwable) {
        when (val mappedError = errorHelper.mapError(throwable)) {
            is ErrorWrapper.BusinessError -> analytics.trackApiError(
                errorType,
                mappedError.code ?: 0,
                mappedError.message.orEmpty()
            )

            is ErrorWrapper.ServerError -> analytics.trackApiError(
                errorType,
                mappedError.code ?: 0,
                mappedError.message.orEmpty()
            )

            is ErrorWrapper.EmptyResponseError -> analytics.trackApiError(
                errorType,
                mappedError.code ?: 0,
                mappedError.message.orEmpty()
            )

            is ErrorWrapper.MessagedError -> analytics.trackApiError(
                errorType,
                mappedError.code ?: 0,
                mappedError.message.orEmpty()
            )

            is ErrorWrapper.Unauthorized -> analytics.trackApiError(
                errorType,
                mappedError.code ?: 0,
                "Unauthorized Error"
            )

            else -> analytics.trackApiError(
                errorType,
                0,
                throwable.message.orEmpty()
            )
        }
    }

    // Single entry point for view events. Each branch only tracks, navigates, updates the state or
    // launches a use case. Events without a branch fall to else and are ignored.
    override fun obtainEvent(viewEvent: MainEvents) {
        when (viewEvent) {
            is MainEvents.OnResume -> Unit

            is MainEvents.OnBannerScroll -> trackBannerScroll(
                number = viewEvent.number,
                name = viewEvent.name
            )

            is MainEvents.OnBannerTabEvent -> trackMessage(viewEvent.message)

            is MainEvents.OnBannerWithPinsChangePage -> trackBannerPageChange(
                bannerNumber = viewEvent.bannerNumber,
                itemId = viewEvent.itemId
            )

            is MainEvents.OnBannerWithPinsClickOnPin -> {
                trackBannerPinClick(
                    bannerNumber = viewEvent.bannerNumber,
                    bannerId = viewEvent.bannerId
                )
                // Map plus replaces an existing entry, so the pin's product is set to quantity 1
                // whatever it was before: {A=3} becomes {A=1}.
                updateState { state ->
                    state.copy(
                        quantityList = (state.quantityList + (viewEvent.pinProduct.product.articul to 1)).toMutableMap()
                    )
                }
            }

            is MainEvents.OnBonusCardClicked -> {
                toBonusCards()
            }

            is MainEvents.OnCameraPermissionGranted -> {
                // With permission granted, the scanner opens only when the event carries an
                // activity router, and the orientation falls back to 1 when it is null. needTrack
                // decides whether the permission value is stored and tracked. With permission
                // denied and needTrack false, nothing happens.
                when {
                    viewEvent.isGranted -> {
                        viewEvent.activityRouter?.let { activityRouter ->
                            openBarcodeScanner(
                                activityRouter,
                                viewEvent.orientation ?: 1
                            )
                        }

                        when {
                            viewEvent.needTrack -> {
                                updateGeoPermission(true)
                                trackHomeScreenOpened()
                            }
                        }
                    }

                    viewEvent.needTrack -> {
                        updateGeoPermission(false)
                    }
                }
            }

            is MainEvents.OnCheckInAppStoryOnboarding -> checkInAppStoriesOnBoarding()

            is MainEvents.OnCheckNotificationState -> {
                // The prompt is shown only when notifications are off and
                // isNotificationSuggestNeeded allows it. Both analytics events are sent before the
                // action is dispatched.
                if (!viewEvent.isEnabled && isNotificationSuggestNeeded()) {
                    trackTurnNotificationsShown()
                    trackTurnNotificationsPageShown()
                    dispatchAction(MainActions.ShowTurnNotificationView)
                }
            }

            is MainEvents.OnClickBanner -> {
                trackBannerClick(
                    number = viewEvent.number,
                    promoName = viewEvent.name,
                    promoType = viewEvent.type
                )
            }

            is MainEvents.OnClickBannerLink -> toLink(viewEvent.link, viewEvent.openBlock)

            is MainEvents.OnClickBannerMini -> {
                trackMiniBannerClick(viewEvent.banner)
                toLink(viewEvent.banner.link, LandingOpenBlock.MINI_BANNER)
            }

            is MainEvents.OnClickBasket -> {
                // isRemove decreases the quantity by one. Otherwise one unit is added, and
                // banner-with-pins additions also get their own banner tracking event.
                if (viewEvent.isRemove) {
                    removeFromBasket(
                        product = viewEvent.product,
                        fromBannerWithPins = viewEvent.fromBannerWithPins
                    )
                } else {
                    addToBasket(
                        product = viewEvent.product,
                        retailBlock = viewEvent.retailBlock,
                        blockName = viewEvent.blockName,
                        fromBannerWithPins = viewEvent.fromBannerWithPins,
                        recoSource = viewEvent.recoSource
                    )
                    if (viewEvent.fromBannerWithPins) {
                        trackAddToBasket(
                            product = viewEvent.product,
                            bannerId = viewEvent.bannerId,
                            title = viewEvent.bannerTitle
                        )
                    }
                }
            }

            is MainEvents.OnClickCTMLink -> toLink(viewEvent.link)

            is MainEvents.OnClickFavorite -> {
                updateProductFavorite(
                    product = viewEvent.product,
                    isRemove = viewEvent.isRemove,
                    blockTitle = viewEvent.blockTitle
                )
            }

            is MainEvents.OnClickHeaderLink -> {
                // Navigation is started before the promo click is tracked. toLink returns right
                // after launching, so the event is sent without waiting for link resolution.
                toLink(viewEvent.link)
                trackPromoClick(
                    promoId = viewEvent.promoId,
                    promoName = viewEvent.promoName
                )
            }

            is MainEvents.OnClickHitsLink -> {
                trackHitsLink(
                    link = viewEvent.link,
                    blockName = viewEvent.blockName,
                    blockId = viewEvent.blockId
                )
                toLink(viewEvent.link)
            }

            is MainEvents.OnClickMoreInfoStory -> trackStoryMoreInfo(
                nameStories = viewEvent.nameStories,
                textButton = viewEvent.textButton,
                slideNumber = viewEvent.slideNumber,
                depth = viewEvent.depth
            )

            is MainEvents.OnClickStockLink -> openStockItem(
                blockName = viewEvent.blockName,
                item = viewEvent.item,
                position = viewEvent.position
            )

            is MainEvents.OnClickStoryLink -> processStoriesUrl(viewEvent.link)

            is MainEvents.OnCloseStory -> trackStoryClose(
                depth = viewEvent.depth,
                nameStories = viewEvent.nameStories,
                slideNumber = viewEvent.slideNumber
            )

            is MainEvents.OnGeoPermissionGranted -> {
                analytics.trackAnswerOnEntry(viewEvent.answer, viewEvent.isFirstEntry)
            }

            is MainEvents.OnStartGeoSearch -> trackGeoSearchStart()

            is MainEvents.OnGoodsStoryCalled -> getProductsShort(
                productIds = ArrayList(viewEvent.productIds.orEmpty().map { it.toString() }),
                callback = viewEvent.callback ?: return,
                goods = viewEvent.goods
            )

            is MainEvents.OnHitsScroll -> trackHitsScroll()

            is MainEvents.OnNavigateEndlessBannerToCategory -> {
                openCategory(
                    categoryId = viewEvent.id,
                    categoryName = viewEvent.title,
                    sortType = viewEvent.sortBy
                )
            }

            is MainEvents.OnNavigatePopularCategoryToCategory -> {
                openCategory(
                    categoryId = viewEvent.id,
                    categoryName = viewEvent.title,
                    categoryType = viewEvent.type ?: "category"
                )
                analytics.trackCategorySource(
                    viewEvent.id,
                    viewEvent.title,
                    viewEvent.source
                )
            }

            is MainEvents.OnNavigateBentoPopularCategoryPromo -> {
                // The promo opens through its url, and the category source is tracked with the
                // literal string "null" as the category id.
                toLink(viewEvent.url)
                analytics.trackCategorySource(
                    "null",
                    viewEvent.title,
                    viewEvent.source
                )
            }

            is MainEvents.OnNavigatePopularCategoryToAllCategory -> {
                analytics.trackSource(viewEvent.source)
            }

            is MainEvents.OnNavigateStocksToCategory -> {
                openCategory(
                    categoryId = viewEvent.item.categoryId,
                    categoryName = viewEvent.item.title
                )
                trackStockClick(viewEvent.item, viewEvent.position)
            }

            is MainEvents.OnNavigateToProductDetails -> {
                openProductDetails(
                    articul = viewEvent.articul,
                    id = viewEvent.id,
                    retailType = viewEvent.retailType,
                    recoSource = viewEvent.recoSource,
                    blockName = viewEvent.blockName,
                    pinSource = viewEvent.pinSource,
                    source = viewEvent.source,
                    blockId = viewEvent.blockId
                )
            }

            is MainEvents.OnNavigateToSelectLocation -> {
                toSelectLocation()
            }

            is MainEvents.OnNewStorySeen -> {
                trackStoryChanged(
                    nextStoryName = viewEvent.nextStoryName,
                    prevStoryName = viewEvent.prevStoryName,
                )
            }

            is MainEvents.OnNotificationStateChange -> {
                trackNotificationState(pageType, viewEvent.userResponse)
                // Once a state has been saved for the page, the suggestion stays closed
                val newState = prefs.notificationStates[pageType]?.state
                    ?.let { TurnNotificationsState.NotificationStates.CLOSED }
                    ?: viewEvent.state
                // The map is read from prefs, changed, and assigned back, so the storage setter
                // receives the updated map. lastSuggestTime is set to now, which restarts the wait
                // checked by isNotificationSuggestNeeded.
                val infoMap = prefs.notificationStates
                infoMap[pageType] = TurnNotificationsState(
                    screen = pageType,
                    state = newState,
                    lastSuggestTime = System.currentTimeMillis()
                )
                prefs.notificationStates = infoMap
            }

            is MainEvents.OnMainContentStateChange ->
                updateMainContentState(viewEvent.mainContentState, viewEvent.loadStateError)

            is MainEvents.OnPageVisit -> {
                trackPageVisit()
                // In group "B" the balance is reloaded on every page visit. The profile-update
                // listener in initTrackers skips its reload for that group.
                if (prefs.bonusHistoryRedesign == "B") {
                    getProfileBonusBalance()
                }
            }

            is MainEvents.OnPopularCategoriesSeen -> {
                trackPopularCategoriesSeen(
                    categoryIds = viewEvent.categoryIds,
                    categoryNames = viewEvent.categoryNames,
                    source = viewEvent.source
                )
            }

            is MainEvents.OnRecoBlockSeen -> {
                onRrSeenEvent(
                    blockName = viewEvent.blockName,
                    blockId = viewEvent.blockId,
                    currentScreen = viewEvent.currentScreen,
                    recoSource = viewEvent.source
                )
            }

            is MainEvents.OnRecoBlockListingSeen -> {
                onRrListingSeenEvent(
                    blockName = viewEvent.blockName,
                    blockId = viewEvent.blockId,
                    currentScreen = viewEvent.currentScreen,
                    recoSource = viewEvent.source
                )
            }

            is MainEvents.OnSearchClicked -> openSearchResults()

            is MainEvents.OnStockChangePage -> {
                trackStockPageChange(
                    blockName = viewEvent.blockName,
                    item = viewEvent.item,
                    position = viewEvent.position
                )
            }

            is MainEvents.OnStockProductDetails -> {
                // When articul is null, the product id is used as the articul.
                openProductDetails(
                    articul = viewEvent.articul ?: viewEvent.id,
                    id = viewEvent.id,
                    blockName = viewEvent.blockName.orEmpty()
                )
                trackStockProduct(
                    id = viewEvent.id,
                    name = viewEvent.name,
                    price = viewEvent.price,
                    oldPrice = viewEvent.oldPrice
                )
            }

            is MainEvents.OnStoryClick -> trackStoryClick(
                storyName = viewEvent.storyName,
                storyNumber = viewEvent.storyNumber,
            )

            is MainEvents.OnOrderDetails -> openOrderDetails(viewEvent.order)

            is MainEvents.OnStorySeen -> trackStorySeen(
                depth = viewEvent.depth,
                storyName = viewEvent.storyName,
                slideNumber = viewEvent.slideNumber,
            )

            is MainEvents.OnRefreshContent -> {
                // Pull to refresh reloads the balance, asks the view to refresh the paged content
                // and reloads the header. Each of these runs on its own.
                getProfileBonusBalance()
                dispatchAction(MainActions.RefreshContent)
                loadHeaderInfo()
            }

            is MainEvents.OnNavigateToProductDetailsByPhoto -> {
                openSearchByPhoto(viewEvent.imageFile)
            }

            is MainEvents.OnRestart -> {
                reinitMain()
            }

            is MainEvents.OnCityConfirmation -> {
                // Only an explicit NO opens location selection. Any other answer is tracked as YES
                // and applies the location with no id and automatic selection.
                if (viewEvent.answer == EventValue.Answer.NO) {
                    trackCityConfirmation(viewEvent.cityName, EventValue.Answer.NO)
                    toSelectLocation()
                } else {
                    trackCityConfirmation(viewEvent.cityName, EventValue.Answer.YES)
                    getLocation(citySelectionType = CitySelectionType.AUTOMATIC)
                }
            }

            is MainEvents.OnConfirmLocation -> {
                getLocation(viewEvent.locationsId, viewEvent.citySelectionType)
            }

            is MainEvents.OnDefaultLocation -> {
                setDefaultLocation()
            }

            is MainEvents.OnFindCityByCoordinates -> {
                getCityByCoordinates(viewEvent.latitude, viewEvent.longitude)
            }

            is MainEvents.ShowAtmosphereSnack -> showAtmosphereSnackIfNeeded()

            is MainEvents.OnAtmosphereBlockClick -> trackAtmosphereClick(
                currentScreen = viewEvent.currentScreen,
                method = viewEvent.method,
                title = viewEvent.title
            )

            is MainEvents.OnAtmosphereBlockSeen -> trackAtmosphereSeen(
                currentScreen = viewEvent.currentScreen,
                method = viewEvent.method
            )

            is MainEvents.OnFavoritesSnackBarClicked -> {
                openCart()
                trackFavoritesSnackClick(
                    itemId = viewEvent.itemId,
                    itemName = viewEvent.itemName,
                    categoryId = viewEvent.categoryId,
                    categoryName = viewEvent.categoryName
                )
            }

            else -> Unit
        }
    }

    // Tracks an add from the banner with pins, using the banner title and id as the block and the
    // basket size, total and articuls read from basketGlobalModel at call time.
    private fun trackAddToBasket(
        product: ProductSmall,
        bannerId: String?,
        title: String?
    ) {
        val cartItemArticles = basketGlobalModel.items.map { it.articul }
        analytics.addToCart(
            product.toAddToCart(
                false,
                blockName = title,
                blockId = bannerId,
                cartSize = basketGlobalModel.count,
                cartFinalPrice = basketGlobalModel.totalPrice,
                cartItemArticuls = cartItemArticles
            )
        )
    }

    // Stores and tracks the permission only when it differs from the stored value, so repeated
    // identical events send no analytics.
    private fun updateGeoPermission(currentPermissions: Boolean) {
        if (prefs.permissionNotification != currentPermissions) {
            prefs.permissionNotification = currentPermissions
            analytics.trackHasPermission(prefs.permissionNotification)
        }
    }

    // Applies a city change coming from the shared notifier. The launched coroutine only starts
    // confirmLocation, which runs in its own IO coroutine. The log line therefore runs before the
    // location change finishes.
    internal fun handleUpdateCity(cityChangeModel: CityChangeModel) {
        viewModelScope.launch(dispatchers.default) {
            confirmLocation(cityChangeModel)
        }
        Timber.i("City change ${cityChangeModel.cityId}")
    }

    private fun checkBasketCount() {
        // The cart is requested only after init data is loaded. With a null init, nothing is
        // fetched here.
        if (initHolder.init != null) {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { errorHandler.showError(throwable) }
            }
            viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                getCartItemsUseCase.getCartItems()
            }
        }
    }

    private fun trackProfile() {
        analytics.trackProfile(profileGlobal)
    }

    // The card flag is true only for a logged-in user with a non-empty card number. The balance
    // comes from the current state and is null if it has not loaded yet.
    private fun trackCardInfo() {
        analytics.trackBonusBalance(
            prefs.isLogged && !profileGlobal.cardNumber.isNullOrEmpty(),
            currentState?.profileInfo?.bonusBalance
        )
    }

    private fun trackStockClick(item: StockContentModel, position: Int) {
        analytics.trackStockClick(item, position)
    }

    private fun trackStoryClose(
        depth: Int,
        nameStories: String?,
        slideNumber: Int,
    ) {
        // The slide number is sent one higher than received, so slide 0 is reported as 1. The
        // screen name falls back to empty when PageType.toName returns null.
        analytics.trackClickCloseStoriesEvent(
            depth,
            nameStories.orEmpty(),
            slideNumber + 1,
            openScreen = PageType.toName(pageType).orEmpty()
        )
    }

    private fun trackPageVisit() {
        analytics.trackPageIncrement(pageType, true)
    }

    private fun trackStoryClick(storyName: String?, storyNumber: Int) {
        // The story number is sent one higher than received, in the same way as the other story
        // events.
        analytics.trackClickStories(
            storyName.orEmpty(),
            storyNumber + 1,
            openScreen = PageType.toName(pageType).orEmpty()
        )
    }

    private fun trackStorySeen(depth: Int, storyName: String?, slideNumber: Int) {
        // Same rule as the other story events: slideNumber + 1, and the main page name as the open
        // screen.
        analytics.trackViewStories(
            depth,
            storyName.orEmpty(),
            slideNumber + 1,
            openScreen = PageType.toName(pageType).orEmpty()
        )
    }

    private fun trackStoryMoreInfo(
        nameStories: String?,
        textButton: String?,
        slideNumber: Int,
        depth: Int,
    ) {
        // Button text and story name default to empty, and the slide number is sent one higher,
        // like the other story events.
        analytics.trackClickMoreInfoStoriesEvent(
            nameStories.orEmpty(),
            textButton.orEmpty(),
            slideNumber + 1,
            depth,
            openScreen = PageType.toName(pageType).orEmpty()
        )
    }

    private fun trackStoryChanged(nextStoryName: String?, prevStoryName: String?) {
        // Reports a switch between two stories. Missing names are sent as empty strings.
        analytics.trackShowNewStories(
            nextStoryName.orEmpty(),
            prevStoryName.orEmpty(),
            openScreen = PageType.toName(pageType).orEmpty()
        )
    }

    private fun trackNewStocks(data: NewStocksModel) {
        analytics.trackNewStocks(data)
    }

    private fun trackPromoClick(promoId: Long, promoName: String?) {
        analytics.trackPromoById(promoId, promoName)
    }

    private fun trackHitsLink(link: String?, blockName: String?, blockId: String?) {
        analytics.trackBlockLink(link.orEmpty(), blockName.orEmpty(), blockId.orEmpty())
    }

    private fun trackStockPageChange(blockName: String?, item: StockContentModel, position: Int) {
        // categoryId must be a decimal integer string, otherwise toInt throws
        // NumberFormatException here. The category view and the block shown event are sent in that
        // order.
        analytics.trackStockCategoryView(item.categoryId.toInt(), item.title, position)
        analytics.trackStockBlockShown(blockName.orEmpty(), position, item)
    }

    private fun trackAtmosphereClick(currentScreen: String?, method: String?, title: String?) {
        analytics.trackScreenMethod(currentScreen.orEmpty(), method.orEmpty())
        // Also stores the clicked title in prefs.lastTitleInspirations, the same preference that
        // getMainContent fills from the inspiration block.
        prefs.lastTitleInspirations = title
    }

    private fun trackAtmosphereSeen(currentScreen: String?, method: String?) {
        analytics.trackScreenMethodSelected(currentScreen.orEmpty(), method.orEmpty())
    }

    // The click is tracked first, even when the item has no link, and then a null link stops here.
    // Landing links open the landing directly. Any other link goes through toLink, which tries a
    // universal link before falling back.
    private fun openStockItem(blockName: String?, item: StockContentModel, position: Int) {
        trackStockBlockSeen(
            blockName = blockName,
            item,
            position
        )
        val link = item.link ?: return
        if (link.getLandingPath() != null) {
            openLandingOrLink(
                link = link,
                openBlock = LandingOpenBlock.STOCKS
            )
            return
        }
        toLink(link, LandingOpenBlock.STOCKS)
    }

    private fun trackMessage(message: String?) {
        analytics.trackBannerTab(message)
    }

    private fun trackStockBlockSeen(
        blockName: String?,
        item: StockContentModel,
        position: Int
    ) {
        analytics.trackStockBlockClicked(blockName.orEmpty(), position, item)
    }

    private fun trackBannerClick(number: Int, promoName: String?, promoType: String?) {
        analytics.trackPositionClicked(number)
        analytics.trackBannerPromoClick(number, promoName, promoType)
    }

    private fun trackBannerScroll(number: Int, name: String?) {
        analytics.trackNumberName(number, name.orEmpty())
    }

    private fun trackMiniBannerClick(miniBanner: BannerMini) {
        // Takes the last path segment after dropping one trailing slash, so "a/b/actions/" gives
        // "actions". Only "actions" and "best_price" send events, and any other link is not
        // tracked.
        val lastSegment = miniBanner.link?.removeSuffix("/")?.split("/")?.lastOrNull()
        if (lastSegment == "actions") {
            analytics.trackActionsBannerClick()
            return
        }
        if (lastSegment == "best_price") {
            analytics.trackBestPriceBannerClick(miniBanner.link.orEmpty())
        }
    }

    private fun trackBannerPageChange(bannerNumber: Int, itemId: String?) {
        // The banner number is sent one higher than received, so page 0 is reported as 1. The pin
        // click below uses the same rule.
        analytics.trackBannerShown(bannerNumber + 1, itemId.orEmpty())
    }

    private fun trackBannerPinClick(bannerNumber: Int, bannerId: String?) {
        analytics.trackBannerClicked(bannerNumber + 1, bannerId.orEmpty())
    }

    private fun trackStockProduct(
        id: String?,
        name: String?,
        price: Int,
        oldPrice: Int
    ) {
        analytics.trackStockProductClick(id.orEmpty(), name.orEmpty(), price, oldPrice)
    }

    private fun trackHitsScroll() {
        analytics.trackHitsScroll()
    }

    // For the RR source, the block is marked as seen on the server on every call, and errors from
    // that call are ignored. The analytics event is sent only the first time for each blockId:
    // isRRSeenEventLocked in the current state is changed in place to remember it. When there is
    // no state yet, isSeen is true and nothing is tracked.
    private fun onRrListingSeenEvent(
        blockName: String?,
        blockId: String,
        currentScreen: String?,
        recoSource: String?
    ) {
        if (recoSource == RetailSource.RR.value) {
            compositeDisposable += recoBlockSeenUseCase.markRecoBlockSeen(blockId).subscribeBy(onError = {})
        }
        // getOrDefault treats an unknown blockId as not yet seen, and the elvis operator treats a
        // missing state as seen.
        val isSeen = currentState?.isRRSeenEventLocked?.getOrDefault(blockId, false) ?: true
        if (!isSeen) {
            analytics.trackSeeRecommendationBlock(blockName, blockId, currentScreen.orEmpty(), recoSource)
            currentState?.isRRSeenEventLocked?.put(blockId, true)
        }
    }

    private fun trackPopularCategoriesSeen(categoryIds: String?, categoryNames: String?, source: String?) {
        analytics.trackCategoriesSource(categoryIds.orEmpty(), categoryNames.orEmpty(), source.orEmpty())
    }

    private fun trackNotificationState(pageType: PageType, userResponse: String?) {
        analytics.trackUserResponse(pageType, userResponse.orEmpty())
    }

    private fun trackTurnNotificationsShown() {
        analytics.trackReviewsClosed()
    }

    private fun trackTurnNotificationsPageShown() {
        analytics.trackTurnNotificationsView(PageType.Main)
    }

    private fun trackCityConfirmation(name: String?, answer: EventValue.Answer) {
        analytics.trackNameAnswer(name.orEmpty(), answer)
    }

    // Same rules as onRrListingSeenEvent: a server mark for RR blocks on every call, and analytics
    // only on the first sighting of each blockId while the state exists.
    private fun onRrSeenEvent(
        blockName: String?,
        blockId: String,
        currentScreen: String?,
        recoSource: String?
    ) {
        if (recoSource == RetailSource.RR.value) {
            compositeDisposable += recoBlockSeenUseCase.markRecoBlockSeen(blockId).subscribeBy(onError = {})
        }
        val isSeen = currentState?.isRRSeenEventLocked?.getOrDefault(blockId, false) ?: true
        if (!isSeen) {
            analytics.trackSeeRecommendationBlock(blockName, blockId, currentScreen.orEmpty(), recoSource)
            currentState?.isRRSeenEventLocked?.put(blockId, true)
        }
    }

    // Sends a select-item event for the main page built only from the product's id, name and
    // category.
    private fun trackRecoProductClick(
        product: ProductSmall,
        title: String?,
        recomBlockId: String?,
        recoSource: String?
    ) {
        val titleValue = if (title.isNullOrEmpty()) {
            "блок товары-герои"
        } else {
            title
        }
        val blockId = recomBlockId ?: "heroes"
        analytics.trackSelectItem(
            itemId = product.id,
            itemName = product.name,
            categoryId = product.categoryId,
            categoryName = product.categoryTitle,
            sourcePage = PageType.Main
        )
    }

    // Looks up the RetailRocketType whose operation equals retailBlock, which gives null when
    // nothing matches. blockName falls back to retailBlock for the block title, and retailBlock is
    // also sent as the block id.
    private fun trackRetailBasketAdd(
        product: ProductSmall,
        cartSize: Int?,
        cartFinalPrice: Int,
        cartItemArticles: List<String>?,
        retailBlock: String?,
        blockName: String?,
        retailSource: String?
    ) {
        val rrType = RetailRocketType.values().find { it.operation == retailBlock }
        val title = blockName ?: retailBlock

        analytics.addToCart(
            product.toAddToCart(
                false,
                blockName = title,
                blockId = retailBlock,
                cartSize = cartSize,
                cartFinalPrice = cartFinalPrice,
                cartItemArticuls = cartItemArticles,
                retailRocketType = rrType,
                retailSource = retailSource
            )
        )
    }

    private fun trackGeoSearchStart() {
        analytics.trackFeedbackErrorShown()
    }

    private fun trackMainOpened() {
        analytics.trackLastScreenOpened(pageType)
    }

    companion object

    // ViewModelProvider factory that holds every constructor dependency and builds MainViewModel
    // with named arguments.
    class MainViewModelFactory(
        internal val router: Router,
        private val profileGlobal: ProfileGlobal,
        internal val updateProductFavoriteUseCase: UpdateProductFavoriteUseCase,
        internal val getUniversalLinkUseCase: GetUniversalLinkUseCase,
        private val getMainBlocksUseCase: GetMainBlocksUseCase,
        private val getMainHeaderUseCase: GetMainHeaderUseCase,
        internal val getBonusBalanceUseCase: GetBonusBalanceUseCase,
        internal val loyaltyCardBalanceUseCase: LoyaltyCardBalanceUseCase,
        internal val getProductShortUseCase: GetProductShortUseCase,
        internal val getCartItemsUseCase: GetCartItemsUseCase,
        private val addCartItemsUseCase: AddCartItemsUseCase,
        internal val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
        internal val getLocationByCoordinatesUseCase: GetLocationByCoordinatesUseCase,
        internal val getLocationsMainUseCase: GetLocationsMainUseCase,
        internal val changeLocationUseCase: ChangeLocationUseCase,
        private val getMainOrdersUseCase: GetMainOrdersUseCase,
        private val recoBlockSeenUseCase: RecoBlockSeenUseCase,
        internal val getInitUseCase: GetInitUseCase,
        internal val basketGlobalModel: BasketGlobalModel,
        private val addToBasketTracker: SharedDataNotifier<*>,
        private val basketCountNotifier: SharedDataNotifier<*>,
        private val favoritesNotifier: SharedDataNotifier<*>,
        private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
        private val prefs: PreferenceStorage,
        internal val analytics: Analytics,
        internal val errorHandler: UiErrorHandler,
        private val errorHelper: ErrorHandler,
        internal val deeplinkService: DeeplinkService,
        private val updateProfileTracker: UpdateProfileTracking,
        internal val cartRepository: CartRepository,
        private val initHolder: InitHolder,
        private val dispatchers: DispatcherProvider,
        private val screens: Screens,
        internal val sessionManager: SessionManager,
        private val resourceManager: ResourceManager
    ) : ViewModelProvider.Factory {
        // Only MainViewModel can be created. Any other class makes require throw
        // IllegalArgumentException before the unchecked cast is reached.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == MainViewModel::class.java)
            @Suppress("UNCHECKED_CAST")
            return MainViewModel(
                router = router,
                profileGlobal = profileGlobal,
                updateProductFavoriteUseCase = updateProductFavoriteUseCase,
                getUniversalLinkUseCase = getUniversalLinkUseCase,
                getMainBlocksUseCase = getMainBlocksUseCase,
                getMainHeaderUseCase = getMainHeaderUseCase,
                getBonusBalanceUseCase = getBonusBalanceUseCase,
                loyaltyCardBalanceUseCase = loyaltyCardBalanceUseCase,
                getProductShortUseCase = getProductShortUseCase,
                getCartItemsUseCase = getCartItemsUseCase,
                addCartItemsUseCase = addCartItemsUseCase,
                changeCartItemsQuantityUseCase = changeCartItemsQuantityUseCase,
                getLocationByCoordinatesUseCase = getLocationByCoordinatesUseCase,
                getLocationsMainUseCase = getLocationsMainUseCase,
                changeLocationUseCase = changeLocationUseCase,
                getMainOrdersUseCase = getMainOrdersUseCase,
                recoBlockSeenUseCase = recoBlockSeenUseCase,
                getInitUseCase = getInitUseCase,
                basketGlobalModel = basketGlobalModel,
                addToBasketTracker = addToBasketTracker,
                basketCountNotifier = basketCountNotifier,
                favoritesNotifier = favoritesNotifier,
                cityChangeModelNotifier = cityChangeModelNotifier,
                prefs = prefs,
                analytics = analytics,
                errorHandler = errorHandler,
                errorHelper = errorHelper,
                deeplinkService = deeplinkService,
                updateProfileTracker = updateProfileTracker,
                cartRepository = cartRepository,
                initHolder = initHolder,
                dispatchers = dispatchers,
                sessionManager = sessionManager,
                resourceManager = resourceManager,
                screens = screens
            ) as T
        }

        // Builder that holds the same dependencies and creates the provider factory.
        class Factory(
            internal val router: Router,
            private val profileGlobal: ProfileGlobal,
            internal val updateProductFavoriteUseCase: UpdateProductFavoriteUseCase,
            internal val getUniversalLinkUseCase: GetUniversalLinkUseCase,
            private val getMainBlocksUseCase: GetMainBlocksUseCase,
            private val getMainHeaderUseCase: GetMainHeaderUseCase,
            internal val getBonusBalanceUseCase: GetBonusBalanceUseCase,
            internal val loyaltyCardBalanceUseCase: LoyaltyCardBalanceUseCase,
            internal val getProductShortUseCase: GetProductShortUseCase,
            internal val getCartItemsUseCase: GetCartItemsUseCase,
            private val addCartItemsUseCase: AddCartItemsUseCase,
            internal val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
            internal val getLocationByCoordinatesUseCase: GetLocationByCoordinatesUseCase,
            internal val getLocationsMainUseCase: GetLocationsMainUseCase,
            internal val changeLocationUseCase: ChangeLocationUseCase,
            private val getMainOrdersUseCase: GetMainOrdersUseCase,
            private val recoBlockSeenUseCase: RecoBlockSeenUseCase,
            internal val getInitUseCase: GetInitUseCase,
            internal val basketGlobalModel: BasketGlobalModel,
            private val addToBasketTracker: SharedDataNotifier<*>,
            private val basketCountNotifier: SharedDataNotifier<*>,
            private val favoritesNotifier: SharedDataNotifier<*>,
            private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
            private val prefs: PreferenceStorage,
            internal val analytics: Analytics,
            internal val errorHandler: UiErrorHandler,
            private val errorHelper: ErrorHandler,
            internal val deeplinkService: DeeplinkService,
            private val updateProfileTracker: UpdateProfileTracking,
            internal val cartRepository: CartRepository,
            private val initHolder: InitHolder,
            private val dispatchers: DispatcherProvider,
            private val screens: Screens,
            internal val sessionManager: SessionManager,
            private val resourceManager: ResourceManager
        ) {
            // Arguments are positional, so their order must match the MainViewModelFactory
            // constructor, where screens comes before sessionManager and resourceManager.
            fun create(): MainViewModelFactory =
                MainViewModelFactory(
                    router,
                    profileGlobal,
                    updateProductFavoriteUseCase,
                    getUniversalLinkUseCase,
                    getMainBlocksUseCase,
                    getMainHeaderUseCase,
                    getBonusBalanceUseCase,
                    loyaltyCardBalanceUseCase,
                    getProductShortUseCase,
                    getCartItemsUseCase,
                    addCartItemsUseCase,
                    changeCartItemsQuantityUseCase,
                    getLocationByCoordinatesUseCase,
                    getLocationsMainUseCase,
                    changeLocationUseCase,
                    getMainOrdersUseCase,
                    recoBlockSeenUseCase,
                    getInitUseCase,
                    basketGlobalModel,
                    addToBasketTracker,
                    basketCountNotifier,
                    favoritesNotifier,
                    cityChangeModelNotifier,
                    prefs,
                    analytics,
                    errorHandler,
                    errorHelper,
                    deeplinkService,
                    updateProfileTracker,
                    cartRepository,
                    initHolder,
                    dispatchers,
                    screens,
                    sessionManager,
                    resourceManager
                )
        }
    }
}
