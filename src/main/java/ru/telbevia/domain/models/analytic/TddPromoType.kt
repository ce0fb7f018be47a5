/*
 * Pairs each promo kind with the fixed string exposed through value.
 */
package ru.telbevia.domain.models.analytic

enum class TddPromoType(val value: String) {
    LANDING("native_landing"),
    LISTING("native_listing"),
    LISTING_FILTERS("native_listing_with_filter")
}
