/*
 * Fills in the Google-specific parts of the base device-id provider: an ID type tag, storage keys,
 * an availability check, and the advertising ID lookup.
 */
package com.vk.superapp.api.analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Provides the Google advertising ID when Google Play services are available.
 */
object VkGoogleDeviceIdProvider : VkBaseDeviceIdProvider() {
    override val idType: String = "gaid"
    override val storageKey: String = "googleDeviceId"
    override val legacyKey: String = "googleDeviceId"

    /**
     * Only a SUCCESS result counts as available.
     */
    override fun isServiceAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    override fun fetchAdvertisingId(context: Context): String? {
        // The Play services call blocks and must run off the main thread; the returned id may be
        // null.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).id
    }
}
