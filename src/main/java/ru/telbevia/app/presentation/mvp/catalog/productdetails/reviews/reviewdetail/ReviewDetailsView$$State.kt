/*
 * Stands between a presenter and any attached ReviewDetailsView screens: each call becomes a
 * command that is queued under its strategy and then passed to every attached view. A view that
 * attaches later catches up by replaying whatever commands the queue still holds, through each
 * command's apply. The review, loading and hide-loading commands keep only the latest call of
 * their kind. Error commands are dropped once a view has received them.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.domain.Product

class `ReviewDetailsView$$State` : MvpViewState<ReviewDetailsView>(), ReviewDetailsView {

    override fun showReview(review: Product.Feedback.FeedbackItem) {
        val command = ShowReviewCommand(review)
        // The command is queued before the view check, so with no view attached it still waits to
        // be replayed when one attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.showReview(review) }
        // Runs only when views were attached, letting the strategy act on the command once it has
        // been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * Showing a new review replaces any held ShowReviewCommand, so a reattached view gets only the
     * latest review.
     */
    inner class ShowReviewCommand(
        val review: Product.Feedback.FeedbackItem
    ) : ViewCommand<ReviewDetailsView>("showReview", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailsView) { view.showReview(review) }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Under the one-execution strategy an error is shown once and then leaves the queue, so it
     * does not reappear when a view reattaches.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<ReviewDetailsView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReviewDetailsView) { view.showError(message) }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.hideLoading() }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand
        : ViewCommand<ReviewDetailsView>("hideLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailsView) { view.hideLoading() }
    }

    /**
     * For example, showLoading, hideLoading, showLoading with no view attached leave HideLoading
     * then ShowLoading queued, so on attach the indicator ends up shown.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) { view.showLoading() }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand
        : ViewCommand<ReviewDetailsView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReviewDetailsView) { view.showLoading() }
    }
}
