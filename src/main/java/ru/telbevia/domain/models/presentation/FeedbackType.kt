/*
 * Kinds of feedback item: reviews, questions and their several answer kinds.
 */
package ru.telbevia.domain.models.presentation

enum class FeedbackType {
    REVIEW, REVIEW_ANSWER, REVIEW_COMMENT_ANSWER, QUESTION, QUESTION_ANSWER
}
