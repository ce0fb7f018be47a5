/*
 * Holds the state of a dialog shown when an order cannot be rated, and rechecks the order when the
 * user retries. Each retry sets Loading, then fetches the order detail by awaiting the
 * interactor's Rx result. Depending on that result, the state becomes Success, or Error with a
 * message. Error messages come either from a string resource or from the UI error handler's
 * callback. The nested factories pass the two order identifiers and the dependencies into the
 * ViewModel.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.mvvm

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.dialogs.RateOrderErrorState

class RateOrderErrorViewModel(
    private val orderUID: String?,
    private val preOrderUID: String?,
    private val interactor: OrdersInteractor,
    private val errorHandler: UiErrorHandler,
    private val resourceManager: AndroidResourceManager,
) : ViewModel() {

    /**
     * Null until the first retry, so observers see no state before then; every setter below writes
     * it from its own coroutine in viewModelScope.
     */
    private val mutableState = MutableStateFlow<RateOrderErrorState?>(null)
    val state: StateFlow<RateOrderErrorState?> = mutableState.asStateFlow()

    /**
     * If the resource lookup throws, runCatching discards the failure and the previous state, such
     * as Loading, stays.
     */
    private fun applyErrorState(@StringRes resId: Int) = viewModelScope.launch {
        runCatching {
            mutableState.update {
                RateOrderErrorState.Error(resourceManager.getString(resId))
            }
        }
    }

    private fun applyLoadingState() = viewModelScope.launch {
        mutableState.update { RateOrderErrorState.Loading }
    }

    private fun applySuccessState() = viewModelScope.launch {
        mutableState.update { RateOrderErrorState.Success }
    }

    /**
     * The message text is chosen by the error handler; the state changes only when the handler
     * invokes this callback.
     */
    private fun handleError(throwable: Throwable) = viewModelScope.launch {
        errorHandler.handle(throwable, { msg ->
            mutableState.update {
                RateOrderErrorState.Error(msg)
            }
        })
    }

    /**
     * For example, status 5 produces Error with the rate-later text, while status 6 produces
     * Success.
     */
    private fun handleSuccess(model: OrderDetailModel) = viewModelScope.launch {
        // Only orders with status 6 or 7 lead to the success state
        if (
            model.orderStatusId != 7 &&
            model.orderStatusId != 6
        ) {
            applyErrorState(R.string.rate_order_error_bottom_error_rate_later)
            return@launch
        }

        applySuccessState()
    }

    /**
     * A failure from getOrderDetail or from awaiting it goes to handleError; only a returned model
     * reaches handleSuccess.
     */
    fun retryButtonClicked() = viewModelScope.launch {
        runCatching {
            applyLoadingState()
            interactor.getOrderDetail(orderUID, preOrderUID).await()
        }.onFailure { error ->
            handleError(error)
        }.onSuccess { model ->
            handleSuccess(model!!)
        }
    }

    class RateOrderErrorViewModelFactory(
        private val interactor: OrdersInteractor,
        private val errorHandler: UiErrorHandler,
        private val resourceManager: AndroidResourceManager,
        private val orderUID: String?,
        private val preOrderUID: String?,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class throws IllegalArgumentException, so the unchecked cast
            // below only ever returns this ViewModel type.
            require(modelClass == RateOrderErrorViewModel::class.java)
            return RateOrderErrorViewModel(
                orderUID = orderUID,
                preOrderUID = preOrderUID,
                interactor = interactor,
                errorHandler = errorHandler,
                resourceManager = resourceManager,
            ) as T
        }

        /**
         * Keeps the same arguments, and each build call returns a new provider factory built from
         * them.
         */
        class Factory(
            private val interactor: OrdersInteractor,
            private val errorHandler: UiErrorHandler,
            private val resourceManager: AndroidResourceManager,
            private val orderUID: String?,
            private val preOrderUID: String?,
        ) {
            fun build(): RateOrderErrorViewModelFactory = RateOrderErrorViewModelFactory(
                interactor = interactor,
                errorHandler = errorHandler,
                resourceManager = resourceManager,
                orderUID = orderUID,
                preOrderUID = preOrderUID,
            )
        }
    }
}
