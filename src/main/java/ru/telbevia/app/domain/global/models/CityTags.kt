/*
 * Holds a city's best-price text alongside a promo tag that may be null.
 */
package ru.telbevia.app.domain.global.models

data class CityTags(
    val bestPrice: String,
    val promoTag: String?,
)
