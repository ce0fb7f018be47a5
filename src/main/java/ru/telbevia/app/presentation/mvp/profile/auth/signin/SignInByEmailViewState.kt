/*
 * Implements the sign-in view as a Moxy view state that sits between the presenter and any
 * attached screens. Each method wraps its call in a command and lets the command's strategy update
 * the stored queue through beforeApply. It then forwards the call to every attached view and runs
 * afterApply. The inner command classes carry the arguments and a strategy, so the queue can be
 * replayed onto a view that attaches later. The strategy each command names matches the annotation
 * on the interface method.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.signin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by the view's class name plus "$$State".
class `SignInByEmailView$$State` : MvpViewState<SignInByEmailView>(), SignInByEmailView {
    /**
     * Password visibility uses SkipStrategy, so beforeApply stores nothing, and with no view
     * attached the toggle is simply lost.
     */
    override fun hidePasswordText() {
        val command = HidePasswordTextCommand()
        viewCommands.beforeApply(command)
        // Returning before afterApply matters for strategies that clean up after delivery: the
        // command stays as beforeApply left it until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.hidePasswordText()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide loading are different command classes, so each keeps only its latest instance.
     * For example, show then hide leaves [show, hide]; a later show removes the old one and gives
     * [hide, show], so replay ends with the progress visible.
     */
    override fun hideLoadingProgress() {
        val command = HideLoadingProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun checkImageProfile() {
        val command = CheckImageProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.checkImageProfile()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command uses OneExecutionStateStrategy. With no view attached, the early return skips
     * afterApply, so the error waits in the queue; once it is delivered, afterApply removes it.
     */
    override fun showNetworkError(message: String) {
        val command = NetworkErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNetworkError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun resetBasketStack() {
        val command = ResetBasketStackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.resetBasketStack()
        }
        viewCommands.afterApply(command)
    }

    override fun showPasswordText() {
        val command = ShowPasswordTextCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPasswordText()
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress() {
        val command = ShowLoadingProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun startSignInTransition() {
        val command = StartSignInTransitionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.startSignInTransition()
        }
        viewCommands.afterApply(command)

    }

    override fun showPasswordError(error: String) {
        val command = ShowPasswordErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPasswordError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showEmailError(emailError: String) {
        val command = ShowEmailErrorCommand(emailError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showEmailError(emailError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Start and reverse transition are separate AddToEndSingle commands, so a reattaching view
     * replays whichever of the two was issued last at the end, after the other.
     */
    override fun reverseSignInTransition() {
        val command = ReverseSignInTransitionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.reverseSignInTransition()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest isEnabled value survives in the queue, so a recreated screen gets the last
     * enabled state rather than the whole history.
     */
    override fun enableRecoveryPassword(isEnabled: Boolean) {
        val command = RecoveryPasswordEnableCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.enableRecoveryPassword(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command's name string is its tag and the class is its strategy; apply is what the queue
     * calls when replaying onto a view.
     */
    inner class CheckImageProfileCommand : ViewCommand<SignInByEmailView>(
            "checkImageProfile",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.checkImageProfile()
        }
    }

    inner class ResetBasketStackCommand : ViewCommand<SignInByEmailView>(
            "resetBasketStack",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.resetBasketStack()
        }
    }

    inner class ShowPasswordTextCommand :
            ViewCommand<SignInByEmailView>(
                    "showPasswordText",
                    SkipStrategy::class.java
            ) {
        override fun apply(view: SignInByEmailView) {
            view.showPasswordText()
        }
    }

    inner class HidePasswordTextCommand :
            ViewCommand<SignInByEmailView>(
                    "hidePasswordText",
                    SkipStrategy::class.java
            ) {
        override fun apply(view: SignInByEmailView) {
            view.hidePasswordText()
        }
    }

    inner class HideLoadingProgressCommand
        : ViewCommand<SignInByEmailView>(
            "hideLoadingProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.hideLoadingProgress()
        }
    }

    inner class ShowLoadingProgressCommand
        : ViewCommand<SignInByEmailView>(
            "showLoadingProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.showLoadingProgress()
        }
    }

    /**
     * The tag differs from the method name here, and the argument is kept in the command so that
     * replay passes the same value.
     */
    inner class RecoveryPasswordEnableCommand(
            val isEnabled: Boolean
    ) : ViewCommand<SignInByEmailView>(
            "recoveryPasswordEnable",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.enableRecoveryPassword(isEnabled)
        }
    }

    /**
     * Error text is captured per command but, under SkipStrategy, never stored, so field errors
     * are not shown again after the screen is recreated.
     */
    inner class ShowPasswordErrorCommand(
            val text: String
    ) : ViewCommand<SignInByEmailView>(
            "showPasswordError",
            SkipStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.showPasswordError(text)
        }
    }

    inner class ShowEmailErrorCommand(
            val text: String
    ) : ViewCommand<SignInByEmailView>(
            "showEmailError",
            SkipStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.showEmailError(text)
        }
    }

    inner class ReverseSignInTransitionCommand
        : ViewCommand<SignInByEmailView>(
            "reverseSignInTransition",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.reverseSignInTransition()
        }
    }

    inner class StartSignInTransitionCommand
        : ViewCommand<SignInByEmailView>(
            "startSignInTransition",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.startSignInTransition()
        }
    }

    /**
     * The message is kept for deferred delivery when the error arrives while no screen is
     * attached.
     */
    inner class NetworkErrorCommand(
            val message: String
    ) : ViewCommand<SignInByEmailView>(
            "networkError",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignInByEmailView) {
            view.showNetworkError(message)
        }
    }
}
