/*
 * Holds an articul with an optional name, code and code list, plus an isCurrent flag that can
 * change after creation.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductColorModel(
    val articul: String,
    val name: String? = null,
    val code: String? = null,
    val codes: List<String>? = null,
    var isCurrent: Boolean? = null
) : Parcelable
