/*
 * Forwards the app's analytics calls to Rubbles. Session and page events get a timestamp from
 * currentTimeSeconds and are sent through trackEvent, while profile calls identify or anonymize
 * the customer. The three session-style methods build the same base map (city, region, the fixed
 * country "RU" and the last coordinates) and lay the caller's properties over it. The time offset
 * is computed once, when the companion is first initialized, and then reused for every event.
 */
package ru.telbevia.app.analytic.types

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.abs
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.properties.AnalyticsProperties
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.data.global.locale.prefs.SharedPreferencesManager
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal

class RubblesAnalytics(private val context: Context) : Analytics {

    companion object {
        private var moscowAhead: Boolean
        private var offsetDiffSeconds: Int

        init {
            val deviceOffsetSeconds = ZonedDateTime.now(ZoneId.systemDefault()).offset.totalSeconds
            val moscowOffsetSeconds = ZonedDateTime.now(ZoneId.of("Europe/Moscow")).offset.totalSeconds
            moscowAhead = moscowOffsetSeconds > deviceOffsetSeconds
            // For example, a device at UTC+1 (3600 s) against Moscow at 10800 s gives moscowAhead
            // = true and offsetDiffSeconds = 7200. A device already on Moscow time gives 0, so no
            // adjustment is made.
            offsetDiffSeconds = abs(moscowOffsetSeconds - deviceOffsetSeconds)
        }

        /**
         * Возвращает текущее время в секундах с поправкой на разницу смещений устройства и Москвы.
         */
        fun currentTimeSeconds(): Double {
            val epochMillis = System.currentTimeMillis()
            // With moscowAhead and a difference of 7200, 7,200,000 ms are subtracted from the
            // epoch time. When Moscow is behind the device, the difference is added instead.
            val adjustedMillis =
                if (moscowAhead) epochMillis - offsetDiffSeconds * 1_000L
                else epochMillis + offsetDiffSeconds * 1_000L

            // Dividing by 1_000.0 rather than 1_000L keeps the milliseconds as a fractional part
            // of the seconds.
            return adjustedMillis / 1_000.0
        }
    }

    private fun trackEvent(properties: HashMap<String, Any?>, eventType: String) {
         Rubbles.trackEvent(properties, currentTimeSeconds(), eventType)
    }

    override fun trackProperties(properties: HashMap<String, Any?>) {
        // putAll runs after the base entries, so a caller key such as "city" replaces the stored
        // value.
        val sessionProperties = hashMapOf<String, Any?>(
            "city" to SharedPreferencesManager.getCityName(),
            "state" to SharedPreferencesManager.getRegionName(),
            "country" to "RU",
            "latitude" to SharedPreferencesManager.getLastLatitude(),
            "longitude" to SharedPreferencesManager.getLastLongitude(),
        ).apply { putAll(properties) }

        trackEvent(sessionProperties, "SessionStart")
    }

    override fun trackUserProperties(properties: HashMap<String, Any?>) {
        val sessionProperties = hashMapOf<String, Any?>(
            "city" to SharedPreferencesManager.getCityName(),
            "state" to SharedPreferencesManager.getRegionName(),
            "country" to "RU",
            "latitude" to SharedPreferencesManager.getLastLatitude(),
            "longitude" to SharedPreferencesManager.getLastLongitude(),
        ).apply { putAll(properties) }

        // Sends the same merged map as trackProperties, but under the event name "SessionEnd".
        trackEvent(sessionProperties, "SessionEnd")
    }

    override fun updateProfile(profile: ProfileGlobal?) {
        // site_id, phone and email go in the first map and the descriptive attributes in the
        // second. bonus_card is true only when cardData is neither null nor empty.
        profile?.also {
            Rubbles.identifyCustomer(
                hashMapOf<String, Any?>(
                    "site_id" to it.id,
                    "phone" to it.phone,
                    "email" to it.email
                ),
                hashMapOf<String, Any?>(
                    "name" to it.name,
                    "bonus_card" to !it.cardData.isNullOrEmpty(),
                    "google_push_notification_status" to NotificationManagerCompat.from(context)
                        .areNotificationsEnabled()
                )
            )
        } ?: run {
            // A null profile anonymizes only a customer who is currently identified, so repeated
            // logouts are no-ops.
            if (Rubbles.isIdentified()) {
                Rubbles.anonymize()
            }
        }
    }

    override fun trackProfile(profile: ProfileGlobal?) {
        profile?.also {
            Rubbles.identifyCustomer(
                hashMapOf<String, Any?>(
                    "site_id" to it.id,
                    "phone" to it.phone,
                    "email" to it.email
                ),
                hashMapOf<String, Any?>(
                    "name" to it.name,
                    "bonus_card" to !it.cardData.isNullOrEmpty(),
                    "google_push_notification_status" to NotificationManagerCompat.from(context)
                        .areNotificationsEnabled()
                )
            )
        } ?: run {
            // Unlike updateProfile, a null profile here still calls identifyCustomer, with an
            // empty identifier map and only the notification status.
            val hashMapOf = hashMapOf<String, Any?>()
            Rubbles.identifyCustomer(
                hashMapOf, hashMapOf(
                    "google_push_notification_status" to NotificationManagerCompat.from(context)
                        .areNotificationsEnabled()
                )
            )
        }
    }

    override fun trackPageIncrement(pageType: PageType, pageIncrement: Boolean) {
        // The page type is stored before the filter below, so ItemDetails and ProductList pages
        // still update it even though no event is sent for them.
        AnalyticsProperties.setPageType(pageType)

        val properties = hashMapOf<String, Any?>().apply {
            this["page_type"] = pageType.name
        }

        if (!listOf(PageType.ItemDetails, PageType.ProductList).contains(pageType))
            trackEvent(properties, "InappPageVisit")
    }

    override fun sendProperties(properties: HashMap<String, Any?>) {
        val first = hashMapOf<String, Any?>(
            "city" to SharedPreferencesManager.getCityName(),
            "state" to SharedPreferencesManager.getRegionName(),
            "country" to "RU",
            "latitude" to SharedPreferencesManager.getLastLatitude(),
            "longitude" to SharedPreferencesManager.getLastLongitude(),
        ).apply { putAll(properties) }

        // Same merge as trackProperties, reported as "FirstSession".
        trackEvent(first, "FirstSession")
    }
}
