// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the rule of a transform condition and the values it compares.
package feedback.shared.sdk.api.network.entities

data class TransformData(
    val rule: TransformRule,
    val value: List<String>
)
