/*
 * Queues view calls of the email-and-code sign-in screen so that a view attached later catches up.
 * Progress and the sign-in transition are kept as the latest of each command and replayed. The
 * missing-account notice and network errors are delivered once. Each method queues before checking
 * for a view, so a call made while detached is not lost.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SignInByEmailAndCodeView$$State` : MvpViewState<SignInByEmailAndCodeView>(), SignInByEmailAndCodeView {
    /**
     * The email goes to the first view that receives the command, and then the command is dropped.
     * With no view attached, it waits for the next attach.
     */
    override fun showAccountDoesNotExists(email: String) {
        val command = ShowAccountDoesNotExistsCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showAccountDoesNotExists(email) }
        viewCommands.afterApply(command)
    }

    /**
     * hideProgress and showProgress are separate types, so both stay queued and the one called
     * later ends up last. A restored view then replays, for example, show then hide, and ends
     * without progress.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, like showAccountDoesNotExists, so a reattach after the message was shown
     * does not repeat it.
     */
    override fun networkError(message: String) {
        val command = NetworkErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.networkError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * If start and then reverse were called, a reattached view runs both in that order; calling
     * start again moves it after reverse.
     */
    override fun startSignInTransition() {
        val command = StartSignInTransitionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.startSignInTransition() }
        viewCommands.afterApply(command)
    }

    override fun reverseSignInTransition() {
        val command = ReverseSignInTransitionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.reverseSignInTransition() }
        viewCommands.afterApply(command)
    }

    inner class ShowAccountDoesNotExistsCommand(val email: String) :
        ViewCommand<SignInByEmailAndCodeView>("showAccountDoesNotExists", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SignInByEmailAndCodeView) = view.showAccountDoesNotExists(email)
    }

    inner class HideProgressCommand :
        ViewCommand<SignInByEmailAndCodeView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInByEmailAndCodeView) = view.hideProgress()
    }

    inner class ShowProgressCommand :
        ViewCommand<SignInByEmailAndCodeView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInByEmailAndCodeView) = view.showProgress()
    }

    inner class NetworkErrorCommand(val message: String) :
        ViewCommand<SignInByEmailAndCodeView>("networkError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SignInByEmailAndCodeView) = view.networkError(message)
    }

    inner class StartSignInTransitionCommand :
        ViewCommand<SignInByEmailAndCodeView>("startSignInTransition", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInByEmailAndCodeView) = view.startSignInTransition()
    }

    inner class ReverseSignInTransitionCommand :
        ViewCommand<SignInByEmailAndCodeView>("reverseSignInTransition", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignInByEmailAndCodeView) = view.reverseSignInTransition()
    }
}
