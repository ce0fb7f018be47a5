/*
 * Presenter for a pickup-point map. On first attach it loads the points for the given type and
 * order uid and hands them to the view between progress calls. Choosing a point sends it to the
 * select-point use case and maps the reply to an order-registration model. From that reply it
 * updates the stored city and emits a city change when the city differs, sends begin-checkout
 * analytics once per shared BeginCheckout flag, writes the result into itemSelection and exits.
 * Failures in either coroutine go through UiErrorHandler on the main dispatcher.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup

import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.global.models.BeginCheckout
import ru.telbevia.app.domain.useCase.checkout.bff.GetPointsUseCase
import ru.telbevia.app.domain.useCase.checkout.bff.SelectPointUseCase
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.mappers.toPickups
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.data.ShippingRequest
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

@InjectViewState
class PickupMapPresenter(
    private val router: Router,
    private val orderUID: String?,
    private val type: String,
    private val getPointsUseCase: GetPointsUseCase,
    private val selectPointUseCase: SelectPointUseCase,
    private val prefs: PreferenceStorage,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private var beginCheckout: BeginCheckout,
    private val itemSelection: ItemSelectionResult,
    private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
    private val screens: Screens
) : BasePresenter<PickupMapView>() {

    /**
     * Called by Moxy once per presenter, so points are loaded a single time; later view
     * reattachments rely on the replayed view state instead of reloading.
     */
    override fun onFirstViewAttach() {
        getShops(type)
    }

    override fun onBackPressed() {
        router.exit()
    }

    fun selectPickup(shop: Pickup) {
        val scope = presenterScope
        // The handler relaunches on Main because it can run on whatever thread failed; its
        // callback also clears the view's selected state so another point can be chosen.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            scope.launch(Dispatchers.Main) {
                errorHandler.handleError(e, { message ->
                    viewState.showError(message)
                    viewState.isSelected(false)
                })
            }
        }

        scope.launch(exceptionHandler + dispatchers.main) {

            // A null order uid is sent as an empty string, as in getShops and openPickupScreen.
            val uid = orderUID.orEmpty()
            // This local type shadows the constructor field, but its right side still reads the
            // field, pairing that delivery type with the chosen point id.
            val type = DeliveryTypeRequest.DeliveryType(type, shop.id)
            val deliveryOrderRegUiModel =
                selectPointUseCase.selectPoint(uid, DeliveryTypeRequest(type)).toOrderRegistrationUiModel()

            val location = deliveryOrderRegUiModel.location
            // Storing and notifying happen only when prefs.cityId differs from the returned
            // location id. Both helpers do nothing for a null location.
            if (prefs.cityId != location?.id) {
                storeLocation(location)
                notifyCityChangeModel(location)
            }

            // Runs for every successful selection; the guard inside decides whether analytics is
            // actually sent.
            onBeginCheckoutEvent(deliveryOrderRegUiModel)

            analytics.trackCityDeliveryType(
                deliveryOrderRegUiModel.location?.name,
                deliveryOrderRegUiModel.delivery.current?.type
            )

            // The selection is stored in the shared holder before leaving; null schedulers are
            // stored as empty.
            itemSelection.selectedItem = SelectedPvz(deliveryOrderRegUiModel, shop.schedulers.orEmpty(), shop.address)
            // Exit happens only after every earlier step succeeds; any exception skips it and the
            // screen stays open with the error shown.
            onBackPressed()
        }
    }


    fun openPickupScreen(pickup: Pickup, deliveryInfoText: String) {
        val screen = screens.toPickupDetailsScreen(orderUID.orEmpty(), type, pickup, deliveryInfoText = deliveryInfoText)
        router.navigateTo(screen)
    }

    private fun getShops(type: String) {
        val scope = presenterScope
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            scope.launch(Dispatchers.Main) {
                errorHandler.handleError(e, { message ->
                    viewState.hideProgress()
                    viewState.showError(message)
                })
            }
        }

        scope.launch(exceptionHandler + dispatchers.main) {
            // On failure the exception handler hides this progress indicator, so it is not left
            // showing.
            viewState.showProgress()

            val request = ShippingRequest(orderUID ?: "")
            val shops = getPointsUseCase.getPoints(type, request).toPickups()
            // The view receives a mutable copy of the mapped list.
            viewState.apply(shops.toMutableList())
            viewState.hideProgress()
        }
    }

    private suspend fun notifyCityChangeModel(location: OrderRegistrationUiModel.Location?) {
        location?.let { newCity ->
            cityChangeModelNotifier.emit(CityChangeModel(newCity.id, newCity.name, newCity.kladrId, 0, ""))
        }
    }

    private fun onBeginCheckoutEvent(orderRegUiModel: OrderRegistrationUiModel) {
        // Counts cart lines, not units: a cart of two lines with quantities 1 and 3 gives
        // productsCount 2 and quantities "1, 3" (joinToString's default ", " separator). A null
        // cart yields 0 and empty strings, so no event is sent.
        val productsCount = orderRegUiModel.cart?.size ?: 0
        val value = orderRegUiModel.totalCost
        val shipping = orderRegUiModel.delivery.current?.price ?: 0
        val itemIds = orderRegUiModel.cart?.joinToString { it.productId } ?: ""
        val itemNames = orderRegUiModel.cart?.joinToString { it.name } ?: ""
        val categoriesIds = orderRegUiModel.cart?.joinToString { it.categoryId } ?: ""
        val categoriesNames = orderRegUiModel.cart?.joinToString { it.categoryTitle } ?: ""
        val itemPrices = orderRegUiModel.cart?.map { it.prices.new }?.joinToString() ?: ""
        val quantities = orderRegUiModel.cart?.map { it.quantity }?.joinToString() ?: ""

        // The begin-checkout event is sent only once per checkout
        if (!beginCheckout.isBeginning && productsCount > 0) {
            analytics.beginCheckout(
                quantity = productsCount,
                totalSum = value,
                deliveryPrice = shipping,
                itemIds = itemIds,
                itemNames = itemNames,
                categoriesIds = categoriesIds,
                categoriesNames = categoriesNames,
                itemPrices = itemPrices,
                itemQuantities = quantities,
            )
            // The flag lives on the shared BeginCheckout object, so later selections skip the
            // event while that object is reused.
            beginCheckout.isBeginning = true
        }
    }


    /**
     * When a new city is stored, a null kladrId is saved as empty and the stored last phone is
     * reset to an empty string.
     */
    private fun storeLocation(location: OrderRegistrationUiModel.Location?) {
        location?.let {
            prefs.cityId = it.id
            prefs.cityName = it.name
            prefs.cityKladrId = it.kladrId.orEmpty()
            prefs.setLastPhone("")
        }
    }
}
