/*
 * Serializable, parcelable tag. text defaults to an empty string, and every other field defaults
 * to null.
 */
package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TagNetModel(
    val id: String? = null,
    val text: String = "",
    val image: String? = null,
    val textColor: String? = null,
    val bgColor: String? = null,
    val message: String? = null,
    val link: String? = null,
) : Parcelable
