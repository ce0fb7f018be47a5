/*
 * Queues and forwards every ReviewsView call through Moxy's command list, so calls survive the
 * view being detached and attached again. Each method builds a command and lets the command's
 * strategy update the queue. It returns early if no view is attached; otherwise it calls the same
 * method on each attached view and lets the strategy finish. Header data, the reviews list,
 * loading and filter progress keep only their latest command for replay. New-review batches,
 * errors, opening filters, the review dialog and color-tab updates are delivered once and then
 * dropped.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.domain.global.models.ReviewsResponse
import ru.telbevia.domain.models.domain.Product

/**
 * Strategies come from each command constructor below, not from the ReviewsView annotation.
 * Changing the annotation alone does not change how these calls replay.
 */
class ReviewsViewState : MvpViewState<ReviewsView>(), ReviewsView {
    override fun applyNewReviews(reviews: List<Product.Feedback.FeedbackItem>) {
        val viewCommand: ViewCommand<ReviewsView> =
            ApplyNewReviewsCommand(reviews)
        // Registering before the attached check is what lets a call made while detached be queued.
        // This one-execution command then waits until the next attach.
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.applyNewReviews(reviews)
        }
        // For this command, afterApply removes it from the queue, so a view attached later does
        // not receive the same batch again.
        viewCommands.afterApply(viewCommand)
    }

    override fun hideFilterUpdateProgress() {
        val viewCommand: ViewCommand<ReviewsView> =
            HideFilterUpdateProgressCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideFilterUpdateProgress()
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun updateColorTabs(byArticle: Boolean) {
        val viewCommand: ViewCommand<ReviewsView> =
            UpdateColorTabsCommand(byArticle)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateColorTabs(byArticle)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Works like the loading pair. Show and hide are separate command classes, so each keeps only
     * its latest queued instance, and replay follows the order of those last calls.
     */
    override fun showFilterUpdateProgress() {
        val viewCommand: ViewCommand<ReviewsView> =
            ShowFilterUpdateProgressCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFilterUpdateProgress()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * An error raised while no view is attached is shown on the next attach and then discarded.
     */
    override fun showError(message: String) {
        val viewCommand: ViewCommand<ReviewsView> =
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

    /**
     * Delivered once. A re-attach after the filters were opened does not reopen them, but a call
     * made while detached opens them on the next attach.
     */
    override fun openFilters(ratings: List<ReviewsResponse.ProductReviewHeader.QuantityByRating>) {
        val viewCommand: ViewCommand<ReviewsView> =
            OpenFiltersCommand(ratings)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openFilters(ratings)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun hideLoading() {
        val viewCommand: ViewCommand<ReviewsView> =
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

    /**
     * Unlike applyNewReviews, this list stays queued after delivery and replaces any earlier
     * queued updateReviews. A view attached later therefore receives only the most recent list.
     */
    override fun updateReviews(reviews: List<Product.Feedback.FeedbackItem>) {
        val viewCommand: ViewCommand<ReviewsView> =
            UpdateReviewsCommand(reviews)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateReviews(reviews)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun applyData(model: ReviewsResponse.ProductReviewHeader) {
        val viewCommand: ViewCommand<ReviewsView> =
            ApplyDataCommand(model)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.applyData(model)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Example: while detached, the calls showLoading, hideLoading, showLoading leave the queue as
     * hideLoading then showLoading, because the second showLoading removes the first. Replay on
     * attach then ends with loading shown. The two are separate command classes, so one never
     * removes the other.
     */
    override fun showLoading() {
        val viewCommand: ViewCommand<ReviewsView> =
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
     * The product is handed to the view once; after delivery the command leaves the queue, so the
     * dialog is not requested again on re-attach.
     */
    override fun showReviewDialog(product: Product) {
        val viewCommand: ViewCommand<ReviewsView> =
            ShowReviewDialogCommand(product)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showReviewDialog(product)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Captures the model passed to applyData. The field is named header but holds that same
     * object.
     */
    inner class ApplyDataCommand(header: ReviewsResponse.ProductReviewHeader) :
        ViewCommand<ReviewsView>("applyData", AddToEndSingleStrategy::class.java) {
        val header: ReviewsResponse.ProductReviewHeader
        override fun apply(mvpView: ReviewsView) {
            mvpView.applyData(header)
        }

        init {
            this.header = header
        }
    }

    /**
     * Keep-latest strategy: queuing this removes any earlier UpdateReviewsCommand, so only the
     * newest list is replayed.
     */
    inner class UpdateReviewsCommand(reviews: List<Product.Feedback.FeedbackItem>) :
        ViewCommand<ReviewsView>("updateReviews", AddToEndSingleStrategy::class.java) {
        val reviews: List<Product.Feedback.FeedbackItem>
        override fun apply(mvpView: ReviewsView) {
            mvpView.updateReviews(reviews)
        }

        init {
            this.reviews = reviews
        }
    }

    /**
     * One-execution, unlike UpdateReviewsCommand, which carries the same list type. These reviews
     * reach a view at most once.
     */
    inner class ApplyNewReviewsCommand(reviews: List<Product.Feedback.FeedbackItem>) :
        ViewCommand<ReviewsView>("applyNewReviews", OneExecutionStateStrategy::class.java) {
        val reviews: List<Product.Feedback.FeedbackItem>
        override fun apply(mvpView: ReviewsView) {
            mvpView.applyNewReviews(reviews)
        }

        init {
            this.reviews = reviews
        }
    }

    inner class ShowLoadingCommand : ViewCommand<ReviewsView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ReviewsView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<ReviewsView>(
        "hideLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ReviewsView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowErrorCommand(msg: String) :
        ViewCommand<ReviewsView>("showError", OneExecutionStateStrategy::class.java) {
        val msg: String
        override fun apply(mvpView: ReviewsView) {
            mvpView.showError(msg)
        }

        init {
            this.msg = msg
        }
    }

    inner class ShowFilterUpdateProgressCommand :
        ViewCommand<ReviewsView>("showFilterUpdateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewsView) {
            mvpView.showFilterUpdateProgress()
        }
    }

    inner class HideFilterUpdateProgressCommand :
        ViewCommand<ReviewsView>("hideFilterUpdateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewsView) {
            mvpView.hideFilterUpdateProgress()
        }
    }

    /**
     * Holds the rating counts passed to openFilters under the name filters.
     */
    inner class OpenFiltersCommand(filters: List<ReviewsResponse.ProductReviewHeader.QuantityByRating>) :
        ViewCommand<ReviewsView>("openFilters", OneExecutionStateStrategy::class.java) {
        val filters: List<ReviewsResponse.ProductReviewHeader.QuantityByRating>
        override fun apply(mvpView: ReviewsView) {
            mvpView.openFilters(filters)
        }

        init {
            this.filters = filters
        }
    }

    /**
     * Keeps the product for the review dialog until its single delivery.
     */
    inner class ShowReviewDialogCommand(product: Product) :
        ViewCommand<ReviewsView>("showReviewDialog", OneExecutionStateStrategy::class.java) {
        val product: Product
        override fun apply(mvpView: ReviewsView) {
            mvpView.showReviewDialog(product)
        }

        init {
            this.product = product
        }
    }

    /**
     * The visible field carries the byArticle flag from updateColorTabs unchanged.
     */
    inner class UpdateColorTabsCommand(visible: Boolean) :
        ViewCommand<ReviewsView>("updateColorTabs", OneExecutionStateStrategy::class.java) {
        val visible: Boolean
        override fun apply(mvpView: ReviewsView) {
            mvpView.updateColorTabs(visible)
        }

        init {
            this.visible = visible
        }
    }
}
