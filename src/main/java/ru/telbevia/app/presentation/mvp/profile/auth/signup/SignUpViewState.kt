/*
 * Stands between SignUpPresenter and its screens, turning each SignUpView call into a queued
 * command before forwarding it to every attached view. Each method follows the same order:
 * beforeApply lets the queue apply the command's strategy, the call goes to the views, and
 * afterApply completes the strategy, which removes one-execution commands. If no view is attached,
 * the method returns after queuing, and the base view state replays the queue when a view
 * attaches. A command under the single strategy replaces an earlier command of the same type, so
 * the queue holds at most one of each.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class SignUpViewState : MvpViewState<SignUpView>(), SignUpView {

    /**
     * Start and reverse are separate types. After start, reverse, start, the queue keeps reverse
     * then start, so a new view ends in the transitioned state.
     */
    override fun startSignUpTransition() {
        StartSignUpTransitionCommand().let {
            viewCommands.beforeApply(it)
            // Returning here skips afterApply, which leaves the command queued for the next view.
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.startSignUpTransition() }

                this.viewCommands.afterApply(it)
            }
        }
    }

    override fun reverseSignUpTransition() {
        ReverseSignUpTransitionCommand().let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.reverseSignUpTransition() }

                this.viewCommands.afterApply(it)
            }
        }
    }

    /**
     * A one-shot error: it is shown to views attached now, or to the first view that attaches, and
     * then removed.
     */
    override fun showError(message: String) {
        ShowErrorCommand(message).let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.showError(message) }

                this.viewCommands.afterApply(it)
            }
        }
    }

    override fun hideProgress() {
        HideProgressCommand().let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.hideProgress() }

                this.viewCommands.afterApply(it)
            }
        }
    }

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

    override fun openLinkInBrowser(link: String) {
        // The link is kept in the command, so a view that attaches later still opens it once.
        OpenLinkInBrowserCommand(link).let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.openLinkInBrowser(link) }

                this.viewCommands.afterApply(it)
            }
        }
    }

    /**
     * The presenter sends this instead of openLinkInBrowser when it sees the consent marker.
     */
    override fun showConsentBottomSheetFragment() {
        ShowConsentBottomSheetFragmentCommand().let {
            viewCommands.beforeApply(it)
            if (this.hasNotView()) {
                return
            } else {
                this.views.forEach { view -> view.showConsentBottomSheetFragment() }

                this.viewCommands.afterApply(it)
            }
        }
    }

    /**
     * Carries no data; its strategy alone means a reattached view sees the sheet at most once.
     */
    inner class ShowConsentBottomSheetFragmentCommand : ViewCommand<SignUpView>(
        "showConsentBottomSheetFragment",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SignUpView) {

            view.showConsentBottomSheetFragment()
        }
    }

    inner class OpenLinkInBrowserCommand(val url: String) : ViewCommand<SignUpView>(
        "openLinkInBrowser",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SignUpView) {

            view.openLinkInBrowser(url)
        }
    }

    inner class ReverseSignUpTransitionCommand : ViewCommand<SignUpView>(
        "reverseSignUpTransition",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SignUpView) {

            view.reverseSignUpTransition()
        }
    }

    inner class StartSignUpTransitionCommand : ViewCommand<SignUpView>(
        "startSignUpTransition",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SignUpView) {

            view.startSignUpTransition()
        }
    }


    inner class HideProgressCommand : ViewCommand<SignUpView>(
        "hideProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SignUpView) {

            view.hideProgress()
        }
    }


    inner class ShowProgressCommand : ViewCommand<SignUpView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SignUpView) {

            view.showProgress()
        }
    }


    inner class ShowErrorCommand(val message: String) : ViewCommand<SignUpView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SignUpView) {

            view.showError(message)
        }
    }
}
