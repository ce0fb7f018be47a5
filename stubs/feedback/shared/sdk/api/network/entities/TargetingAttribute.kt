// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): one attribute rule of a trigger: the attribute's name, the rule, the value it must equal/contain, or the range bounds.
package feedback.shared.sdk.api.network.entities

data class TargetingAttribute(
    val attributeName: String,
    val rule: AttributeRule,
    val value: String?,
    val valueFrom: String?,
    val valueTo: String?
)
