/*
 * Logs that a campaign has started to both the SDK event log and the analytics listener, tagging
 * each entry with the invocation id and campaign id.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Campaign

internal class CampaignStartedCallback(
    private val feedbackSdk: FeedbackSdk,
    private val invocationId: String,
    private val eventName: String,
    private val campaign: Campaign
) : () -> Unit {
    override fun invoke() {
        feedbackSdk.logEvents.log(LogMessage.CAMPAIGN_STARTED.also { it.detail = invocationId }, eventName + " (campaignId = " + campaign.campaignId + ")")
        feedbackSdk.feedbackEventsListener.logWarning(invocationId, campaign.campaignId, eventName)
    }
}
