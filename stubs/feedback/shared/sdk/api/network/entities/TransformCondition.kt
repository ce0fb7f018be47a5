// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): one condition of a transform scenario: the page and field it reads (from) and the rule it checks.
package feedback.shared.sdk.api.network.entities

data class TransformCondition(
    val from: ConditionSource,
    val transformData: TransformData?
) {
    data class ConditionSource(val page: String?, val field: String?)
}
