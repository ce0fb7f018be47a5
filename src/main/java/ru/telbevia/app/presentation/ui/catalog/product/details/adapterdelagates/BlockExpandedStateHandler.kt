/*
 * Turns a Boolean expanded-state callback into an OnChangeSetBlockExpandedState action sent
 * through onAction. As a Function1<Boolean, Unit>, an instance fits anywhere such a lambda is
 * expected.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeSetBlockExpandedState

class BlockExpandedStateHandler(private val onAction: (MviAction) -> Unit) : Function1<Boolean, Unit> {
    /**
     * Обработчик изменения состояния раскрытия блока
     */
    private fun emitBlockExpandedStateChange(isCollapsed: Boolean) {
        // The flag is passed on as is, with no inversion.
        onAction(OnChangeSetBlockExpandedState(isCollapsed))
    }

    override fun invoke(isCollapsed: Boolean) {
        emitBlockExpandedStateChange(isCollapsed)
    }

}
