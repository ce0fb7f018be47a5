/*
 * Adds one unit of a product to the cart or removes one unit, then reports the result to the
 * screen through shared flows. changeProductQuantityInBasket is the entry point: it checks
 * availability and the complect type, then launches a main-dispatcher coroutine that calls either
 * the add use case or the change-quantity use case. Each call emits loading true and then false,
 * updates the inBasket flag, and broadcasts the resulting cart through addToBasketNotifier. An add
 * also sends analytics and one follow-up event. Failures go through a coroutine exception handler
 * to UiErrorHandler, which can yield a message or a retry signal.
 */
package ru.telbevia.app.presentation.mvp.catalog.product

import ru.telbevia.app.presentation.mvvm.catalog.product.details.toProductSmall
import ru.telbevia.domain.models.domain.ProductSmall
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvvm.catalog.product.details.canAddToBasket
import ru.telbevia.app.presentation.mvvm.catalog.product.details.getComplectType
import ru.telbevia.app.presentation.mvvm.catalog.product.details.toAddToCartEvent
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

class AddToBasketViewModel(
    private var router: Router,
    private val resourceManager: ResourceManager,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val analytics: Analytics,
    private val errorHandler: UiErrorHandler,
    private val dispatchers: DispatcherProvider,
    private val prefs: PreferenceStorage,
    private val screens: Screens
) : ViewModel() {
    /**
     * Set only by setInBasket, which the cart calls use: true after a successful add, false after
     * a successful decrement. It is not read from the product, so it starts false whatever
     * product.quantityInBasket holds.
     */
    private var inBasket: Boolean = false

    private val compositeDisposable = CompositeDisposable()

    /**
     * These flows have no replay and no buffer. emit suspends until current collectors take the
     * value, and a value emitted while nothing collects is lost.
     */
    private val _errorMessages = MutableSharedFlow<String>()
    val errorMessages: SharedFlow<String> = _errorMessages.asSharedFlow()

    private val _loadingState = MutableSharedFlow<Boolean>()
    val loadingState: SharedFlow<Boolean> = _loadingState.asSharedFlow()

    private val _retryEvents = MutableSharedFlow<Unit>()
    val retryEvents: SharedFlow<Unit> = _retryEvents.asSharedFlow()

    /**
     * Receives the whole product when the suitable-products popup should show. _cartEvents
     * receives its ProductSmall form otherwise, so each successful add emits on exactly one of the
     * two.
     */
    private val _basketUpdates = MutableSharedFlow<Product>()
    val basketUpdates: SharedFlow<Product> = _basketUpdates

    private val _cartEvents = MutableSharedFlow<ProductSmall>()
    val cartEvents: SharedFlow<ProductSmall> = _cartEvents

    /**
     * The two callbacks given to UiErrorHandler are not suspending, so each one launches its own
     * coroutine in viewModelScope. The first sends a message string to errorMessages, and the
     * second sends Unit to retryEvents.
     */
    private fun handleError(error: Throwable) {
        errorHandler.handleError(
            error,
            { message ->
                viewModelScope.launch { _errorMessages.emit(message) }
            },
            {
                viewModelScope.launch { _retryEvents.emit(Unit) }
            }
        )
    }

    private fun trackOpenScreen(openScreen: String) {
        analytics.trackOpenScreen(openScreen)
    }

    /**
     * Every argument is passed unchanged to toAddToCartEvent, and the resulting model goes to
     * analytics.addToCart. lastScreen has no default, so every caller must supply it, even as
     * null.
     */
    fun trackCartEvent(
        product: Product,
        isRemove: Boolean,
        blockName: String? = null,
        clickButton: Boolean? = false,
        retailRocketType: RetailRocketType? = null,
        cartSize: Int? = null,
        cartFinalPrice: Int? = null,
        cartItemArticuls: List<String>? = null,
        lastScreen: String?
    ) {
        analytics.addToCart(
            model = product.toAddToCartEvent(
                isRemove = isRemove,
                blockName = blockName,
                clickButton = clickButton,
                lastScreen = lastScreen,
                cartSize = cartSize,
                cartFinalPrice = cartFinalPrice,
                cartItemArticuls = cartItemArticuls,
                retailRocketType = retailRocketType
            )
        )
    }

    private fun addCartItems(product: Product, openScreen: String) {
        // The handler resets loading to false before reporting the error, so a failure in the use
        // case or in mapping does not leave a spinner showing. It launches a new coroutine because
        // emit suspends and the handler itself cannot.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                _loadingState.emit(false)
                handleError(throwable)
            }
        }

        viewModelScope.launch(exceptionHandler + dispatchers.main) {
            _loadingState.emit(true)
            // Always requests quantity 1 for this product, so each call adds a single unit
            // whatever is already in the cart.
            val result = addCartItemsUseCase.addCartItems(
                listOf(
                    AddCartItemsRequest(
                        id = product.productId,
                        article = product.articul,
                        quantity = 1
                    )
                )
            )

            // Favorites from prefs are passed to the mapping here, while the decrement path maps
            // without them.
            val uiModel = result.toCartUiModel(prefs.favoritesList)
            _loadingState.emit(false)
            setInBasket(true)
            // quantityInBasket is the value from before this add, so 0 marks a first add and
            // triggers full tracking. For example, available items with quantities 2 and 1 and new
            // prices 100 and 50 give cartSize 3 and cartFinalPrice 100×2 + 50×1 = 250.
            if (product.quantityInBasket == 0) {
                trackCartEvent(
                    product = product,
                    isRemove = false,
                    blockName = "button",
                    clickButton = true,
                    cartSize = uiModel.availableItems.sumOf { cartItem -> cartItem.quantity },
                    cartFinalPrice = uiModel.availableItems.sumOf { cartItem -> cartItem.summary.new * cartItem.quantity },
                    cartItemArticuls = uiModel.availableItems.map { cartItem -> cartItem.article },
                    lastScreen = openScreen
                )
            } else {
                // Repeat adds of a product that is already in the cart record only the open-screen
                // event, not an add-to-cart event.
                trackOpenScreen(openScreen)
            }
            // Runs after analytics on both branches, so every successful add publishes the updated
            // cart to other listeners.
            addToBasketNotifier.emit(
                AddToBasketClick(cartUiToTracking(uiModel))
            )
            // After an add the screen offers the suitable-products popup when the product has
            // one, otherwise the products related to it.
            if (product.suitableProductsPopup?.showPopup.orFalse()) _basketUpdates.emit(product)
            else _cartEvents.emit(product.toProductSmall())
        }
    }

    private fun decrementCartItems(product: Product) {
        // Same recovery as the add path: clear loading, then hand the error to handleError.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                _loadingState.emit(false)
                handleError(throwable)
            }
        }

        viewModelScope.launch(exceptionHandler + dispatchers.main) {
            _loadingState.emit(true)
            // Sends the target quantity, not a delta. For example, 3 in the basket becomes a
            // request for 2, and 1 becomes a request for 0.
            val result = changeCartItemsQuantityUseCase.changeCartItemsQuantity(
                listOf(
                    AddCartItemsRequest(
                        id = product.productId,
                        article = product.articul,
                        quantity = product.quantityInBasket - 1
                    )
                )
            )

            val uiModel = result.toCartUiModel()
            _loadingState.emit(false)
            // Cleared after any successful decrement, including a change from 3 to 2 where the
            // product stays in the cart.
            setInBasket(false)

            addToBasketNotifier.emit(
                AddToBasketClick(cartUiToTracking(uiModel))
            )
        }
    }

    /**
     * Returns the same CompositeDisposable that onCleared disposes.
     */
    private fun getCompositeDisposable(): CompositeDisposable = compositeDisposable

    /**
     * Opens a fixed web page through the router, then records a rating event with the product's
     * category, id, name, rating and new price.
     */
    fun openKitchenPlanning(product: Product) {
        router.navigateTo(
            screens.toUrlWebScreen(
                url = "https://shop.example/services/planirovaniye_kuhni_onlain/"
            )
        )
        analytics.trackItemRating(
            product.categoryId,
            product.categoryTitle,
            product.productId,
            product.name,
            product.ratingBlock.rating,
            product.price.new
        )
    }

    fun isInBasket(): Boolean {
        return inBasket
    }

    fun setInBasket(inBasket: Boolean) {
        this.inBasket = inBasket
    }

    /**
     * Guards run in order. An unavailable product blocks adding but not removing. When
     * getComplectType returns 3, a removal is silently ignored. Anything that passes goes to
     * decrement or add. For example, an unavailable product with isRemove true reaches
     * decrementCartItems.
     */
    fun changeProductQuantityInBasket(
        product: Product,
        isRemove: Boolean,
        openScreen: String
    ) {
        // orFalse makes a null result from canAddToBasket count as not addable. The toast text
        // comes from resourceManager and is sent through errorMessages like other errors.
        if (!product.canAddToBasket().orFalse() && !isRemove) {
            viewModelScope.launch {
                _errorMessages.emit(
                    resourceManager.getString(R.string.product_details_no_available_product_toast)
                )
            }
            return
        }

        if (product.getComplectType() == 3 && isRemove) {
            return
        }

        if (isRemove) {
            decrementCartItems(product)
        } else {
            addCartItems(product, openScreen)
        }
    }

    /**
     * viewModelScope is cancelled by the framework at this point, which stops any cart coroutine
     * still running. Only the Rx container needs explicit disposal here.
     */
    override fun onCleared() {
        super.onCleared()
        getCompositeDisposable().dispose()
    }

    /**
     * Holds the same ten dependencies as the view model and passes them through by name when
     * ViewModelProvider asks for an instance.
     */
    class AddToBasketViewModelFactory(
        private var router: Router,
        private val resourceManager: ResourceManager,
        private val addCartItemsUseCase: AddCartItemsUseCase,
        private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
        private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
        private val analytics: Analytics,
        private val errorHandler: UiErrorHandler,
        private val dispatchers: DispatcherProvider,
        private val prefs: PreferenceStorage,
        private val screens: Screens,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class throws IllegalArgumentException, so the unchecked cast
            // below only ever applies to an AddToBasketViewModel.
            require(modelClass == AddToBasketViewModel::class.java)

            return AddToBasketViewModel(
                router = router,
                resourceManager = resourceManager,
                addCartItemsUseCase = addCartItemsUseCase,
                changeCartItemsQuantityUseCase = changeCartItemsQuantityUseCase,
                addToBasketNotifier = addToBasketNotifier,
                analytics = analytics,
                errorHandler = errorHandler,
                dispatchers = dispatchers,
                prefs = prefs,
                screens = screens
            ) as T
        }

        /**
         * Gathers the dependencies once. Each build() call returns a new
         * AddToBasketViewModelFactory that shares those same instances.
         */
        class Factory(
            private var router: Router,
            private val resourceManager: ResourceManager,
            private val addCartItemsUseCase: AddCartItemsUseCase,
            private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
            private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
            private val analytics: Analytics,
            private val errorHandler: UiErrorHandler,
            private val dispatchers: DispatcherProvider,
            private val prefs: PreferenceStorage,
            private val screens: Screens,
        ) {

            fun build() = AddToBasketViewModelFactory(
                router = router,
                resourceManager = resourceManager,
                addCartItemsUseCase = addCartItemsUseCase,
                changeCartItemsQuantityUseCase = changeCartItemsQuantityUseCase,
                addToBasketNotifier = addToBasketNotifier,
                analytics = analytics,
                errorHandler = errorHandler,
                dispatchers = dispatchers,
                prefs = prefs,
                screens = screens
            )
        }
    }
}
