package ru.telbevia.app.presentation.mvvm.catalog.product.details

import androidx.annotation.DrawableRes

/**
 * The header of the product screen: the favourite menu icon, filled or outlined by the product's
 * favourite status.
 */
data class HeaderState(@DrawableRes val favoriteIconRes: Int)
