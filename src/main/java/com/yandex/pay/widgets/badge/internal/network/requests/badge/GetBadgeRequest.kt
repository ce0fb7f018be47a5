/*
 * Describes the badge fetch as a GET request whose payload travels as query parameters: the DTO is
 * encoded to a JsonObject by a Json instance that knows three NetworkRenderData subclasses, and
 * BadgeRequestUrlCreator turns that object into the URL.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge

import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.CashbackNetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.NetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.SplitNetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.UltimateNetworkRenderData
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.core.network.common.RestMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

internal class GetBadgeRequest(
    private val requestDto: GetBadgeRequestDto
) : Request() {

    /**
     * Built once per request object, during construction, so the serializers module is in place
     * before jsonBody is first read.
     */
    private val json: Json = Json { configureJson(this) }

    override val name: String = "get_badge"
    override val method: RestMethod = RestMethod.GET
    override val encoding: RequestEncoding = RequestEncoding.Query
    override val description: String = "api/v2/badge"

    /**
     * Re-encodes the DTO on every read instead of caching; jsonObject throws
     * IllegalArgumentException if the DTO does not encode to a JSON object.
     */
    override val jsonBody: JsonObject
        get() {
            return json
                .encodeToJsonElement(GetBadgeRequestDto.serializer(), requestDto)
                .jsonObject
        }

    /**
     * Where the DTO declares a field as NetworkRenderData, only these three subclasses can be
     * encoded; a value of any other class makes encoding throw SerializationException, and
     * registered ones carry the default type discriminator naming the subclass.
     */
    private fun configureJson(builder: JsonBuilder) {
        builder.serializersModule = SerializersModule {
            polymorphic(NetworkRenderData::class) {
                subclass(SplitNetworkRenderData::class, SplitNetworkRenderData.serializer())
                subclass(CashbackNetworkRenderData::class, CashbackNetworkRenderData.serializer())
                subclass(UltimateNetworkRenderData::class, UltimateNetworkRenderData.serializer())
            }
        }
    }
}
