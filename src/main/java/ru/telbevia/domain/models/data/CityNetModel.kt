/*
 * Holds a city record that can be decoded from JSON and also passed between Android components as
 * a Parcelable.
 */
package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name and id are required; a missing priority, shops or businessUnitId key decodes as null.
 */
@Parcelize
@Serializable
data class CityNetModel(
    @SerialName("name")
    val name: String,
    @SerialName("id")
    val id: String,
    @SerialName("priority")
    val priority: Int? = null,
    @SerialName("shops")
    val shops: List<ShopSmallNetModel>? = null,
    @SerialName("businessUnitId")
    val businessUnitId: String? = null
) : Parcelable
