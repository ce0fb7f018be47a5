/*
 * Captures the current wall-clock time in milliseconds as a TimeMark.
 */
package com.yandex.pay.core.network.utils

import com.yandex.pay.core.network.models.time.TimeMark

internal fun now(): TimeMark = TimeMark(System.currentTimeMillis())
