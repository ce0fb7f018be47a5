/*
 * Records and forwards every LeaveFeedBackView call so it can be replayed when a view attaches.
 * Each method wraps its arguments in a command and lets that command's strategy update the queue.
 * It stops if no view is attached; otherwise it invokes the method on each view and lets the
 * strategy finish. View-stub inflation, errors, photo state and link opening run once. Loading and
 * the init calls for review, question and the three answer forms keep their latest instance in the
 * queue and are replayed on every attach.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback

import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.domain.models.domain.Product

class LeaveFeedBackViewState : MvpViewState<LeaveFeedBackView>(), LeaveFeedBackView {
    /**
     * Delivered once. If called while detached, it is queued ahead of any init call made after it,
     * and so reaches the view before that init on attach.
     */
    override fun inflateReviewHeaderViewStub() {
        val viewCommand: ViewCommand<LeaveFeedBackView> = InflateReviewHeaderViewStubCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.inflateReviewHeaderViewStub()
        }
        // afterApply drops one-execution commands like this one from the queue; for keep-latest
        // commands it leaves the queue as it is.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * itemReview may be null and is passed through unchanged. Replay hands the view the last item
     * given here.
     */
    override fun initReviewAnswer(itemReview: Product.Feedback.FeedbackItem?) {
        val viewCommand: ViewCommand<LeaveFeedBackView> =
            InitReviewAnswerCommand(itemReview)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initReviewAnswer(itemReview)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Photo updates are delivered once. A view attached after the call receives this list from the
     * queue only if it was still waiting there, otherwise only when updatePhotosState is called
     * again.
     */
    override fun updatePhotosState(photos: List<ImageData>) {
        val viewCommand: ViewCommand<LeaveFeedBackView> =
            UpdatePhotosStateCommand(photos)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updatePhotosState(photos)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun inflateAnswerHeaderViewStub() {
        val viewCommand: ViewCommand<LeaveFeedBackView> = InflateAnswerHeaderViewStubCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.inflateAnswerHeaderViewStub()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps only the latest initQuestion in the queue. A second call replaces the first, so replay
     * uses the most recent name and image.
     */
    override fun initQuestion(productName: String?, productImage: String?) {
        val viewCommand: ViewCommand<LeaveFeedBackView> =
            InitQuestionCommand(productName, productImage)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initQuestion(productName, productImage)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * An error raised while detached is shown on the next attach only, then removed from the
     * queue.
     */
    override fun showError(message: String) {
        val viewCommand: ViewCommand<LeaveFeedBackView> =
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
        val viewCommand: ViewCommand<LeaveFeedBackView> = HideLoadingCommand()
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
     * Show and hide loading are separate command classes, so each keeps one queued copy. Example:
     * detached calls hideLoading, showLoading, hideLoading leave showLoading then hideLoading, and
     * replay ends with loading hidden.
     */
    override fun showLoading() {
        val viewCommand: ViewCommand<LeaveFeedBackView> = ShowLoadingCommand()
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
     * A link queued while detached opens on the next attach and is then dropped, so attaching
     * again later does not open it a second time.
     */
    override fun openLinkInBrowser(link: String) {
        val viewCommand: ViewCommand<LeaveFeedBackView> =
            OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLinkInBrowser(link)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same handling as initReviewAnswer: null is allowed, and the latest call is kept for replay.
     */
    override fun initQuestionAnswer(itemReview: Product.Feedback.FeedbackItem?) {
        val viewCommand: ViewCommand<LeaveFeedBackView> =
            InitQuestionAnswerCommand(itemReview)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initQuestionAnswer(itemReview)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun inflatePhotosOptionsViewStub() {
        val viewCommand: ViewCommand<LeaveFeedBackView> = InflatePhotosOptionsViewStubCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.inflatePhotosOptionsViewStub()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same handling as initReviewAnswer, under its own command class, so its queued instance is
     * independent of the other two answer commands.
     */
    override fun initCommentQuestionAnswer(itemReview: Product.Feedback.FeedbackItem?) {
        val viewCommand: ViewCommand<LeaveFeedBackView> =
            InitCommentQuestionAnswerCommand(itemReview)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initCommentQuestionAnswer(itemReview)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * productRating is taken as given. Together with the name and image it is captured, so the
     * latest initReview replays on each attach.
     */
    override fun initReview(productName: String?, productImage: String?, productRating: Int) {
        val viewCommand: ViewCommand<LeaveFeedBackView> =
            InitReviewCommand(productName, productImage, productRating)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initReview(productName, productImage, productRating)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun inflateAnonOptionsViewStub() {
        val viewCommand: ViewCommand<LeaveFeedBackView> = InflateAnonOptionsViewStubCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.inflateAnonOptionsViewStub()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Keep-latest strategy: an earlier queued ShowLoadingCommand is removed before this one is
     * added.
     */
    inner class ShowLoadingCommand : ViewCommand<LeaveFeedBackView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<LeaveFeedBackView>(
        "hideLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.hideLoading()
        }
    }

    /**
     * One-execution: the message is dropped from the queue after reaching a view.
     */
    inner class ShowErrorCommand(errorMessage: String) :
        ViewCommand<LeaveFeedBackView>("showError", OneExecutionStateStrategy::class.java) {
        val errorMessage: String
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.showError(errorMessage)
        }

        init {
            this.errorMessage = errorMessage
        }
    }

    /**
     * paths holds the ImageData list given to updatePhotosState, kept until its one delivery.
     */
    inner class UpdatePhotosStateCommand(paths: List<ImageData>) :
        ViewCommand<LeaveFeedBackView>("updatePhotosState", OneExecutionStateStrategy::class.java) {
        val paths: List<ImageData>
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.updatePhotosState(paths)
        }

        init {
            this.paths = paths
        }
    }

    /**
     * Keeps the link string so a call made while detached can be replayed on the next attach.
     */
    inner class OpenLinkInBrowserCommand(link: String) :
        ViewCommand<LeaveFeedBackView>("openLinkInBrowser", OneExecutionStateStrategy::class.java) {
        val link: String
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.openLinkInBrowser(link)
        }

        init {
            this.link = link
        }
    }

    /**
     * Captures all three initReview arguments. A nullable name or image stays null if it was
     * passed as null.
     */
    inner class InitReviewCommand(
        productName: String?,
        productImage: String?,
        productRating: Int
    ) : ViewCommand<LeaveFeedBackView>("initReview", AddToEndSingleStrategy::class.java) {
        val productName: String?
        val productImage: String?
        val productRating: Int
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.initReview(productName, productImage, productRating)
        }

        init {
            this.productName = productName
            this.productImage = productImage
            this.productRating = productRating
        }
    }

    /**
     * Captures initQuestion's name and image. A new InitQuestionCommand replaces any one already
     * queued.
     */
    inner class InitQuestionCommand(
        productName: String?,
        productImage: String?
    ) : ViewCommand<LeaveFeedBackView>("initQuestion", AddToEndSingleStrategy::class.java) {
        val productName: String?
        val productImage: String?
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.initQuestion(productName, productImage)
        }

        init {
            this.productName = productName
            this.productImage = productImage
        }
    }

    /**
     * The three answer commands are separate classes. Each keeps its own latest instance, so all
     * three can sit in the queue together and replay in the order they were last called.
     */
    inner class InitReviewAnswerCommand(item: Product.Feedback.FeedbackItem?) :
        ViewCommand<LeaveFeedBackView>("initReviewAnswer", AddToEndSingleStrategy::class.java) {
        val item: Product.Feedback.FeedbackItem?
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.initReviewAnswer(item)
        }

        init {
            this.item = item
        }
    }

    inner class InitQuestionAnswerCommand(item: Product.Feedback.FeedbackItem?) :
        ViewCommand<LeaveFeedBackView>("initQuestionAnswer", AddToEndSingleStrategy::class.java) {
        val item: Product.Feedback.FeedbackItem?
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.initQuestionAnswer(item)
        }

        init {
            this.item = item
        }
    }

    inner class InitCommentQuestionAnswerCommand(item: Product.Feedback.FeedbackItem?) : ViewCommand<LeaveFeedBackView>(
        "initCommentQuestionAnswer", AddToEndSingleStrategy::class.java
    ) {
        val item: Product.Feedback.FeedbackItem?
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.initCommentQuestionAnswer(item)
        }

        init {
            this.item = item
        }
    }

    /**
     * Stub commands carry no arguments and leave the queue after their single delivery.
     */
    inner class InflateReviewHeaderViewStubCommand : ViewCommand<LeaveFeedBackView>(
        "inflateReviewHeaderViewStub", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.inflateReviewHeaderViewStub()
        }
    }

    inner class InflateAnswerHeaderViewStubCommand : ViewCommand<LeaveFeedBackView>(
        "inflateAnswerHeaderViewStub", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.inflateAnswerHeaderViewStub()
        }
    }

    inner class InflateAnonOptionsViewStubCommand : ViewCommand<LeaveFeedBackView>(
        "inflateAnonOptionsViewStub", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.inflateAnonOptionsViewStub()
        }
    }

    inner class InflatePhotosOptionsViewStubCommand : ViewCommand<LeaveFeedBackView>(
        "inflatePhotosOptionsViewStub", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: LeaveFeedBackView) {
            mvpView.inflatePhotosOptionsViewStub()
        }
    }
}
