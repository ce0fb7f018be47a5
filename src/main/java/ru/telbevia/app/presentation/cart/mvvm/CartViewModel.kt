/*
 * Runs the cart screen. It loads the cart from the server, applies the user's edits (add, change
 * quantity, select, delete, restore), keeps the favorite marks and recommendation blocks in step,
 * and repays unpaid orders. Most server calls are launched in viewModelScope on the IO dispatcher.
 * Their result is mapped to CartUiModel and passed to updateCart, which writes one immutable
 * CartViewState into the StateFlow the screen observes. One-off events such as dialogs, snackbars
 * and the external pay launch go out on a separate SharedFlow, as a copy of the state with a
 * special cartState. Failures are sent back to the main dispatcher and into handleError, which
 * turns them into CartState.Error values, some with a retry. A repayment queued by a notification
 * runs only when three things hold: the screen reports itself visible, the unpaid orders are
 * loaded, and the user is logged in.
 */
package ru.telbevia.app.presentation.cart.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import kotlinx.coroutines.rx2.await
import ru.telbevia.app.data.global.mappers.toByOneClickUiModel
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.data.cart.SelectCartItemsRequest
import ru.telbevia.domain.models.data.checkout.RepeatPaymentRequest
import ru.telbevia.domain.models.domain.OrderStatus
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.SelectCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.thanksfororder.GetOrderInfoUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetPaymentMethodsUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.GetUnpaidOrdersUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.RepaymentUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.network.error.BffError
import ru.telbevia.app.library.coreimpl.network.interceptors.NetworkChecking
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemAvailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemAvailableRedesign
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemUnavailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.ReplacementCartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.RestoreCartItem
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers.toRecommendationFavorite
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockMapper
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.models.presentation.ProductType
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.app.presentation.utills.navigation.deeplink.PendingUnpaidNotificationRepayment
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.core_ui.joinToString
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.domain.models.analytic.DeleteFromCart
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.cart.ConfirmDeleteStatus
import ru.telbevia.domain.models.analytic.cart.createClickPromoInfoButtonModel
import ru.telbevia.domain.models.analytic.cart.createTrackCheckoutCart
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.checkout.PaymentMethodModel as PaymentMethod
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RepaymentModel
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.UnpaidOrdersModel
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.NavigateFrom
import ru.telbevia.domain.models.presentation.UserType
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * Gets every collaborator through its constructor. CartViewModelFactory builds it with the same
 * argument list, so a new dependency must be added in both factory classes as well.
 */
