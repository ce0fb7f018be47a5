package com.vk.common.api.generated

import com.google.gson.Gson

/**
 * The one Gson the common generated services read their responses with.
 */
object GsonHolder {
    val gson: Gson = Gson()
}
