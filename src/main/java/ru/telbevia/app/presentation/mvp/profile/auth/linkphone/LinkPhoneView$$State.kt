/*
 * Records every LinkPhoneView call as a command in a queue and forwards it to each attached view,
 * so a view that attaches later is brought up to date by replaying the queue through each
 * command's apply. Every method follows the same order: build the command, let its strategy update
 * the queue in beforeApply, stop if no view is attached, call the views, then let the strategy
 * finish in afterApply. Transition and progress commands use AddToEndSingleStrategy and stay
 * queued. Error, browser and consent commands use OneExecutionStateStrategy and are kept only
 * until they have run once.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.linkphone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `LinkPhoneView$$State` : MvpViewState<LinkPhoneView>(), LinkPhoneView {

    override fun startSignUpTransition() {
        val command = StartSignUpTransitionCommand()
        // beforeApply runs first so that the queue holds the command even when no view is attached
        // to receive it.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and skips afterApply, so the command waits
        // in the queue for the next view to attach.
        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.startSignUpTransition()
        }

        // For AddToEndSingleStrategy this leaves the command in place, because the queue is what a
        // view that attaches later is replayed from.
        viewCommands.afterApply(command)
    }

    override fun reverseSignUpTransition() {
        val command =
            ReverseSignUpTransitionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.reverseSignUpTransition()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command =
            ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        // Returning before afterApply keeps a OneExecutionStateStrategy command queued, so an
        // error raised while no view is attached is shown once when a view attaches.
        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.showError(message)
        }

        // For OneExecutionStateStrategy afterApply drops the command, so the same error is not
        // shown again on a later attach.
        viewCommands.afterApply(command)
    }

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

    override fun openLinkInBrowser(link: String) {
        val command =
            OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.openLinkInBrowser(link)
        }

        viewCommands.afterApply(command)
    }

    override fun showConsentBottomSheetFragment() {
        val command =
            ShowConsentBottomSheetFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }


        for (view in views) {
            view.showConsentBottomSheetFragment()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Start and reverse are separate command kinds, so both can stay queued. After start, reverse,
     * start, the older start is replaced and the queue replays reverse then start, which ends in
     * the started state.
     */
    inner class StartSignUpTransitionCommand :
        ViewCommand<LinkPhoneView>("startSignUpTransition", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: LinkPhoneView) {
            viewState.startSignUpTransition()
        }
    }

    inner class ReverseSignUpTransitionCommand :
        ViewCommand<LinkPhoneView>("reverseSignUpTransition", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: LinkPhoneView) {
            viewState.reverseSignUpTransition()
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<LinkPhoneView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: LinkPhoneView) {
            viewState.showError(message)
        }
    }

    inner class HideProgressCommand : ViewCommand<LinkPhoneView>(
        "hideProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: LinkPhoneView) {
            viewState.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<LinkPhoneView>(
        "showProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewState: LinkPhoneView) {
            viewState.showProgress()
        }
    }

    inner class OpenLinkInBrowserCommand(val link: String) :
        ViewCommand<LinkPhoneView>("openLinkInBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: LinkPhoneView) {
            viewState.openLinkInBrowser(link)
        }
    }

    inner class ShowConsentBottomSheetFragmentCommand :
        ViewCommand<LinkPhoneView>(
            "showConsentBottomSheetFragment",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewState: LinkPhoneView) {
            viewState.showConsentBottomSheetFragment()
        }
    }
}
