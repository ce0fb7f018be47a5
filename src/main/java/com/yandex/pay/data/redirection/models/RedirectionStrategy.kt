/*
 * Lists the redirect strategies, with UNKNOWN as the fallback for unrecognised names.
 */
package com.yandex.pay.data.redirection.models

internal enum class RedirectionStrategy {
    NATIVE,
    AM,
    UNKNOWN;

    companion object {
        fun fromName(
            rawStrategy: String
        ): RedirectionStrategy {
            // The match is exact and case-sensitive on the constant name, so "native" yields
            // UNKNOWN.
            return entries.find { it.name == rawStrategy } ?: UNKNOWN
        }
    }
}
