/*
 * GET request for the redirection config that sends the merchant id as the query parameter
 * merchant_id. BaseApi builds the URL from its host plus this baseUrl; path is not part of it.
 */
package com.yandex.pay.data.network.mobpayment.requests.redirection

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetRedirectionConfigRequest(
    private val merchantId: String,
) : Request() {
    override val method: RestMethod
        get() = RestMethod.GET

    override val encoding: RequestEncoding
        get() = RequestEncoding.Query

    override val path: String
        get() = "redirection_config"

    override val baseUrl: String
        get() = "api/v1/redirection/config"

    override val additionalParameters: Map<String, Any>
        get() = mapOf("merchant_id" to merchantId)
}
