/*
 * Parcelable holder for rating filter rows, each a pair of rating and count.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewFilterParameters(
    val ratings: List<Pair<Int, Int>>
) : Parcelable
