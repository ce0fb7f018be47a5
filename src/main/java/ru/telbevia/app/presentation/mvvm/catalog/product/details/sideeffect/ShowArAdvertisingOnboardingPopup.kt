/*
 * A side effect holding previewAr, with the same field as CheckArCameraPermission but as a
 * separate type.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

data class ShowArAdvertisingOnboardingPopup(val previewAr: String) : SideEffect()
