/*
 * Two-argument function object that turns a swipe into a view model action. The image type is
 * fixed at construction by click.isUserImages: user images receive only the direction string, and
 * product images receive only the index.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductImageClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwipeProductImage
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwipeUserImage

internal class ProductImageSwipeLambda(
    private val click: OnProductImageClick,
    private val model: ProductDetailsViewModel,
) : (String, Int) -> Unit {

    /**
     * Calling the object as a function goes straight to onSwipe.
     */
    override fun invoke(rightOrLeft: String, i: Int) = onSwipe(rightOrLeft, i)

    fun onSwipe(rightOrLeft: String, i: Int) {
        // In each branch, the argument the other branch uses is ignored.
        if (click.isUserImages) {
            model.sendAction(
                OnSwipeUserImage(
                    rightOrLeft
                )
            )
        } else {
            model.sendAction(OnSwipeProductImage(i))
        }
    }
}
