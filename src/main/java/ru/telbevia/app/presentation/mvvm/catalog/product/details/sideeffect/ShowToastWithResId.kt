package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import androidx.annotation.StringRes

/**
 * The string resource of the toast text.
 */
data class ShowToastWithResId(@StringRes val resId: Int) : SideEffect()
