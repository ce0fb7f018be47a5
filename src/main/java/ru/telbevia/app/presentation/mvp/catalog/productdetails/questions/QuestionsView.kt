/*
 * Declares the questions screen's four commands: list refresh, error message and loading on and
 * off. The interface annotation gives every method Moxy's one-execution strategy.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.questions

import ru.telbevia.domain.models.domain.Product
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface QuestionsView : MvpView {

    fun updateData(questions: List<Product.Feedback.FeedbackItem>)

    fun showError(message: String)

    fun showLoading()

    fun hideLoading()

}
