package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Сетевая модель Shop
 */
@Serializable
@Parcelize
data class ShopSmallNetModel(
    val id: String,
    val name: String
): Parcelable
