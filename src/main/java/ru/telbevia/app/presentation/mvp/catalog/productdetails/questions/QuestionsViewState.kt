/*
 * Wraps each call in a command, registers it with the command queue, forwards it to every attached
 * view, and then lets the command's strategy settle the queue. All four commands here use the
 * one-execution strategy. A call made while no view is attached waits in the queue and is
 * delivered once on the next attach. A call made while views are present is removed right after
 * delivery. The inner command classes only capture arguments so that a queued call can be replayed
 * later.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.questions

import ru.telbevia.domain.models.domain.Product
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class QuestionsViewState : MvpViewState<QuestionsView>(), QuestionsView {
    override fun updateData(questions: List<Product.Feedback.FeedbackItem>) {
        val viewCommand: ViewCommand<QuestionsView> =
            UpdateDataCommand(questions)
        // beforeApply must run before the detached check. Otherwise a call made with no view would
        // be lost instead of queued for replay.
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateData(questions)
        }
        // afterApply lets the strategy drop the command once it has reached the views. Skipping it
        // would leave one-execution commands in the queue to fire again on re-attach.
        viewCommands.afterApply(viewCommand)
    }

    override fun showError(message: String) {
        val viewCommand: ViewCommand<QuestionsView> =
            ShowErrorCommand(message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun hideLoading() {
        val viewCommand: ViewCommand<QuestionsView> =
            HideLoadingCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showLoading() {
        val viewCommand: ViewCommand<QuestionsView> =
            ShowLoadingCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the list passed to updateData so a call queued while detached can be replayed with the
     * same argument.
     */
    inner class UpdateDataCommand(questions: List<Product.Feedback.FeedbackItem>) :
        ViewCommand<QuestionsView>("updateData", OneExecutionStateStrategy::class.java) {
        val questions: List<Product.Feedback.FeedbackItem>
        override fun apply(mvpView: QuestionsView) {
            mvpView.updateData(questions)
        }

        init {
            this.questions = questions
        }
    }

    inner class ShowLoadingCommand : ViewCommand<QuestionsView>(
        "showLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: QuestionsView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<QuestionsView>(
        "hideLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: QuestionsView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowErrorCommand(errorMessage: String) :
        ViewCommand<QuestionsView>("showError", OneExecutionStateStrategy::class.java) {
        val errorMessage: String
        override fun apply(mvpView: QuestionsView) {
            mvpView.showError(errorMessage)
        }

        init {
            this.errorMessage = errorMessage
        }
    }
}
