/*
 * Supplies the ad waterfall through a single accessor.
 */
package com.vk.superapp.bridges

interface SuperappAdBridge {
    fun getAdWaterfall(): AdvertisementWaterfall
}
