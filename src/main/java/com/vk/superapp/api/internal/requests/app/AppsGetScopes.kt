/*
 * Requests apps.getScopes for a given type and turns the items array into a map from scope name to
 * title.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetScopes(type: String) : WebApiRequest<Map<String, String>>("apps.getScopes") {

    init {
        withStringParam("type", type)
    }

    override fun parseResponse(responseJson: JSONObject): Map<String, String> {
        val itemsJson = responseJson.getJSONObject("response")
            .getJSONArray("items")
        val scopes = ArrayList<Scope?>(itemsJson.length())
        for (i in 0 until itemsJson.length()) {
            scopes.add(Scope.parse(itemsJson.getJSONObject(i)))
        }
        // Items with both fields empty are dropped, and when two items share a name, associate
        // keeps the last title.
        return scopes
            .filterNotNull()
            .associate { it.name to it.title }
    }

    class Scope(val name: String, val title: String) {
        companion object {
            fun parse(json: JSONObject): Scope? {
                val name = json.optString("name")
                val title = json.optString("title")
                // optString yields an empty string for absent keys, so an item lacking both fields
                // becomes null, while one with only a title keeps an empty name.
                return if (name.isEmpty() && title.isEmpty()) {
                    null
                } else {
                    Scope(name = name, title = title)
                }
            }
        }
    }
}
