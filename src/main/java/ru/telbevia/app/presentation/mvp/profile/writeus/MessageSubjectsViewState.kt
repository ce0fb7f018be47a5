/*
 * Stands between the presenter and its views. Every call is wrapped in a command, recorded in the
 * command queue, forwarded to each attached view and then marked applied. Loading and subject-list
 * commands keep only their latest instance for replay on reattach. Bar and error commands are
 * dropped once they have run.
 */
package ru.telbevia.app.presentation.mvp.profile.writeus

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

@Suppress("UNCHECKED_CAST")
class MessageSubjectsViewState : MvpViewState<MessageSubjectsView>(), MessageSubjectsView {

    /**
     * Under AddToEndSingleStrategy, a new command with the same tag replaces the older one at the
     * end of the queue.
     */
    inner class ShowLoadingCommand : ViewCommand<MessageSubjectsView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MessageSubjectsView) = view.showLoading()
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The command is queued before the check for views, so a call made with no view attached
        // is still replayed later.
        viewCommands.beforeApply(command)

        // With no attached view, `afterApply` is skipped and the command stays queued.
        if (hasNotView()) return

        for (view in views) {
            view.showLoading()
        }

        // Lets the strategy update the queue once the views have run the command.
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<MessageSubjectsView>(
        "hideLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MessageSubjectsView) = view.hideLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes the command after it has been applied once, so a later
     * attach does not show the bar again.
     */
    inner class ShowBarCommand : ViewCommand<MessageSubjectsView>(
        "showBar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MessageSubjectsView) = view.showBar()
    }

    override fun showBar() {
        val command = ShowBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each error is delivered once and is not replayed to a reattached view.
     */
    inner class ShowErrorCommand(val error: String) : ViewCommand<MessageSubjectsView>(
        "showError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MessageSubjectsView) =
            view.showError(error)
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

    /**
     * The tag is "applyMessageSubjects", so a new list replaces the previously queued list.
     */
    inner class ApplyMessageSubjectsCommand(val messageSubjects: List<String>) :
        ViewCommand<MessageSubjectsView>("applyMessageSubjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MessageSubjectsView) {
            view.showMessageSubjects(messageSubjects)
        }
    }

    override fun showMessageSubjects(messageSubjects: List<String>) {
        val command = ApplyMessageSubjectsCommand(messageSubjects)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageSubjects(messageSubjects)
        }

        viewCommands.afterApply(command)
    }
}
