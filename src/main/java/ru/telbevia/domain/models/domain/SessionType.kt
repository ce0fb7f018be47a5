/*
 * Maps each session origin kind to its lowercase snake_case value.
 */
package ru.telbevia.domain.models.domain

enum class SessionType(val value: String) {
    DIRECT("direct"),
    DEEPLINK("deeplink"),
    PUSH_NOTIFICATION("push_notification"),
    URL("url"),
    NONE("none")
}
