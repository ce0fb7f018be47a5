/*
 * Describes a GET request for the Android inventory configuration, sending the merchant id and
 * service token as parameters with query encoding.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig

import com.yandex.pay.widgets.common.network.requests.Header
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.core.network.common.RestMethod

internal class GetRemoteConfigRequest(
    private val merchantId: String,
    private val serviceToken: String,
) : Request() {
    override val method: RestMethod = RestMethod.GET
    /**
     * The request path is the description string below, not this fixed name.
     */
    override val name = "get_inventory_config"
    override val path: String get() = description
    override val encoding: RequestEncoding = RequestEncoding.Query
    /**
     * Because this is a getter, a new map is built from the constructor values on each access, and
     * its keys are the Header names.
     */
    override val params: Map<String, String> get() = mapOf(
        Header.MerchantId.value to merchantId,
        Header.ServiceToken.value to serviceToken,
    )
    override val description = "pay/v1/public/configuration/inventory/android"
}
