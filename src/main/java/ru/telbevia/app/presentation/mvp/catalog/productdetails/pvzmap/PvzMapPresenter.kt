/*
 * Drives a map of points: on first view attach it geocodes the stored city name and centres the
 * map there. Each getPoints call loads features for a zoom and bounding box from one of two
 * sources, chosen by fromProductDetail, and splits them into points and clusters for the view. A
 * point tap opens a bottom dialog, and further taps are ignored for about a second through the
 * canSelectPoint flag.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap

import com.github.terrakok.cicerone.Router
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.basket.ForwardGeocoder
import ru.telbevia.app.domain.screens.shops.ShopsInteractor
import ru.telbevia.app.domain.useCase.checkout.bff.GetPvzPointsUseCase
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class PvzMapPresenter(
    private val router: Router,
    private val shopsInteractor: ShopsInteractor,
    private val forwardGeocoder: ForwardGeocoder,
    private val getPvzPointsUseCase: GetPvzPointsUseCase,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val fromProductDetail: Boolean?,
) : BasePresenter<PvzMapView>() {

    /**
     * Cleared on each accepted tap in onPointSelected and set back by
     * allowPointSelectionAfterDelay.
     */
    private var canSelectPoint = true

    private companion object {}

    private fun allowPointSelectionAfterDelay() {
        presenterScope.launch {
            delay(1000)
            canSelectPoint = true
        }
    }

    private fun getCoordinates() {
        val query = prefs.cityName
        // With no stored city name nothing happens, so the map keeps its initial position and no
        // progress is shown.
        if (query != null) {
            presenterScope.launch {
                viewState.showProgress()
                try {
                    val orderCoordinates = forwardGeocoder.geocode(
                        "$query, Россия"
                    )
                    // A null geocode result falls back to fixed coordinates, so moveToCity gets a
                    // point whenever geocoding returns normally.
                    val point = orderCoordinates ?: Point(
                        55.753220, 37.622513
                    )
                    viewState.moveToCity(point)
                } catch (e: Throwable) {
                    errorHandler.handleError(e, { message ->
                        viewState.showError(message)
                    })
                } finally {
                    // Runs after both success and a handled error, so the progress never stays
                    // visible.
                    viewState.hideProgress()
                }
            }
        }
    }

    fun getPoints(zoom: Int, boundingBox: String) {
        // Failures during the load reach this handler, which reports them through the error
        // handler in a new coroutine on Dispatchers.Main.
        presenterScope.launch(
            dispatchers.main + CoroutineExceptionHandler { _, throwable ->
                presenterScope.launch(Dispatchers.Main) {
                    errorHandler.handleError(throwable, { message ->
                        viewState.showError(message)
                    })
                }
            }
        ) {
            // A null fromProductDetail counts as false through orFalse and selects the use-case
            // source; the other branch awaits an Rx call from inside the coroutine.
            val response = if (fromProductDetail.orFalse()) {
                shopsInteractor.loadShopsInBounds(
                    boundingBox = boundingBox, zoom = zoom
                ).await()
            } else {
                getPvzPointsUseCase.getPvzPoints(
                    sessionId = prefs.sessionId.orEmpty(),
                    zoom = zoom,
                    boundingBox = boundingBox,
                    callback = 0,
                    format = "json"
                )
            }
            val allFeatures = response.features
            // Features whose type is neither "Feature" nor "Cluster" are dropped, and each feature
            // lands in at most one list.
            val points = allFeatures.filter { it.type == "Feature" }
            val clusters = allFeatures.filter { it.type == "Cluster" }

            viewState.applyClustersAndPoints(
                listClusters = clusters,
                listPoints = points
            )
        }
    }

    fun onPointSelected(pointId: String) {
        // Example: a tap at 0 ms shows the dialog and clears the flag. A tap at 500 ms is ignored.
        // After about 1000 ms the delayed coroutine sets the flag, and taps work again.
        if (canSelectPoint) {
            viewState.showPvzBottomDialog(
                pointId = pointId,
                fromProductDetail = fromProductDetail.orFalse()
            )
            canSelectPoint = false
            allowPointSelectionAfterDelay()
        }
    }

    fun logPickupListOpened() {
        analytics.trackPageView(PageType.PickupList, true)
    }

    override fun onBackPressed() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        getCoordinates()
    }
}
