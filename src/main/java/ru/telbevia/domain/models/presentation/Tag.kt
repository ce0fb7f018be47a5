/*
 * Holds a tag's data: text, textColor and isPromoEnabled are required, and every other field is
 * nullable.
 */
package ru.telbevia.domain.models.presentation

data class Tag(
    val id: String?,
    val text: String,
    val image: String?,
    val textColor: String,
    val bgColor: String?,
    val tagPromo: String?,
    val message: String?,
    val link: String?,
    val type: String?,
    val isPromoEnabled: Boolean
)
