/*
 * Holds a category's display fields, with isAllCategory defaulting to false.
 */
package ru.telbevia.app.domain.global.models

data class PopularCategory(
    val image: String?,
    val id: String?,
    val name: String?,
    val type: String?,
    val isAllCategory: Boolean = false
)
