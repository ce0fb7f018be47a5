/*
 * Contract with nullable redirection config data and a suspending fetchConfig call.
 */
package com.yandex.pay.data.redirection

import com.yandex.pay.data.redirection.models.RedirectionConfigData

internal interface RedirectionConfigProvider {
    val configData: RedirectionConfigData?
    suspend fun fetchConfig()
}
