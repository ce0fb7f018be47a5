package xyz.dramenia.ui

/**
 * The answer a field holds while its page is shown: its values and the transform scenarios it
 * matched.
 */
class FeedbackFieldResult(val fieldId: String) {
    val values: MutableList<String> = mutableListOf()

    val scenarioIds: MutableList<String> = mutableListOf()
}
