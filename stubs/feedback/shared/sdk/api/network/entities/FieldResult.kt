// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the answer given to one field: the field's id, its values and the transform scenarios it matched.
package feedback.shared.sdk.api.network.entities

import xyz.dramenia.ui.FeedbackFieldResult

data class FieldResult(
    val fieldId: String,
    val values: List<String>,
    val scenarioIds: List<String>
) {
    companion object {
        /** The answer as it is sent: a copy of what the field holds now. */
        @JvmStatic
        fun fromFeedbackFieldResult(result: FeedbackFieldResult): FieldResult =
            FieldResult(result.fieldId, result.values.toList(), result.scenarioIds.toList())
    }
}
