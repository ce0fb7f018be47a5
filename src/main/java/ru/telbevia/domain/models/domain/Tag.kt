/*
 * Parcelable tag with text, optional image, colours, message and link; isPromoEnabled is the one
 * mutable field, default false.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(
    val id: Long,
    val text: String,
    val image: String?,
    val textColor: String?,
    val bgColor : String?,
    val message: String?,
    val link : String?,
    val tagPromo: String? = null,
    val type: String? = null,
    var isPromoEnabled: Boolean = false
) : Parcelable
