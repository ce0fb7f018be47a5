/*
 * Drives the pickup-point list in order registration: it loads points of the constructor's type
 * when the view first attaches, filters them by a query, opens a detail screen and selects a
 * point. All three requests show progress on subscribe and hide it in doFinally. They send errors
 * through the error handler to the view and are added to compositeDisposable. A successful
 * selection maps the changed order to a UI model, logs analytics, stores the chosen point in the
 * shared selection result and then leaves the screen. The mutable beginCheckout flag keeps the
 * begin-checkout event from repeating.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.pickuplist

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.PickupMapper
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.domain.global.models.BeginCheckout
import ru.telbevia.app.domain.screens.pickup.PickupInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.ChangeOrderUiModelMapper
import ru.telbevia.app.presentation.mappers.CoordinatesUiModelMapper
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.extension.nullToZero
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.presentation.CoordinatesUiModel

/**
 * beginCheckout is a var, but only its isBeginning flag is changed here. itemSelectionAddress
 * receives the selected point for whoever reads it after this screen exits.
 */
@InjectViewState
class PickupListPresenter(
    private val router: Router,
    private val type: String,
    private val interactor: PickupInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private var beginCheckout: BeginCheckout,
    private val itemSelectionAddress: ItemSelectionResult,
    private val changeOrderUiModelMapper: ChangeOrderUiModelMapper,
    private val coordinatesMapper: CoordinatesUiModelMapper,
    private val shopMapper: PickupMapper
) : BasePresenter<PickupListView>() {

    /**
     * doFinally hides the progress indicator after both success and error, so the indicator cannot
     * stay visible after a failure.
     */
    private fun loadPickups(type: String) {
        interactor.getPickupList(type)
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it) { message ->
                        viewState.showError(message)
                    }
                },
                onSuccess = { viewState.showPickupList(it) }
            )
            .addTo(compositeDisposable)

    }

    // Sends the begin-checkout event only once per checkout and only for a non-empty cart
    private fun sendBeginCheckoutEvent(
        itemQuantity: Int,
        sum: Int?,
        shipping: Int,
        itemIds: String,
        itemNames: String,
        itemCategoryIds: String,
        itemCategoryNames: String,
        prices: String,
        quantities: String
    ) {
        // For example, a response with a null or empty cart gives itemQuantity 0, so nothing is
        // logged and the flag stays false. A later selection with items can then still log the
        // event.
        if (!beginCheckout.isBeginning && itemQuantity > 0) {
            analytics.logBeginCheckout(
                itemQuantity, sum, shipping, itemIds,
                itemNames, itemCategoryIds, itemCategoryNames, null, prices, quantities
            )
            // The flag is set only after logging, so later selections in the same checkout skip
            // the event.
            beginCheckout.isBeginning = true
        }
    }

    /**
     * Navigates forward to the point's detail screen, which leaves this list on the back stack.
     */
    fun openPickupScreen(pickup: Pickup) {
        router.navigateTo(ScreensImpl.pickupScreen(pickup))
    }

    fun selectPickup(shop: Pickup) {
        // The request is built from the whole point, while its id and coordinates are passed to
        // the interactor separately.
        val pickupRequest = shopMapper.toSelectedPickupRequest(shop)
        interactor.selectPickup(
            shop.id,
            coordinatesMapper.toDomain(
                CoordinatesUiModel(
                    latitude = shop.location.latitude,
                    longitude = shop.location.longitude,
                )
            ),
            pickupRequest
        )
            .map { changeOrderUiModelMapper.toUiModel(it) }
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it) { message ->
                        viewState.showError(message)
                        // This runs only when the error handler calls back with a message. It
                        // tells the view that the point was not selected.
                        viewState.setSelected(false)
                    }
                },
                onSuccess = {
                    with(it.orderRegistrationUiModel) {
                        // The strings below follow cart order. A null cart gives quantity 0 and
                        // empty strings. Two items priced 100 and 250 give prices "100, 250"
                        // through joinToString's default ", " separator.
                        val quantity = cart?.size.nullToZero()
                        val prices = cart?.map { it.prices.new }?.joinToString() ?: ""
                        val quantities = cart?.map { it.quantity }?.joinToString() ?: ""
                        val itemIds = cart?.joinToString { it.productId } ?: ""
                        val itemNames = cart?.joinToString { it.name } ?: ""
                        val categoryIds = cart?.joinToString { it.categoryId } ?: ""
                        val categoryNames = cart?.joinToString { it.categoryTitle } ?: ""
                        sendBeginCheckoutEvent(
                            quantity,
                            totalCost,
                            delivery.current?.price.nullToZero(),
                            itemIds,
                            itemNames,
                            categoryIds,
                            categoryNames,
                            prices,
                            quantities
                        )
                        // Unlike begin-checkout, this event is logged on every successful
                        // selection.
                        analytics.logDeliveryChosen(location?.name, delivery.current?.type)
                        // A null schedule is stored as an empty string.
                        itemSelectionAddress.setSelectedItem(
                            SelectedPvz(
                                changeOrderUiModel = it,
                                schedule = shop.schedulers ?: "",
                                address = shop.address
                            )
                        )
                        // The screen exits only after the selection has been stored, so the
                        // previous screen can read it.
                        onBackPressed()
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Filtered results replace the shown list through the same showPickupList call that the
     * initial load uses.
     */
    fun getShopsFiltered(query: String, type: String) {
        interactor.getPickupFiltered(query, type)
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it) { message ->
                        viewState.showError(message)
                    }
                },
                onSuccess = { viewState.showPickupList(it) }
            )
            .addTo(compositeDisposable)
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * The list loads once per presenter, on the first attach only, using the type given to the
     * constructor.
     */
    override fun onFirstViewAttach() {
        loadPickups(type)
    }
}
