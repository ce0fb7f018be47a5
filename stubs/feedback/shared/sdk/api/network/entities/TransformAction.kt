// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): what a transform does: shows a field or button, or moves on.
package feedback.shared.sdk.api.network.entities

enum class TransformAction {
    SHOW,
    TRANSITION
}
