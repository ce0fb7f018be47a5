/*
 * Lists the delivery-info tabs in declaration order, each with the string resource used as its
 * title.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.model

import androidx.annotation.StringRes
import ru.telbevia.app.R

enum class TabUi(@StringRes val titleResId: Int) {
    BY_COURIER(titleResId = R.string.by_courier_info_title),
    PVZ(titleResId = R.string.pvz_info_title),
    SHOPS_AND_STOCKS(titleResId = R.string.shops_and_stocks_info_title)
}
