/*
 * Wraps a no-argument callback so that each call sends an OnEyezoneConnectClick action to
 * onAction.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneConnectClick

class EyezoneConnectClickHandler(private val onAction: (MviAction) -> Unit) : Function0<Unit> {
    /**
     * Обработчик нажатий на виджет подключения Eyezone
     */
    private fun emitEyezoneConnectClick() {
        // The fixed string "widget" is the only value put into the action, and invoke takes
        // nothing that could change it.
        onAction(OnEyezoneConnectClick("widget"))
    }

    override fun invoke() {
        emitEyezoneConnectClick()
    }

}
