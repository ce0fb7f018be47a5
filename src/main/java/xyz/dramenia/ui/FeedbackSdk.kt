/*
 * Builds the SDK and turns tracked events into campaign starts. create checks the process and app
 * id before construction. trackEvent logs the event and its attributes, and drops the event when
 * no activity is shown or the same event is still in progress. Otherwise it hands a handler to the
 * campaign store. That handler picks a campaign, checks targeting and trigger counts, and starts
 * the campaign on the main thread unless a dialog is already open.
 */
package xyz.dramenia.ui

import android.app.Application
import android.content.Context
import android.text.TextUtils
import feedback.shared.sdk.api.network.entities.Campaign
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackSdk(context: Context, appId: String, settings: SettingsHolder, theme: ThemeSpec, eventsListener: EventListenerAdapter, logListener: LogListenerAdapter, activityHelper: ActivityTracker) {
    companion object {
        fun create(application: Application, appId: String, settings: SettingsHolder, theme: ThemeSpec, eventsListener: EventListenerAdapter, logListener: LogListenerAdapter, activityHelper: ActivityTracker): FeedbackSdk {
            // UxFbSettings names no process of its own, so the SDK runs in the app's main process.
            val currentProcessName = ""
            // Construction is allowed only when the current process name equals the package name;
            // otherwise the process-name error below is thrown.
            if (TextUtils.equals(application.getPackageName() + currentProcessName, application.getCurrentProcessName())) {
                // Only an appId of exactly 25 characters is accepted; any other length throws
                // APP_ID_IS_WRONG with the given id.
                if (appId.length == 25) {
                    val applicationContext = application.getApplicationContext()
                    return FeedbackSdk(applicationContext, appId, settings, theme, eventsListener, logListener, activityHelper)
                }
                val appIdError = LogMessage.APP_ID_IS_WRONG
                throw EventException(appIdError, appId)
            }
            val processError = LogMessage.LAUNCHED_WRONG_PROCESS
            // A null process name is reported as an empty string.
            val processName = application.getCurrentProcessName() ?: ""
            throw EventException(processError, processName)
        }
    }

    val appId: String
    val theme: ThemeSpec
    val settings: SettingsHolder
    lateinit var attributesValidatorFactory: SessionFactory
    lateinit var campaignManagerHelper: FeedbackController
    lateinit var campaignsDbApi: CampaignStore
    lateinit var conditionValidatorFactory: TargetingFactory
    lateinit var jobs: Map<String, Any>
    /**
     * Name of the event being handled, or empty when none is; it is written both under the lock in
     * trackEvent and from the handler.
     */
    @Volatile
    var lastEventName: String
    lateinit var logEvents: EventLogger
    lateinit var pendingCampaigns: Map<String, Any>

    lateinit var feedbackEventsListener: AnalyticsLogger

    /**
     * The lateinit fields are assigned nowhere in this class, so they must be set by the
     * injectSettings call here before trackEvent runs.
     */
    init {
        this.appId = appId
        this.settings = settings
        this.theme = theme
        (FeedbackSdk2.SdkLauncher.initialize(context, appId, settings, eventsListener, logListener, activityHelper) as AppComponent).injectSettings(this)
        lastEventName = ""
    }

    /**
     * Returns a fresh random id on every call, even when the event is dropped, so the caller can
     * match it against the logged messages.
     */
    fun trackEvent(eventName: String, attributes: ValuesProvider, campaignProperties: Map<String, Any>): String {
        val callId = UUID.randomUUID().toString()
        val eventCall = LogMessage.CAMPAIGN_STARTING.also { it.detail = callId }
        logEvents.log(eventCall, eventName)
        val values = attributes.getValues()
        if (values.isNotEmpty()) {
            val attrCall = LogMessage.CAMPAIGN_ATTRIBUTES.also { it.detail = callId }
            // Date values are rendered as dd.MM.yyyy HH:mm:ss; all other values go into the map
            // string unchanged.
            val attrString = values.entries.map { entry ->
                if (entry.value is Date) {
                    entry.key to SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(entry.value as Date)
                } else {
                    entry.key to entry.value
                }
            }.toMap().toString()
            logEvents.log(attrCall, attrString)
        }
        // Returning here leaves lastEventName untouched, so an absent activity does not block
        // later events.
        if (!campaignManagerHelper.isActivityShown) {
            val activityCall = LogMessage.ACTIVITY_IS_NOT_PRESENT.also { it.detail = callId }
            logEvents.logEvent(activityCall)
            return callId
        }
        // A repeat of the event still being handled is ignored. Every handler path resets
        // lastEventName to an empty string.
        // This is set before the lookup, so duplicate calls during the lookup are rejected.
        val isPresent = synchronized(this) {
            (lastEventName == eventName).also { if (!it) lastEventName = eventName }
        }
        if (isPresent) {
            val presentCall = LogMessage.CAMPAIGN_IS_PRESENT.also { it.detail = callId }
            logEvents.log(presentCall, eventName)
            return callId
        }
        val handleResult: suspend (List<Campaign>) -> Unit = handler@{ campaigns ->
            if (campaigns.isEmpty()) {
                // No campaigns for this event: report the tag and free the event name for the next
                // call.
                feedbackEventsListener.logTag(callId, eventName)
                lastEventName = ""
            } else {
                // The session picks at most one campaign from the list using the supplied
                // attributes; null means none qualified.
                val campaignSession = attributesValidatorFactory.create(campaigns, attributes)
                val sessionResult: Campaign? = campaignSession.selectCampaign()
                if (sessionResult != null) {
                    val targeting = conditionValidatorFactory.create(sessionResult.campaignInfo.targeting)
                    if (targeting.isSatisfied()) {
                        val trigger = targeting.targetingInfo.trigger
                        // A trigger count above 1 delays the start. With counts 3, the first event
                        // stores 2 and the second stores 1, each logging and returning. The third
                        // event sees 1, skips this branch and goes on to start the campaign.
                        trigger?.counts?.let { triggerCount ->
                            if (triggerCount > 1) {
                                val stored = targeting.startCounts[targeting.counterKey()]
                                val count = if (stored != null) stored else triggerCount
                                if (count > 1) {
                                    val remaining = count - 1
                                    targeting.startCounts[targeting.counterKey()] = remaining
                                    val countLog = targeting.logEvents
                                    val countMsg = LogMessage.CAMPAIGN_START_COUNT
                                    val triggerValue = targeting.counterKey()
                                    val triggerStr = trigger.counts.toString()
                                    val remainStr = remaining.toString()
                                    val args = arrayOf(triggerValue, triggerStr, remainStr)
                                    countLog.log(countMsg, *args)
                                    lastEventName = ""
                                    return@handler
                                }
                            }
                        }
                        // commit runs only after the count gate is passed, just before the start
                        // attempt.
                        targeting.commit()
                        val activity = campaignManagerHelper
                        // A non-null dialog means a campaign session is already open, so this
                        // campaign is only logged as already started.
                        if (activity.dialog != null) {
                            val skipLog = logEvents
                            val skipMsg = LogMessage.CAMPAIGN_IS_STARTED.also { it.detail = callId }
                            skipLog.log(skipMsg, eventName)
                        } else {
                            // CampaignStartCoroutine sets up the dialog on the activity, so it
                            // runs on the main dispatcher while the handler suspends until it
                            // returns.
                            withContext(Dispatchers.Main) {
                                CampaignStartCoroutine(this@FeedbackSdk, callId, sessionResult, campaignProperties, eventName).invoke()
                            }
                        }
                        lastEventName = ""
                    } else {
                        // Targeting not satisfied: the event name is freed without any log entry.
                        lastEventName = ""
                    }
                } else {
                    feedbackEventsListener.logTag(callId, eventName)
                    lastEventName = ""
                }
            }
        }
        // trackEvent returns once setAttributes returns; whether the handler has run by then
        // depends on setAttributes.
        campaignsDbApi.setAttributes(eventName, handleResult)
        return callId
    }
}
