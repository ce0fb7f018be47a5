/*
 * Declares how AnswerFragment gets its dependencies: a Builder collects the inputs through chained
 * setters, and build() returns the component whose inject() fills the fragment.
 */
package ru.telbevia.app.di.catalog.product.reviews

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.answerquestion.AnswerFragment
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.SuccessFrom

/**
 * Wires the answer screen from its container's router, the product and the review it answers.
 */
interface AnswerQuestionComponent {

    fun inject(fragment: AnswerFragment)

    /**
     * Every setter returns the Builder itself, so calls can chain; review, productId, articul,
     * from and isSet accept null.
     */
    interface Builder {
        fun review(review: Product.Feedback.FeedbackItem?): Builder

        fun router(router: Router): Builder

        fun productId(productId: String?): Builder

        fun articul(articul: String?): Builder

        fun setFrom(from: SuccessFrom?): Builder

        fun isSet(isSet: Boolean?): Builder

        fun provideParentViewBase(fragment: Fragment): Builder

        fun build(): AnswerQuestionComponent
    }
}
