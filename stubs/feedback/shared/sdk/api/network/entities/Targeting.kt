// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): a campaign's targeting, the trigger (event value, attribute rules, how many starts it waits for) or none.
package feedback.shared.sdk.api.network.entities

data class Targeting(
    val trigger: Trigger?
)
