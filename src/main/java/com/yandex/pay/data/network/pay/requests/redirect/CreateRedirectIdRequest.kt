/*
 * Describes a POST request that asks the server for a redirect id, built from a
 * CreateRedirectIdDto. The DTO becomes the request's JSON object each time bodyJson is read.
 * Unlike PaymentUrlMetaInfoRequest, it passes a builder block to the base Request.
 */
package com.yandex.pay.data.network.pay.requests.redirect

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class CreateRedirectIdRequest(
    private val requestDto: CreateRedirectIdDto,
): Request({
    /**
     * Set explicitly in the base builder block. PaymentUrlMetaInfoRequest leaves this at the
     * Request default.
     */
    disabled(false)
}) {
    override val method: RestMethod
        get() = RestMethod.POST

    override val encoding: RequestEncoding
        get() = RequestEncoding.Query

    override val path: String
        get() = "redirect_id"

    override val baseUrl: String
        get() = "api/v1/orders/by-payment-url/redirect"

    // jsonObject throws if the DTO does not encode to a JSON object.
    override val bodyJson: JsonObject
        get() = Json.encodeToJsonElement(requestDto).jsonObject
}
