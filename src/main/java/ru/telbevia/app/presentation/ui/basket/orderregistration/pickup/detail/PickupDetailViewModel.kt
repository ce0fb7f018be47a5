/*
 * Backs a pickup-point detail screen in MVI style: screen events arrive through onUiAction, state
 * changes go through updateState, and one-off events go out through emitSideEffect. When the
 * pickup button is pressed, the chosen point is sent to selectPointUseCase on the IO dispatcher.
 * The response is mapped to an OrderRegistrationUiModel, and the city is synced to prefs and the
 * city notifier when it differs. Analytics are then sent, a SelectedPvz is written into the shared
 * itemSelection, and navigation back to checkout is emitted. Any failure in that flow goes to
 * UiErrorHandler, which shows a short-lived error and may rerun the whole request.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.global.models.BeginCheckout
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPointUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailScreenContract.SideEffect
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailScreenContract.UiAction
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailScreenContract.UiState
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * The state holder, updateState and emitSideEffect all come from the object that create(UiState())
 * returns, so the screen starts from a default UiState.
 */
class PickupDetailViewModel(
    private val selectPointUseCase: SelectPointUseCase,
    private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
    private val itemSelection: ItemSelectionResult,
    private val prefs: PreferenceStorage,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val beginCheckout: BeginCheckout,
) : ViewModel(),
    MVI<UiState, UiAction, SideEffect> by create(UiState()) {

    companion object

    private fun trackDeliverySelected(cityName: String?, deliveryTypeName: String?) {
        analytics.trackCityDeliveryType(city = cityName, deliveryType = deliveryTypeName)
    }

    private fun trackPageVisit() {
        analytics.trackPageIncrement(PageType.PickupDetail, true)
    }

    /**
     * The retry callback calls this method, so a retry repeats the whole flow, including resetting
     * loading and error state.
     */
    private fun requestBffFlow(orderUID: String?, type: String, pickup: Pickup) {
        handleBffFlow(orderUID, type, pickup)
    }

    private fun handleBffFlow(orderUID: String?, type: String, pickup: Pickup) {
        // This local handler shadows the constructor's errorHandler field, but handleError still
        // uses the field. It only sees exceptions the launched coroutine does not catch, and it
        // moves to Main before touching the UI state.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) { // Переключим контекст для обновления UI
                handleError(throwable) {
                    requestBffFlow(orderUID, type, pickup)
                }
            }
        }

        viewModelScope.launch(errorHandler + Dispatchers.IO) {
            // Clearing errorMsg and showError here means a retry hides the previous failure while
            // the new request runs.
            updateState { copy(isLoading = true, errorMsg = null, showError = false) }
            // A null orderUID is sent as an empty string rather than skipping the request.
            val point = selectPointUseCase.selectPoint(
                orderUID = orderUID.orEmpty(),
                request = DeliveryTypeRequest(
                    deliveryType = DeliveryTypeRequest.DeliveryType(
                        deliveryTypeId = type,
                        pickPointId = pickup.id
                    )
                )
            )
            val orderRegistrationUiModel = point.toOrderRegistrationUiModel()
            val locationOrMyLocation = orderRegistrationUiModel.location
            // Сохраняем в prefs и отправляем в cityChangeModelNotifier
            if (prefs.cityId != locationOrMyLocation?.id) {
                saveLocationIfNeeded(locationOrMyLocation)
                notifyCityChange(locationOrMyLocation)
            }

            // Отправляем аналитику
            trackBeginCheckout(orderRegistrationUiModel)
            trackDeliverySelected(
                cityName = locationOrMyLocation?.name,
                deliveryTypeName = orderRegistrationUiModel.delivery.current?.type
            )

            // Сохраняем локально
            val selectedPvz = SelectedPvz(
                orderRegistrationUiModel = orderRegistrationUiModel,
                addressShort = pickup.address,
                schedulePvz = pickup.schedulers.orEmpty()
            )
            // The selection is written to the shared itemSelection before NavigateBackToCheckout
            // is emitted, so it is already in place when navigation is requested.
            itemSelection.selectedItem = selectedPvz
            emitSideEffect(SideEffect.NavigateBackToCheckout)
        }
    }

    /**
     * On error, isLoading is turned off and the message is shown. A separate coroutine hides the
     * message three seconds later, and errorMsg keeps its value. onRetry receives the caller's
     * callback unchanged.
     */
    private fun handleError(throwable: Throwable, retryCallback: () -> Unit) {
        errorHandler.handleError(
            throwable = throwable,
            onError = { errorMsg ->
                updateState {
                    copy(isLoading = false, errorMsg = errorMsg, showError = true)
                }
                viewModelScope.launch {
                    delay(3000L) //TODO Вынести
                    updateState { copy(showError = false) }
                }
            },
            onRetry = retryCallback
        )
    }

    /**
     * isLoading is left unchanged here; only the error fields and the pickup are set.
     */
    private fun initContent(pickup: Pickup) {
        updateState {
            copy(
                errorMsg = null,
                showError = false,
                pickup = pickup
            )
        }
    }

    /**
     * Nothing is emitted for a null location; otherwise the location's id, name and kladrId are
     * sent.
     */
    private suspend fun notifyCityChange(location: OrderRegistrationUiModel.Location?) {
        location?.let {
            cityChangeModelNotifier.emit(
                CityChangeModel(
                    cityId = location.id,
                    cityName = location.name,
                    cityKladrId = location.kladrId,
                    cityPosition = 0,
                    region = ""

                )
            )
        }
    }

    /** Отследить начало заказа */
    private fun trackBeginCheckout(orderRegUiModel: OrderRegistrationUiModel) {
        // size counts cart entries, not units. For example, two products with quantities 3 and 1
        // give size 2 and productQuantities "3, 1", since joinToString uses ", " as its default
        // separator.
        val size = orderRegUiModel.cart?.size ?: 0
        val totalCost = orderRegUiModel.totalCost
        val price = orderRegUiModel.delivery.current?.price ?: 0

        val productIds = orderRegUiModel.cart?.joinToString { it.productId } ?: ""
        val productNames = orderRegUiModel.cart?.joinToString { it.name } ?: ""
        val productCategoryIds = orderRegUiModel.cart?.joinToString { it.categoryId } ?: ""
        val productCategoryNames = orderRegUiModel.cart?.joinToString { it.categoryTitle } ?: ""
        val productPrices = orderRegUiModel.cart?.map { it.prices.new }?.joinToString() ?: ""
        val productQuantities = orderRegUiModel.cart?.map { it.quantity }?.joinToString() ?: ""

        // The shared beginCheckout flag makes this event fire once. An empty or null cart skips it
        // without setting the flag, so a later call with items can still send it.
        if (!beginCheckout.isBeginning && size > 0) {
            analytics.beginCheckout(
                quantity = size,
                totalSum = totalCost,
                deliveryPrice = price,
                itemIds = productIds,
                itemNames = productNames,
                categoriesIds = productCategoryIds,
                categoriesNames = productCategoryNames,
                itemPrices = productPrices,
                itemQuantities = productQuantities,
            )
            beginCheckout.isBeginning = true
        }
    }

    /**
     * This is a no-op for a null location. A null kladrId is stored as an empty string, and the
     * last phone is reset through setLastPhone whenever a city is saved.
     */
    private fun saveLocationIfNeeded(
        location: OrderRegistrationUiModel.Location?,
    ) {
        location?.let {
            prefs.cityId = it.id
            prefs.cityName = it.name
            prefs.cityKladrId = it.kladrId.orEmpty()
            prefs.setLastPhone("")
        }
    }

    /**
     * Single entry point for screen events. Only PickupBtnClicked starts network work; the other
     * two actions act at once on the main thread.
     */
    fun onUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.InitContent -> initContent(uiAction.pickup)
            is UiAction.TrackPageVisit -> trackPageVisit()
            is UiAction.PickupBtnClicked ->
                requestBffFlow(uiAction.orderUID, uiAction.type, uiAction.pickup)
        }
    }
}
