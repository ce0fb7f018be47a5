/*
 * Pairs each update popup format with its lowercase string value.
 */
package ru.telbevia.domain.models.analytic.update

enum class UpdatePopupFormat(val value: String) {
    FULL_SCREEN("full_screen"),
    BANNER("banner")
}
