/*
 * Summarizes silent-auth results into a JSON debug event holding the result count, the total info
 * count and the joined error texts.
 */
package com.vk.silentauth.client

import com.vk.stat.sak.model.DebugStatsEventKey
import com.vk.stat.sak.model.builders.DebugStatsEventBuilder
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.core.SuperappApiCore

import org.json.JSONObject

internal object VkSilentAuthDebugStats {
    fun reportResults(resultItems: List<VkSilentAuthInfoProvider.SilentAuthResult>) {
        val numberReceivedServices = resultItems.size
        // Adds up each result's info count; results with 2 and 3 infos give 5.
        val numberReceivedUsers = resultItems.fold(0) { acc, result ->
            acc + result.silentAuthInfos.size
        }
        // Every result adds a part, even one without an error, so two results give two parts
        // joined by "; ".
        val errorInfo = resultItems.joinToString(separator = "; ", transform = ErrorInfoFormatter)
        val serializedData = JSONObject()
            .put("services_count", numberReceivedServices)
            .put("received_users_count", numberReceivedUsers)
            .put("error_info", errorInfo)
            .put("device_id", SuperappApiCore.apiRealm)
            .toString()
        DebugStatsEventBuilder(
            SchemeStatSak.TypeDebugStatsItem(
                event = DebugStatsEventKey.SUPERAPPKIT_SILENT_AUTH.getValue(),
                customData = serializedData
            )
        ).build()
    }
}
