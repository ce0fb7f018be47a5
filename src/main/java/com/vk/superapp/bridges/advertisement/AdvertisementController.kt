/*
 * Declares how a host shows an ad for a mini app identified by appId, in two variants.
 */
package com.vk.superapp.bridges.advertisement

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType

/** Контроллер для показа рекламы */
interface AdvertisementController {

    fun showAdNoCheck(context: Context, appId: Long, adType: AdvertisementType, useWaterfall: Boolean)

    /**
     * Takes the same arguments as showAdNoCheck plus a fromCheck flag.
     */
    fun showAd(
        context: Context,
        appId: Long,
        adType: AdvertisementType,
        useWaterfall: Boolean,
        fromCheck: Boolean,
    )

}
