/*
 * Parcelable record of a file: its URL, id, original and current names, size as text, and type.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegalProfileCardUi(
    val fileUrl: String,
    val fileId: String,
    val originalFileName: String,
    val currentFileName: String,
    val size: String,
    val type: String
) : Parcelable
