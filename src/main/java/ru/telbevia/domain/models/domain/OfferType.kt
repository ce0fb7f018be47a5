/*
 * Lists the offer kinds, each paired with a lowercase string in typedValue.
 */
package ru.telbevia.domain.models.domain

enum class OfferType(val typedValue: String) {
    ARMREST("armrest"),
    DEFAULT("default"),
}
