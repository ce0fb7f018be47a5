/*
 * Records every ConfirmAuthCodeView call as a command object, queues it by its strategy, and
 * forwards it to each attached view, so a view that attaches later is brought up to date by
 * replaying the queue. Each override builds its command, passes it to viewCommands.beforeApply,
 * stops there when no view is attached, and otherwise calls the same method on every view before
 * passing the command to afterApply. The inner command classes hold the call's arguments and
 * repeat the call in apply during replay.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.confirmsmscode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for ConfirmAuthCodeView toward the presenter, so attached views receive both live
 * calls and the queued history.
 */
class `ConfirmAuthCodeView$$State` : MvpViewState<ConfirmAuthCodeView>(), ConfirmAuthCodeView {

    /**
     * hideLoading and showLoading queue as separate command classes, so after showLoading then
     * hideLoading a newly attached view replays both in that order and ends with the loader
     * hidden.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the command in the queue, which is how a call made
        // while no view is attached still reaches the next view.
        if (hasNotView()) return
        views.forEach {
            it.hideLoading()
        }
        // afterApply lets the strategy prune the queue once the call has been delivered, and the
        // one-shot commands are dropped here.
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun showDescription(description: String) {
        val command = ShowDescriptionCommand(description)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showDescription(description)
        }
        viewCommands.afterApply(command)
    }

    override fun showTimer() {
        val command = ShowTimerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showTimer()
        }
        viewCommands.afterApply(command)
    }

    override fun finishTimer() {
        val command = FinishTimerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.finishTimer()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new SetupTimeCommand replaces the earlier one, so calls with
     * 0:59 then 0:58 leave only 0:58 to replay.
     */
    override fun setupTime(time: String) {
        val command = SetupTimeCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setupTime(time)
        }
        viewCommands.afterApply(command)
    }

    override fun showRetryLoading() {
        val command = ShowRetryLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showRetryLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun hideRetryLoading() {
        val command = HideRetryLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.hideRetryLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * networkError may carry a null message, and its command uses OneExecutionStateStrategy, so it
     * is delivered once and not replayed on later attaches.
     */
    override fun networkError(error: String?) {
        val command = NetworkErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.networkError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showRecaptcha(onComplete: () -> Unit) {
        val command = SetBasketQuantityCommand(onComplete)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showRecaptcha(onComplete)
        }
        viewCommands.afterApply(command)
    }

    override fun checkImageProfile() {
        val command = CheckImageProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.checkImageProfile()
        }
        viewCommands.afterApply(command)
    }

    override fun resetStackProfileTab() {
        val command = ResetStackProfileTabCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.resetStackProfileTab()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command passes its method name as a tag and a strategy class matching the annotations
     * on ConfirmAuthCodeView, and apply repeats the call on one view during replay.
     */
    inner class ShowLoadingCommand :
        ViewCommand<ConfirmAuthCodeView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<ConfirmAuthCodeView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.hideLoading()
        }
    }

    inner class ShowTimerCommand :
        ViewCommand<ConfirmAuthCodeView>("showTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.showTimer()
        }
    }

    inner class FinishTimerCommand :
        ViewCommand<ConfirmAuthCodeView>("finishTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.finishTimer()
        }
    }

    /**
     * Keeps the description so a replay shows the same text the presenter last sent.
     */
    inner class ShowDescriptionCommand(val description: String) :
        ViewCommand<ConfirmAuthCodeView>("showDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.showDescription(description)
        }
    }

    inner class SetupTimeCommand(val time: String) :
        ViewCommand<ConfirmAuthCodeView>("setupTime", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ConfirmAuthCodeView) {
            view.setupTime(time)
        }
    }

    inner class ShowRetryLoadingCommand :
        ViewCommand<ConfirmAuthCodeView>(
            "showRetryLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.showRetryLoading()
        }
    }

    inner class HideRetryLoadingCommand :
        ViewCommand<ConfirmAuthCodeView>(
            "hideRetryLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.hideRetryLoading()
        }
    }

    /**
     * If no view is attached when this command is queued, it waits for the next attach and is then
     * removed by afterApply.
     */
    inner class NetworkErrorCommand(val error: String?) :
        ViewCommand<ConfirmAuthCodeView>("networkError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.networkError(error)
        }
    }

    inner class SetBasketQuantityCommand(val onComplete: () -> Unit) :
        ViewCommand<ConfirmAuthCodeView>(
            "setBasketQuantity",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.showRecaptcha(onComplete)
        }
    }

    inner class CheckImageProfileCommand :
        ViewCommand<ConfirmAuthCodeView>("checkImageProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.checkImageProfile()
        }
    }

    inner class ResetStackProfileTabCommand :
        ViewCommand<ConfirmAuthCodeView>(
            "resetStackProfileTab",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ConfirmAuthCodeView) {
            view.resetStackProfileTab()
        }
    }
}
