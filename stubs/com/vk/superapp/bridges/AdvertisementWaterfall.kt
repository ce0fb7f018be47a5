// Stand-in for com.vk.superapp.bridges.AdvertisementWaterfall of VK SuperApp Kit, which no registry
// serves: the banner ad waterfall the ad bridge supplies; only the members the carried code calls.
package com.vk.superapp.bridges

import com.vk.superapp.api.dto.app.AdvertisementConfig

interface AdvertisementWaterfall {
    fun getBanner(): BannerAd
    fun getRefreshInterval(): Long
    fun getBannerConfig(): AdvertisementConfig.BannerConfig?
    fun setPriorities(firstPriorities: List<Int>?, secondPriorities: List<Int>?, thirdPriorities: List<Int>?)

    interface BannerAd {
        fun getBannerPosition(): Int
        fun reset()
    }
}
