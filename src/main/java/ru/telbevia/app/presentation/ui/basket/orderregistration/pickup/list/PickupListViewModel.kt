/*
 * Drives a pickup-point list screen: onUiAction routes each UI action to a load, a search or a
 * selection. Loads and searches call GetPointsUseCase on the IO dispatcher and put the mapped
 * pickups into the shared UiState through updateState. A selection calls SelectPointUseCase and
 * maps the response to an OrderRegistrationUiModel. It then stores and broadcasts a changed city,
 * logs analytics, writes the choice into the shared ItemSelectionResult and emits NavigateBack.
 * Every launched job sends failures to a CoroutineExceptionHandler, which moves back to the Main
 * dispatcher so UiErrorHandler can show a message or retry the same call.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.global.models.BeginCheckout
import ru.telbevia.app.domain.useCase.checkout.bff.GetPointsUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPointUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.mappers.toPickups
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.data.ShippingRequest
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * State, actions and side effects come from the MVI delegate that create builds from a default
 * UiState; itemSelectionAddress and beginCheckout are injected objects whose fields this view
 * model writes.
 */
class PickupListViewModel(
    private val getPointsUseCase: GetPointsUseCase,
    private val selectPointUseCase: SelectPointUseCase,
    private val prefs: PreferenceStorage,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val itemSelectionAddress: ItemSelectionResult,
    private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
    private val beginCheckout: BeginCheckout,
) : ViewModel(), MVI<PickupListScreenContract.UiState, PickupListScreenContract.UiAction, PickupListScreenContract.SideEffect> by create(
    PickupListScreenContract.UiState()
) {

    /**
     * Does nothing when location is null, so a missing location never reaches subscribers of the
     * city notifier.
     */
    private suspend fun notifyCityChanged(location: OrderRegistrationUiModel.Location?) {
        location?.let { loc ->
            cityChangeModelNotifier.emit(
                CityChangeModel(
                    loc.id,
                    loc.name,
                    loc.kladrId,
                    0,
                    ""
                )
            )
        }
    }

    /**
     * Flattens the cart into comma-separated strings for the analytics event; joinToString uses ",
     * " as separator, so a cart with product ids a and b gives "a, b". A null cart yields zero
     * items and empty strings, and a missing current delivery counts as a shipping price of 0.
     */
    private fun onBeginCheckoutEvent(orderRegUiModel: OrderRegistrationUiModel) {
        val itemsInCart = orderRegUiModel.cart?.size ?: 0
        val totalPrice = orderRegUiModel.totalCost
        val shipping = orderRegUiModel.delivery.current?.price ?: 0
        val ids = orderRegUiModel.cart?.joinToString { it.productId } ?: ""
        val names = orderRegUiModel.cart?.joinToString { it.name } ?: ""
        val categoryIds = orderRegUiModel.cart?.joinToString { it.categoryId } ?: ""
        val categoryNames = orderRegUiModel.cart?.joinToString { it.categoryTitle } ?: ""
        val prices = orderRegUiModel.cart?.map { it.prices.new }?.joinToString() ?: ""
        val quantities = orderRegUiModel.cart?.map { it.quantity }?.joinToString() ?: ""

        // Fires only while beginCheckout.isBeginning is false, and never for an empty or null
        // cart.
        if (!beginCheckout.isBeginning && itemsInCart > 0) {
            analytics.beginCheckout(
                quantity = itemsInCart,
                totalSum = totalPrice,
                deliveryPrice = shipping,
                itemIds = ids,
                itemNames = names,
                categoriesIds = categoryIds,
                categoriesNames = categoryNames,
                itemPrices = prices,
                itemQuantities = quantities
            )
            // Setting the flag on the injected BeginCheckout object suppresses the event on later
            // selections that share the same instance.
            beginCheckout.isBeginning = true
        }
    }


    /**
     * Writes the city into preferences only for a non-null location; a null kladrId is stored as
     * an empty string.
     */
    private fun saveLocation(location: OrderRegistrationUiModel.Location?) {
        location?.let { loc ->
            prefs.cityId = loc.id
            prefs.cityName = loc.name
            prefs.cityKladrId = loc.kladrId ?: ""
            prefs.setLastPhone("")
        }
    }

    /**
     * Single entry point for the screen; the orderUID and type carried by each action are passed
     * unchanged to the network calls.
     */
    internal fun onUiAction(uiAction: PickupListScreenContract.UiAction) {
        when (uiAction) {
            is PickupListScreenContract.UiAction.LoadShops ->
                loadShops(uiAction.orderUID, uiAction.type)

            is PickupListScreenContract.UiAction.SearchQueryChanged ->
                searchShops(uiAction.query, uiAction.orderUID, uiAction.type)

            is PickupListScreenContract.UiAction.PickupSelected ->
                selectPickup(uiAction.pickup, uiAction.orderUID, uiAction.type)

            is PickupListScreenContract.UiAction.PickupDetailClicked -> {
                viewModelScope.emitSideEffect(
                    PickupListScreenContract.SideEffect.NavigateToDetail(
                        uiAction.pickup
                    )
                )
            }
        }
    }

    private fun selectPickup(pickup: Pickup, orderUID: String?, type: String) {
        // The flag is set synchronously before the coroutine starts, so two quick taps cannot both
        // launch a selection request.
        if (state.value.isSelecting) return
        updateState { copy(isSelecting = true) }
        selectPickupBff(pickup, orderUID, type)
    }

    /**
     * Any exception skips the remaining steps, so a failed selection updates no city, sends no
     * analytics and does not navigate; the handler can retry with the same pickup, orderUID and
     * type.
     */
    private fun selectPickupBff(pickup: Pickup, orderUID: String?, type: String) {
        viewModelScope
            .launch(
                CoroutineExceptionHandler { _, e ->
                    viewModelScope.launch(Dispatchers.Main) { handleSelectError(e, pickup, orderUID, type) }
                } + Dispatchers.IO
            ) {
                // isSelecting is already set by selectPickup before launch; it stays set here.
                updateState { copy(isLoading = true, errorMsg = null, showError = false, isSelecting = true) }
                val selectRes = selectPointUseCase.selectPoint(
                    orderUID = orderUID ?: "",
                    request = DeliveryTypeRequest(DeliveryTypeRequest.DeliveryType(type, pickup.id))
                )

                val orderRegUiModel = selectRes.toOrderRegistrationUiModel()
                // Store and broadcast the order's city when it differs from the saved one
                val currentSavedPromocode = prefs.cityId
                val currentLocation = orderRegUiModel.location
                // With a null location the comparison can still differ, but saveLocation and
                // notifyCityChanged both skip a null location.
                if (currentSavedPromocode != currentLocation?.id) {
                    saveLocation(currentLocation)
                    notifyCityChanged(currentLocation)
                }
                onBeginCheckoutEvent(orderRegUiModel)

                trackLocationSelected(
                    cityName = orderRegUiModel.location?.name, deliveryType = orderRegUiModel.delivery.current?.type
                )
                val selectedPvz = SelectedPvz(orderRegUiModel, pickup.schedulers ?: "", pickup.address)
                // The selection is written to the shared ItemSelectionResult before NavigateBack
                // is emitted.
                itemSelectionAddress.selectedItem = selectedPvz
                emitSideEffect(PickupListScreenContract.SideEffect.NavigateBack)
            }
    }

    private fun trackLocationSelected(cityName: String?, deliveryType: String?) {
        analytics.trackCityDeliveryType(city = cityName, deliveryType = deliveryType)
    }

    /**
     * Puts the message into state and hides it again after a 3000 ms delay on a separate
     * coroutine; onRetry re-runs whichever load the caller supplied.
     */
    private fun handleLoadError(throwable: Throwable, retryCallback: () -> Unit) {
        errorHandler.handle(
            throwable = throwable,
            onError = { msg ->
                updateState {
                    copy(
                        isLoading = false, errorMsg = msg, showError = true
                    )
                }
                viewModelScope.launch {
                    delay(3000)
                    updateState { copy(showError = false) }
                }
            },
            onRetry = retryCallback,
        )
    }

    /**
     * Unlike handleLoadError, this also clears isSelecting, so a failed selection releases the
     * guard in selectPickup; retry goes back through selectPickup, so the guard applies again.
     */
    private fun handleSelectError(throwable: Throwable, pickup: Pickup, orderUID: String?, type: String) {
        errorHandler.handle(
            throwable = throwable, onError = { msg ->
                updateState {
                    copy(
                        isLoading = false, errorMsg = msg, showError = true, isSelecting = false
                    )
                }
                viewModelScope.launch {
                    delay(3000)
                    updateState { copy(showError = false) }
                }
            }, onRetry = { selectPickup(pickup, orderUID, type) })
    }

    private fun loadShops(orderUID: String?, type: String) {
        loadShopsBff(orderUID, type)
    }

    private fun loadShopsBff(orderUID: String?, type: String) {
        viewModelScope
            .launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                viewModelScope.launch(Dispatchers.Main) { handleLoadError(e) { loadShops(orderUID, type) } }
            }) {
                updateState { copy(isLoading = true, errorMsg = null, showError = false) }
                // A null orderUID is sent as an empty string in the request.
                val points = getPointsUseCase.getPoints(type, ShippingRequest(orderUID ?: ""))
                updateState { copy(isLoading = false, pickups = points.toPickups()) }
            }
    }

    private fun searchShops(query: String, orderUID: String?, type: String) {
        searchShopsBff(query, orderUID, type)
    }

    /**
     * Holds the latest search coroutine so each new query can cancel the previous one.
     */
    private var searchJob: Job? = null

    private fun searchShopsBff(query: String, orderUID: String?, type: String) {
        // Cancellation is cooperative, so a superseded search stops at its next suspension point;
        // its CancellationException is not passed to CoroutineExceptionHandler, so no error
        // appears for it.
        searchJob?.cancel()
        searchJob = viewModelScope
            .launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleLoadError(e) {
                        // Retrying goes through searchShopsBff, so it replaces searchJob and
                        // cancels any search started in the meantime.
                        searchShopsBff(
                            query, orderUID, type
                        )
                    }
                }
            }) {
                updateState { copy(isLoading = true, errorMsg = null, showError = false) }
                // Same request as in loadShopsBff, with the query added as an extra argument.
                val points = getPointsUseCase.getPoints(type, ShippingRequest(orderUID ?: ""), query)
                updateState { copy(isLoading = false, pickups = points.toPickups()) }
            }
    }

    companion object
}
