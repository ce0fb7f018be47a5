// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the server's campaign list, parsed from the JSON body of the campaigns request.
package feedback.shared.sdk.api.network.entities

import org.json.JSONObject

data class GetCampaignsResponse(
    val campaigns: List<CampaignRecord>
) {
    companion object {
        /**
         * Reads {"campaigns": [{"campaignId", "priority", "eventName"?, ...}]}; each record keeps its
         * whole JSON object as data. A body without campaigns gives an empty list.
         */
        fun parseJson(body: String): GetCampaignsResponse {
            val array = JSONObject(body).optJSONArray("campaigns") ?: return GetCampaignsResponse(emptyList())
            val records = (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                CampaignRecord(
                    campaignId = item.getInt("campaignId"),
                    priority = item.optInt("priority", 0),
                    eventName = if (item.isNull("eventName")) null else item.optString("eventName"),
                    data = item.toString()
                )
            }
            return GetCampaignsResponse(records)
        }
    }
}
