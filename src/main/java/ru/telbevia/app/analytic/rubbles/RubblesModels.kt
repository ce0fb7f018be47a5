package ru.telbevia.app.analytic.rubbles

import android.net.Uri
import org.json.JSONObject

/**
 * Current time in epoch seconds, with the milliseconds as the fraction.
 */
fun currentTimestamp(): Double = System.currentTimeMillis() / 1000.0

/**
 * Campaign parameters read from a deeplink: the UTM values and the Rubbles campaign payload
 * (xnpe_cmp). Only a link carrying that payload is a Rubbles link.
 */
class CampaignData(uri: Uri) {
    val timestamp: Double = currentTimestamp()
    private val payload: String? = uri.getQueryParameter("xnpe_cmp")
    val isRubblesLink: Boolean = !payload.isNullOrEmpty()
    val campaignProperties: HashMap<String, Any?> = hashMapOf<String, Any?>("url" to uri.toString()).apply {
        listOf("utm_source", "utm_campaign", "utm_content", "utm_medium", "utm_term", "xnpe_cmp").forEach { key ->
            uri.getQueryParameter(key)?.let { put(key, it) }
        }
    }
}

/**
 * Tracking part of a push: the campaign attributes sent back with the delivery event, the consent
 * category, and an optional custom event type that replaces PushNotification.
 */
class NotificationData(
    val properties: Map<String, Any?> = emptyMap(),
    val consentCategoryTracking: String? = null,
    val hasConsent: Boolean = true,
    val customEventName: String? = null,
    val timestamp: Double? = null,
) {
    val hasCustomEvent: Boolean
        get() = !customEventName.isNullOrEmpty()

    val isTrackable: Boolean
        get() = hasConsent
}

/**
 * A Rubbles push as it arrives in the FCM data map.
 */
class NotificationPayload(rawData: Map<*, *>) {
    private val raw: Map<String, String> = rawData.entries
        .filter { it.key != null && it.value != null }
        .associate { it.key.toString() to it.value.toString() }

    val id: Int = raw["notification_id"]?.toIntOrNull() ?: 0
    val title: String = raw["title"].orEmpty()
    val body: String = raw["message"].orEmpty()
    val silent: Boolean = raw["silent"]?.toBoolean() ?: false
    val action: ActionInfo = ActionInfo(Actions.find(raw["action"]), raw["url"])
    val data: HashMap<String, Any?>? = raw["data"]?.let { jsonToMap(it) }
    val notificationData: NotificationData = NotificationData(
        properties = raw["attributes"]?.let { jsonToMap(it) }.orEmpty(),
        consentCategoryTracking = raw["consent_category_tracking"],
        hasConsent = raw["has_tracking_consent"]?.toBoolean() ?: true,
        customEventName = raw["event_type"],
        timestamp = raw["sent_timestamp"]?.toDoubleOrNull(),
    )
    var deliveryTimestamp: Double? = null

    class ActionInfo(val type: Actions, val url: String?)

    enum class Actions(val value: String) {
        APP("app"), BROWSER("browser"), DEEPLINK("deeplink"), SELFCHECK("self-check");

        companion object {
            // An unknown or missing action opens the app.
            fun find(value: String?): Actions = entries.firstOrNull { it.value == value } ?: APP
        }
    }

    private fun jsonToMap(json: String): HashMap<String, Any?> {
        val obj = JSONObject(json)
        return hashMapOf<String, Any?>().apply { obj.keys().forEach { key -> put(key, obj.opt(key)) } }
    }
}
