/*
 * Describes a POST call to the split plans path whose request body is the wrapped DTO serialized
 * to JSON.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.core.network.common.RestMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetSplitPlansRequest(private val requestDto: SplitPlansRequestDto) : Request() {

    override val name: String = "get_split_plans"

    override val path: String = "api/v1/split/plans"

    override val method: RestMethod = RestMethod.POST

    override val encoding: RequestEncoding = RequestEncoding.Body

    /**
     * A getter, so the DTO is re-encoded with the default Json settings on every read; jsonObject
     * throws if the DTO does not encode to a JSON object.
     */
    override val jsonBody: JsonObject get() = Json.encodeToJsonElement(requestDto).jsonObject
}
