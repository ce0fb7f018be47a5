/*
 * Describes an uploaded file by its URL, ids, original and current names, size and type, all as
 * strings.
 */
package ru.telbevia.domain.models.domain.checkout

data class LegalProfileCard(
    val fileUrl: String,
    val fileId: String,
    val originalFileName: String,
    val currentFileName: String,
    val size: String,
    val type: String
)
