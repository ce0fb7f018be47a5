/*
 * Fetches campaigns with request method 0 and parses the body into GetCampaignsResponse. It also
 * passes an X-State value both ways: saveStateHeader stores a received X-State, and getHeaders
 * sends a validation key read from preferences as X-State.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.GetCampaignsResponse
import kotlinx.coroutines.CancellableContinuation
import java.util.HashMap

internal class CampaignsRequest(
    url: String,
    cancelableContinuation: CancellableContinuation<GetCampaignsResponse>,
) : FeedbackRequest<GetCampaignsResponse>(
    method = 0,
    url = url,
    cancelableContinuation = cancelableContinuation,
) {
    /**
     * The preferences are created on first use in a header method, not when the request is
     * constructed.
     */
    private val storage: Lazy<FeedbackPreferences> = lazy(FeedbackPreferencesFactory)

    override fun parseResponse(body: String): GetCampaignsResponse {
        return GetCampaignsResponse.parseJson(body)
    }

    override fun saveStateHeader(headers: Map<String, String>) {
        headers["X-State"]?.also {
            storage.value.saveValidationKey(it)
        }
    }

    override fun getHeaders(): Map<String, String> {
        return (super.getHeaders() as HashMap<String, String>).apply {
            // When no key is stored, an empty X-State is sent, because both the getString default
            // and a null result become "".
            put("X-State", storage.value.preferences.value.getString("FEEDBACK_CAMPAIGN_VALIDATION_KEY", "") ?: "")
        }
    }
}
