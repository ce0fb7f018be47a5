/*
 * One product entry tied to an inspiration id, with optional image and category.
 */
package ru.telbevia.domain.models.domain

data class InspirationProduct(
    val inspirationId: String,
    val articul: String,
    val image: String? = null,
    val categoryId: String? = null
)
