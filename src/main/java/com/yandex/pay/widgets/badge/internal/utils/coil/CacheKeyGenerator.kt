/*
 * Builds an image cache key from the sum, the render data's debug string and the merchant id,
 * joined with '&'. The sum uses BigDecimal's text form, which keeps the scale. So 10 and 10.00
 * give different keys, such as "sum=10.00&badgeNetworkRenderData=…&merchant=…".
 */
package com.yandex.pay.widgets.badge.internal.utils.coil

import com.yandex.pay.MerchantId
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.NetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.toDebugString
import java.math.BigDecimal

internal class CacheKeyGenerator {
    fun buildCacheKey(
        sum: BigDecimal,
        networkRenderData: NetworkRenderData,
        merchantId: MerchantId
    ): String = "sum=$sum&" +
            "badgeNetworkRenderData=${networkRenderData.toDebugString()}&" +
            "merchant=${merchantId.value}"
}
