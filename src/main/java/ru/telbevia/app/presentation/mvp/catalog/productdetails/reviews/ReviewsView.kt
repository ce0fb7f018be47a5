/*
 * Lists the commands the reviews screen accepts: header data, review lists, loading and filter
 * progress, errors, opening filters and the review dialog, and color tabs. The annotation sets
 * keep-latest replay as the default, but ReviewsViewState passes its own strategy to each command.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.global.models.ReviewsResponse
import ru.telbevia.domain.models.domain.Product

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ReviewsView : MvpView {

    fun applyNewReviews(reviews: List<Product.Feedback.FeedbackItem>)

    fun applyData(model: ReviewsResponse.ProductReviewHeader)

    fun updateReviews(reviews: List<Product.Feedback.FeedbackItem>)

    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    fun showFilterUpdateProgress()

    fun hideFilterUpdateProgress()

    fun openFilters(ratings: List<ReviewsResponse.ProductReviewHeader.QuantityByRating>)

    fun showReviewDialog(product: Product)

    fun updateColorTabs(byArticle: Boolean)

}
