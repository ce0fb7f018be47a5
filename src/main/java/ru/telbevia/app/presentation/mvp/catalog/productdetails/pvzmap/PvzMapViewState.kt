/*
 * Sits between the presenter and the attached map views. Each call is wrapped in a command,
 * recorded in the queue, forwarded to every attached view, and replayed from the queue when a view
 * attaches later. Each command carries its call's arguments and a tag, and a newer command
 * replaces an older one with the same tag.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap

import ru.telbevia.domain.models.data.pickup.PointsResponse
import com.yandex.mapkit.geometry.Point
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PvzMapView$$State` : MvpViewState<PvzMapView>(), PvzMapView {
    override fun applyClustersAndPoints(listClusters: List<PointsResponse.Feature>, listPoints: List<PointsResponse.Feature>) {
        val command = ApplyCommand(listClusters, listPoints)
        // The strategy runs before the view check, so the command is queued even when no view is
        // attached and is delivered on attach.
        viewCommands.beforeApply(command)
        // Returning here skips both delivery and afterApply, and the command waits in the queue.
        if (hasNotView()) return

        for (view in views) {
            view.applyClustersAndPoints(listClusters, listPoints)
        }

        // Lets the strategy settle the queue after delivery; with the single-per-tag strategy, the
        // command stays for later replays.
        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showPvzBottomDialog(pointId: String, fromProductDetail: Boolean) {
        val command = ShowPvzBottomDialogCommand(pointId, fromProductDetail)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPvzBottomDialog(pointId, fromProductDetail)
        }

        viewCommands.afterApply(command)
    }

    override fun moveToCity(point: Point) {
        val command = MoveToCityCommand(point)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.moveToCity(point)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag "apply" differs from the method name but is unique among these commands, so a new
     * marker set replaces only the previous marker set.
     */
    inner class ApplyCommand(val clusters: List<PointsResponse.Feature>, val points: List<PointsResponse.Feature>) : ViewCommand<PvzMapView>("apply", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzMapView) {
            view.applyClustersAndPoints(clusters, points)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<PvzMapView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzMapView) {
            view.showError(message)
        }
    }

    /**
     * The kept point is replayed on attach, so a re-created view moves the camera to the last
     * requested city again.
     */
    inner class MoveToCityCommand(val point: Point) : ViewCommand<PvzMapView>("moveToCity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzMapView) {
            view.moveToCity(point)
        }
    }

    /**
     * Show and hide progress use separate tags, so both can sit in the queue and their order
     * decides the result: show, hide, show leaves hide then show, ending with progress shown.
     */
    inner class ShowProgressCommand : ViewCommand<PvzMapView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzMapView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<PvzMapView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzMapView) {
            view.hideProgress()
        }
    }

    /**
     * Because this command is queued, the dialog for the last requested point is shown again to a
     * view that attaches later.
     */
    inner class ShowPvzBottomDialogCommand(val pointId: String, val fromProductDetail: Boolean) : ViewCommand<PvzMapView>("showPvzBottomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PvzMapView) {
            view.showPvzBottomDialog(pointId, fromProductDetail)
        }
    }
}
