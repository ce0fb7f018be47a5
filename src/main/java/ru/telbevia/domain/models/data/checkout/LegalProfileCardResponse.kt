/*
 * Serializable response describing a file by URL, id, original and current names, with size and
 * type kept as strings.
 */
package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.Serializable

@Serializable
data class LegalProfileCardResponse(
    val fileUrl: String,
    val fileId: String,
    val originalFileName: String,
    val currentFileName: String,
    val size: String,
    val type: String
)
