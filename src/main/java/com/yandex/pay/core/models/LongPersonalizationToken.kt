package com.yandex.pay.core.models

/**
 * Long personalization token string.
 */
@JvmInline
public value class LongPersonalizationToken(public val value: String)
