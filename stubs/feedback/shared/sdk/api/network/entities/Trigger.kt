// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the trigger of a campaign's targeting: the event value that starts it, the attributes it checks, and the number of starts it counts down before the campaign shows (null: shows at once).
package feedback.shared.sdk.api.network.entities

data class Trigger(
    val value: String,
    val attributes: List<TargetingAttribute>?,
    val counts: Int?
)
