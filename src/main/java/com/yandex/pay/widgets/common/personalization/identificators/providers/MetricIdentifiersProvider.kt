/*
 * Asks the AppMetrica SDK for its device id and uuid and reports both.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers

import android.content.Context
import com.yandex.pay.widgets.common.model.DeviceIdType
import io.appmetrica.analytics.AppMetrica

internal class MetricIdentifiersProvider(
    private val context: Context
) : IdentifierProvider {

    override suspend fun getIdentifiers(): List<DeviceIdType?> {
        // Always two entries, device id first and then uuid; a missing value stays as a null slot.
        return listOf(
            AppMetrica.getDeviceId(context)?.let(DeviceIdType::DeviceId),
            AppMetrica.getUuid(context)?.let(DeviceIdType::MetricId),
        )
    }
}
