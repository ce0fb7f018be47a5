/*
 * Carries one promo tile's image, theme, name and link, each nullable.
 */
package ru.telbevia.domain.models.domain

data class PopularCategoryPromoBento(
    val image: String?,
    val theme: String?,
    val name: String?,
    val url: String?,
)
