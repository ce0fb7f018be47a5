package com.yandex.pay.widgets.common.model

/**
 * Device data types
 */
internal sealed interface DeviceIdType {
    /**
     * Google ads id type
     */
    @JvmInline
    value class Gaid(val value: String) : DeviceIdType

    /**
     * Metric id
     */
    @JvmInline
    value class MetricId(val value: String) : DeviceIdType

    /**
     * Device id
     */
    @JvmInline
    value class DeviceId(val value: String) : DeviceIdType

    /**
     * Oaid type
     */
    @JvmInline
    value class Oaid(val value: String) : DeviceIdType
}
