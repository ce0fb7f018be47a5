/*
 * A two-value origin marker, made parcelable by @Parcelize so it can be written into a Parcel.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NavigateFrom: Parcelable {
    EMPTY_BASKET,
    OTHER
}
