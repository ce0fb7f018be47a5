/*
 * One popular-category entry with nullable fields; isAllCategory defaults to false.
 */
package ru.telbevia.domain.models.domain

data class PopularCategory(
    val image: String?,
    val id: String?,
    val name: String?,
    val type: String?,
    val isAllCategory: Boolean = false
)
