/*
 * Holds the settings for the RUM reporter. createDefault supplies fixed pay, payment and android
 * values, no uid, and an environment that depends on the build type.
 */
package com.yandex.pay.data.rum

import com.yandex.pay.core.utils.ext.isReleaseBuild

internal data class RumReporterConfig(
    val path: String,
    val project: String,
    val page: String,
    val service: String,
    val rumId: String,
    val environment: RumEnvironment,
    val uid: String?
) {

    companion object {

        /**
         * Builds a fresh instance on each call. Release builds map to PRODUCTION and every other
         * build maps to DEVELOPMENT.
         */
        fun createDefault() = RumReporterConfig(
            path = "690.32",
            project = "pay",
            page = "payment",
            service = "android",
            rumId = "ru.pay",
            environment = if (isReleaseBuild()) RumEnvironment.PRODUCTION else RumEnvironment.DEVELOPMENT,
            uid = null,
        )
    }
}
