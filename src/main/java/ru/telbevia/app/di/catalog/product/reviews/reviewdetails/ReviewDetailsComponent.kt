/*
 * Builder chains a router, the host fragment and a nullable feedback item, and build() returns the
 * component that injects a ReviewDetailsFragment.
 */
package ru.telbevia.app.di.catalog.product.reviews.reviewdetails

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails.ReviewDetailsFragment
import ru.telbevia.domain.models.domain.Product

interface ReviewDetailsComponent {

    interface Builder {
        fun setRouter(router: Router): Builder

        fun setFragment(frag: Fragment): Builder

        /**
         * This is the same nested FeedbackItem type that ReviewsAndQuestionsComponent takes.
         */
        fun setFeedbackItem(feedbackItem: Product.Feedback.FeedbackItem?): Builder

        fun build(): ReviewDetailsComponent
    }

    fun inject(fragment: ReviewDetailsFragment)

}
