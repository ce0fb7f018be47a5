/*
 * Describes the GET request for the Android inventory configuration, named get_inventory_config;
 * the merchant id and service token travel as query parameters because encoding is Query.
 */
package com.yandex.pay.widgets.info.internal.network.requests.remoteconfig

import com.yandex.pay.widgets.common.network.requests.Header
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.core.network.common.RestMethod

internal class GetRemoteConfigRequest(
    private val merchantId: String,
    private val serviceToken: String,
) : Request() {
    override val method: RestMethod = RestMethod.GET
    override val encoding: RequestEncoding = RequestEncoding.Query
    override val path: String = "pay/v1/public/configuration/inventory/android"
    override val description: String = "get_inventory_config"
    /**
     * Rebuilt on each access from the constructor values, keyed by the value strings of the Header
     * entries.
     */
    override val params: Map<String, Any>
        get() = mapOf(
            Header.MerchantId.value to merchantId,
            Header.ServiceToken.value to serviceToken
        )
}
