/*
 * Pairs a delivery-info tab with the fragment shown for it.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.model

import androidx.fragment.app.Fragment

data class PageUi(
    val tab: TabUi,
    val fragment: Fragment,
)
