/*
 * Bridges the AnalyticsLogger interface to an optional UxFbOnEventsListener, passing each call's
 * arguments unchanged to a single listener callback. While listener is null every call is dropped,
 * and since it is a var it can be replaced or cleared between calls.
 */
package xyz.dramenia.ui

import java.util.LinkedHashMap

import ru.ixrenia.pub.sdk.UxFbOnEventsListener

class EventListenerAdapter(
  var listener: UxFbOnEventsListener?
) : AnalyticsLogger {
  override fun flush() {
    // flush only signals readiness to the listener.
    listener?.uxFbOnReady()
  }

  /**
   * Calls are paired by position, not by name: logError reaches uxFbOnFinishCampaign and
   * logWarning reaches uxFbOnStartCampaign.
   */
  override fun logError(invocationId: String, eventId: Int, eventName: String) {
    listener?.uxFbOnFinishCampaign(invocationId,eventId,eventName)
  }

  override fun logEvent(invocationId: String, eventId: Int, eventName: String, fieldValues: LinkedHashMap<String, Array<String>>) {
    listener?.uxFbOnFieldsEvent(invocationId, eventId, eventName, fieldValues)
  }

  override fun logException(errorType: String, error: Throwable) {
    listener?.uxFbOnSetupError(errorType,error)
  }

  override fun logMetric(
    invocationId: String,
    eventId: Int,
    eventName: String,
    metric: Int,
    value: Int
  ) {
    listener?.uxFbOnTerminateCampaign(invocationId,eventId, eventName,metric,value)
  }

  override fun logTag(invocationId: String, eventName: String) {
    listener?.uxFbNoCampaignToStart(invocationId, eventName)
  }

  override fun logWarning(invocationId: String, eventId: Int, eventName: String) {
    listener?.uxFbOnStartCampaign(invocationId,eventId, eventName)
  }
}
