/*
 * Wraps a raw JSON object unchanged; fromJson only passes it to the constructor and reads no
 * field.
 */
package com.vk.superapp.api.dto.app

import org.json.JSONObject

data class AppLaunchParams(
    val json: JSONObject
) {
    companion object {
        fun fromJson(json: JSONObject): AppLaunchParams {
            return AppLaunchParams(json)
        }
    }
}
