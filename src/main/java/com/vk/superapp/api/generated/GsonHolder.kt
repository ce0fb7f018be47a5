package com.vk.superapp.api.generated

import com.google.gson.Gson

/**
 * The one Gson the generated services read their responses and write their JSON parameters with.
 */
object GsonHolder {
    val gson: Gson = Gson()
}
