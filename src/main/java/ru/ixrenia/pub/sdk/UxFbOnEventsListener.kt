/*
 * Callback interface for SDK events: readiness, whether a campaign started for an event, its
 * finish or termination at a page out of the total, collected field values, and setup errors.
 */
package ru.ixrenia.pub.sdk

interface UxFbOnEventsListener {
    fun uxFbOnReady()
    fun uxFbNoCampaignToStart(invocationId: String, eventName: String)
    fun uxFbOnStartCampaign(invocationId: String, campaignId: Int, eventName: String)
    fun uxFbOnFinishCampaign(invocationId: String, campaignId: Int, eventName: String)
    fun uxFbOnTerminateCampaign(invocationId: String, campaignId: Int, eventName: String, terminatedPage: Int, totalPages: Int)
    fun uxFbOnFieldsEvent(invocationId: String, campaignId: Int, eventName: String, fieldValues: Map<String, Array<String>>)
    fun uxFbOnSetupError(errorType: String, error: Throwable)
}
