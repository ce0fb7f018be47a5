/*
 * Turns a user token and a set of device identifiers into request header maps, with names taken
 * from Header and one entry per value.
 */
package com.yandex.pay.widgets.common.network

import com.yandex.pay.widgets.common.model.DeviceIdType
import com.yandex.pay.widgets.common.network.requests.Header

internal fun String.toUserTokenHeader(): Map<String, String> = mapOf(Header.UserToken.value to this)

/**
 * Each DeviceIdType subtype has its own header name, so if two entries of one subtype are in the
 * set, associate keeps only the later value.
 */
internal suspend fun Set<DeviceIdType>.toDeviceIdHeaders(): Map<String, String> = associate { deviceId ->
    when (deviceId) {
        is DeviceIdType.DeviceId -> Header.DeviceId.value to deviceId.value
        is DeviceIdType.Gaid -> Header.Gaid.value to deviceId.value
        is DeviceIdType.MetricId -> Header.MetricaId.value to deviceId.value
        is DeviceIdType.Oaid -> Header.Oaid.value to deviceId.value
    }
}
