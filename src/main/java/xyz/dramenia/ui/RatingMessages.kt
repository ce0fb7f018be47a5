/*
 * Holds the negative and positive rating texts; toString prints them under the name
 * FeedbackFieldRatingMessages.
 */
package xyz.dramenia.ui

public data class RatingMessages(
    public val negative: String,
    public val positive: String,
) {
    override fun toString(): String =
        "FeedbackFieldRatingMessages(negative=$negative, positive=$positive)"
}
