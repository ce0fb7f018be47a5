/*
 * Wraps a one-string callback: each url given to invoke reaches onAction inside an
 * OnPreviewVideoClick action, one action per call, with no state kept.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewVideoClick

class PreviewVideoClickHandler(private val onAction: (MviAction) -> Unit) : Function1<String, Unit> {
    /**
     * Обработчик нажатий на превью видео
     */
    private fun emitPreviewVideoClick(url: String) {
        onAction(OnPreviewVideoClick(url))
    }

    override fun invoke(url: String) {
        emitPreviewVideoClick(url)
    }

}
