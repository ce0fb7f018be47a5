/*
 * When invoked, shows every listed ad type with the delegate's ad controller and app id, and
 * ignores its string argument. A null list shows nothing.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType

internal class ShowAdTypes(
    private val types: List<AdvertisementType>?,
    private val delegate: JsAdsDelegate,
    private val context: Context
) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        types?.forEach {
            delegate.adController!!.showAd(context, delegate.presenter!!.getAppId(), it, true, false)
        }
    }
}
