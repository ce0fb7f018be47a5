// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the answer to a screenshot upload, its status.
package feedback.shared.sdk.api.network.entities

data class PostScreenshotResponse(
    val status: String
)
