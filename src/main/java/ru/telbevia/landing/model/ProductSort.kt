/*
 * Each sort option pairs a raw sort value with a string resource id for its label.
 */
package ru.telbevia.landing.model

import androidx.annotation.StringRes
import ru.telbevia.landing.R

enum class ProductSort(val value: String, @StringRes val stringId: Int) {
    PRICE_INC("price", R.string.m),
    PRICE_DEC("price_desc", R.string.l),
    DISCOUNT("discount", R.string.k)
}
