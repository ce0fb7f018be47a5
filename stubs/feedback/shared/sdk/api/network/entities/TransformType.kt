// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the kind of a transform's target.
package feedback.shared.sdk.api.network.entities

enum class TransformType {
    FIELD,
    BUTTON,
    PAGE,
    URL,
    DEEPLINK
}
