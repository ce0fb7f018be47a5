/*
 * Declares the commands a pickup-point map screen accepts: markers, errors, progress, a point's
 * bottom dialog and moving the camera.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap

import ru.telbevia.domain.models.data.pickup.PointsResponse
import com.yandex.mapkit.geometry.Point
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only the latest call of each command is kept and replayed when a view re-attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PvzMapView : MvpView {
    fun applyClustersAndPoints(listClusters: List<PointsResponse.Feature>, listPoints: List<PointsResponse.Feature>)
    fun showError(error: String)
    fun hideProgress()
    fun showProgress()
    fun showPvzBottomDialog(pointId: String, fromProductDetail: Boolean)
    fun moveToCity(point: Point)
}
