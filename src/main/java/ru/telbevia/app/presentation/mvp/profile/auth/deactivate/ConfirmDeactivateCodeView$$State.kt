/*
 * Queues the deactivation code screen's view calls so that a view attached later is brought up to
 * date. Every method follows one order: build the command, let its strategy update the queue, stop
 * if no view is attached, call each attached view, then run afterApply. All commands except
 * networkError use AddToEndSingle, which drops an earlier queued command of the same type and
 * appends the new one. The queue therefore holds at most one of each of those.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.deactivate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ConfirmDeactivateCodeView$$State`: MvpViewState<ConfirmDeactivateCodeView>(), ConfirmDeactivateCodeView {

    /**
     * Only the latest description is replayed to a reattached view.
     */
    override fun showDescription(description: String) {
        val command = ShowDescriptionCommand(description)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDescription(description)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showRetryLoading and hideRetryLoading are separate types, so both can sit in the queue; the
     * one called last sits last and wins on replay. Example: show then hide leaves the spinner
     * hidden, while show, hide, show moves show to the end and it ends shown.
     */
    override fun showRetryLoading() {
        val command = ShowRetryLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRetryLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stays in the queue after delivery, so each view attached later receives resetMainRoot again.
     */
    override fun resetMainRoot() {
        val command = ResetMainRootCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.resetMainRoot()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same pairing as the retry loading commands: the later of showLoading and hideLoading decides
     * what a restored view shows.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached the error waits in the queue. The next attached view shows it once and
     * afterApply removes it, so a later reattach does not show it again.
     */
    override fun networkError(error: String) {
        val command = NetworkErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.networkError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showTimer and finishTimer follow the same last-call-wins rule, so a view restored after the
     * countdown ended gets finishTimer last.
     */
    override fun showTimer() {
        val command = ShowTimerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTimer()
        }
        viewCommands.afterApply(command)
    }

    override fun finishTimer() {
        val command = FinishTimerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.finishTimer()
        }
        viewCommands.afterApply(command)
    }

    override fun hideRetryLoading() {
        val command = HideRetryLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideRetryLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each tick replaces the queued time, so a reattached view is given only the last formatted
     * time, not every tick.
     */
    override fun setupTime(time: String) {
        val command = SetupTimeCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupTime(time)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like resetMainRoot, this is replayed to each view attached later.
     */
    override fun checkImageProfile() {
        val command = CheckImageProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.checkImageProfile()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDescriptionCommand(val description: String) : ViewCommand<ConfirmDeactivateCodeView>("showDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.showDescription(description)
        }
    }

    inner class ShowRetryLoadingCommand : ViewCommand<ConfirmDeactivateCodeView>("showRetryLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.showRetryLoading()
        }
    }

    inner class ResetMainRootCommand : ViewCommand<ConfirmDeactivateCodeView>("resetMainRoot", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.resetMainRoot()
        }
    }

    inner class HideLoadingCommand : ViewCommand<ConfirmDeactivateCodeView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<ConfirmDeactivateCodeView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.showLoading()
        }
    }

    /**
     * The only strategy in this class that removes its command once a view has received it.
     */
    inner class NetworkErrorCommand(val error: String) : ViewCommand<ConfirmDeactivateCodeView>("networkError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.networkError(error)
        }
    }

    inner class ShowTimerCommand : ViewCommand<ConfirmDeactivateCodeView>("showTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.showTimer()
        }
    }

    inner class FinishTimerCommand : ViewCommand<ConfirmDeactivateCodeView>("finishTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.finishTimer()
        }
    }

    inner class HideRetryLoadingCommand : ViewCommand<ConfirmDeactivateCodeView>("hideRetryLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.hideRetryLoading()
        }
    }

    inner class SetupTimeCommand(val time: String) : ViewCommand<ConfirmDeactivateCodeView>("setupTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.setupTime(time)
        }
    }

    inner class CheckImageProfileCommand : ViewCommand<ConfirmDeactivateCodeView>("checkImageProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmDeactivateCodeView) {
            view.checkImageProfile()
        }
    }
}
