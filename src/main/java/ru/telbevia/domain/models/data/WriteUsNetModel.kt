package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither list has a default, so decoding fails if either key is absent.
 */
@Parcelize
@Serializable
data class WriteUsNetModel(
    // The server sends this list under the singular key
    @SerialName("messageSubject")
    val messageSubjects: List<String>,
    @SerialName("cityShops")
    val cityShops: List<CityNetModel>
) : Parcelable
