// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the body of a visits post: the screen path of the visit.
package feedback.shared.sdk.api.network.entities

data class PostVisitsRequest(
    val path: Int
)
