/*
 * Parcelize generates the Parcelable code, so these screen arguments can travel in an Android
 * Bundle. articul is the only var; every other value is fixed at construction.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.models.domain.RetailRocketType

@Parcelize
class ProductDetailsArgs(
    val productId: String,
    var articul: String?,
    val retailType: RetailRocketType?,
    val recoSource: String?,
    val pinSource: String?,
    val navigateFrom: Parcelable?,
    val source: String?,
    val blockName: String,
    val blockId: String,
    val markupId: String,
    val action: String?,
    val actionId: String?,
    val searchQuery: String?,
) : Parcelable
