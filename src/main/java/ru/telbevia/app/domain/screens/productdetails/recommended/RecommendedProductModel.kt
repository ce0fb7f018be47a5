/*
 * Parcelable data holder for one recommended product: display strings, raw prices, stock and
 * basket counts, and block placement identifiers.
 */
package ru.telbevia.app.domain.screens.productdetails.recommended

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.models.domain.Price

/**
 * Parcelize generates the Parcelable code from the constructor properties, so Tag and Price must
 * also be parcelable.
 */
@Parcelize
data class RecommendedProductModel(
    val id: String,
    val articul: String?,
    val name: String,
    val imageUrl: String,
    val price: String,
    val oldPrice: String,
    val tag: Tag,
    val isChecked: Boolean,
    val prices: Price,
    val countInStock: Int,
    val countInBasket: Int,
    val countInStockFormatted: String,
    val category: String,
    val categoryId: String,
    val discountSum: Int,
    val rating: Float,
    val blockName: String,
    val markupId: String,
    val blockId: String,
    val isMainProduct: Boolean,
    val discountPercent: Int
) : Parcelable
