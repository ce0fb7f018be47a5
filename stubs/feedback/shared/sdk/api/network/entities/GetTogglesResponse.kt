// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the server's toggles answer.
package feedback.shared.sdk.api.network.entities

data class GetTogglesResponse(
    val togglesStatus: Boolean
)