class CartViewModel(
    private val router: Router,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val cartRepository: CartRepository,
    private val getCartItemsUseCase: GetCartItemsUseCase,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    private val selectCartItemsUseCase: SelectCartItemsUseCase,
    private val getUnpaidOrdersUseCase: GetUnpaidOrdersUseCase,
    private val repaymentUseCase: RepaymentUseCase,
    private val getOrderInfoUseCase: GetOrderInfoUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val errorHandler: UiErrorHandler,
    private val networkChecking: NetworkChecking,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val initHolder: InitHolder,
    private val resourceManager: ResourceManager,
    private val dispatchers: DispatcherProvider,
    private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
    private val screens: Screens,
) : ViewModel() {

    // region vars
    private var pendingPromoId: String? = null
    /**
     * Set on the first call to trackRecommendationsView, so the recommendations view event goes
     * out at most once per ViewModel instance, however often the block scrolls into view.
     */
    private var isRecommendationsViewTracked = false
    /**
     * Disposed in onCleared when it is not null.
     */
    private var selectorResultHandler: ResultListenerHandler? = null
    /**
     * Holds the latest setUserType server call. The next call cancels it first, so only the newest
     * user type choice keeps its request running.
     */
    private var updateStatusJob: Job? = null
    /**
     * Gate for tryRepayPendingOrder. It changes only through setRepaymentAllowed, which
     * setScreenVisible calls; while it is false, a pending notification repayment waits.
     */
    private var isRepaymentAllowed = false

    /**
     * Read once when the ViewModel is created, so a later change to the cart redesign or Yandex Pay
     * group only takes effect for a new ViewModel.
     */
    private val _viewState = MutableStateFlow(
        CartViewState(
            isRedesign = prefs.cartRedesignGroup == "B",
            abYandex = prefs.abYandex,
        )
    )
    /**
     * Read-only view that the screen collects. All writes go through _viewState.update so that
     * concurrent coroutines do not lose changes.
     */
    val viewState: StateFlow<CartViewState> = _viewState.asStateFlow()

    /**
     * No replay and no buffer. An effect emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken the value, so effects are sent from
     * coroutines.
     */
    private val _effectFlow = MutableSharedFlow<CartViewState>()
    val effectFlow: SharedFlow<CartViewState> = _effectFlow

    /**
     * Emits Unit at once and then every 1000 ms. It is shared in viewModelScope, starts with the
     * first subscriber, and keeps ticking for 5000 ms after the last one leaves, so a short
     * resubscribe (for example on rotation) does not restart it. Replay 1 gives a new subscriber
     * the last tick immediately.
     */
    val timerTicker: SharedFlow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(1000L)
        }
    }.shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        replay = 1,
    )

    /**
     * Created lazily on first access; onCleared disposes it.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    // endregion

    // region init
    init {
        // Any add-to-basket click reported through the shared notifier reloads the whole cart.
        // Both collectors live as long as viewModelScope.
        viewModelScope.launch {
            addToBasketTracker.flow.collect {
                getCart()
            }
        }

        viewModelScope.launch {
            // A favorites change reported anywhere (including this ViewModel's own addToFavorite
            // and deleteFavorite) re-marks hearts from the stored favorites list.
            favoritesNotifier.flow.collect {
                updateFavorites()
            }
        }
    }
    // endregion

    // region analytics
    private fun trackLocationAnswer(answer: EventValue.Answer) {
        // Only a successfully loaded cart supplies the location name; during Loading or Error no
        // event is sent.
        val cartUiModel = getSuccessCartUiModel() ?: return
        analytics.trackCityChangeAnswer(answer, cartUiModel.location.name)
    }

    private fun trackCheckout() {
        val cartUiModel = getSuccessCartUiModel() ?: return
        // Builds the checkout event from the loaded cart and the login status; when the cart is
        // not in Success, nothing is tracked.
        analytics.trackCheckoutCart(createTrackCheckoutCart(cartUiModel, isUserLogged()))
    }

    /**
     * Has two modes. A single productItem (a row delete) takes precedence, sends one event and
     * returns. Otherwise each entry of productItems gets its own event carrying the cart-wide
     * promos. In both modes, empty promo lists are sent as null rather than as empty lists.
     */
    private fun trackDeleteAvailableItems(
        productItems: List<CartUiModel.AvailableItem>? = null,
        productItem: CartItem? = null,
        promos: List<CartUiModel.Promo>? = null,
    ) {
        if (productItem != null) {
            // Only CartItemAvailable carries promos; for any other row type the three promo lists
            // are null.
            val itemPromos = (productItem as? CartItemAvailable)?.promo
            analytics.deleteFromCart(
                DeleteFromCart(
                    productItem.categoryId,
                    productItem.categoryTitle,
                    productItem.categoryType,
                    productItem.quantity,
                    productItem.productId,
                    productItem.name,
                    productItem.summaryNewPrice,
                    productItem.summaryOldPrice,
                    productItem.articul,
                    productItem.status,
                    productItem.type != "set",
                    !productItem.isAvailable,
                    itemPromos?.map { it.type }?.ifEmpty { null },
                    itemPromos?.map { it.id }?.ifEmpty { null },
                    itemPromos?.map { it.title }?.ifEmpty { null },
                )
            )
            return
        }
        // The bulk path has no category data, so the category fields go as null and the status as
        // an empty string. The boolean is false only for items of type "set".
        productItems?.forEach { item ->
            analytics.deleteFromCart(
                DeleteFromCart(
                    null,
                    null,
                    null,
                    item.quantity,
                    item.id,
                    item.name,
                    item.prices.new,
                    item.prices.old,
                    item.article,
                    "",
                    item.type != "set",
                    false,
                    promos?.map { it.type }?.ifEmpty { null },
                    promos?.map { it.id }?.ifEmpty { null },
                    promos?.map { it.title }?.ifEmpty { null },
                )
            )
        }
    }

    /**
     * Mirrors trackDeleteAvailableItems. In the bulk path, unavailable lines are reported with
     * quantity and both prices 0 and both flags true, whatever the item holds.
     */
    private fun trackDeleteUnavailableItems(
        productItems: List<CartUiModel.UnavailableItem>? = null,
        productItem: CartItem? = null,
        promos: List<CartUiModel.Promo>? = null,
    ) {
        if (productItem != null) {
            // Unavailable rows are not CartItemAvailable, so here itemPromos is null unless an
            // available row is passed in.
            val itemPromos = (productItem as? CartItemAvailable)?.promo
            analytics.deleteFromCart(
                DeleteFromCart(
                    productItem.categoryId,
                    productItem.categoryTitle,
                    productItem.categoryType,
                    productItem.quantity,
                    productItem.productId,
                    productItem.name,
                    productItem.summaryNewPrice,
                    productItem.summaryOldPrice,
                    productItem.articul,
                    productItem.status,
                    productItem.type != "set",
                    !productItem.isAvailable,
                    itemPromos?.map { it.type }?.ifEmpty { null },
                    itemPromos?.map { it.id }?.ifEmpty { null },
                    itemPromos?.map { it.title }?.ifEmpty { null },
                )
            )
            return
        }
        // An empty or null productItems list sends nothing.
        productItems?.forEach { item ->
            analytics.deleteFromCart(
                DeleteFromCart(
                    null,
                    null,
                    null,
                    0,
                    item.id,
                    item.name,
                    0,
                    0,
                    item.article,
                    "",
                    true,
                    true,
                    promos?.map { it.type }?.ifEmpty { null },
                    promos?.map { it.id }?.ifEmpty { null },
                    promos?.map { it.title }?.ifEmpty { null },
                )
            )
        }
    }

    fun trackCartItemFavorite(product: CartItem, isRemove: Boolean) {
        // Only the three concrete row types expose an id here. Any other CartItem, such as a
        // replacement row, returns without an event.
        val productId = when (product) {
            is CartItemAvailable -> product.id
            is CartItemAvailableRedesign -> product.id
            is CartItemUnavailable -> product.id
            else -> return
        }

        analytics.addToFavorites(
            itemId = productId.toString(),
            itemName = product.name,
            categoryId = product.categoryId,
            categoryName = product.categoryTitle,
            itemArticul = product.articul,
            price = product.summaryNewPrice,
            priceOld = product.summaryOldPrice,
            isRemove = isRemove,
            blockName = null,
            blockId = null,
            lastScreen = PageType.Cart,
            categoryType = product.categoryType,
            unavailableProduct = !product.isAvailable,
        )
    }

    /**
     * Restore rows are tracked only as additions (isRemove is false), with category and price data
     * read through the item's getters.
     */
    fun trackRestoreItemFavorite(product: RestoreCartItem) {
        analytics.addToFavorites(
            itemId = product.id.toString(),
            itemName = product.name,
            categoryId = product.getCategoryId(),
            categoryName = product.getCategoryTitle(),
            itemArticul = product.getArticul(),
            price = product.getNewPrice(),
            priceOld = product.getOldPrice(),
            isRemove = false,
            lastScreen = PageType.Cart,
            categoryType = product.getCategoryType(),
            unavailableProduct = !product.isAvailable(),
        )
    }

    fun trackSelectItem(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?) {
        analytics.trackSelectItem(itemId, itemName, categoryId, categoryName, PageType.Cart)
    }

    fun trackRepeatPayment(orderId: String) {
        // Source, the empty string, the empty list and the user type are fixed literals; only the
        // order id varies.
        analytics.trackRepeatPayment(orderId, "cart", "", emptyList(), "individual")
    }

    /**
     * Step 1 stores totalSum in the state, and every later step reports that stored value instead
     * of its own argument. For example, step 1 with 1500 stores 1500, and a following step 2
     * called with 0 still sends 1500. Before any step 1 call, the state's default is sent.
     */
    fun trackPaymentAttempt(orderId: String, totalSum: Int, paymentTypeId: String, step: Int) {
        val sum = when (step) {
            1 -> {
                _viewState.update { it.copy(totalSum = totalSum) }
                totalSum
            }
            2 -> _viewState.value.totalSum
            else -> _viewState.value.totalSum
        }
        analytics.trackPaymentStep(orderId, sum, paymentTypeId, "cart", step)
    }

    fun trackRecommendationFavorite(product: ProductSmall, isRemove: Boolean) {
        // The block title and operation follow isRecommendationRedesign. When false: the
        // EMPTY_BASKET operation and the "viewed before" title. When true:
        // BUY_WITH_THIS_PRODUCT_CART and the recommended products title. The first boolean
        // argument is the negation of the flag.
        val isRecommendationRedesign = _viewState.value.isRecommendationRedesign

        analytics.trackRecommendationFavorite(
            product.toRecommendationFavorite(
                !isRecommendationRedesign,
                if (!isRecommendationRedesign) {
                    RetailRocketType.EMPTY_BASKET.operation
                } else {
                    RetailRocketType.BUY_WITH_THIS_PRODUCT_CART.operation
                },
                resourceManager.getString(
                    if (!isRecommendationRedesign) {
                        R.string.cart_recommendations_viewed_before
                    } else {
                        R.string.order_registration_recommended_products_title
                    }
                ),
                "RR",
                PageType.toName(PageType.Cart).orEmpty(),
                isRemove,
            )
        )
    }

    fun trackCartView() {
        analytics.trackPageIncrement(PageType.Cart, true)
    }

    fun trackRecommendationsView() {
        // Uses the same mapping of title and operation as trackRecommendationFavorite, but with
        // the branches written in the opposite order.
        if (isRecommendationsViewTracked) return
        isRecommendationsViewTracked = true
        val isRecommendationRedesign = _viewState.value.isRecommendationRedesign
        analytics.trackRecommendationsView(
            resourceManager.getString(
                if (isRecommendationRedesign) {
                    R.string.order_registration_recommended_products_title
                } else {
                    R.string.cart_recommendations_viewed_before
                }
            ),
            if (isRecommendationRedesign) {
                RetailRocketType.BUY_WITH_THIS_PRODUCT_CART.operation
            } else {
                RetailRocketType.EMPTY_BASKET.operation
            },
            PageType.toName(PageType.Cart).orEmpty(),
            "RR",
        )
    }

    fun trackReplacementsBlockView(item: CartItemUnavailable) {
        // Tracks each product's replacements block at most once per load. shownReplacements holds
        // the product ids already reported, and incrementLoadCounter clears it on every getCart,
        // so a reload reports the blocks again. Products without a replacements block are skipped.
        val replacementsBlock = item.replacements
        if (replacementsBlock == null || _viewState.value.shownReplacements.contains(item.productId)) return
        _viewState.update {
            it.copy(shownReplacements = it.shownReplacements + item.productId)
        }
        analytics.trackBlockView(
            "${PageType.toName(PageType.Cart)}. ${replacementsBlock.title}",
            "replacements_block",
            PageType.toName(PageType.Cart),
            replacementsBlock.items.map { it.article ?: "" },
            item.productId,
        )
    }

    fun trackLocationDialogShown() {
        // As with the other location events, nothing is sent unless the cart is in Success.
        val cartUiModel = getSuccessCartUiModel() ?: return
        analytics.trackChangeLocationShown(cartUiModel.location.name)
    }

    fun onDeleteCanceled() {
        // Pairs with the DELETE status sent by deleteSelectedProducts.
        analytics.trackConfirmDelete(ConfirmDeleteStatus.CANCEL)
    }
    // endregion

    // region private
    private fun getSuccessCartUiModel(): CartUiModel? {
        // Returns the model only in the Success state. While Loading or in Error it gives null,
        // even though the last model stays in the state, so callers skip their analytics then.
        val value = _viewState.value
        if (value.cartState is CartState.Success) {
            return value.cartUiModel
        }
        return null
    }

    // Количество комплектов по акции "abc", иначе по "xPlusService"
    private fun getCompleteSetsCount(item: CartItemAvailable): Int = (
        item.promo?.find { it.type == "abc" }
            ?: item.promo?.find { it.type == "xPlusService" }
        )?.completeSetsCount ?: 0

    /**
     * Fetches the empty-cart recommendation blocks with a null first argument.
     * emptyCartRecBlockItem is refreshed only if the state already has one; a null block stays
     * null. A failure is reported without a retry.
     */
    private fun getEmptyCartRecommendedProducts() {
        // The handler can run on an IO thread, so it launches on Main before touching the error
        // state.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            val recBlocksModel = cartRepository.getRecBlocks(null, RetailRocketType.EMPTY_BASKET.operation)
            _viewState.update {
                it.copy(
                    recBlocksModel = recBlocksModel,
                    emptyCartRecBlockItem = it.emptyCartRecBlockItem?.copy(products = recBlocksModel?.products?.let { products -> mapRecProducts(products) }),
                )
            }
        }
    }

    /**
     * For selected available items, returns the sum of their quantities, not the number of lines:
     * two selected lines with quantities 2 and 3 give 5. For unavailable items, returns the number
     * of unavailable lines.
     */
    private fun getSelectedItemsCount(shouldDeleteUnavailableItems: Boolean): Int {
        val cartUiModel = _viewState.value.cartUiModel
        val selectedCount = (cartUiModel?.availableItems?.filter { it.isSelected } ?: emptyList())
            .sumOf { it.quantity }
        val unavailableCount = cartUiModel?.unavailableItems?.size ?: 1
        return if (shouldDeleteUnavailableItems) {
            unavailableCount
        } else {
            selectedCount
        }
    }

    /**
     * Requests recommendations for the articles of every line in the cart. On failure the retry
     * re-runs with the same cartUiModel, not with a fresh cart.
     */
    private fun getRecommendedProducts(cartUiModel: CartUiModel) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable) { getRecommendedProducts(cartUiModel) }
                }
            } + Dispatchers.IO,
        ) {
            // await suspends until the Rx2 source completes; an error is thrown here and reaches
            // the exception handler.
            val retailRocketModel = cartRepository.getRetailRocketProducts(getAllItemsArticles(cartUiModel)).await()
            // recommendedBlock is refreshed only if it already exists; out-of-stock products get
            // the "0" price from mapRecProducts.
            _viewState.update {
                it.copy(
                    retailRocketModel = retailRocketModel,
                    recommendedBlock = it.recommendedBlock?.copy(products = mapRecProducts(retailRocketModel.products)),
                )
            }
        }
    }

    /**
     * Returns the list of lines deleted in this session and shown for restore, as held in the
     * current state.
     */
    private fun getRemovedItems(): List<CartUiModel.AvailableItem> {
        return _viewState.value.removedItems
    }

    /**
     * Loads the orders waiting for payment, stores them, and then checks whether a repayment
     * queued by a notification targets one of them.
     */
    private fun getUnpaidOrders() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            val unpaidOrders = getUnpaidOrdersUseCase.getUnpaidOrders(OrderStatus.WAITING_FOR_PAYMENT)
            _viewState.update {
                it.copy(unpaidOrders = unpaidOrders)
            }
            // A null order list counts as empty, so handleUnpaidOrders finds no target and does
            // nothing beyond the guest check.
            handleUnpaidOrders(unpaidOrders.orders.orEmpty())
        }
    }

    /**
     * Single path by which a server cart reaches the state. It runs the pending promo dialog
     * check, writes the EDO flag to storage, builds a Success state from the model plus several
     * flags read from storage, and then refreshes one recommendation source. It runs from IO
     * coroutines, and _viewState.update keeps the write atomic.
     */
    private fun updateCart(cartUiModel: CartUiModel, shouldUpdateRecommends: Boolean = true, isUpdate: Boolean = false) {
        // Only carts with promos enabled can trigger the promo dialog from setPromoId.
        if (prefs.isPromoEnabled) {
            checkShowPromoInfoDialog(cartUiModel)
        }
        // On a plain reload (isUpdate true, as from onTabReselected) the restore list is emptied.
        // Every other caller keeps the deleted lines that can be restored.
        val removedItems = if (!isUpdate) getRemovedItems() else emptyList()
        // Kept for the checkout button, which reads the EDO consent from the storage.
        prefs.setEdoEnabled(cartUiModel.isUserAgreedToEdo)
        _viewState.update {
            it.copy(
                cartState = CartState.Success,
                cartUiModel = if (!prefs.isPromoEnabled) {
                    cartUiModel.copy(
                        promos = emptyList(),
                    )
                } else {
                    cartUiModel
                },
                removedItems = removedItems,
                isUserAuthorized = isUserLogged(),
                warningMsg = prefs.customerName,
                isCartUpdate = prefs.isCartUpdateEnabled,
                isPaymentTestGroupB = prefs.paymentTestGroup == "B",
                isXPlusServiceEnabled = prefs.isXPlusServiceActive,
                showUlBlock = initHolder.init?.showUlBlock.booleanOrFalse(),
                userType = cartUiModel.userType,
                statusEdo = cartUiModel.isUserAgreedToEdo,
                isCartLoaded = true,
            )
        }
        // Callers that only change quantity or selection pass false, to avoid refetching
        // recommendations. The redesign flag picks between recommendations based on the cart's
        // articles and the empty-cart blocks, and the return skips the second source.
        if (shouldUpdateRecommends) {
            if (_viewState.value.isRecommendationRedesign) {
                getRecommendedProducts(cartUiModel)
                return
            }
            getEmptyCartRecommendedProducts()
        }
    }

    /**
     * Re-marks favorites on every list the screen shows: cart lines, removed lines and both
     * recommendation models. An entry matches when the stored favorite equals the item's id or its
     * article. The recommendation blocks are then rebuilt from the updated models, so the hearts
     * and the mapped rows agree.
     */
    private fun updateFavorites() {
        val currentState = _viewState.value
        val availableItems = currentState.cartUiModel?.availableItems?.map { item ->
            item.copy(isFavorite = prefs.favoritesList.any { it == item.id || it == item.article })
        } ?: emptyList()
        val unavailableItems = currentState.cartUiModel?.unavailableItems?.map { item ->
            item.copy(isFavorite = prefs.favoritesList.any { it == item.id || it == item.article })
        } ?: emptyList()
        val removedItems = currentState.removedItems.map { item ->
            item.copy(isFavorite = prefs.favoritesList.any { it == item.id || it == item.article })
        }
        val retailRocketModel = currentState.retailRocketModel?.let { model ->
            model.copy(
                products = model.products.map { product ->
                    product.copy(favorites = prefs.favoritesList.any { it == product.id || it == product.articul })
                },
            )
        }
        val recBlocksModel = currentState.recBlocksModel?.let { model ->
            model.copy(
                products = model.products.map { product ->
                    product.copy(favorites = prefs.favoritesList.any { it == product.id || it == product.articul })
                },
            )
        }
        // recommendedBlock is rebuilt from retailRocketModel. If that model is null, the block's
        // products become null as well; the same holds for emptyCartRecBlockItem and
        // recBlocksModel.
        val recommendedBlock = currentState.recommendedBlock?.copy(
            products = retailRocketModel?.products?.let { mapRecProducts(it) },
        )
        val emptyCartRecBlockItem = currentState.emptyCartRecBlockItem?.copy(
            products = recBlocksModel?.products?.let { mapRecProducts(it) },
        )
        _viewState.update {
            // The new state is derived from currentState, read at the start of the method, not
            // from the lambda's argument.
            currentState.copy(
                cartUiModel = currentState.cartUiModel?.copy(
                    availableItems = availableItems,
                    unavailableItems = unavailableItems,
                ),
                removedItems = removedItems,
                retailRocketModel = retailRocketModel,
                recBlocksModel = recBlocksModel,
                recommendedBlock = recommendedBlock,
                emptyCartRecBlockItem = emptyCartRecBlockItem,
            )
        }
    }

    /**
     * Maps the error handler's four outcomes onto state. A plain error becomes Error(msg) with the
     * default type. A retryable error becomes a popup whose action reloads the whole cart through
     * getCart, whatever retry the caller passed. onRetry runs the caller's retry, or nothing when
     * it is null. A server error becomes a popup with the server's message.
     */
    private fun handleError(throwable: Throwable, retry: (() -> Unit)? = null) {
        errorHandler.handle(
            throwable = throwable,
            onError = { msg: String ->
                _viewState.update {
                    it.copy(cartState = CartState.Error(msg))
                }
            },
            onRetry = { retry?.invoke() },
            onRetryableError = { message: String ->
                _viewState.update {
                    it.copy(
                        cartState = CartState.Error(
                            message,
                            ErrorType.POPUP,
                            resourceManager.getString(R.string.loading_error_update),
                            { getCart() },
                        ),
                    )
                }
            },
            onBffError = { bffError: BffError ->
                _viewState.update {
                    it.copy(cartState = CartState.Error(bffError.message, ErrorType.POPUP))
                }
            },
        )
    }

    /**
     * For a restore, drops the line from the removed list by article, falling back to id when the
     * article is null. Otherwise the list is written back unchanged.
     */
    private fun updateRemovedItems(isRestoreItem: Boolean, article: String?, id: String?) {
        val removedItems = if (!isRestoreItem) getRemovedItems() else deleteFromRemovedCarts(article ?: id)
        _viewState.update {
            it.copy(removedItems = removedItems)
        }
    }

    /**
     * Last step of repayment. It records the live activity price if one is given. With a payment
     * URL it either emits the external pay effect or opens the in-app payment web screen. Without
     * a URL it shows the "not paid" error.
     */
    private fun handlePayment(
        paymentTypeId: String?,
        orderId: String,
        paymentUrl: String?,
        orderInfo: ByOneClickUiModel,
        liveActivityOrderFinalPrice: Int?,
    ) {
        if (liveActivityOrderFinalPrice != null) {
            analytics.trackLiveActivityOrderPrice(orderId, liveActivityOrderFinalPrice)
        }
        if (paymentUrl != null) {
            // These two payment types are handed to the screen as a LaunchYandexPay effect; every
            // other type, including null, opens the web screen.
            when (paymentTypeId) {
                "yandexPay", "yandexSplit" -> {
                    viewModelScope.launch {
                        _effectFlow.emit(
                            _viewState.value.copy(cartState = CartState.LaunchYandexPay(paymentUrl)),
                        )
                    }
                }
                else -> openPaymentScreen(paymentUrl, paymentTypeId, orderInfo)
            }
            return
        }
        _viewState.update {
            it.copy(
                cartState = CartState.Error(resourceManager.getString(R.string.order_payments_msg_not_paid)),
            )
        }
    }

    /**
     * Returns true when the new cart has more distinct articles than the old cart has lines, or
     * when any old article's quantity grew. For example, old A:1 and new A:2 gives true; old A:2,
     * B:1 and new A:2 gives false. Duplicate articles keep their last quantity in both maps.
     */
    private fun isCartIncreased(prevCart: List<BasketGlobalModel.Item>, authCart: CartUiModel): Boolean {
        val prevItems = prevCart.associate { it.articul to it.quantity }
        val authItems = authCart.availableItems.associate { it.article to it.quantity }
        val increasedItems = prevItems.filter { (article, quantity) ->
            val newQuantity = authItems[article]
            newQuantity != null && newQuantity > quantity
        }
        if (authItems.size > prevCart.size) {
            return true
        }
        return increasedItems.isNotEmpty()
    }

    /**
     * Any stored status other than the NOT_LOGIN value counts as logged in.
     */
    private fun isUserLogged(): Boolean {
        return prefs.userLoggedStatus != UserLoggedEnum.NOT_LOGIN.value
    }

    /**
     * Maps products to recommendation rows. A product whose inStock is exactly 0 is shown with
     * newPrice "0"; rows with null data are left as they are.
     */
    private fun mapRecProducts(products: List<ProductSmall>): List<ProductItem<ProductSmall>> =
        RecBlockMapper.mapProducts(products, resourceManager)
            .map { item ->
                if (item.data?.inStock == 0) {
                    item.copy(
                        newPrice = "0",
                    )
                } else {
                    item
                }
            }

    /**
     * Only the "qrCode" payment type gets the bank chooser title; all others open the web screen
     * with an empty title. A null phone is passed as an empty string.
     */
    private fun openPaymentScreen(paymentLink: String, paymentTypeId: String?, orderInfo: ByOneClickUiModel) {
        router.navigateTo(
            screens.toPaymentWebScreen(
                if (paymentTypeId == "qrCode") resourceManager.getString(R.string.title_choose_bank) else "",
                paymentLink,
                orderInfo,
                orderInfo.phone ?: "",
            ),
        )
    }

    /**
     * Appends the cart line with the given article to the removed list. It reads the model still
     * in the state, so it must run before updateCart replaces that model. An unknown article
     * leaves the list as it was, a missing model gives an empty list, and the same article can be
     * appended twice.
     */
    private fun addToRemovedItems(article: String): List<CartUiModel.AvailableItem> {
        val cartUiModel = _viewState.value.cartUiModel ?: return emptyList()
        val target = cartUiModel.availableItems.firstOrNull { it.article == article }
        val result = _viewState.value.removedItems.toMutableList()
        if (target != null) {
            result.add(target)
        }
        return result
    }

    private fun setLoading() {
        _viewState.update {
            it.copy(cartState = CartState.Loading)
        }
    }

    /**
     * Acts only after setPromoId has stored an id. The first promo in the cart with that id is
     * tracked and shown as a promo info effect. If no promo matches, the id stays pending for the
     * next cart update.
     */
    private fun checkShowPromoInfoDialog(cartUiModel: CartUiModel) {
        if (pendingPromoId == null) return
        for (promo in cartUiModel.promos) {
            if (promo.id == pendingPromoId) {
                analytics.trackPromoList(
                    listOf(promo.type),
                    listOf(promo.id),
                    listOf(promo.title),
                    "Cart",
                )
                // The id is cleared inside the coroutine, just before the emit.
                viewModelScope.launch {
                    pendingPromoId = null
                    _effectFlow.emit(_viewState.value.copy(cartState = CartState.ShowPromoInfoState(promo)))
                }
                return
            }
        }
    }

    private fun clearCashlessFile() {
        prefs.cashlessFileModel = null
    }

    /**
     * Order matters here. For a guest, consumePendingRepayment drops any pending target and
     * returns. For a logged-in user, the repayment is attempted only when the target order is
     * among the fetched unpaid orders and the cart is in Success or Loading.
     */
    private fun handleUnpaidOrders(unpaidOrders: List<UnpaidOrdersModel.Order>) {
        if (consumePendingRepayment()) return
        val targetOrderId = PendingUnpaidNotificationRepayment.peek() ?: return
        val cartState = _viewState.value.cartState
        if (cartState is CartState.Success || cartState is CartState.Loading) {
            if (unpaidOrders.any { it.orderID == targetOrderId }) {
                tryRepayPendingOrder()
            }
        }
    }

    /**
     * Called at the start of every getCart. It bumps loadCounter and clears shownReplacements, so
     * replacement blocks are tracked again after each load.
     */
    private fun incrementLoadCounter() {
        _viewState.update {
            it.copy(
                shownReplacements = emptySet(),
                loadCounter = it.loadCounter + 1,
            )
        }
    }

    /**
     * Removes every entry with an equal article; a null article removes the entries whose article
     * is null.
     */
    private fun deleteFromRemovedCarts(article: String?): MutableList<CartUiModel.AvailableItem> {
        val updatedList = getRemovedItems().toMutableList()
        updatedList.removeIf { it.article == article }
        return updatedList
    }

    /**
     * Deletes one line by setting its quantity to 0 on the server, then tracks it, adds it to the
     * removed list for restore, and applies the returned cart. On failure the retry repeats the
     * same delete.
     */
    private fun deleteProduct(productItem: CartItem, isAvailable: Boolean) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable) { deleteProduct(productItem, isAvailable) }
                }
            } + Dispatchers.IO,
        ) {
            val cartUiModel = cartRepository.changeCartItemsQuantity(
                listOf(AddCartItemsRequest(productItem.productId, productItem.articul, 0)),
            ).toCartUiModel(prefs.favoritesList, prefs.isPromoEnabled)
            if (isAvailable) {
                trackDeleteAvailableItems(productItem = productItem)
            } else {
                trackDeleteUnavailableItems(productItem = productItem)
            }
            // The line is looked up in the model still in the state, before updateCart below
            // replaces it with the server's cart that no longer has it.
            val removedItems = addToRemovedItems(productItem.articul)
            _viewState.update { it.copy(removedItems = removedItems) }
            updateCart(cartUiModel)
        }
    }

    /**
     * Returns true, and clears the pending notification, only for a guest who has one pending. For
     * a logged-in user it returns false and leaves the pending target in place for
     * tryRepayPendingOrder.
     */
    private fun consumePendingRepayment(): Boolean {
        // Подавляем только для неавторизованных
        if (!isUserLogged()) {
            // Если есть pending нотификация — гасим её и сигнализируем
            if (PendingUnpaidNotificationRepayment.peek() != null) {
                PendingUnpaidNotificationRepayment.clear()
                return true
            }
        }
        return false
    }

    /**
     * Sent as an effect, so the dialog is shown once and is not replayed from the state.
     */
    private suspend fun showSelectPaymentDialog(orderId: String, paymentMethods: List<PaymentMethod>) {
        _effectFlow.emit(
            _viewState.value.copy(
                cartState = CartState.ShowSelectPaymentDialog(orderId, paymentMethods),
            ),
        )
    }

    /**
     * Runs the queued repayment only when four conditions hold: the gate is open, the user is
     * logged in, the cart is in Success or Loading, and the target is among the stored unpaid
     * orders. The pending mark is cleared before the payment starts, so the same notification
     * repays at most once. The order's totalSum is truncated to Int for the live activity price.
     */
    private fun tryRepayPendingOrder() {
        if (isRepaymentAllowed && !consumePendingRepayment()) {
            val targetOrderId = PendingUnpaidNotificationRepayment.peek() ?: return
            val cartState = _viewState.value.cartState
            if (cartState is CartState.Success || cartState is CartState.Loading) {
                val targetOrder = _viewState.value.unpaidOrders?.orders.orEmpty()
                    .firstOrNull { it.orderID == targetOrderId } ?: return

                // Сброс: отметка обработана
                PendingUnpaidNotificationRepayment.clear()
                // Запускаем повторную оплату
                repeatPayment(targetOrderId, liveActivityOrderFinalPrice = targetOrder.totalSum.toInt())
            }
        }
    }

    /**
     * Lists the articles of the available lines, then those of the unavailable lines, through the
     * core_ui joinToString, as one string for the recommendations request.
     */
    private fun getAllItemsArticles(cartUiModel: CartUiModel): String {
        return cartUiModel.availableItems.joinToString { it.article } +
            cartUiModel.unavailableItems.joinToString { it.article }
    }
    // endregion

    // region public
    fun getOrderInfo(repaymentModel: RepaymentModel, liveActivityOrderFinalPrice: Int?) {
        // Loads the order's details, converts them for the payment screens, and passes them with
        // the repayment result to handlePayment. A failure is reported without a retry.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            val orderInfo = toByOneClickUiModel(getOrderInfoUseCase.getOrderInfo(repaymentModel.orderId))
            handlePayment(
                repaymentModel.paymentTypeId,
                repaymentModel.orderId,
                repaymentModel.paymentLink,
                orderInfo,
                liveActivityOrderFinalPrice,
            )
        }
    }

    /**
     * The methods are shown through a dialog effect; the user's choice is expected to come back
     * through repeatPayment with a paymentTypeId.
     */
    fun getPaymentMethods(orderId: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            val paymentMethods = getPaymentMethodsUseCase.getPaymentMethods(orderId)
            showSelectPaymentDialog(orderId, paymentMethods)
        }
    }

    /**
     * Every argument is optional and passed through as is; the source is fixed to the cart page.
     */
    fun openProductDetails(
        articul: String? = null,
        id: String? = null,
        blockName: String? = null,
        blockId: String? = null,
        pinSource: String? = null,
        navigateFrom: NavigateFrom? = null,
        retailType: RetailRocketType? = null,
    ) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = PageType.Cart,
                retailType = retailType,
                pinSource = pinSource,
                blockName = blockName,
                blockId = blockId,
                navigateFrom = navigateFrom,
            )
        )
    }

    /**
     * The order's phone wins; otherwise the stored user phone is used, or an empty string.
     */
    fun onOrderPaid(orderInfo: ByOneClickUiModel) {
        router.navigateTo(
            screens.toThanksForOrderScreen(
                clickModel = orderInfo,
                phone = orderInfo.phone ?: prefs.userPhone.orEmpty(),
            ),
        )
    }

    /**
     * Read by checkShowPromoInfoDialog on the next cart update; null cancels a pending dialog.
     */
    fun setPromoId(promoId: String?) {
        pendingPromoId = promoId
    }

    fun onLoginClick() {
        // Tracked before navigating; trackCheckout sends nothing unless the cart is in Success.
        trackCheckout()
        router.navigateTo(AuthScreens.authScreen(SelectorMethods.CART))
    }

    fun onCheckoutClick() {
        trackCheckout()
        router.navigateTo(screens.toCheckoutScreen())
    }

    /**
     * Unlike the other loaders, this launch adds no IO dispatcher, so it runs on viewModelScope's
     * own dispatcher.
     */
    fun openOrderPayment(orderId: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            },
        ) {
        val byOneClickUiModel = toByOneClickUiModel(getOrderInfoUseCase.getOrderInfo(orderId))
        val phone = prefs.userPhone
        router.navigateTo(
            screens.toOrderPaymentScreen(
                byOneClickUiModel = byOneClickUiModel,
                phone = phone ?: "",
                isFromProfile = false,
            ),
        )
        }
    }

    /**
     * Optimistic update, applied only in Success: the new EDO status shows at once, and storage is
     * written only after the server accepts it. On failure the whole snapshot taken before the
     * call is put back, which also undoes any other state change made in between.
     */
    fun activateEdo(statusEdo: Boolean) {
        val value = _viewState.value
        if (value.cartState is CartState.Success) {
            _viewState.update {
                value.copy(statusEdo = statusEdo)
            }
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    viewModelScope.launch(Dispatchers.Main) {
                        _viewState.update { value }
                        handleError(throwable)
                    }
                } + Dispatchers.IO,
            ) {
                cartRepository.activateEdo(statusEdo)
                prefs.setEdoEnabled(statusEdo)
            }
        }
    }

    /**
     * Does nothing until orderInfo is in the state.
     */
    fun navigateToPayment(showSelectPaymentDialog: Boolean = false) {
        val orderInfo = _viewState.value.orderInfo ?: return
        router.navigateTo(
            screens.toOrderPaymentScreen(
                byOneClickUiModel = orderInfo,
                phone = orderInfo.phone ?: "",
                isFromProfile = false,
            ),
        )
    }

    /**
     * Adds a product and applies the returned cart. The quantity sent is at least 1, so the
     * default of 0 adds one unit. For a restore, the removed list is updated before updateCart
     * reads it, and the restored line leaves the restore block. On failure the retry repeats the
     * call with the same arguments.
     */
    fun addCartItems(
        id: String,
        article: String?,
        quantity: Int = 0,
        product: ProductSmall? = null,
        replacementItem: ReplacementCartItem? = null,
        isRestoreItem: Boolean = false,
        blockId: String? = null,
    ) {
        val isEmptyCart = !_viewState.value.isRecommendationRedesign
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable) {
                        addCartItems(id, article, quantity, product, replacementItem, isRestoreItem, blockId)
                    }
                }
            } + Dispatchers.IO,
        ) {
            val cartUiModel = addCartItemsUseCase.addCartItems(
                listOf(AddCartItemsRequest(id, article, quantity.coerceAtLeast(1))),
                blockId,
            ).toCartUiModel(prefs.favoritesList, prefs.isPromoEnabled)
            updateRemovedItems(isRestoreItem, article, id)
            updateCart(cartUiModel)
        }
    }

    /**
     * Rides on the favoritesNotifier collector in init, which re-marks every list from storage
     * once the server call succeeds.
     */
    fun addToFavorite(articul: String?, productId: String?, type: String?) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            // Sets and complects are added to favorites without an article, as is a blank article
            cartRepository.addToFavorites(productId, articul.takeUnless { type == "set" || type == ProductType.COMPLECT.value }?.takeIf { it.isNotBlank() }).await()
            // The items re-marked from the favorites just saved: the line's heart fills.
            favoritesNotifier.emit(FavoritesClick(articul, productId, true))
        }
    }

    /**
     * Navigates first and then tracks the YES answer; the answer is tracked only when the cart is
     * in Success.
     */
    fun onChangeLocationConfirmed() {
        router.navigateTo(screens.toShopLocationScreen())
        trackLocationAnswer(EventValue.Answer.YES)
    }

    fun onChangeLocationDeclined() {
        trackLocationAnswer(EventValue.Answer.NO)
    }

    /**
     * The condition groups as (promo off and xPlusService off) or not a CartItemAvailable. In that
     * case, and for available lines without a complete set, the line is deleted directly. A line
     * in a complete set instead gets a confirmation dialog effect; if emitting that effect fails,
     * the handler deletes directly.
     */
    fun onDeleteProductClicked(item: CartItem, isAvailable: Boolean = true) {
        if (!prefs.isPromoEnabled && !prefs.isXPlusServiceActive || item !is CartItemAvailable) {
            deleteProduct(item, isAvailable)
            return
        }
        // getCompleteSetsCount prefers the "abc" promo's count over the "xPlusService" one and
        // gives 0 when neither promo is present.
        if (getCompleteSetsCount(item) != 0) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, _ ->
                    viewModelScope.launch(Dispatchers.Main) { deleteProduct(item, isAvailable) }
                } + Dispatchers.IO,
            ) {
                _effectFlow.emit(_viewState.value.copy(cartState = CartState.ShowDeleteSetDialog(item)))
            }
            return
        }
        deleteProduct(item, isAvailable)
    }

    /**
     * Toggles all lines together. When every available line is selected, all are deselected;
     * otherwise all are selected. Recommendations are not refetched.
     */
    fun changeAllItemsDelayedState() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            val cartUiModel = selectCartItemsUseCase.selectCartItems(
                _viewState.value.cartUiModel?.availableItems.orEmpty().map {
                    SelectCartItemsRequest(it.id, it.article, !_viewState.value.isAllAvailableSelected)
                },
            ).toCartUiModel(prefs.favoritesList, prefs.isPromoEnabled)
            updateCart(cartUiModel, shouldUpdateRecommends = false)
        }
    }

    fun openPromoProducts(promoId: Int, promoName: String, promoType: String, groupId: Int) {
        router.navigateTo(screens.toPromoListScreen(promoId, promoName, promoType, groupId))
    }

    /**
     * Sets one line to an exact quantity. The max-count snackbar effect goes out before the cart
     * is updated. A restore updates the removed list first, as in addCartItems. The retry repeats
     * the change without the snackbar flag.
     */
    fun changeCartItemsQuantity(
        id: String,
        article: String,
        quantity: Int,
        isRestoreItem: Boolean = false,
        showMaxCountSnackbar: Boolean = false,
    ) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable) { changeCartItemsQuantity(id, article, quantity, isRestoreItem) }
                }
            } + Dispatchers.IO,
        ) {
            val cartUiModel = changeCartItemsQuantityUseCase.changeCartItemsQuantity(
                listOf(AddCartItemsRequest(id, article, quantity)),
            ).toCartUiModel(prefs.favoritesList, prefs.isPromoEnabled)
            if (showMaxCountSnackbar) _effectFlow.emit(_viewState.value.copy(cartState = CartState.ShowMaxCountSnackbar))
            updateRemovedItems(isRestoreItem, article, id)
            updateCart(cartUiModel, shouldUpdateRecommends = false)
        }
    }

    /**
     * The click is tracked only for a loaded cart, but the promo dialog effect is emitted in every
     * case.
     */
    fun onPromoInfoClick(promo: CartUiModel.Promo) {
        viewModelScope.launch {
            getSuccessCartUiModel()?.let {
                analytics.trackClickPromoInfoButton(it.createClickPromoInfoButtonModel())
            }
            _effectFlow.emit(_viewState.value.copy(cartState = CartState.ShowPromoInfoState(promo)))
        }
    }

    /**
     * Batch form. It sends each row's current quantity in one request and applies the result
     * through updateCart, which also refetches recommendations. A failure is reported without a
     * retry.
     */
    fun changeCartItemsQuantity(addCartItems: List<CartItem>) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            val cartUiModel = changeCartItemsQuantityUseCase.changeCartItemsQuantity(
                addCartItems.map { AddCartItemsRequest(it.productId, it.articul, it.quantity) },
            ).toCartUiModel(prefs.favoritesList, prefs.isPromoEnabled)
            updateCart(cartUiModel)
        }
    }

    /**
     * Flips the selection of one line. A line missing from the state counts as not selected, so
     * the request selects it.
     */
    fun changeItemDelayedState(cartItemId: String, article: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            val isSelected = _viewState.value.cartUiModel?.availableItems?.firstOrNull { it.id == cartItemId }?.isSelected.booleanOrFalse()
            val cartUiModel = cartRepository.selectCartItems(
                listOf(SelectCartItemsRequest(cartItemId, article, !isSelected)),
            ).toCartUiModel(prefs.favoritesList, prefs.isPromoEnabled)
            updateCart(cartUiModel, shouldUpdateRecommends = false)
        }
    }

    /**
     * Reloads the cart with the default options: the restore list is kept and analytics are
     * tracked.
     */
    fun refreshCart() {
        getCart()
    }

    /**
     * Both branches end in navigateToPayment; test group B passes true.
     */
    fun onPayClick() {
        if (isPaymentTestGroupB()) {
            navigateToPayment(true)
            return
        }
        navigateToPayment()
    }

    /**
     * Drops the order from the local unpaid list only; no server call is made. A null list becomes
     * an empty model.
     */
    fun removeExpiredOrder(orderId: String) {
        val orders = (_viewState.value.unpaidOrders?.orders ?: emptyList()).toMutableList()
        orders.removeIf { it.orderID == orderId }
        _viewState.update {
            it.copy(unpaidOrders = UnpaidOrdersModel(orders.toList()))
        }
    }

    /**
     * The favorites notifier then re-marks every list, as in addToFavorite.
     */
    fun deleteFavorite(articul: String?, productId: String?) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            cartRepository.deleteFromFavorites(productId, articul).await()
            favoritesNotifier.emit(FavoritesClick(articul, productId, false))
        }
    }

    /**
     * Clears the cart-opened flag, which setScreenVisible otherwise keeps in step with the screen.
     */
    override fun onCleared() {
        super.onCleared()
        selectorResultHandler?.dispose()
        compositeDisposable.dispose()
        prefs.setCartScreenOpened(false)
    }

    /**
     * First step of the repayment chain: repay on the server, then getOrderInfo, then
     * handlePayment. A null paymentTypeId is sent as it is.
     */
    fun repeatPayment(orderId: String, paymentTypeId: String? = null, liveActivityOrderFinalPrice: Int? = null) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            val result = repaymentUseCase.repay(orderId, RepeatPaymentRequest(paymentTypeId))
            getOrderInfo(result, liveActivityOrderFinalPrice)
        }
    }

    /**
     * Opening the gate tries the queued repayment at once; closing it only stops later attempts.
     */
    fun setRepaymentAllowed(allowed: Boolean) {
        isRepaymentAllowed = allowed
        if (allowed) {
            tryRepayPendingOrder()
        }
    }

    /**
     * The cart counts as opened while its screen is on show; a repayment pending from the unpaid
     * order notification runs only then.
     */
    fun setScreenVisible(isVisible: Boolean) {
        // Hiding the screen also closes the repayment gate, so a pending repayment waits until the
        // cart is shown again.
        prefs.setCartScreenOpened(isVisible)
        setRepaymentAllowed(isVisible)
    }

    /**
     * A tap on the cart tab while the cart is already shown reloads it, as the pull to refresh does.
     */
    fun onTabReselected() {
        // isUpdate true makes updateCart clear the list of deleted lines that could be restored.
        getCart(true)
    }

    /**
     * Used when a deleted line is no longer offered for restore; the cart itself is not changed.
     */
    fun deleteRemovedItem(articul: String) {
        val removedItems = deleteFromRemovedCarts(articul)
        _viewState.update {
            it.copy(removedItems = removedItems)
        }
    }

    /**
     * Optimistic update, applied only in Success. A new call cancels the previous server request
     * before sending its own. On failure the snapshot taken before the change is restored, along
     * with anything else set since.
     */
    fun setUserType(userType: UserType) {
        updateStatusJob?.cancel()
        val value = _viewState.value
        if (value.cartState is CartState.Success) {
            _viewState.update {
                value.copy(userType = userType)
            }
            updateStatusJob = viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    viewModelScope.launch(Dispatchers.Main) {
                        _viewState.update { value }
                        handleError(throwable)
                    }
                } + Dispatchers.IO,
            ) {
                cartRepository.setUserType(userType.name)
            }
        }
    }

    /**
     * Deletes either all unavailable lines or the selected available lines by setting their
     * quantities to 0 in one request. Unlike a single delete, these lines are not added to the
     * removed list for restore. Nothing happens if no cart is loaded, apart from the confirm event
     * sent before the launch.
     */
    fun deleteSelectedProducts(shouldDeleteUnavailableItems: Boolean = false) {
        analytics.trackConfirmDelete(ConfirmDeleteStatus.DELETE)
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO,
        ) {
            val cartUiModel = _viewState.value.cartUiModel ?: return@launch
            if (shouldDeleteUnavailableItems) {
                trackDeleteUnavailableItems(productItems = cartUiModel.unavailableItems, promos = cartUiModel.promos)
            } else {
                trackDeleteAvailableItems(
                    productItems = cartUiModel.availableItems.filter { it.isSelected },
                    promos = cartUiModel.promos,
                )
            }
            val deleted = if (shouldDeleteUnavailableItems) {
                cartUiModel.unavailableItems.map { AddCartItemsRequest(it.id, it.article, 0) }
            } else {
                cartUiModel.availableItems.filter { it.isSelected }.map { AddCartItemsRequest(it.id, it.article, 0) }
            }
            updateCart(cartRepository.changeCartItemsQuantity(deleted).toCartUiModel(prefs.favoritesList, prefs.isPromoEnabled))
        }
    }

    /**
     * The count in the dialog comes from getSelectedItemsCount: summed quantities of the selected
     * lines, or the number of unavailable lines. This launch uses the injected IO dispatcher.
     */
    fun showDeletedItemsDialog(shouldDeleteUnavailableItems: Boolean = false) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) { handleError(throwable) }
            } + dispatchers.io,
        ) {
            _effectFlow.emit(
                _viewState.value.copy(
                    cartState = CartState.ShowDeleteSelectedItemsDialog(
                        getSelectedItemsCount(shouldDeleteUnavailableItems),
                        resourceManager.getString(R.string.cart_delete_selected_products),
                        shouldDeleteUnavailableItems,
                    ),
                ),
            )
        }
    }

    fun trackSnackLinkClick() {
        analytics.logFavoritesSnackBarClick(null, null, null, null, PageType.Cart)
    }

    /**
     * Tracks the item screen event, then opens favorites through the same navigation as
     * openFavorites.
     */
    fun onSnackLinkClick(productId: String?, name: String?, categoryId: String?, categoryTitle: String?) {
        analytics.trackItemScreen(productId, name, categoryId, categoryTitle, PageType.Cart)
        openFavorites()
    }

    fun openFavorites() {
        router.navigateTo(screens.toFavoritesScreen())
    }

    /**
     * Compares with the same "B" value that updateCart stores as isPaymentTestGroupB.
     */
    fun isPaymentTestGroupB(): Boolean {
        return prefs.paymentTestGroup == "B"
    }

    fun openCatalog() {
        router.navigateTo(screens.toCatalogScreen())
    }

    /**
     * Reloads the cart and then the unpaid orders. loadCounter is bumped even when offline;
     * offline gives a NO_CONNECTION error with an empty message. The unpaid orders are fetched
     * after updateCart has set Success, so the repayment check sees a Success state.
     */
    fun getCart(isUpdate: Boolean = false, shouldTrackAnalytics: Boolean = true) {
        // The analytics tag is read before the launch, so the tag at the moment of the call
        // decides whether the cart-opened event is sent.
        val isUserClick = Analytics.eventTag == "USER_CLICK"
        incrementLoadCounter()
        if (networkChecking.isNetworkAvailable()) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    viewModelScope.launch(Dispatchers.Main) {
                        // The retry keeps isUpdate but falls back to the default
                        // shouldTrackAnalytics.
                        handleError(throwable) { getCart(isUpdate) }
                    }
                } + Dispatchers.IO,
            ) {
                val cartUiModel = getCartItemsUseCase.getCartItems().toCartUiModel(prefs.favoritesList, prefs.isPromoEnabled)
                if (shouldTrackAnalytics && isUserClick) analytics.trackCartOpened()
                updateCart(cartUiModel, isUpdate = isUpdate)
                getUnpaidOrders()
            }
            return
        }
        _viewState.update {
            it.copy(cartState = CartState.Error("", ErrorType.NO_CONNECTION))
        }
    }
    // endregion

    class CartViewModelFactory(
        private val router: Router,
        private val analytics: Analytics,
        private val prefs: PreferenceStorage,
        private val cartRepository: CartRepository,
        private val getCartItemsUseCase: GetCartItemsUseCase,
        private val addCartItemsUseCase: AddCartItemsUseCase,
        private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
        private val selectCartItemsUseCase: SelectCartItemsUseCase,
        private val getUnpaidOrdersUseCase: GetUnpaidOrdersUseCase,
        private val repaymentUseCase: RepaymentUseCase,
        private val getOrderInfoUseCase: GetOrderInfoUseCase,
        private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
        private val networkChecking: NetworkChecking,
        private val errorHandler: UiErrorHandler,
        private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
        private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
        private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
        private val basketGlobalModel: BasketGlobalModel,
        private val initHolder: InitHolder,
        private val resourceManager: ResourceManager,
        private val dispatchers: DispatcherProvider,
        private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
        private val screens: Screens,
    ) : ViewModelProvider.Factory {

        /**
         * Accepts only CartViewModel; for any other class, require throws
         * IllegalArgumentException. The unchecked cast is sound because of that check.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == CartViewModel::class.java)
            return CartViewModel(
                router = router,
                analytics = analytics,
                prefs = prefs,
                cartRepository = cartRepository,
                getCartItemsUseCase = getCartItemsUseCase,
                addCartItemsUseCase = addCartItemsUseCase,
                changeCartItemsQuantityUseCase = changeCartItemsQuantityUseCase,
                selectCartItemsUseCase = selectCartItemsUseCase,
                getUnpaidOrdersUseCase = getUnpaidOrdersUseCase,
                repaymentUseCase = repaymentUseCase,
                getOrderInfoUseCase = getOrderInfoUseCase,
                getPaymentMethodsUseCase = getPaymentMethodsUseCase,
                errorHandler = errorHandler,
                networkChecking = networkChecking,
                basketGlobalModel = basketGlobalModel,
                addToBasketTracker = addToBasketTracker,
                basketCountNotifier = basketCountNotifier,
                favoritesNotifier = favoritesNotifier,
                initHolder = initHolder,
                resourceManager = resourceManager,
                dispatchers = dispatchers,
                unpaidOrderRegistrar = unpaidOrderRegistrar,
                screens = screens,
            ) as T
        }

        /**
         * Nested builder holding the same dependencies as CartViewModelFactory; build() passes
         * them through unchanged.
         */
        class Factory(
            private val router: Router,
            private val analytics: Analytics,
            private val prefs: PreferenceStorage,
            private val cartRepository: CartRepository,
            private val getCartItemsUseCase: GetCartItemsUseCase,
            private val addCartItemsUseCase: AddCartItemsUseCase,
            private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
            private val selectCartItemsUseCase: SelectCartItemsUseCase,
            private val getUnpaidOrdersUseCase: GetUnpaidOrdersUseCase,
            private val repaymentUseCase: RepaymentUseCase,
            private val getOrderInfoUseCase: GetOrderInfoUseCase,
            private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
            private val errorHandler: UiErrorHandler,
            private val networkChecking: NetworkChecking,
            private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
            private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
            private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
            private val basketGlobalModel: BasketGlobalModel,
            private val initHolder: InitHolder,
            private val resourceManager: ResourceManager,
            private val dispatchers: DispatcherProvider,
            private val unpaidOrderRegistrar: UnpaidOrderRegistrar,
            private val screens: Screens,
        ) {

            /**
             * Each call returns a new factory.
             */
            fun build() =
                CartViewModelFactory(
                    router = router,
                    analytics = analytics,
                    prefs = prefs,
                    cartRepository = cartRepository,
                    getCartItemsUseCase = getCartItemsUseCase,
                    addCartItemsUseCase = addCartItemsUseCase,
                    changeCartItemsQuantityUseCase = changeCartItemsQuantityUseCase,
                    selectCartItemsUseCase = selectCartItemsUseCase,
                    getUnpaidOrdersUseCase = getUnpaidOrdersUseCase,
                    repaymentUseCase = repaymentUseCase,
                    getOrderInfoUseCase = getOrderInfoUseCase,
                    getPaymentMethodsUseCase = getPaymentMethodsUseCase,
                    networkChecking = networkChecking,
                    errorHandler = errorHandler,
                    addToBasketTracker = addToBasketTracker,
                    basketCountNotifier = basketCountNotifier,
                    favoritesNotifier = favoritesNotifier,
                    basketGlobalModel = basketGlobalModel,
                    initHolder = initHolder,
                    resourceManager = resourceManager,
                    dispatchers = dispatchers,
                    unpaidOrderRegistrar = unpaidOrderRegistrar,
                    screens = screens,
                )
        }
    }

    companion object
}
