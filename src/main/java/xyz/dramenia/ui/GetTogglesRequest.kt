/*
 * Request that parses a JSON response body into a toggles response holding a single boolean
 * status.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.GetTogglesResponse
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

internal class GetTogglesRequest(
    url: String,
    cancelableContinuation: CancellableContinuation<GetTogglesResponse>
) : FeedbackRequest<GetTogglesResponse>(1, url, cancelableContinuation) {

    override fun parseResponse(body: String): GetTogglesResponse {
        // A body that is not valid JSON makes the constructor throw.
        val jsonObject = JSONObject((body))
        return GetTogglesResponse(
            togglesStatus = jsonObject.optBoolean("togglesStatus")
        )
    }
}
