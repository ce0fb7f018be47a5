/*
 * Holds only an optional title, which is null when omitted.
 */
package ru.telbevia.domain.models.domain

data class InspirationCollectionEnd(
    val title: String? = null,
)
