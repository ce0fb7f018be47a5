/*
 * Records a start time in system-clock milliseconds and reports the time passed since then as a
 * Duration.
 */
package com.yandex.pay.core.network.models.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class TimeMark(val startMillis: Long) {

    fun elapsedMillis(): Duration {
        return (System.currentTimeMillis() - startMillis).milliseconds
    }
}
