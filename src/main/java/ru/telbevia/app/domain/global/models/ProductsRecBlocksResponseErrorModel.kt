/*
 * Pairs a numeric error code with its message text.
 */
package ru.telbevia.app.domain.global.models

data class ProductsRecBlocksResponseErrorModel(
    val code: Int,
    val message: String,
)
