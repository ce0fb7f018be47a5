/*
 * Describes a GET request for meta info about a payment URL, built from a PaymentUrlMetaInfoDto.
 * The DTO is serialized to a JSON object on every read of bodyJson.
 */
package com.yandex.pay.data.network.pay.requests.redirect

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class PaymentUrlMetaInfoRequest(
    private val requestDto: PaymentUrlMetaInfoDto,
) : Request() {
    override val method: RestMethod
        get() = RestMethod.GET

    override val encoding: RequestEncoding
        get() = RequestEncoding.Query

    override val path: String
        get() = "payment_url_info_meta"

    override val baseUrl: String
        get() = "api/v1/orders/meta/by-payment-url"

    /**
     * Even for GET with Query encoding, the DTO is supplied through bodyJson. jsonObject throws if
     * the DTO is not an object.
     */
    override val bodyJson: JsonObject
        get() = Json.encodeToJsonElement(requestDto).jsonObject
}
