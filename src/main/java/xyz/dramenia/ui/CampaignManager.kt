package xyz.dramenia.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the stored campaign list in step with the server: [update] has the [CampaignRepository]
 * fetch the campaigns and store them. When no server answers, the stored list stays as it is.
 */
internal class CampaignManager(
    private val repository: CampaignRepository,
    private val logEvents: EventLogger,
    val scope: CoroutineScope
) {
    suspend fun update() {
        try {
            repository.syncCampaigns()
        } catch (e: Exception) {
            logEvents.logError(e)
        }
    }
}
