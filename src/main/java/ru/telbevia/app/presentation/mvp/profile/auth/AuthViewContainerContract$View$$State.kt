/*
 * Relays each auth container view call through Moxy's command queue. A method builds the command,
 * lets its strategy update the queue, calls every attached view and then runs afterApply.
 * beforeApply comes before the hasNotView check, so a call made with no view is still queued and
 * reaches the next view that attaches.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state of [AuthViewContainerContract.View]: the step, the busy flag and the consent dialog
 * are kept for a reattached view; an error and the basket update reach a view once.
 */
class `AuthViewContainerContract$View$$State` :
    MvpViewState<AuthViewContainerContract.View>(), AuthViewContainerContract.View {

    /**
     * A newer renderState replaces the queued one, so a reattached view gets only the latest
     * state.
     */
    override fun renderState(state: AuthViewContainerContract.State) {
        val command = RenderStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.renderState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest busy flag is replayed.
     */
    override fun renderBusy(isBusy: Boolean) {
        val command = RenderBusyCommand(isBusy)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.renderBusy(isBusy) }
        viewCommands.afterApply(command)
    }

    override fun showUserConsentDialog() {
        val command = ShowUserConsentDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showUserConsentDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, afterApply is skipped and the error waits in the queue. The next view
     * shows it once and afterApply then removes it, so later reattaches do not repeat it.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps onComplete until a view receives it, then drops it as showError does.
     */
    override fun setBasketQuantity(onComplete: () -> Unit) {
        val command = SetBasketQuantityCommand(onComplete)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setBasketQuantity(onComplete) }
        viewCommands.afterApply(command)
    }

    inner class RenderStateCommand(val state: AuthViewContainerContract.State) :
        ViewCommand<AuthViewContainerContract.View>("renderState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthViewContainerContract.View) = view.renderState(state)
    }

    inner class RenderBusyCommand(val isBusy: Boolean) :
        ViewCommand<AuthViewContainerContract.View>("renderBusy", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthViewContainerContract.View) = view.renderBusy(isBusy)
    }

    /**
     * Stays queued after delivery, so every view attached later opens the consent dialog again,
     * until a newer command of this type replaces it.
     */
    inner class ShowUserConsentDialogCommand :
        ViewCommand<AuthViewContainerContract.View>("showUserConsentDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthViewContainerContract.View) = view.showUserConsentDialog()
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<AuthViewContainerContract.View>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthViewContainerContract.View) = view.showError(message)
    }

    inner class SetBasketQuantityCommand(val onComplete: () -> Unit) :
        ViewCommand<AuthViewContainerContract.View>("setBasketQuantity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthViewContainerContract.View) = view.setBasketQuantity(onComplete)
    }
}
