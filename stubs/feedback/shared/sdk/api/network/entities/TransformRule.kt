// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): how a transform condition compares a field's values.
package feedback.shared.sdk.api.network.entities

enum class TransformRule {
    EQUAL,
    CONTAIN,
    FILLED,
    UNFILLED
}
