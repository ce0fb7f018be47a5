/*
 * Queues every SetNewPasswordView call as a command and forwards it to all attached views, so a
 * view that attaches later is brought up to date by replaying the queue through each command's
 * apply. Each method builds its command, lets its strategy update the queue in beforeApply,
 * returns early when no view is attached, calls every view, and finishes with afterApply.
 * Navigation back, save button transitions and progress use AddToEndSingleStrategy and stay
 * queued. Errors and password text visibility use OneExecutionStateStrategy and are dropped after
 * one run.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.setnewpassword

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SetNewPasswordView$$State` : MvpViewState<SetNewPasswordView>(), SetNewPasswordView {

    override fun showRepeatPasswordText() {
        val showRepeatPasswordTextCommand =
            ShowRepeatPasswordTextCommand()
        // beforeApply adds this one-off command so that it is not lost while no view is attached.
        viewCommands.beforeApply(showRepeatPasswordTextCommand)

        // Returning early skips afterApply, so the command stays queued and runs once when a view
        // attaches.
        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.showRepeatPasswordText()
        }

        // afterApply removes the one-off command, so a view attaching later does not get this
        // visibility change replayed.
        viewCommands.afterApply(showRepeatPasswordTextCommand)
    }

    override fun hideRepeatPasswordText() {
        val hideRepeatPasswordTextCommand =
            HideRepeatPasswordTextCommand()
        viewCommands.beforeApply(hideRepeatPasswordTextCommand)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.hideRepeatPasswordText()
        }

        viewCommands.afterApply(hideRepeatPasswordTextCommand)
    }

    override fun hidePasswordText() {
        val hidePasswordTextCommand =
            HidePasswordTextCommand()
        viewCommands.beforeApply(hidePasswordTextCommand)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.hidePasswordText()
        }

        viewCommands.afterApply(hidePasswordTextCommand)
    }

    override fun showPasswordText() {
        val showPasswordTextCommand =
            ShowPasswordTextCommand()
        viewCommands.beforeApply(showPasswordTextCommand)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.showPasswordText()
        }

        viewCommands.afterApply(showPasswordTextCommand)
    }

    /**
     * backToProfile uses AddToEndSingleStrategy, so it stays queued and is replayed to any view
     * that attaches afterwards.
     */
    override fun backToProfile() {
        val command =
            BackToProfileCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.backToProfile()
        }

        viewCommands.afterApply(command)
    }

    override fun startSavePasswordTransition() {
        val command =
            StartSavePasswordTransitionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.startSavePasswordTransition()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Start and reverse are different command kinds, so both may stay queued. After reverse,
     * start, reverse, the earlier reverse is replaced and the queue replays start then reverse.
     */
    override fun reverseSavePasswordTransition() {
        val command =
            ReverseSavePasswordTransitionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.reverseSavePasswordTransition()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(msg: String) {
        val command =
            ShowErrorCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.showError(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide progress are separate kinds too. After showProgress then hideProgress both
     * remain queued, and a new view replays show then hide, ending hidden.
     */
    override fun hideProgress() {
        val command =
            HideProgressCommand()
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
        val command =
            ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class BackToProfileCommand :
        ViewCommand<SetNewPasswordView>("backToProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.backToProfile()
        }
    }

    inner class StartSavePasswordTransitionCommand :
        ViewCommand<SetNewPasswordView>("startSavePasswordTransition", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.startSavePasswordTransition()
        }
    }

    inner class ReverseSavePasswordTransitionCommand :
        ViewCommand<SetNewPasswordView>("reverseSavePasswordTransition", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.reverseSavePasswordTransition()
        }
    }

    /**
     * Stores the text so that the message can still be shown on a later attach if no view was
     * attached when it was raised.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SetNewPasswordView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.showError(message)
        }
    }

    inner class HidePasswordTextCommand :
        ViewCommand<SetNewPasswordView>("hidePasswordText", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.hidePasswordText()
        }
    }

    inner class ShowPasswordTextCommand :
        ViewCommand<SetNewPasswordView>("showPasswordText", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.showPasswordText()
        }
    }

    inner class HideRepeatPasswordTextCommand :
        ViewCommand<SetNewPasswordView>("hideRepeatPasswordText", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.hideRepeatPasswordText()
        }
    }

    inner class ShowRepeatPasswordTextCommand :
        ViewCommand<SetNewPasswordView>("showRepeatPasswordText", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.showRepeatPasswordText()
        }
    }

    inner class HideProgressCommand : ViewCommand<SetNewPasswordView>(
        "hideProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<SetNewPasswordView>(
        "showProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: SetNewPasswordView) {
            viewState.showProgress()
        }
    }
}
