/*
 * Immutable value for one inspiration collection: its tags, products, ideas and an ordering
 * position.
 */
package ru.telbevia.domain.models.domain

data class InspirationCollection(
    val id: String,
    val name: String? = null,
    val imagePreview: String? = null,
    val tags: List<String>,
    val products: List<InspirationProduct>,
    val ideas: List<String>,
    val position: Int
)
