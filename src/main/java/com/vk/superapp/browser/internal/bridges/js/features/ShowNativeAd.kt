/*
 * Shows one native ad of a fixed type and force flag when invoked. The context, the ad controller
 * and the app id are resolved in that order. The first one that is missing sends an UNKNOWN_ERROR
 * failure for SHOW_NATIVE_ADS and stops the call, so at most one failure event is sent.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class ShowNativeAd(
    private val context: Context?,
    private val delegate: JsAdsDelegate,
    private val type: AdvertisementType,
    private val force: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // Without a context, an ad controller or a presenter the ad can't be shown.
        val adContext = context ?: run {
            delegate.bridge.sendEventFailed(JsApiMethodType.SHOW_NATIVE_ADS, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        val adController = delegate.adController ?: run {
            delegate.bridge.sendEventFailed(JsApiMethodType.SHOW_NATIVE_ADS, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        val appId = delegate.presenter?.getAppId() ?: run {
            delegate.bridge.sendEventFailed(JsApiMethodType.SHOW_NATIVE_ADS, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        // All three values are present here, so the ad is shown through showAdNoCheck with the
        // stored force flag.
        adController.showAdNoCheck(adContext, appId, type, force)
    }
}
