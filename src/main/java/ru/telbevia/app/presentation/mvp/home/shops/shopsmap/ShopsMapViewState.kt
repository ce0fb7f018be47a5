/*
 * Queues every ShopsMapView call as a Moxy command and forwards it to attached views, so a view
 * that attaches later has the state replayed. Each method enqueues through beforeApply and stops
 * there if no view is attached. Otherwise it calls each view and then afterApply. All four
 * commands use AddToEndSingleStrategy, so only the latest call of each kind is kept.
 */
package ru.telbevia.app.presentation.mvp.home.shops.shopsmap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.telbevia.domain.models.domain.Shop

class `ShopsMapView$$State` : MvpViewState<ShopsMapView>(), ShopsMapView {

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    override fun apply(shops: List<Shop>, selectedShopId: Long?) {
        val command = ApplyCommand(shops, selectedShopId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.apply(shops, selectedShopId) }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The latest shop list and selected id are replayed on every attach, so the map is rebuilt
     * without reloading, since the presenter loads only on the first attach.
     */
    inner class ApplyCommand(val list: List<Shop>, val selectedShopId: Long?) :
        ViewCommand<ShopsMapView>("apply", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopsMapView) {
            view.apply(list, selectedShopId)
        }
    }

    /**
     * Errors here are kept for replay, unlike on the search screen: the last message is shown
     * again on every attach until another showError replaces it.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<ShopsMapView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShopsMapView) {
            view.showError(message)
        }
    }

    /**
     * Show and hide are separate kinds, so both can stay queued. Replaying show and then hide
     * leaves progress hidden.
     */
    inner class ShowProgressCommand :
        ViewCommand<ShopsMapView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopsMapView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand :
        ViewCommand<ShopsMapView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShopsMapView) {
            view.hideProgress()
        }
    }
}
