// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): how a trigger attribute is matched.
package feedback.shared.sdk.api.network.entities

enum class AttributeRule {
    EQUAL,
    CONTAIN,
    NUMBER_RANGE,
    DATE_RANGE,
    LIST
}
