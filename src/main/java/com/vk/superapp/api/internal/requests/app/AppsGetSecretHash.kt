/*
 * Requests apps.getSecretHash for an app, adding request_id only when one is given, and hands the
 * whole response object, not its response field, to AppsSecretHash.fromJson.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppsSecretHash
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetSecretHash(appId: Long, requestId: String?) : WebApiRequest<AppsSecretHash>("apps.getSecretHash") {

    init {
        withLongParam("app_id", appId)
        if (requestId != null) {
            withStringParam("request_id", requestId)
        }
    }

    override fun parseResponse(responseJson: JSONObject): AppsSecretHash {
        return AppsSecretHash.fromJson(responseJson)
    }
}
