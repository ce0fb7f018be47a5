/*
 * Starts a selected campaign on screen. When an activity is shown, it records the trigger value,
 * stores a new CampaignSession as the controller's dialog, and hooks the dialog callbacks to the
 * activity watcher. It then logs the start through CampaignStartedCallback.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Campaign

internal class CampaignStartCoroutine(
    private val feedbackSdk: FeedbackSdk,
    private val invocationId: String,
    private val campaign: Campaign,
    private val campaignProperties: Map<String, Any>,
    private val eventName: String
) {
    suspend operator fun invoke() {
        val helper = feedbackSdk.campaignManagerHelper
        val campaignInfo = campaign.campaignInfo
        val theme = feedbackSdk.theme
        val callback = CampaignStartedCallback(feedbackSdk, invocationId, eventName, campaign)
        // With no activity shown, nothing is set up and the start is not logged.
        if (helper.isActivityShown) {
            val activityWatcher = helper.activityHelper
            helper.triggerValue = campaignInfo.targeting.trigger?.value ?: ""
            helper.dialog = CampaignSession(invocationId, activityWatcher.activityReference, campaignInfo, theme, campaignProperties)
            activityWatcher.setListener(helper.dialogCallbacks)
            try {
                callback.invoke()
            } catch (e: Exception) {
                // Failures of the started-callback are ignored
            }
        }
    }
}
