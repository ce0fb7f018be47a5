package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import kotlinx.coroutines.CoroutineScope

/**
 * The campaign listener of the SDK graph: writes each step of a shown campaign to the SDK log.
 */
internal class CoroutineViewModel(
    private val api: FeedbackApiClient,
    private val repository: CampaignRepository,
    private val logEvents: EventLogger,
    private val scope: CoroutineScope
) : CampaignListener {

    /** Called as the campaign's dialog is about to show. */
    override fun onCampaignStarted(campaignInfo: CampaignInfo) {
        logEvents.log(LogMessage.CAMPAIGN_STARTED, campaignInfo.type.name)
    }

    override fun onPagesResult(
        campaignPagesResult: CampaignPagesResult,
        campaignInfo: CampaignInfo,
        isFinished: Boolean,
        results: String
    ) {
        logEvents.log(LogMessage.EVENT_DONE, results)
        if (isFinished) logEvents.log(LogMessage.CAMPAIGN_FINISH, campaignInfo.type.name)
    }

    override fun showCampaign(campaignInfo: CampaignInfo, fieldComposable: FieldComposable) {
        logEvents.log(LogMessage.EVENT_START, campaignInfo.type.name)
    }
}
