package ru.telbevia.app.presentation.checkout

import ru.telbevia.app.library.coreimpl.network.error.BffError

/**
 * Класс, отвечающий за все варианты состояний экрана чекаута.
 *
 */
sealed class CheckoutState {
    object Idle : CheckoutState()
    object Loading : CheckoutState()
    object Success : CheckoutState()
    /**
     * ItemError and ScreenError carry no data. PopupError and CompoundError carry their details.
     */
    sealed class ErrorState : CheckoutState() {
        object ItemError : ErrorState()
        object ScreenError : ErrorState()

        /**
         * Показать popup c ошибкой и отдельной кнопкой, которая совершит действие [buttonClick].
         */
        data class PopupError(
            val message: String,
            val buttonText: String? = null,
            val buttonClick: () -> Unit = {}
        ) : ErrorState()

        data class CompoundError(val error: BffError) : ErrorState()
    }
}
