/*
 * Wraps one non-null text string as an immutable data value.
 */
package ru.telbevia.domain.models.domain

data class InspirationText(
    val text: String
)
