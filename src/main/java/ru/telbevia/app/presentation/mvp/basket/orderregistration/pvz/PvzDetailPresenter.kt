/*
 * Drives the pickup point detail screen: on first attach it loads the point by pointId, shows it
 * and keeps a SelectedPvz built from its schedule and short address, falling back to the full
 * address. When the view calls setPickup, the point, its coordinates and a mapped request go to
 * the interactor. On success the returned order model is attached to that SelectedPvz, which
 * becomes the item selection and supplies the saved city before the screen goes back to the
 * basket. Both requests show progress on subscribe and hide it in doFinally, so the indicator
 * clears after success and after error.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.pvz

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.toChangeOrderUiModel
import ru.telbevia.app.data.global.mappers.PickupMapper
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.data.global.network.model.servicevgh.PointDetailResponse
import ru.telbevia.app.domain.screens.pickup.PickupInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.CoordinatesUiModelMapper
import ru.telbevia.core_ui.pluralQuantity
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.presentation.CoordinatesUiModel
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class PvzDetailPresenter(
    private val router: Router,
    private val interactor: PickupInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val itemSelectionAddress: ItemSelectionResult,
    private val pointId: String,
    private val prefs: PreferenceStorage,
    private val coordinatesMapper: CoordinatesUiModelMapper,
    private val shopMapper: PickupMapper
) : BasePresenter<PvzDetailView>() {

    /**
     * Null until the detail request succeeds; while it is null, setPickup still calls the
     * interactor but skips saving the selection and the city.
     */
    private var pvzModel: SelectedPvz? = null

    override fun onFirstViewAttach() {
        getPointDetail()
    }

    override fun onBackPressed() {
        router.exit()
    }

    private fun getPointDetail() {
        compositeDisposable += interactor.getPointDetail(pointId)
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handle(it, { error ->
                        viewState.showError(error)
                    })
                },
                onSuccess = {
                    viewState.showPointDetail(it.data)
                    pvzModel = with(it.data) { SelectedPvz(schedulePvz = schedule, addressShort = addressShort ?: addressFull) }
                }
            )
    }

    // A single day count when min and max match, otherwise a "min - max days" period.
    private fun PointDetailResponse.Data.Delivery.getDeliveryTimeText(): String {
        val daysMin = timeMin.pluralQuantity
        val daysMax = timeMax.pluralQuantity
        // The plural form is chosen from the maximum and serves both as the suffix inside the
        // range and as the whole text when both ends match.
        val postfixDayMax = resourceManager.getQuantityString(R.plurals.pickup_day_plural, daysMax)
        // Built on every call, even when the equal branch discards it.
        val periodText = resourceManager.getFormattedString(
            R.string.pickup_delivery_time_period, daysMin, postfixDayMax
        )
        // Compares the raw timeMin and timeMax, not their plural quantities; for example, 3 and 3
        // return only postfixDayMax, while 2 and 4 return the period text.
        val formattedString = if (timeMin != timeMax) {
            periodText
        } else {
            postfixDayMax
        }
        return formattedString
    }

    fun setPickup(point: PointDetailResponse.Data) {
        // With no storageTime, the request gets a null storage text instead of a plural string.
        val postfixDayMax = if (point.storageTime != null) {
            resourceManager.getQuantityString(R.plurals.pickup_day_plural, point.storageTime.pluralQuantity)
        } else null


        // Latitude and longitude are wrapped in a UI model and converted by the domain mapper; the
        // delivery text is null when the point has no delivery block.
        compositeDisposable += interactor.setPickup(
            point.pointId,
            coordinatesMapper.toDomain(
                CoordinatesUiModel(
                    latitude = point.latitude, longitude = point.longitude
                )
            ),
            shopMapper.toPickupRequest(point, postfixDayMax, point.delivery?.getDeliveryTimeText())
        )
            .map { it.toChangeOrderUiModel() }
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handle(it, { error ->
                        viewState.showError(error)
                    })
                },
                onSuccess = {
                    pvzModel?.orderRegistrationUiModel = it.orderRegistrationUiModel
                    pvzModel?.let { pvz ->
                        itemSelectionAddress.selectedItem = pvz
                        // Reads the order model assigned just above; a null location writes null
                        // into both cityId and cityName in preferences.
                        val location = pvzModel?.orderRegistrationUiModel!!.location
                        prefs.cityId = location?.id
                        prefs.cityName = location?.name
                    }
                    analytics.trackCityDeliveryType(it.orderRegistrationUiModel.location?.name, it.orderRegistrationUiModel.delivery.current?.type)
                    viewState.backToBasket()
                }
            )
    }

}
