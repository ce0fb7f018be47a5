/*
 * A value pairing a warning message with whether the field is required.
 */
package xyz.dramenia.ui

data class FeedbackFieldRequired(val warning: String, val isRequired: Boolean) {

    /**
     * A required field adds 31 to the warning's hash; an unrequired one uses the warning's hash
     * alone.
     */
    override fun hashCode(): Int = (if (isRequired) 1 else 0) * 31 + warning.hashCode()

    override fun toString(): String =
        "FeedbackFieldRequired(isRequired=$isRequired, warning=$warning)"
}
