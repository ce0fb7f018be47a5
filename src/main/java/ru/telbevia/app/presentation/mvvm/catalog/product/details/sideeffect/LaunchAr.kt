package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

/**
 * The AR model URL of the product.
 */
data class LaunchAr(val arUrl: String) : SideEffect()
