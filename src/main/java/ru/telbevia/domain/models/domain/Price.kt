/*
 * Pairs a new and an old price as whole numbers, made parcelable through Parcelize.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Price(
    val new: Int,
    val old: Int,
) : Parcelable
