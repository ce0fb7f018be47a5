package com.yandex.pay

/**
 * API environment configuration.
 */
enum class YPayApiEnvironment {

    /**
     * Production API backend.
     */
    PROD,

    /**
     * Sandbox API backend.
     *
     * For testing, use the [SANDBOX] environment.
     */
    SANDBOX
}
