/*
 * Holds the widget config, network environment and serializer that a badge request is built from,
 * with query-string encoding fixed once.
 */
package com.yandex.pay.widgets.info.internal.network.requests

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.widgets.common.network.serializer.Serializer
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig

internal class GetBadgeUrlBuilder(
    private val widgetsConfig: WidgetsConfig,
    private val networkEnvironment: NetworkEnvironment,
    private val serializer: Serializer
) {
    private companion object {
        /**
         * Kept in the companion, so every instance shares the same encoding.
         */
        private val queryEncoding: RequestEncoding = RequestEncoding.Query
    }

}
