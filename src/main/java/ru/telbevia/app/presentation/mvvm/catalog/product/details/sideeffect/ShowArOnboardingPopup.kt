/*
 * A side effect whose isFirstOpen flag is set when it is created and compared by value.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

data class ShowArOnboardingPopup(val isFirstOpen: Boolean) : SideEffect()
