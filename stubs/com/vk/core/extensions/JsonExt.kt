// Stand-in for the JSON extensions of the VK core libraries (com.vk.core.extensions), which no
// registry serves. Only the members the carried code calls.
package com.vk.core.extensions

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray.toStringList(): List<String> = List(length()) { getString(it) }

fun JSONObject.getIntOrDefault(key: String, default: Int): Int = if (has(key)) optInt(key, default) else default
