/*
 * Wraps a list of tag strings in one immutable value.
 */
package ru.telbevia.domain.models.domain

data class InspirationTags(
    val tags: List<String>
)
