/*
 * Drives the pickup-point detail screen: the Init action loads the point's details into state, and
 * the ApplyPickup action sends that point as the order's delivery choice and then returns to
 * checkout. State and side effects come from the MVI delegate, while two private fields (the point
 * id and the pending selection) carry data from loading to applying. Init must run first, because
 * applying reads the point from state and fills the selection object that loading created. Both
 * network calls run on IO, and any exception is handed back on Main to the shared error handler.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.useCase.checkout.bff.GetDetailPvzPointUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectDeliveryUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.data.pickup.PointDetailResponse
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.DeliveryType
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * The MVI delegate created from a default UiState supplies state, updateState and emitSideEffect
 * to every method below.
 */
class PvzDetailViewModel(
    private val getDetailPointUseCase: GetDetailPvzPointUseCase,
    private val selectDeliveryUseCase: SelectDeliveryUseCase,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val itemSelectionAddress: ItemSelectionResult,
    private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
    private val prefs: PreferenceStorage
) : ViewModel(),
    MVI<PvzDetailScreenContract.UiState, PvzDetailScreenContract.UiAction, PvzDetailScreenContract.SideEffect> by create(
        PvzDetailScreenContract.UiState()
    ) {

    /**
     * Stays empty until Init stores the id, and loadPointDetail reads it when it builds the
     * request.
     */
    private var pointId: String = ""
    /**
     * Null until a detail load succeeds; applyPickupSelection writes the order snapshot into it
     * and publishes it only when it is non-null.
     */
    private var selectedPvz: SelectedPvz? = null

    fun handleAction(uiAction: PvzDetailScreenContract.UiAction) {
        when (uiAction) {
            is PvzDetailScreenContract.UiAction.Init -> {
                // The action's fromProductDetail flag is passed into the parameter named
                // fromCatalog and stored back in state as fromProductDetail.
                initialize(uiAction.pointId, uiAction.fromProductDetail)
            }
            is PvzDetailScreenContract.UiAction.ApplyPickup -> applyPickup(uiAction.orderUID)
            // Closing changes no state and only asks the screen to dismiss.
            PvzDetailScreenContract.UiAction.Close -> {
                viewModelScope.emitSideEffect(PvzDetailScreenContract.SideEffect.Dismiss)
            }
        }
    }

    private fun applyPickup(orderUID: String) {
        // Does nothing if no point is in state yet, for example when ApplyPickup arrives before
        // loading finishes or after loading failed.
        val point = state.value.point ?: return
        setPickup(point, orderUID)
    }

    /**
     * Сохраняет выбранный ПВЗ и отправляет событие аналитики.
     *
     * [orderRegistrationUiModel] актуальный снимок заказа после выбора ПВЗ,
     * [point] данные выбранного пункта для обновления выбора и аналитики.
     */
    private fun applyPickupSelection(
        orderRegistrationUiModel: OrderRegistrationUiModel,
        point: PointDetailResponse.Data
    ) {
        // Mutates the object built during loading, so the instance placed into
        // itemSelectionAddress already carries the new order snapshot.
        selectedPvz?.orderRegistrationUiModel = orderRegistrationUiModel
        selectedPvz?.let {
            itemSelectionAddress.selectedItem = it
            prefs.lastLatitude = point.latitude
            prefs.lastLongitude = point.longitude
        }
        // Runs whether or not a selection existed, using the order's location name and current
        // delivery type.
        analytics.trackCityDeliveryType(
            orderRegistrationUiModel.location?.name,
            orderRegistrationUiModel.delivery.current?.type
        )
    }

    private fun handleError(throwable: Throwable) {
        // Any error message from the handler clears the spinner and is shown through a ShowError
        // side effect.
        errorHandler.handle(throwable, { message ->
            updateState { copy(isLoading = false) }
            viewModelScope.emitSideEffect(PvzDetailScreenContract.SideEffect.ShowError(message))
        })
    }

    /**
     * Стартовая инициализация экрана.
     *
     * [id] идентификатор ПВЗ, [fromCatalog] признак источника перехода.
     * Сохраняет контекст и запускает загрузку деталей точки.
     */
    private fun initialize(id: String, fromCatalog: Boolean) {
        pointId = id
        // The id must be stored before loadPointDetail runs, because the request reads pointId.
        updateState { copy(fromProductDetail = fromCatalog) }
        analytics.trackScreenOpened(PageType.PvzDetail)
        loadPointDetail()
    }

    /**
     * Загружает детальную информацию по выбранному пункту выдачи.
     *
     * Инициализирует [selectedPvz] и публикует [PvzDetailScreenContract.UiState.point] в состояние.
     */
    private fun loadPointDetail() {
        // The body runs on IO, and the exception handler relaunches on Main so that handleError
        // touches state and side effects there.
        val scope = viewModelScope
        scope.launch(
            context = CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO
        ) {
            updateState { copy(isLoading = true) }
            val response = getDetailPointUseCase.getDetailPvzPoint(
                deliveryTypeId = DeliveryType.PVZ.id,
                pointId = pointId
            )
            // A null schedule becomes empty, and the short address falls back to the full address.
            selectedPvz = SelectedPvz(
                schedulePvz = response.data.schedule.orEmpty(),

                addressShort = response.data.addressShort
                    ?: response.data.addressFull
            )
            // The point is published only after selectedPvz is set, so a point visible in state
            // means this load also created the selection.
            updateState { copy(isLoading = false, point = response.data) }
        }
    }

    /**
     * Уведомляет подписчиков, что активный город изменился после применения данных ПВЗ.
     */
    private suspend fun notifyCityChanged(location: OrderRegistrationUiModel.Location?) {
        // A null location emits nothing; the last two CityChangeModel fields are filled with fixed
        // values.
        location?.let {
            cityChangeModelNotifier.emit(
                CityChangeModel(
                    it.id,
                    it.name,
                    it.kladrId,
                    0,
                    ""
                )
            )
        }
    }

    /**
     * Сохраняет настройки региона пользователя в локальное хранилище после выбора ПВЗ.
     */
    private fun saveLocation(location: OrderRegistrationUiModel.Location?) {
        // With a null location nothing is stored; a null kladrId is saved as empty, and the stored
        // last phone is reset.
        location?.let {
            prefs.cityId = it.id
            prefs.cityName = it.name
            prefs.cityKladrId = it.kladrId.orEmpty()
            prefs.setLastPhone("")
        }
    }

    private fun setPickup(point: PointDetailResponse.Data, orderUID: String) {
        val scope = viewModelScope
        scope.launch(
            context = CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) { handleError(throwable) }
            } + Dispatchers.IO
        ) {
            updateState { copy(isLoading = true) }
            // The request identifies the delivery only by the point's pickPointId.
            val orderRegistrationModel = selectDeliveryUseCase.selectDelivery(
                orderUID = orderUID,
                request = DeliveryTypeRequest(
                    DeliveryTypeRequest.DeliveryType(pickPointId = point.pointId)
                )
            )
            val mapped = orderRegistrationModel.toOrderRegistrationUiModel()
            val location = mapped.location
            // If the stored city id equals the new location's id, nothing is saved or emitted. A
            // null location with a non-null stored id passes this check, but both calls then do
            // nothing.
            if (prefs.cityId != location?.id) {
                saveLocation(location)
                location?.let { notifyCityChanged(it) }
            }
            // The selection and coordinates are stored before navigating, so checkout can read
            // them on return.
            applyPickupSelection(mapped, point)
            viewModelScope.emitSideEffect(PvzDetailScreenContract.SideEffect.NavigateBackToCheckout)
        }
    }
}
