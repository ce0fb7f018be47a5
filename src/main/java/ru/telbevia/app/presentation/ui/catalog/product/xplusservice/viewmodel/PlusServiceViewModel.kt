/*
 * Runs the screen for one promo bundle of an opened product: it publishes UI state through a
 * StateFlow, puts the promo's chosen group items into the cart and reloads the promo after the
 * user picks other items or any basket add is announced. openItemSelection saves the current picks
 * to prefs and raises needsPromoReload. updatePromoProducts reads and clears those picks. The init
 * collector and onPromoAddToBasketClicked share addToBasketNotifier, so the view model's own add
 * also starts a reload. The nested factories pass the same eleven dependencies through to the
 * constructor.
 */
package ru.telbevia.app.presentation.ui.catalog.product.xplusservice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.details.PromoInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.library.coreimpl.common.unwrapOptional
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.toAddToCartEvent
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

class PlusServiceViewModel(
    private val router: Router,
    private val openedProduct: Product,
    private val promo: Product.Promo,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val prefs: PreferenceStorage,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val errorHandler: UiErrorHandler,
    private val promoInteractor: PromoInteractor,
    private val analytics: Analytics,
    private val screens: Screens
) : BaseViewModel() {

    /**
     * Holds the Rx subscription made by updatePromoProducts, so onCleared can dispose it when the
     * view model ends.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Guard for updatePromoProducts. openItemSelection and the notifier collector set it, and only
     * a successful reload clears it, so after an error the next call tries the load again.
     */
    private var needsPromoReload: Boolean = false

    /**
     * Starts as the constructor promo and is replaced by every non-empty reloaded promo;
     * openItemSelection saves it to prefs.
     */
    private var currentPromo: Product.Promo = promo

    private val uiState = MutableStateFlow<UiState>(UiState.Idle)
    /**
     * Read-only view of uiState, handed out by state() so the UI can observe it but not write it.
     */
    private val uiStateFlow = uiState.asStateFlow()

    /**
     * Idle is the start state; ProcessingItems covers both a cart add and a promo reload in
     * progress; ProcessingItemsError carries the message that errorHandler produced.
     */
    sealed class UiState {
        object Idle : UiState()
        object ProcessingItems : UiState()
        object AddToBasketSuccess : UiState()
        class ProcessingItemsError(val message: String) : UiState()
        class GetNewPromoItemsSuccess(val promo: Product.Promo) : UiState()
    }

    fun state(): StateFlow<UiState> {
        return uiStateFlow
    }

    /**
     * The collector runs for as long as launch keeps it alive, and each AddToBasketClick forces a
     * reload, including the one emitted at the end of onPromoAddToBasketClicked.
     */
    init {
        launch {
            addToBasketNotifier.flow.collect {
                needsPromoReload = true
                updatePromoProducts()
            }
        }
    }

    /**
     * Besides the base logging, passes the throwable to errorHandler, which supplies the message
     * that the error state shows.
     */
    override fun logError(throwable: Throwable) {
        super.logError(throwable)
        errorHandler.handleError(throwable, { message ->
            uiState.value = UiState.ProcessingItemsError(message)
        })
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Also called once a cart add succeeds, so that success both tracks a close and leaves the
     * screen.
     */
    fun closeScreen() {
        analytics.trackPlusServiceClose()
        router.exit()
    }

    /**
     * Takes the promo from the state only while that state is GetNewPromoItemsSuccess; any other
     * state, such as Idle or an error, falls back to the constructor promo.
     */
    fun onPromoAddToBasketClicked() {
        val lastPromo = when (val state = uiState.value) {
            is UiState.GetNewPromoItemsSuccess -> state.promo
            else -> promo
        }
        // Groups not yet in the basket; if there are none, all groups of the opened promo
        val selectedItemsToCard = lastPromo
            .groups
            .filter { group -> group.selectedItem.articul != "0" }
            .let { groups ->
                if (groups.any { it.selectedItem.isInBasket.not() }) {
                    groups.filter { it.selectedItem.isInBasket.not() }
                } else {
                    // Example: groups A (articul "0"), B (in basket), C (not in basket) give only
                    // C. If B and C are both in the basket, every group of the constructor promo
                    // is sent, with no articul filter.
                    promo.groups
                }
            }

        // The steps run in a fixed order: set the busy state, add every chosen item with quantity
        // 1, map the result for tracking, record analytics, set success, announce the add, then
        // close the screen.
        launch(Dispatchers.IO) {
            uiState.value = UiState.ProcessingItems
            val addCartItemsRequests = selectedItemsToCard.map {
                AddCartItemsRequest(
                    it.selectedItem.id,
                    it.selectedItem.articul,
                    1
                )
            }
            val addToCartResult = addCartItemsUseCase.addCartItems(addCartItemsRequests)
            val cartUiModel = addToCartResult.toCartUiModel(
                prefs.favoritesList,
                prefs.isPromoProductsFirstLaunch
            )

            // Analytics gets each item's article, or its id when the article is null.
            val actualItems = addCartItemsRequests.map { it.article ?: it.id }
            trackCartAdd(
                product = openedProduct,
                cartItemArticuls = actualItems,
                isRemove = false,
                blockName = null,
                promoId = promo.id.toString(),
                promoType = promo.type,
                promoName = promo.title
            )

            uiState.value = UiState.AddToBasketSuccess
            val productToAdd = AddToBasketClick(
                cartUiToTracking(cartUiModel)
            )
            // Other listeners, and this view model's own init collector, get the new cart contents
            // here.
            addToBasketNotifier.emit(productToAdd)
            closeScreen()
        }
    }

    /**
     * Saves the picks to prefs before navigating: currentPromo, plus a map from group id to
     * selected articul. The selection screen and updatePromoProducts then share them, and the
     * raised flag makes the next updatePromoProducts call reload.
     */
    fun openItemSelection(groupId: Int, itemId: String, categoryId: Int?) {
        prefs.selectedPromo = currentPromo
        prefs.selectedItemForGroup = (
            currentPromo.groups.associate { group ->
                group.id to group.selectedItem.articul
            }.toMutableMap()
        )

        needsPromoReload = true
        router.navigateTo(
            screens.toPromoProductsScreen(
                openedProduct,
                promo.id,
                promo.title,
                promo.type,
                groupId,
                itemId,
                categoryId.toString()
            )
        )
    }

    /**
     * Builds the basket totals as they will be after the add. The count rises by one whatever the
     * number of items added. The price rises by the product's promo new price, or by 0 if it has
     * none. Example: count 3, total 1000, price 500 give 4 and 1500.
     */
    fun trackCartAdd(
        product: Product,
        cartItemArticuls: List<String>,
        isRemove: Boolean,
        blockName: String? = null,
        promoId: String?,
        promoType: String?,
        promoName: String?
    ) {
        val productsCount = basketGlobalModel.count + 1
        val newValue = basketGlobalModel.totalPrice + (product.promo?.price?.new ?: 0)

        analytics.addToCart(
            product.toAddToCartEvent(
                isRemove, blockName, true, promoId, promoType,
                promoName, null, null, PageType.toName(PageType.ItemDetails), productsCount,
                newValue, cartItemArticuls, null, null
            )
        )
    }

    /**
     * Uses getPromo when prefs holds no picks, and applyPromoToItems with the saved articuls
     * otherwise. The result is handled on the main thread.
     */
    fun updatePromoProducts() {
        if (!needsPromoReload) return

        uiState.value = UiState.ProcessingItems
        val promoSingle = if (prefs.selectedItemForGroup.isEmpty()) {
            promoInteractor.getPromo(promo.articul)
        } else {
            promoInteractor.applyPromoToItems(
                promo.articul,
                prefs.selectedItemForGroup.values.toList()
            )
        }
        compositeDisposable.add(
            promoSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        errorHandler.handleError(error, { message ->
                            uiState.value = UiState.ProcessingItemsError(message)
                        })
                    },
                    onSuccess = { promo ->
                        needsPromoReload = false
                        prefs.selectedItemForGroup.clear()
                        promo.unwrapOptional()?.let { promo ->
                            currentPromo = promo
                            // Runs only if the unwrapped result is non-null. An empty result
                            // clears the flag and the picks but leaves the state at
                            // ProcessingItems.
                            uiState.value = UiState.GetNewPromoItemsSuccess(promo)
                        }
                    }
                )
        )
    }

    /**
     * Holds the view model's dependencies so ViewModelProvider can build the view model when it
     * asks for one.
     */
    class PlusServiceViewModelFactory(
        private val router: Router,
        private val openedProduct: Product,
        private val promo: Product.Promo,
        private val addCartItemsUseCase: AddCartItemsUseCase,
        private val prefs: PreferenceStorage,
        private val basketGlobalModel: BasketGlobalModel,
        private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
        private val errorHandler: UiErrorHandler,
        private val promoInteractor: PromoInteractor,
        private val analytics: Analytics,
        private val screens: Screens
    ) : ViewModelProvider.Factory {

        /**
         * Takes the same dependencies and gives back a PlusServiceViewModelFactory.
         */
        class Factory(
            private val router: Router,
            private val openedProduct: Product,
            private val promo: Product.Promo,
            private val addCartItemsUseCase: AddCartItemsUseCase,
            private val prefs: PreferenceStorage,
            private val basketGlobalModel: BasketGlobalModel,
            private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
            private val errorHandler: UiErrorHandler,
            private val promoInteractor: PromoInteractor,
            private val analytics: Analytics,
            private val screens: Screens
        ) {
            fun create(): PlusServiceViewModelFactory =
                PlusServiceViewModelFactory(
                    router,
                    openedProduct,
                    promo,
                    addCartItemsUseCase,
                    prefs,
                    basketGlobalModel,
                    addToBasketNotifier,
                    errorHandler,
                    promoInteractor,
                    analytics,
                    screens
                )
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class fails with IllegalArgumentException, so the unchecked cast below
            // only runs for PlusServiceViewModel.
            require(modelClass == PlusServiceViewModel::class.java)
            @Suppress("UNCHECKED_CAST")
            return PlusServiceViewModel(
                router, openedProduct, promo, addCartItemsUseCase, prefs,
                basketGlobalModel, addToBasketNotifier, errorHandler, promoInteractor,
                analytics, screens
            ) as T
        }
    }
}
