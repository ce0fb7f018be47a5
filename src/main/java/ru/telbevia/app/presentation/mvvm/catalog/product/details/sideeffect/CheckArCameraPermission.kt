/*
 * A side effect holding the previewAr string; two instances with the same string are equal.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

data class CheckArCameraPermission(val previewAr: String) : SideEffect()
