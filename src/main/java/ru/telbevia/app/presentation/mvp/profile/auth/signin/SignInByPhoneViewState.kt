/*
 * Buffers and forwards every SignInByPhoneView call, so a presenter can issue commands whether or
 * not a screen is attached. Each method wraps its arguments in a command object and lets the queue
 * apply that command's strategy. It then sends the call to every attached view and lets the queue
 * finish the strategy. With no view attached, the command stays queued and the base view state
 * replays it on attach. Progress, auth and transition commands keep only their latest instance per
 * type, while a network error leaves the queue once it has reached a view.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class SignInByPhoneViewState : MvpViewState<SignInByPhoneView>(), SignInByPhoneView {

    override fun hideProgress() {
        HideProgressCommand().let {
            viewCommands.beforeApply(it)
            // With no view attached, afterApply is skipped, so the command stays in the queue
            // until a view attaches and receives it.
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.hideProgress() }

                this.viewCommands.afterApply(it)
            }
        }
    }

    /**
     * Show and hide progress are separate command types, so both can sit in the queue. After show,
     * hide, show, the queue holds hide then show, and a reattached view ends up showing progress.
     */
    override fun showProgress() {
        ShowProgressCommand().let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.showProgress() }

                this.viewCommands.afterApply(it)
            }
        }
    }

    /**
     * The three flags are stored in the command, so a view that attaches later receives the same
     * values in the same order.
     */
    override fun showAuth(sendCodeToEmail: Boolean, hasVkInstalled: Boolean, hasOtherMethods: Boolean) {
        ShowAuthCommand(sendCodeToEmail, hasVkInstalled, hasOtherMethods).let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.showAuth(sendCodeToEmail, hasVkInstalled, hasOtherMethods) }

                this.viewCommands.afterApply(it)
            }
        }
    }

    override fun startSignInTransition() {
        StartSignInTransitionCommand().let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.startSignInTransition() }

                this.viewCommands.afterApply(it)
            }
        }
    }

    override fun reverseSignInTransition() {
        ReverseSignInTransitionCommand().let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.reverseSignInTransition() }

                this.viewCommands.afterApply(it)
            }
        }
    }

    override fun showNetworkError(message: String) {
        // Queued under the one-execution strategy: it reaches each view attached now, or the next
        // one if none is attached, and afterApply then removes it from the queue.
        NetworkErrorCommand(message).let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.showNetworkError(message) }

                this.viewCommands.afterApply(it)
            }
        }
    }

    inner class NetworkErrorCommand(val message: String) : ViewCommand<SignInByPhoneView>(
        "networkError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SignInByPhoneView) {

            view.showNetworkError(message)
        }
    }

    /**
     * Its apply replays the transition on a view that attaches after the call.
     */
    inner class StartSignInTransitionCommand : ViewCommand<SignInByPhoneView>(
        "startSignInTransition",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SignInByPhoneView) {

            view.startSignInTransition()
        }
    }

    inner class ShowProgressCommand : ViewCommand<SignInByPhoneView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SignInByPhoneView) {

            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<SignInByPhoneView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SignInByPhoneView) {

            view.hideProgress()
        }
    }

    inner class ReverseSignInTransitionCommand : ViewCommand<SignInByPhoneView>(
        "reverseSignInTransition",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SignInByPhoneView) {

            view.reverseSignInTransition()
        }
    }

    inner class ShowAuthCommand(val sendCodeToEmail: Boolean, val hasVkInstalled: Boolean, val hasOtherMethods: Boolean) :
        ViewCommand<SignInByPhoneView>(
        "showAuth",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInByPhoneView) {
            view.showAuth(sendCodeToEmail, hasVkInstalled, hasOtherMethods)
        }
    }

}
