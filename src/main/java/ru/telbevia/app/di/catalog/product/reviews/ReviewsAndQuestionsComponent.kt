/*
 * One component serves several review and question screens. A chained Builder takes a router, the
 * host fragment, and product and feedback values. Then build() returns a component with a separate
 * inject method for each fragment: reviews list, questions, question success, leave feedback and
 * review answer.
 */
package ru.telbevia.app.di.catalog.product.reviews

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.success.QuestionSuccessFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.ReviewsFragment2
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.LeaveFeedbackFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewanswer.ReviewAnswerFragment
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.FeedbackType

interface ReviewsAndQuestionsComponent {

    interface Builder {
        fun setRouter(router: Router): Builder

        fun setFragment(frag: Fragment): Builder

        /**
         * Every value setter below accepts null. setSet and setProductRating take nullable Boolean
         * and Int, so they carry a third, absent state besides their normal values.
         */
        fun setArticul(articul: String?): Builder

        fun setProductId(productId: String?): Builder

        fun setProductName(productName: String?): Builder

        fun setSet(set: Boolean?): Builder

        fun setProductImage(productImage: String?): Builder

        fun setParentId(parentId: String?): Builder

        fun setAnswerType(answerType: AnswerType?): Builder

        fun setProductRating(productRating: Int?): Builder

        fun setFeedbackType(feedbackType: FeedbackType?): Builder

        fun setFeedbackItem(feedbackItem: Product.Feedback.FeedbackItem?): Builder

        fun build(): ReviewsAndQuestionsComponent
    }

    /**
     * There is no generic inject. Each fragment type has its own method, so a screen added to this
     * component needs a new method here.
     */
    fun injectReviews(fragment: ReviewsFragment2)
    fun injectQuestions(fragment: QuestionsFragment)
    fun injectQuestionSuccess(fragment: QuestionSuccessFragment)
    fun injectLeaveFeedback(fragment: LeaveFeedbackFragment)
    fun injectReviewAnswer(fragment: ReviewAnswerFragment)

}
