/*
 * Parcelable, immutable latitude and longitude pair, both Double.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoordinatesUiModel(
    val latitude: Double,
    val longitude: Double
) : Parcelable
