/*
 * Queues and forwards each ConfirmEmailMyInfoContract.View call through Moxy so that a view
 * attached later is brought to the current screen state. Each override wraps its arguments in an
 * inner command, records it through viewCommands.beforeApply, forwards the call to every attached
 * view, and finishes with afterApply. Progress, timer and email calls are kept for replay; only
 * showError is one-shot.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implementing the View interface itself lets the presenter call this object as if it were the
 * screen.
 */
class ConfirmEmailMyInfoViewState : MvpViewState<ConfirmEmailMyInfoContract.View>() , ConfirmEmailMyInfoContract.View{

    override fun hideResendCodeProgress() {
        val command = HideResendCodeProgressCommand()
        // Recorded before the view check, so the call is remembered even when nothing is attached.
        viewCommands.beforeApply(command)


        // With no view attached afterApply is skipped too; for kept commands this changes nothing,
        // but a showError issued now waits in the queue and is delivered once on the next attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideResendCodeProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showResendCodeProgress() {
        val command = ShowResendCodeProgressCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showResendCodeProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showEmail(email: String) {
        val command = ShowEmailCommand(email)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmail(email)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message is applied once; if two errors arrive while detached, both stay queued and are
     * shown in order on attach.
     */
    override fun showError(error : String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showTimer and finishTimer are distinct commands, so both can stay queued and the one issued
     * last decides the timer state after replay.
     */
    override fun showTimer() {
        val command = ShowTimerCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTimer()
        }

        viewCommands.afterApply(command)
    }

    override fun finishTimer() {
        val command = FinishTimerCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishTimer()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each new time string replaces the previous SetupTimeCommand, so after two setupTime calls
     * only the second value is replayed to a re-attached view.
     */
    override fun setupTime(time: String) {
        val command = SetupTimeCommand(time)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupTime(time)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The stored string is replayed as-is, so a re-attached view shows the last value sent until
     * the next setupTime call.
     */
    inner class SetupTimeCommand constructor(val time: String) : ViewCommand<ConfirmEmailMyInfoContract.View>("setupTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmEmailMyInfoContract.View) {
            view.setupTime(time)
        }
    }

    inner class ShowTimerCommand : ViewCommand<ConfirmEmailMyInfoContract.View>("showTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmEmailMyInfoContract.View) {
            view.showTimer()
        }
    }

    inner class FinishTimerCommand : ViewCommand<ConfirmEmailMyInfoContract.View>("finishTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmEmailMyInfoContract.View) {
            view.finishTimer()
        }
    }

    /**
     * Unlike the other commands here, this one is removed from the queue once it has been applied.
     */
    inner class ShowErrorCommand constructor(val error : String) : ViewCommand<ConfirmEmailMyInfoContract.View>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmEmailMyInfoContract.View) {
            view.showError(error)
        }
    }

    /**
     * email is kept so that a re-attached view shows the same address again.
     */
    inner class ShowEmailCommand constructor(val email: String) : ViewCommand<ConfirmEmailMyInfoContract.View>("showEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmEmailMyInfoContract.View) {
            view.showEmail(email)
        }
    }

    inner class ShowProgressCommand : ViewCommand<ConfirmEmailMyInfoContract.View>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmEmailMyInfoContract.View) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<ConfirmEmailMyInfoContract.View>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmEmailMyInfoContract.View) {
            view.hideProgress()
        }
    }

    /**
     * Resend progress uses its own commands, separate from the showProgress/hideProgress pair, so
     * the two indicators are replayed independently.
     */
    inner class ShowResendCodeProgressCommand : ViewCommand<ConfirmEmailMyInfoContract.View>("showResendCodeProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmEmailMyInfoContract.View) {
            view.showResendCodeProgress()
        }
    }

    inner class HideResendCodeProgressCommand : ViewCommand<ConfirmEmailMyInfoContract.View>("hideResendCodeProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmEmailMyInfoContract.View) {
            view.hideResendCodeProgress()
        }
    }
}
