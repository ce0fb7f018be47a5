/*
 * Enumerates usage request kinds, each paired with a fixed string value.
 */
package ru.telbevia.app.domain.global.models

enum class UsageRequestType(
    val value: String
) {
    NONE(""),
    IDFA("idfa"),
    GEOLOCATION("geolocation"),
    NOTIFICATION("notification");
}
