/*
 * UiAction carrying a review id and an EventValue.QAFrom origin value.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.domain.models.analytic.properties.EventValue

data class OnReviewReplyClick(
    val reviewId: Long,
    val from: EventValue.QAFrom
) : UiAction()
