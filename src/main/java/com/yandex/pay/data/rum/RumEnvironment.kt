/*
 * Ties each RUM environment to the lowercase string value it carries.
 */
package com.yandex.pay.data.rum

internal enum class RumEnvironment(val value: String) {
    PRODUCTION("production"),
    DEVELOPMENT("development")
}
