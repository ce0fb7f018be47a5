package xyz.dramenia.ui

/**
 * The answer a field holds while its page is shown: its values and the transform scenarios it
 * matched.
 */
class FeedbackFieldResult(val fieldId: String) {
    val values: MutableList<String> = mutableListOf()

    val scenarioIds: MutableList<String> = mutableListOf()

    /** The ids of the chosen options (radio fields). */
    val ids: MutableList<String> = mutableListOf()

    /** The places of the chosen options in the field's list (check fields). */
    val indexes: MutableList<Int> = mutableListOf()
}
