/*
 * Wraps a ProductSmall with its block's source, block id, title and first-in-listing flag, and is
 * made Parcelable through @Parcelize.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MainProductSmall(
    val firstInListingBlock: Boolean,
    val source: String,
    val recomBlockId: String,
    val blockTitle: String,
    val product: ProductSmall
) : Parcelable
