package xyz.dramenia.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the stored campaign list in step with the server: [update] fetches the campaigns and hands
 * them to the [CampaignStore]. When no server answers, the stored list stays as it is.
 */
internal class CampaignManager(
    private val api: FeedbackApiClient,
    private val campaignStore: CampaignStore,
    private val logEvents: EventLogger,
    val scope: CoroutineScope
) {
    suspend fun update() {
        try {
            val response = api.getCampaigns()
            logEvents.log(LogMessage.CAMPAIGNS_SYNC, response.campaigns.size.toString())
            campaignStore.syncCampaigns(response.campaigns)
        } catch (e: Exception) {
            logEvents.logError(e)
        }
    }
}
