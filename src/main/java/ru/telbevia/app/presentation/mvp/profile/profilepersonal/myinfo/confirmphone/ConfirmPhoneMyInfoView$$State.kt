/*
 * Acts as the Moxy view state for the phone confirmation screen, covering progress, resend
 * progress, the phone shown, errors, the timer and its time text. Each call is queued in
 * viewCommands and then run on every attached view. Because every command uses
 * AddToEndSingleStrategy, the queue keeps one latest entry per method tag. A newly attached view
 * replays the queue in order and so matches what the presenter last requested.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ConfirmPhoneMyInfoView$$State`: MvpViewState<ConfirmPhoneMyInfoView>(), ConfirmPhoneMyInfoView {

    /**
     * The command is queued first and only then sent to views, so calls made while detached are
     * replayed later. Every method here follows this order.
     */
    override fun hideResendCodeProgress() {
        val command = HideResendCodeProgressCommand()
        viewCommands.beforeApply(command)
        // No view means no delivery and no afterApply. The command stays queued, since this
        // strategy needs nothing after applying.
        if (hasNotView()) return
        for (view in views) {
            view.hideResendCodeProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resend progress and general progress use separate tags. Toggling one never removes a queued
     * command of the other.
     */
    override fun showResendCodeProgress() {
        val command = ShowResendCodeProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showResendCodeProgress()
        }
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

    /**
     * Only the last phone passed stays queued. A second call replaces the first rather than adding
     * to it.
     */
    override fun showPhone(phone: String) {
        val command = ShowPhoneCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPhone(phone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showTimer and finishTimer are separate tags, so replay order decides the outcome. For
     * example, showTimer, finishTimer, showTimer leaves the queue as finishTimer then showTimer,
     * and the timer ends up shown.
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

    /**
     * Each call replaces the previously queued setupTime, so frequent updates do not grow the
     * queue. Calls with "01:00" and then "00:59" leave only "00:59" for replay.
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
     * Tags match the method names. The strategy uses them to find the older command to drop.
     */
    inner class HideResendCodeProgressCommand : ViewCommand<ConfirmPhoneMyInfoView>("hideResendCodeProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmPhoneMyInfoView) {
            view.hideResendCodeProgress()
        }
    }

    inner class ShowResendCodeProgressCommand : ViewCommand<ConfirmPhoneMyInfoView>("showResendCodeProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmPhoneMyInfoView) {
            view.showResendCodeProgress()
        }
    }

    inner class ShowErrorCommand(val error: String) : ViewCommand<ConfirmPhoneMyInfoView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmPhoneMyInfoView) {
            view.showError(error)
        }
    }

    inner class HideProgressCommand : ViewCommand<ConfirmPhoneMyInfoView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmPhoneMyInfoView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<ConfirmPhoneMyInfoView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmPhoneMyInfoView) {
            view.showProgress()
        }
    }

    inner class ShowPhoneCommand(val phone: String) : ViewCommand<ConfirmPhoneMyInfoView>("showPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmPhoneMyInfoView) {
            view.showPhone(phone)
        }
    }

    inner class ShowTimerCommand : ViewCommand<ConfirmPhoneMyInfoView>("showTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmPhoneMyInfoView) {
            view.showTimer()
        }
    }

    inner class FinishTimerCommand : ViewCommand<ConfirmPhoneMyInfoView>("finishTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmPhoneMyInfoView) {
            view.finishTimer()
        }
    }

    inner class SetupTimeCommand(val time: String) : ViewCommand<ConfirmPhoneMyInfoView>("setupTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmPhoneMyInfoView) {
            view.setupTime(time)
        }
    }
}
