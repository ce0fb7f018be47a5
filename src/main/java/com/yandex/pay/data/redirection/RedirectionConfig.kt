/*
 * Contract holding optional redirection config data, with a suspending loadConfig call.
 */
package com.yandex.pay.data.redirection

import com.yandex.pay.data.redirection.models.RedirectionConfigData

internal interface RedirectionConfig {
    val configData: RedirectionConfigData?
    suspend fun loadConfig()
}
