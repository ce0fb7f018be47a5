/*
 * Gives redirect identifier strings their own type, so they cannot be mixed up with other strings.
 */
package com.yandex.pay.domain.models

@JvmInline
internal value class RedirectId(val value: String)
