/*
 * Parcelable business unit with a required name and an id that defaults to null.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessUnitUi(
    val id: String? = null,
    val name: String
) : Parcelable
