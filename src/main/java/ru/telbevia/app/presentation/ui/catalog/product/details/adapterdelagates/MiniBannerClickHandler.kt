/*
 * Wraps a no-argument callback so that every invoke sends the OnMiniBannerClick value to onAction,
 * and the handler holds no data of its own.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMiniBannerClick

class MiniBannerClickHandler(private val onAction: (MviAction) -> Unit) : Function0<Unit> {
    /**
     * Обработчик нажатия на мини-баннер
     */
    private fun emitMiniBannerClick() {
        onAction(OnMiniBannerClick)
    }

    override fun invoke() {
        emitMiniBannerClick()
    }

}
