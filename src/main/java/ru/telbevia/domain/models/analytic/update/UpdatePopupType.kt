/*
 * Pairs each update popup type with its lowercase string value.
 */
package ru.telbevia.domain.models.analytic.update

enum class UpdatePopupType(val value: String) {
    RECOMMEND("recommend"),
    CRITICAL("critical")
}
