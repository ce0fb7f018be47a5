/*
 * Drives the address entry screen: the view sends UI actions to onAction, the screen state
 * (address, apartment error flag, loading) lives in the MVI delegate, and navigation and toasts go
 * out as side effects. Init has to arrive first, because it stores the delivery id, profile flag
 * and regionId that later steps read. On submit, an address with a delivery id goes to the
 * delivery selection use case, which also syncs city preferences and the city notifier. Without a
 * delivery id, the address is saved through the interactor instead. Both paths run on IO with an
 * exception handler that moves to Main and routes the error to UiErrorHandler, passing a retry
 * that runs the same operation again.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.data.global.mappers.mapUiToDomain
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.screens.basket.MyAddressRegistrationInteractor
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressScreenContract.SideEffect
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.awaitCompletable
import ru.telbevia.domain.mappers.toAddressDelivery
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * State starts from a default UiState(). Every change goes through updateState, and every one-off
 * event goes through emitSideEffect, both provided by the create delegate.
 */
class InputAddressViewModel(
    private val interactor: MyAddressRegistrationInteractor,
    private val selectDeliveryUseCase: SelectDeliveryUseCase,
    private val errorHandler: UiErrorHandler,
    private val itemSelection: ItemSelectionResult,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>
) : ViewModel(), MVI<InputAddressScreenContract.UiState, InputAddressScreenContract.UiAction, InputAddressScreenContract.SideEffect> by create(
    InputAddressScreenContract.UiState()
) {

    /**
     * Non-null only when Init supplied a delivery id. submitAddress uses this to choose between
     * selecting a delivery and plainly saving the address.
     */
    private var selectedDeliveryId: String? = null
    /**
     * Picks the PageType reported to analytics after a save: UserProfile when true, Cart
     * otherwise.
     */
    private var fromUserProfile: Boolean = false
    /**
     * Filled from Init's orderUID and later sent as orderUID to selectDelivery, where null becomes
     * an empty string.
     */
    private var regionId: String? = null

    fun onAction(uiAction: InputAddressScreenContract.UiAction) {
        when (uiAction) {
            is InputAddressScreenContract.UiAction.Init -> {
                initialize(uiAction)
            }

            InputAddressScreenContract.UiAction.TrackPageVisit -> {
                trackPageVisit()
            }

            InputAddressScreenContract.UiAction.OnResume -> {
                // The listener is registered on every resume. Selections made on another screen
                // reach this state when the user returns.
                subscribeItemSelection()
            }

            is InputAddressScreenContract.UiAction.SubmitAddress -> {
                submitAddress(uiAction.address)
            }

            is InputAddressScreenContract.UiAction.ChangeAddressClicked -> {
                navigateToChangeAddress(uiAction.address)
            }

            is InputAddressScreenContract.UiAction.PrivateHouseChecked -> {
                onPrivateHouseChecked(uiAction.checked)
            }

            InputAddressScreenContract.UiAction.ClearApartmentError -> {
                updateState { copy(showApartmentError = false) }
            }
        }
    }

    private fun initialize(action: InputAddressScreenContract.UiAction.Init) {
        selectedDeliveryId = action.deliveryId
        fromUserProfile = action.fromProfile
        regionId = action.orderUID
        updateState { copy(address = action.address, showApartmentError = false) }
    }

    /**
     * Only AddressNewUi selections replace the address. The apartment error is cleared because it
     * referred to the previous address.
     */
    private fun subscribeItemSelection() {
        itemSelection.setOnChangeListener { selectedItem ->
            when (selectedItem) {
                is AddressNewUi -> {
                    updateState { copy(address = selectedItem, showApartmentError = false) }
                }
                else -> {
                    // Игнорируем другие типы элементов
                }
            }
        }
    }

    private fun trackPageVisit() {
        analytics.trackPageIncrement(PageType.InputAddress, true)
    }

    private fun navigateToChangeAddress(address: AddressNewUi?) {
        analytics.trackChangeAddressClick()
        // Emission runs in a viewModelScope coroutine, so it is cancelled if the ViewModel is
        // cleared before it runs.
        viewModelScope.launch {
            emitSideEffect(SideEffect.NavigateToChangeAddress(address))
        }
    }

    private fun onPrivateHouseChecked(checked: Boolean) {
        analytics.trackChecked(checked)
    }

    private fun submitAddress(address: AddressNewUi) {
        // Валидация: если не частный дом, квартира обязательна
        if (address.apartment == null && !address.isPrivateHouse && address.house != null) {
            updateState { copy(showApartmentError = true) }
            return
        }

        // The delivery path and the save path are exclusive, and neither runs after a failed
        // apartment check.
        if (selectedDeliveryId != null) {
            chooseDelivery(address)
        } else {
            addOrChangeAddress(address)
        }
    }

    private fun chooseDelivery(address: AddressNewUi) {
        selectDelivery(address)
    }

    private fun addOrChangeAddress(address: AddressNewUi) {
        // Failures inside the IO coroutine end up here. Handling is relaunched on Main so that the
        // error handler and the toast run on the main thread.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(Dispatchers.Main) {
                // Retry calls addOrChangeAddress again, which remaps and resaves the whole
                // address.
                handleError(exception) { addOrChangeAddress(address) }
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // Only handleError's message callback sets isLoading back to false. On success the
            // screen navigates back with the flag still true.
            updateState { copy(isLoading = true) }

            val addressDomain = address.mapUiToDomain()
            // Waits for the save to complete. An error thrown here skips the analytics and
            // navigation below and goes to exceptionHandler.
            interactor.saveAddress(addressDomain).awaitCompletable()
            // A non-null id is reported as an edit, a null id as a new address.
            if(address.id != null) {
                analytics.trackAddressEdited(address, if (fromUserProfile) PageType.UserProfile else PageType.Cart)
            } else {
                analytics.trackAddressAdded(address, if (fromUserProfile) PageType.UserProfile else PageType.Cart)
            }
            // The city name comes from prefs here, while the delivery branch takes it from the
            // server response.
            analytics.trackCityDeliveryType(prefs.cityName, "delivery")

            emitSideEffect(SideEffect.NavigateBack)
        }
    }

    private fun selectDelivery(address: AddressNewUi) {
        // errorHandler receives three callbacks: a message callback that shows a toast, a retry
        // that reruns selectDelivery, and a BFF callback that only stops loading and checks the
        // code.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(Dispatchers.Main) {
                errorHandler.handle(
                    exception,
                    { error ->
                        updateState { copy(isLoading = false) }
                        viewModelScope.launch { emitSideEffect(SideEffect.ShowToast(error)) }
                    },
                    { selectDelivery(address) },
                    onBffError = { bffError ->
                        updateState { copy(isLoading = false) }
                        // Код ошибки BFF, при котором возвращаемся в корзину
                        if (bffError.code == "MOBECBFF.01441") {
                            emitSideEffect(SideEffect.NavigateBackToCart)
                        }
                    }
                )
            }
        }

        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            updateState { copy(isLoading = true) }

            // The response is an order model that is mapped to OrderRegistrationUiModel below.
            val orderModel = selectDeliveryUseCase.selectDelivery(
                orderUID = regionId.orEmpty(),
                request = DeliveryTypeRequest(
                    deliveryType = DeliveryTypeRequest.DeliveryType(
                        deliveryTypeId = selectedDeliveryId,
                        address = address.toAddressDelivery()
                    )
                )
            )

            // -1.0 is written for a coordinate whenever the address has no coordinates.
            prefs.lastLatitude = address.coordinates?.latitude ?: -1.0
            prefs.lastLongitude = address.coordinates?.longitude ?: -1.0
            val cartModel = orderModel.toOrderRegistrationUiModel()
            val location = cartModel.location
            // Example: prefs.cityId "A" and location id "B" save and announce city B. A null
            // location differs from any non-null cityId, but both helpers then do nothing.
            if (prefs.cityId != location?.id) {
                saveLocation(location)
                notifyCityChanged(location)
            }

            analytics.trackAddressId(address.id)
            val eventAnalytics = cartModel.location?.name
            // The delivery type comes from the current delivery in the returned cart and may be
            // null.
            analytics.trackCityDeliveryType(eventAnalytics, cartModel.delivery.current?.type)


            // The updated cart is emitted before NavigateBack so that it is sent out before the
            // screen closes.
            emitSideEffect(SideEffect.SendUpdatedCartResult(cartModel))
            emitSideEffect(SideEffect.NavigateBack)
        }
    }

    /**
     * Error path for addOrChangeAddress. It stops loading and shows the message as a toast, while
     * retryCallback is left to errorHandler.
     */
    private fun handleError(throwable: Throwable, retryCallback: () -> Unit) {
        errorHandler.handle(
            throwable,
            { msg ->
                updateState { copy(isLoading = false) }
                viewModelScope.launch { emitSideEffect(SideEffect.ShowToast(msg)) }
            },
            retryCallback
        )
    }

    /**
     * Writes id, name and kladrId into prefs, with a null kladrId stored as an empty string, and
     * calls setSelectedAddressId with an empty string. A null location changes nothing.
     */
    private fun saveLocation(location: OrderRegistrationUiModel.Location?) {
        location?.also {
            prefs.cityId = it.id
            prefs.cityName = it.name
            prefs.cityKladrId = it.kladrId.orEmpty()
            prefs.setSelectedAddressId("")
        }
    }

    /**
     * Suspending because the notifier's emit is called directly. It sends the new city's id, name
     * and kladrId, plus 0 and an empty string as the last two positional arguments.
     */
    private suspend fun notifyCityChanged(location: OrderRegistrationUiModel.Location?) {
        location?.also {
            cityChangeModelNotifier.emit(
                CityChangeModel(
                    cityId = it.id,
                    cityName = it.name,
                    cityKladrId = it.kladrId,
                    0,
                    ""
                )
            )
        }
    }
}
