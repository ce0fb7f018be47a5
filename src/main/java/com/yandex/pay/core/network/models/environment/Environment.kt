/*
 * Defines three environment constants, DEV, SANDBOX and PROD, as a plain enum with no extra data.
 */
package com.yandex.pay.core.network.models.environment

enum class Environment {
    DEV,
    SANDBOX,
    PROD,
}
