// Stand-in for com.vk.superapp.browser.internal.bridges.js.features.JsAdsDelegate of VK SuperApp
// Kit, which the repo does not carry: the VK Bridge's ad methods of a mini app. No ad service is
// set here (the host gives no ad controller), so no ad is ever shown.
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.VkUiView

internal class JsAdsDelegate(val bridge: JsVkBrowserCoreBridge) {

    val presenter: VkUiView.Presenter?
        get() = bridge.presenter

    val adController: AdController? = null

    interface AdController {
        fun showAd(context: Context, appId: Long, type: AdvertisementType, checkAvailability: Boolean, force: Boolean)

        fun showAdNoCheck(context: Context, appId: Long, type: AdvertisementType, force: Boolean)
    }
}
