/*
 * Reads the Google advertising id and wraps it as a Gaid entry. It returns an empty list when ad
 * tracking is limited or the lookup throws.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.yandex.pay.widgets.common.model.DeviceIdType

internal class GoogleIdentifierProvider(
    private val context: Context
) : IdentifierProvider {

    override suspend fun getIdentifiers(): List<DeviceIdType?> {
        val gaid = runCatching {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // Limited tracking gives null here, which becomes an empty list below.
            if (adInfo.isLimitAdTrackingEnabled) null else adInfo.id
        }.getOrNull()

        return gaid?.let { listOf(DeviceIdType.Gaid(it)) }.orEmpty()
    }
}
