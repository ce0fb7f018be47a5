/*
 * Carries images, a start index and a swipe callback; the callback's reference, not its behaviour,
 * decides equality.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

data class ShowImageSlider(
    val startPosition: Int,
    val images: List<String>,
    val onSwipe: (position: Int) -> Unit
) : SideEffect()
