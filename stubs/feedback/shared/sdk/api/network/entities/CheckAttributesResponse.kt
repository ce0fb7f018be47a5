// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the server's answer to an attribute check: the campaign that matched (0 for none) and whether one did.
package feedback.shared.sdk.api.network.entities

data class CheckAttributesResponse(
    val campaignId: Int,
    val checkAttributes: Boolean
)
