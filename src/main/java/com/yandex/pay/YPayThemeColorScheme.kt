package com.yandex.pay

/**
 * Color theme of the payment UI.
 */
enum class YPayThemeColorScheme {

    /**
     * Theme changes depending on system settings. It is the default value.
     */
    SYSTEM,

    /**
     * Light theme will be used for widget drawing no matter what system settings are.
     */
    LIGHT,

    /**
     * Dark theme will be used for widget drawing no matter what system settings are.
     */
    DARK
}
