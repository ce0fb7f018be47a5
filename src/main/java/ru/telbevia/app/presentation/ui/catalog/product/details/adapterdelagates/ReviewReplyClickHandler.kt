/*
 * Wraps a review id in OnReviewReplyClick, always marking the source as
 * EventValue.QAFrom.FEEDBACK, whatever the caller.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewReplyClick
import ru.telbevia.domain.models.analytic.properties.EventValue

internal class ReviewReplyClickHandler(handler: (Any) -> Unit) :
    (Long) -> Unit by { handler(OnReviewReplyClick(it, EventValue.QAFrom.FEEDBACK)) }
