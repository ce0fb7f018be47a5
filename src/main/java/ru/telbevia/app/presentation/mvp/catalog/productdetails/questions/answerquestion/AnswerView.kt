/*
 * Declares the commands the answer presenter sends to its screen, with Moxy strategies controlling
 * replay.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.answerquestion

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.Product

/**
 * By default the latest call of each command is replayed to a reattached view, while OneExecution
 * commands run only once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AnswerView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReview(review: Product.Feedback.FeedbackItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    fun hideLoading()

    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLinkInBrowser(link: String)
}
