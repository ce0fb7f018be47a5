// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the server's answer to a visits post, its status.
package feedback.shared.sdk.api.network.entities

data class PostVisitsResponse(
    val status: String
)
