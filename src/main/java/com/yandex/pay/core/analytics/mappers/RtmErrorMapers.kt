/*
 * Renders an RtmError as its bracketed error type, a dash and its title.
 */
package com.yandex.pay.core.analytics.mappers

import com.yandex.pay.core.analytics.api.errors.RtmError

fun RtmError.toLogMessage(): String {
    return "[$errorType] - $title"
}
