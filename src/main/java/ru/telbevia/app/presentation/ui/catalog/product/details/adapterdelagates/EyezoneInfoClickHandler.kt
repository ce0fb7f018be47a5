/*
 * Wraps a no-argument callback: every invoke emits the OnEyezoneInfoClick value through onAction
 * at once, and the handler keeps no state.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneInfoClick

class EyezoneInfoClickHandler(private val onAction: (MviAction) -> Unit) : Function0<Unit> {
    /**
     * Обработчик нажатий на информацию об Eyezone
     */
    private fun emitEyezoneInfoClick() {
        onAction(OnEyezoneInfoClick)
    }

    override fun invoke() {
        emitEyezoneInfoClick()
    }

}
