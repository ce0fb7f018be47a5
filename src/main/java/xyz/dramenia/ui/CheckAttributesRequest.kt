/*
 * Sends campaign ids and attribute pairs as a JSON body and reads the JSON reply into a
 * CheckAttributesResponse. buildBody puts the attribute pairs into one object and the ids into an
 * array under fixed keys, and parseResponse reads back only campaignId.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.CheckAttributesResponse
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONArray
import org.json.JSONObject

internal class CheckAttributesRequest(
    val campaignIds: ArrayList<Int>,
    val attributes: ArrayList<Pair<String, Any>>,
    url: String,
    cancelableContinuation: CancellableContinuation<CheckAttributesResponse>,
) : FeedbackRequest<CheckAttributesResponse>(1, url, cancelableContinuation) {

    override fun parseResponse(body: String): CheckAttributesResponse =
        with(JSONObject(body)) {
            // A missing or non-numeric campaignId gives 0 and so a false flag; for example,
            // {"campaignId":7} gives (7, true).
            val optInt = optInt("campaignId", 0)
            CheckAttributesResponse(optInt, optInt != 0)
        }

    override fun buildBody(): ByteArray? {
        val jsonAttributes = JSONObject()
        // When two pairs share a key, the later value wins, because JSONObject.put replaces the
        // earlier one.
        attributes.forEach { (s, any) -> jsonAttributes.put(s, any) }

        val jsonCampaignIds = JSONArray()
        campaignIds.forEach { jsonCampaignIds.put(it) }

        val string = JSONObject()
            .put("attributes", jsonAttributes)
            .put("campaignIds", jsonCampaignIds)
            .toString()
        return string.toByteArray()
    }

}
