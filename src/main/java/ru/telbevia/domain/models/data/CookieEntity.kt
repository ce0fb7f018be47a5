/*
 * Pairs a nullable location with a WafCheckType; Parcelize generates the Parcelable code.
 */
package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CookieEntity(
    val location: String?,
    val wafCheck: WafCheckType
) : Parcelable
