/*
 * Turns an image tap into an OnProductImageClick action holding the start position and the whole
 * image list. Its callback is typed (UiAction) -> Unit, unlike the (MviAction) -> Unit the other
 * handlers here take.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductImageClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.UiAction

class ProductImageClickHandler(private val onAction: (UiAction) -> Unit) : Function2<Int, List<String>, Unit> {
    /**
     * Обработчик нажатий на изображение товара
     */
    private fun emitProductImageClick(startPosition: Int, images: List<String>) {
        // The third argument is always true, while startPosition and images are passed on as
        // given.
        onAction(OnProductImageClick(startPosition, images, true))
    }

    override fun invoke(startPosition: Int, images: List<String>) {
        emitProductImageClick(startPosition, images)
    }

}
