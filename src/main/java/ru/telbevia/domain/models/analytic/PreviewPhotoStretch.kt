/*
 * Holds category and item identifiers, an openScreenPreview string and a photo number, all
 * nullable.
 */
package ru.telbevia.domain.models.analytic

data class PreviewPhotoStretch(
    val categoryId: String?,
    val categoryName: String?,
    val categoryType: String?,
    val itemId: String?,
    val itemName: String?,
    val openScreenPreview: String?,
    val photoNumber: Int?
)
