/*
 * Logs an analytics event and then sends it to RubblesApiService. Each property value is first
 * turned into a string, so the request carries a map from keys to text.
 */
package ru.telbevia.app.data.repository

import com.google.gson.Gson
import ru.telbevia.app.data.global.mappers.sanitizeText
import ru.telbevia.app.data.global.network.RubblesApiService
import ru.telbevia.app.data.global.network.model.TrackEventDataRequest
import ru.telbevia.core_ui.stripHtmlTags
import timber.log.Timber

class RubblesRepositoryImpl(
    private val rubblesApiService: RubblesApiService
) : RubblesRepository {

    override suspend fun trackEvent(event: String?, properties: HashMap<String, Any>?) {
        // The log call comes before the request, so it runs even when the request then throws.
        Timber.tag("RUBBLES_TRACK_EVENT").d("event=$event, properties= $properties")
        // A null event becomes an empty name. A null properties map is sent as null eventData, not
        // as an empty map.
        rubblesApiService.trackEvent(
            TrackEventDataRequest(
                eventName = event.orEmpty(),
                eventData = properties
                    ?.map { entry ->
                        Pair(
                            entry.key, runCatching {
                                // String values are sent unchanged. Any other value is serialized
                                // by Gson and then passed through stripHtmlTags and sanitizeText;
                                // for example, an Int 5 becomes the JSON text "5" before those two
                                // steps.
                                if (entry.value is String)
                                    entry.value.toString()
                                else
                                    Gson().toJson(entry.value).stripHtmlTags().sanitizeText()
                            }.getOrElse {
                                // If serializing or cleaning throws, the value's own toString() is
                                // sent instead, so one failing property does not stop the event
                                // from being sent.
                                entry.value.toString()
                            }
                        )
                    }
                    ?.toMap()
            )
        )
    }
}
