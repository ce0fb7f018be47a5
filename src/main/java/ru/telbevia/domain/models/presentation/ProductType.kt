/*
 * Two product kinds, each keyed by a string value, with a parser that falls back to OFFER.
 */
package ru.telbevia.domain.models.presentation

enum class ProductType(val value: String) {
    OFFER("offer"),
    COMPLECT("complect");

    companion object {
        /**
         * Only an exact, case-sensitive match of "complect" gives COMPLECT, so "Complect" or an
         * empty string both give OFFER.
         */
        fun String.toProductType() = when {
            this == COMPLECT.value -> COMPLECT
            else -> OFFER
        }
    }
}
