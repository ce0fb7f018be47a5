// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): one campaign of the server's list as it is kept in the CAMPAIGNS_LIST table: id, priority, the event that starts it (null when the record only moves the priority) and the campaign's own JSON.
package feedback.shared.sdk.api.network.entities

data class CampaignRecord(
    val campaignId: Int,
    val priority: Int,
    val eventName: String?,
    val data: String
)
