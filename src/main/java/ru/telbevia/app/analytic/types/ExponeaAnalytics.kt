/*
 * Forwards profile changes and page visits to the Exponea SDK through the Analytics interface.
 * updateProfile either identifies the customer or anonymizes, and trackPageIncrement sends an
 * in-app page visit event stamped with a Moscow-adjusted time built from zone offsets captured
 * once at construction.
 */
package ru.telbevia.app.analytic.types

import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.PropertiesList
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.abs
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.properties.AnalyticsProperties
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal

class ExponeaAnalytics : Analytics {
    private val moscowAhead: Boolean
    private val offsetDiffSeconds: Int

    /**
     * Both zone offsets are read once here, so the gap and its sign stay fixed for the object's
     * lifetime.
     */
    init {
        val local = ZonedDateTime.now(ZoneId.systemDefault()).offset.totalSeconds
        val moscow = ZonedDateTime.now(ZoneId.of("Europe/Moscow")).offset.totalSeconds
        moscowAhead = moscow > local
        offsetDiffSeconds = abs(moscow - local)
    }

    override fun updateProfile(profileGlobal: ProfileGlobal?) {
        // A null profile anonymizes only when the SDK is already initialized; a non-null profile
        // goes to identifyCustomer without that check.
        if (profileGlobal != null) {
            val ids = CustomerIds(
                hashMapOf(
                    "site_id" to profileGlobal.id,
                    "phone" to profileGlobal.phone,
                    "email" to profileGlobal.email,
                )
            )
            // bonus_card is true only when cardData is neither null nor empty.
            val properties = PropertiesList(
                hashMapOf(
                    "name" to profileGlobal.name,
                    "bonus_card" to !(profileGlobal.cardData.isNullOrEmpty()),
                )
            )

            Exponea.identifyCustomer(
                ids,
                properties
            )
        } else if (Exponea.isInitialized) {
            Exponea.anonymize()
        }
    }

    override fun trackPageIncrement(pageType: PageType, pageIncrement: Boolean) {
        // The page type is stored in AnalyticsProperties before the event is sent.
        AnalyticsProperties.setPageType(pageType)
        Exponea.trackEvent(
            properties = PropertiesList(
                hashMapOf(
                    "page_type" to pageType.name,
                    "app_version" to "8.100.0",
                    "os" to "Android"
                )
            ),
            timestamp = moscowTimeSeconds(),
            eventType = "inapp_page_visit"
        )
    }

    private fun moscowTimeSeconds(): Double {
        val now = System.currentTimeMillis()
        // Example: local UTC+5 (18000 s) and Moscow UTC+3 (10800 s) give moscowAhead false and a
        // 7200 s gap, so the result is now plus 7200 seconds, as a fractional epoch-second value.
        return if (moscowAhead) {
            // Москва впереди — вычитаем смещение
            (now - offsetDiffSeconds * 1000L) / 1000.0
        } else {
            // Москва позади или совпадает — прибавляем смещение
            (now + offsetDiffSeconds * 1000L) / 1000.0
        }
    }
}
