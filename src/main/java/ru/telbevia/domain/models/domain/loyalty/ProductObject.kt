/*
 * One product in a loyalty request, where id defaults to empty and quantity defaults to 1.
 */
package ru.telbevia.domain.models.domain.loyalty

data class ProductObject(
    val id: String = "",
    val article: String?,
    val quantity: Int = 1
)
