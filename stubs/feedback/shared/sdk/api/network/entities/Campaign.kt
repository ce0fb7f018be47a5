// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): a campaign the server sends, as the campaign list keeps it: its id, its priority (lower goes first) and its info.
package feedback.shared.sdk.api.network.entities

data class Campaign(
    val campaignId: Int,
    val priority: Int,
    val campaignInfo: CampaignInfo
)
