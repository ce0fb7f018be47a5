/*
 * Queues the rate-app screen's view commands and forwards them to attached views, so that a view
 * attaching later replays the screen's latest state. Every method builds its command, lets the
 * strategy update the queue and returns if no view is attached. Otherwise it calls every attached
 * view and then lets the strategy finish. All six commands use the same strategy, which keeps the
 * latest call of each type for replay.
 */
package ru.telbevia.app.presentation.mvp.profile.settings.rateapp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import android.net.Uri

class `RateAppView$$State`: MvpViewState<RateAppView>(), RateAppView {

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        // With no view attached the call is only queued, and the next view to attach runs it on
        // replay.
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The store link stays queued after it is opened, so each reattached view receives
     * openAppPageInPlayMarket again with the last link.
     */
    override fun openAppPageInPlayMarket(storeAppLink: Uri) {
        val command = OpenAppPageInPlayMarketCommand(storeAppLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openAppPageInPlayMarket(storeAppLink)
        }
        viewCommands.afterApply(command)
    }

    override fun showNegativeSuccess() {
        val command = ShowNegativeSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNegativeSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * startLoad and finishLoad are separate types, so queue order decides the replayed state:
     * startLoad, finishLoad, startLoad leaves [finish, start], and a reattached view ends up
     * loading.
     */
    override fun startLoad() {
        val command = StartLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startLoad()
        }
        viewCommands.afterApply(command)
    }

    override fun finishLoad() {
        val command = FinishLoadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.finishLoad()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Positive and negative success are kept apart, so if both were called, a reattached view gets
     * both, in the order they were last called.
     */
    override fun showPositiveSuccess() {
        val command = ShowPositiveSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPositiveSuccess()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: String) : ViewCommand<RateAppView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RateAppView) {
            view.showError(error)
        }
    }

    inner class OpenAppPageInPlayMarketCommand(val storeAppLink: Uri) : ViewCommand<RateAppView>("openAppPageInPlayMarket", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RateAppView) {
            view.openAppPageInPlayMarket(storeAppLink)
        }
    }

    inner class ShowNegativeSuccessCommand : ViewCommand<RateAppView>("showNegativeSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RateAppView) {
            view.showNegativeSuccess()
        }
    }

    inner class StartLoadCommand : ViewCommand<RateAppView>("startLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RateAppView) {
            view.startLoad()
        }
    }

    inner class FinishLoadCommand : ViewCommand<RateAppView>("finishLoad", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RateAppView) {
            view.finishLoad()
        }
    }

    inner class ShowPositiveSuccessCommand : ViewCommand<RateAppView>("showPositiveSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RateAppView) {
            view.showPositiveSuccess()
        }
    }
}
