// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): one scenario of a transform: its id and the conditions that must all match.
package feedback.shared.sdk.api.network.entities

data class TransformScenario(
    val id: String,
    val conditions: List<TransformCondition>
)
