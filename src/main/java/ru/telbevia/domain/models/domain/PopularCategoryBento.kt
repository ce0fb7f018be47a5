/*
 * Category entry for the bento block; type stays reassignable after construction.
 */
package ru.telbevia.domain.models.domain

data class PopularCategoryBento(
    val image: String?,
    val id: String?,
    val name: String?,
    var type: BentoType?
)
