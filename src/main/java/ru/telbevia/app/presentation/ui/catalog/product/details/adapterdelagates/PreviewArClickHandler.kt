/*
 * Wraps a one-string callback so that each call sends an OnPreviewArClick action to onAction.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewArClick

class PreviewArClickHandler(private val onAction: (MviAction) -> Unit) : Function1<String, Unit> {
    /**
     * Обработчик нажатий на превью AR в заголовке товара
     */
    private fun emitPreviewArClick(url: String) {
        // The source is always PRODUCT_HEADER, so every call through this handler is reported as
        // coming from the product header.
        onAction(OnPreviewArClick(OnPreviewArClick.Source.PRODUCT_HEADER))
    }

    override fun invoke(url: String) {
        emitPreviewArClick(url)
    }

}
