/*
 * Describes a POST request to api/v1/cashback for the shared Request base, sending the given
 * CashbackRequestDto serialized as a JSON object in the body.
 */
package com.yandex.pay.widgets.info.internal.network.requests.cashback

import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.core.network.common.RestMethod

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetCashbackRequest(
    private val requestDto: CashbackRequestDto
) : Request() {

    override val name: String = "cashback"

    override val method: RestMethod = RestMethod.POST

    override val encoding: RequestEncoding = RequestEncoding.Body

    override val path: String = "api/v1/cashback"

    /**
     * Re-encoded on each read with the default Json settings; jsonObject throws if the DTO does
     * not serialize to a JSON object.
     */
    override val jsonBody: JsonObject
        get() = Json.encodeToJsonElement(requestDto).jsonObject
}
