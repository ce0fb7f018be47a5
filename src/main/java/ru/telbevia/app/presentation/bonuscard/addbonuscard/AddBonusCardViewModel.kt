/*
 * Runs the add-bonus-card screen, where the user submits a phone number or a card number. Each
 * submit moves the state flow from Idle through Loading to Success and then opens the PIN screen
 * through the router. Any exception goes to the error handler, which either publishes an Error
 * state with a message that is also sent to analytics, or reruns the same submit. The remaining
 * methods only forward navigation and analytics events.
 */
package ru.telbevia.app.presentation.bonuscard.addbonuscard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens

class AddBonusCardViewModel(
    private val router: Router,
    private val interactor: BonusCardInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val screens: Screens
) : ViewModel() {

    /**
     * Only the two submit methods and the error callback write this; the UI collects the read-only
     * state view.
     */
    private val mutableState: MutableStateFlow<AddBonusCardState> =
        MutableStateFlow(AddBonusCardState.Idle)
    val state: StateFlow<AddBonusCardState> = mutableState.asStateFlow()

    class AddBonusCardViewModelFactory(
        private val router: Router,
        private val useCase: BonusCardInteractor,
        private val errorHandler: UiErrorHandler,
        private val analytics: Analytics,
        private val screens: Screens
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // require throws IllegalArgumentException for any other class, so the unchecked cast
            // below only ever sees this view model type.
            require(modelClass == AddBonusCardViewModel::class.java)
            return AddBonusCardViewModel(
                router, useCase, errorHandler, analytics, screens
            ) as T
        }

        interface Factory {
            fun createViewModelFactory(): AddBonusCardViewModelFactory
        }
    }

    fun setPhoneValidate(phone: String) {
        viewModelScope.launch(
            // Errors are handled on the main thread and offer a retry of the same request
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable) { setPhoneValidate(phone) }
                }
            } +
                Dispatchers.Default
        ) {
            // If the interactor throws, Success and navigation are skipped and the exception
            // handler takes over, so the state stays Loading until handleError writes Error or a
            // retry starts again.
            mutableState.value = AddBonusCardState.Loading
            interactor.setPhoneValidate(phone)
            mutableState.value = AddBonusCardState.Success
            navigateToResult(phone, true)
        }
    }

    fun setCardValidate(card: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    handleError(throwable) { setCardValidate(card) }
                }
            } +
                Dispatchers.Default
        ) {
            mutableState.value = AddBonusCardState.Loading
            interactor.setCardValidate(card)
            // Unlike the phone path, navigation is requested before Success is published, so
            // collectors see Success after the screen change.
            navigateToResult(card, false)
            mutableState.value = AddBonusCardState.Success
        }
    }

    /**
     * isPhone tells the PIN screen whether phoneOrCard holds a phone or a card number; the
     * registration flag is always true from here.
     */
    private fun navigateToResult(phoneOrCard: String, isPhone: Boolean) {
        router.navigateTo(
            screens.toBonusCardPinFrag(
                phoneOrCard,
                isPhone,
                bonusCardRegistration = true,
                orderUID = ""
            )
        )
    }

    fun goBack() {
        router.exit()
    }

    fun trackScreenView() {
        analytics.trackPageIncrement(PageType.AddBonusCard, true)
    }

    fun trackInputMode(isPhone: Boolean) {
        analytics.sendBonusCardInputType(isPhone)
    }

    fun trackSubmit() {
        analytics.sendBonusCardSubmit()
    }

    fun trackCancel() {
        analytics.sendBonusCardCancel()
    }

    /**
     * The error handler picks a callback: the first receives a message, logs it and publishes
     * Error; the second invokes retry, which repeats the whole submit with the same input. A null
     * retry makes the second callback do nothing.
     */
    private fun handleError(throwable: Throwable, retry: (() -> Unit)?) {
        errorHandler.handle(
            throwable,
            { msg ->
                logError(msg)
                mutableState.value = AddBonusCardState.Error(msg)
            },
            { retry?.invoke() }
        )
    }

    /**
     * The analytics event carries the same message that the Error state shows.
     */
    private fun logError(errorMessage: String) {
        analytics.sendBonusCardError(errorMessage)
    }
}
