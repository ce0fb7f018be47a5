/*
 * Flattens question-and-answer feedback into one flat list for the product screen. Each question
 * becomes a ProductQuestionItem followed by its answers in depth-first order. Each answer carries
 * a nestingLevel one deeper than its parent, so the flat list still encodes the reply tree.
 * toQuestionItems joins these threads for a whole list of questions.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductAnswerItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductQuestionItem
import ru.telbevia.domain.models.domain.Product

internal fun Product.Feedback.FeedbackItem.toAnswerItems(
    nestingLevel: Int
): List<ProductAnswerItem> {
    val thread = mutableListOf<ProductAnswerItem>()
    thread.add(
        element = ProductAnswerItem(
            id = id,
            date = date,
            authorName = client,
            comment = comment,
            isVerifiedUser = isVerifiedUser,
            avatarUrl = avatarUrl.orEmpty(),
            upvoteCount = voteGood,
            nestingLevel = nestingLevel,
            item = this
        )
    )
    // Recursion is depth-first: a reply to a level-1 answer gets level 2 and sits right after that
    // answer, before the next sibling. A null comments list ends the branch.
    comments?.forEach { comment -> thread.addAll(comment.toAnswerItems(nestingLevel = nestingLevel + 1)) }
    return thread
}

internal fun List<Product.Feedback.FeedbackItem>.toQuestionItems(
    resourceManager: ResourceManager
) =
    mutableListOf<Diffable<*>>().apply {
        this@toQuestionItems.forEach { questionItem -> addAll(questionItem.toQuestionThread(resourceManager = resourceManager)) }
    }

internal fun Product.Feedback.FeedbackItem.toQuestionThread(
    resourceManager: ResourceManager
): MutableList<Diffable<*>> {
    val thread = mutableListOf<Diffable<*>>()
    // When moreComments is null the show-more text is an empty string; otherwise it is a plural
    // string for that count.
    thread.add(
        element = ProductQuestionItem(
            id = id,
            date = date,
            authorName = client,
            comment = comment,
            isVerifiedUser = isVerifiedUser,
            avatarUrl = avatarUrl.orEmpty(),
            upvoteCount = voteGood,
            showMoreComments = moreComments?.let { comments ->
                resourceManager.getQuantityString(
                    R.plurals.question_show_more,
                    comments
                )
            }.orEmpty(),
            item = this
        )
    )
    // Direct answers to a question start at nesting level 1. The question item itself carries no
    // level.
    comments?.forEach { comment -> thread.addAll(comment.toAnswerItems(nestingLevel = 1)) }
    return thread
}
