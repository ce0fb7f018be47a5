// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): a button of a campaign page: its id and the value it answers with.
package feedback.shared.sdk.api.network.entities

data class Button(
    val id: String,
    val value: String
)
