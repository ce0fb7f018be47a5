/*
 * Reads build flags from the generated BuildConfig, and a release build simply means not debug.
 */
package com.yandex.pay.core.utils.ext

import com.yandex.pay.core.utils.BuildConfig

fun isDebugBuild(): Boolean = BuildConfig.DEBUG
fun isInternalBuild(): Boolean = BuildConfig.IS_INTERNAL
fun isReleaseBuild(): Boolean = !BuildConfig.DEBUG
