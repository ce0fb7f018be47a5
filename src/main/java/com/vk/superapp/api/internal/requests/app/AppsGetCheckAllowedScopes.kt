/*
 * Asks which of the given scopes an app is allowed and returns a map from scope name to its
 * allowed flag.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetCheckAllowedScopes(
    appId: Long,
    scopes: String
) : WebApiRequest<Map<String, Boolean>>("apps.checkAllowedScopes") {

    init {
        withLongParam("app_id", appId)
        withStringParam("scopes", scopes)
    }

    /**
     * A missing or non-array response gives an empty map, and entries that are not objects are
     * skipped. For duplicate scope names the later entry wins in associate. For example,
     * [{read,true},{read,false}] gives read=false.
     */
    override fun parse(responseJson: JSONObject): Map<String, Boolean> {
        val response = responseJson.optJSONArray("response")
        return if (response != null) {
            (0 until response.length()).mapNotNull {
                response.optJSONObject(it)?.let { item ->
                    item.getString("scope") to item.getBoolean("allowed")
                }
            }.associate { it.first to it.second }
        } else emptyMap()
    }
}
