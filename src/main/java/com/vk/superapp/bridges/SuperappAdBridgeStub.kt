/*
 * A do-nothing ad bridge. The waterfall it returns is also its own banner, reports zero for both
 * refresh interval and banner position, has no banner config, and ignores priority and reset
 * calls.
 */
package com.vk.superapp.bridges

import com.vk.superapp.api.dto.app.AdvertisementConfig

internal class SuperappAdBridgeStub : SuperappAdBridge {
    /**
     * Created once per stub, so every getAdWaterfall call returns this same object.
     */
    private val waterfall: AdvertisementWaterfall = EmptyAdWaterfall()
    private val mediation: AdvertisementMediation = EmptyAdMediation()
    override fun getAdWaterfall(): AdvertisementWaterfall = waterfall

    private class EmptyAdMediation : AdvertisementMediation

    private class EmptyAdWaterfall : AdvertisementWaterfall, AdvertisementWaterfall.BannerAd {
        override fun getBanner(): AdvertisementWaterfall.BannerAd = this
        override fun getRefreshInterval(): Long = 0
        override fun getBannerConfig(): AdvertisementConfig.BannerConfig? = null
        override fun setPriorities(firstPriorities: List<Int>?, secondPriorities: List<Int>?, thirdPriorities: List<Int>?) {}
        override fun getBannerPosition(): Int = 0
        override fun reset() {}
    }
}
