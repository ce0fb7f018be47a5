/*
 * Holds a nullable question count and list, reusing product feedback items; the nested header
 * holds optional photo strings.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.domain.Product

data class QuestionsResonse(
    val total: Int?,
    val questions: List<Product.Feedback.FeedbackItem>?
) {
    data class ProductReviewHeader(
        val photos: List<String>?
    )
}
