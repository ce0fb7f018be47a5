/*
 * Holds tag text and two Int color values; @Parcelize supplies its Parcelable implementation.
 */
package ru.telbevia.app.domain.screens.productdetails.recommended

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(
    val text: String,
    val textColorRes: Int,
    val backgroundColorRes: Int
) : Parcelable
