/*
 * Pairs each success source with the string stored in its type field.
 */
package ru.telbevia.domain.models.presentation

enum class SuccessFrom(
    val type: String
) {
    QUESTION("question"),
    REVIEW("review"),
    QUESTION_ANSWER("answer"),
    REVIEW_ANSWER("review_answer"),
    REVIEW_COMMENT_ANSWER("review_comment_answer"),
}
