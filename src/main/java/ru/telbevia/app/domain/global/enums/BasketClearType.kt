/*
 * Two modes for clearing the basket: ALL or ONLY_UNAVAILABLE.
 */
package ru.telbevia.app.domain.global.enums

enum class BasketClearType {
    ALL, ONLY_UNAVAILABLE
}
