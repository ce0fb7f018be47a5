/*
 * Parcelable text settings where text, font resource and style are all optional.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextAttributes(
    val text: String? = null,
    val fontResId: Int? = null,
    val textStyle: Int? = null,
) : Parcelable
