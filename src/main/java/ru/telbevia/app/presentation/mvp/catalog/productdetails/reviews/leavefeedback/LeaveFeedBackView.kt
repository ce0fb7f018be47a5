/*
 * Declares the commands of the feedback-entry screen: inflating optional view stubs, filling it
 * from a product or an existing feedback item, photo state, errors, loading and opening a link.
 * There is no strategy annotation here; LeaveFeedBackViewState sets a strategy on each command.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback

import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.ImageData
import moxy.MvpView
import ru.telbevia.domain.models.domain.Product

interface LeaveFeedBackView : MvpView {

    fun inflateReviewHeaderViewStub()

    fun inflateAnswerHeaderViewStub()

    fun initReviewAnswer(itemReview: Product.Feedback.FeedbackItem?)

    fun initQuestionAnswer(itemReview: Product.Feedback.FeedbackItem?)

    fun initCommentQuestionAnswer(itemReview: Product.Feedback.FeedbackItem?)

    fun initQuestion(productName: String?, productImage: String?)

    fun initReview(productName: String?, productImage: String?, productRating: Int)

    fun inflateAnonOptionsViewStub()

    fun inflatePhotosOptionsViewStub()

    fun showError(message: String)

    fun showLoading()

    fun hideLoading()

    fun openLinkInBrowser(link: String)

    fun updatePhotosState(photos: List<ImageData>)

}
