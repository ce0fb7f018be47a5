/*
 * Runs the given block only in a debug build.
 */
package com.yandex.pay.core.utils.ext

fun debugOnly(debug: () -> Unit) {
    if (isDebugBuild()) {
        debug()
    }
}
