package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

import ru.telbevia.domain.models.domain.Product

/**
 * Holds a lambda, so equals and hashCode compare onSwipe by reference.
 */
data class ShowImageSlider(
    val startPosition: Int,
    val images: List<Product.Photo>,
    val onSwipe: (currentIndex: Int, totalImages: Int) -> Unit
) : SideEffect()
