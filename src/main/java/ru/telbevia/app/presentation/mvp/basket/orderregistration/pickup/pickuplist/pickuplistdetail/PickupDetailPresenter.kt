/*
 * Shows one pickup point's details and lets the user choose it for the current order. When the
 * view first attaches with an id, the presenter fetches the point and passes it to the view.
 * Choosing a point sends it to the interactor and maps the reply to a UI model. It then logs
 * checkout and delivery analytics, stores the choice in the shared ItemSelectionResult and sends
 * the view back to the basket. Both requests show progress while running and add their
 * subscription to compositeDisposable().
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.pickuplist.pickuplistdetail

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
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
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.presentation.CoordinatesUiModel

@InjectViewState
class PickupDetailPresenter(
    private val router: Router,
    private val pickUpId: String?,
    private val interactor: PickupInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private var beginCheckout: BeginCheckout,
    private val itemSelection: ItemSelectionResult,
    private val changeOrderUiModelMapper: ChangeOrderUiModelMapper,
    private val coordinatesMapper: CoordinatesUiModelMapper,
    private val shopMapper: PickupMapper,
) : BasePresenter<PickupDetailView>() {

    /**
     * Runs only on the first attach, so details are fetched once per presenter and not on every
     * reattach. With a null id nothing is loaded and the view gets no model from this presenter.
     */
    override fun onFirstViewAttach() {
        if (pickUpId != null) {
            loadPickUpDetails()
        }
    }

    /**
     * The retry callback runs this whole method again, so each retry adds a new subscription to
     * compositeDisposable().
     */
    private fun loadPickUpDetails() {
        // The empty-string fallback only satisfies the nullable type, because the only caller
        // checks that the id is non-null. Progress is hidden in doFinally, so it also disappears
        // after an error, before the error handler shows its message.
        compositeDisposable() +=
            interactor.getPickupById(pickUpId ?: "")
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribeBy(
                    onError = {
                        errorHandler.handleError(
                            it,
                            { msg -> viewState.showError(msg) },
                            { loadPickUpDetails() },
                        )
                    },
                    onSuccess = {
                        viewState.applyPickupModel(it)
                    },
                )
    }

    /**
     * On failure the retry callback calls setPickup(shop) again. That repeats the mapping and the
     * coordinate conversion and adds another subscription. On success it builds analytics values,
     * where a null cart yields size 0, empty strings and delivery price 0. Lists are joined with
     * joinToString's default ", " separator, so ids "a" and "b" become "a, b". After the analytics
     * it stores a SelectedPvz, with an empty schedule when shop.schedulers is null, and closes the
     * screen.
     */
    fun setPickup(shop: Pickup) {
        // Builds the selected-point request from the shop before subscribing, so it reflects the
        // shop as passed in, not anything returned by the server.
        val selectedPvzRequest = shopMapper.toSelectedPickupRequest(shop)
        compositeDisposable() +=
            interactor.setPickup(
                pickupId = shop.id,
                coordinates = with(shop.location) {
                    // Runs the shop's latitude and longitude through the UI coordinates model and
                    // then converts it to the domain form the interactor expects.
                    coordinatesMapper.toDomain(CoordinatesUiModel(latitude, longitude))
                },
                selectedShop = selectedPvzRequest,
            )
                .map { changeOrderUiModelMapper.toUiModel(it) }
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribeBy(
                    onError = { throwable ->
                        errorHandler.handleError(
                            throwable,
                            { msg -> viewState.showError(msg) },
                            { setPickup(shop) },
                        )
                    },
                    onSuccess = { response ->
                        val changeOrderUiModel = response.orderRegistrationUiModel
                        val selectedCart = changeOrderUiModel.cart
                        val selectedCartSize = selectedCart?.size ?: 0
                        val totalCost = changeOrderUiModel.totalCost
                        val selectedDelivery = changeOrderUiModel.delivery.current
                        val selectedDeliveryPrice = selectedDelivery?.price ?: 0
                        val selectedProductIds = selectedCart?.joinToString { it.productId } ?: ""
                        val selectedProductNames = selectedCart?.joinToString { it.name } ?: ""
                        val selectedCategoryIds = selectedCart?.joinToString { it.categoryId } ?: ""
                        val selectedCategoryTitles = selectedCart?.joinToString { it.categoryTitle } ?: ""
                        val selectedPrices = selectedCart?.map { it.prices.new }?.joinToString() ?: ""
                        val selectedQuantities = selectedCart?.map { it.quantity }?.joinToString() ?: ""
                        logBeginCheckout(
                            selectedCartSize,
                            totalCost,
                            selectedDeliveryPrice,
                            selectedProductIds,
                            selectedProductNames,
                            selectedCategoryIds,
                            selectedCategoryTitles,
                            selectedPrices,
                            selectedQuantities
                        )
                        analytics.trackDeliverySelected(
                            response.orderRegistrationUiModel.location?.name,
                            changeOrderUiModel.delivery.current?.type,
                        )
                        itemSelection.setSelectedItem(
                            SelectedPvz(
                                response = response,
                                schedule = shop.schedulers ?: "",
                                address = shop.address,
                            ),
                        )
                        viewState.backToBasket()
                    },
                )
    }

    /**
     * Leaves the screen through the router without storing any selection, unlike a successful
     * setPickup, which returns through the view.
     */
    override fun onBackPressed() {
        router.exit()
    }

    // Reports the start of checkout only once, and only for a non-empty cart.
    private fun logBeginCheckout(
        cartIdsSize: Int,
        total: Int?,
        selectedDeliveryPrice: Int,
        ids: String,
        productNames: String,
        categoryIds: String,
        categoryNames: String,
        prices: String,
        quantities: String
    ) {
        // The flag lives on the injected BeginCheckout object, not in this presenter. Example: the
        // first success with 3 cart items finds isBeginning false and 3 > 0, so it tracks the
        // event and sets the flag. Later calls skip it. A success with a null or empty cart gives
        // size 0, tracks nothing and leaves the flag false, so a later non-empty cart can still be
        // reported.
        if (!beginCheckout.isBeginning && cartIdsSize > 0) {
            analytics.trackBeginCheckout(
                cartIdsSize = cartIdsSize,
                total = total,
                selectedDeliveryPrice = selectedDeliveryPrice,
                ids = ids,
                productNames = productNames,
                categoryIds = categoryIds,
                categoryNames = categoryNames,
                prices = prices,
                quantities = quantities
            )
            // The flag is set only after the tracking call, so the event is marked as sent only in
            // the branch that actually sends it.
            beginCheckout.isBeginning = true
        }
    }
}
