/*
 * One error entry, a code and a message, listed in ProductsRecBlocksModel.errors.
 */
package ru.telbevia.domain.models.domain

data class ProductsRecBlocksResponseErrorModel(
    val code: Int,
    val message: String
)
