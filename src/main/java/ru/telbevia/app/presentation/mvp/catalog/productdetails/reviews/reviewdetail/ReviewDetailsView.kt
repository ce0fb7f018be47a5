/*
 * Declares the calls a presenter makes on the review detail screen: show one review, show an error
 * message, and show or hide loading.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.Product

@StateStrategyType(AddToEndSingleStrategy::class)
interface ReviewDetailsView : MvpView {

    fun showReview(review: Product.Feedback.FeedbackItem)
    fun showError(message: String)
    fun hideLoading()
    fun showLoading()

}
