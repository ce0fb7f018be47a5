package xyz.dramenia.ui

/**
 * The campaigns of the server: [syncCampaigns] fetches the list and hands it to the
 * [CampaignStore], which mirrors it into the SDK's database.
 */
internal class CampaignRepository(
    private val api: FeedbackApiClient,
    private val logEvents: EventLogger,
    private val campaignStore: CampaignStore
) {
    suspend fun syncCampaigns() {
        val response = api.getCampaigns()
        logEvents.log(LogMessage.CAMPAIGNS_SYNC, response.campaigns.size.toString())
        campaignStore.syncCampaigns(response.campaigns)
    }
}
