/*
 * Sends OnVoteReviewClick for the given review id and source, with the vote value fixed at -1.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnVoteReviewClick
import ru.telbevia.domain.models.analytic.properties.EventValue

/**
 * The same id and source with +1 come from ReviewLikeClickHandler, so the sign is the only
 * difference between the two votes.
 */
internal class ReviewDislikeClickHandler(handler: (Any) -> Unit) :
    (Long, EventValue.QAFrom) -> Unit by { id, from ->
        handler(
            OnVoteReviewClick(
                id,
                -1,
                from
            )
        )
    }
