/*
 * Handles a failure of the user-type request by launching a coroutine on the given scope and
 * dispatcher and passing the exception to the view model's UI error handler with four callbacks.
 * These callbacks put back the state captured before the request together with an error message,
 * retry the same user type, show a popup error whose retry reloads the cart, or show a popup with
 * the BFF error's message.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError
import ru.telbevia.domain.models.presentation.UserType

internal class SetUserTypeExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CartViewModel,
    private val state: CartViewState,
    private val type: UserType,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A new coroutine is launched so that the handling runs on the supplied dispatcher rather
        // than wherever the failure was reported.
        scope.launch(dispatcher) {
            viewModel.uiErrorHandler.handleError(
                exception,
                { msg: String ->
                    // Restores the state captured before the request, keeping its user type
                    viewModel.mutableState.update {
                        // Builds on the captured state, not the current one, so changes made after
                        // the request began are dropped. If the captured cart model is null, the
                        // user type falls back to PHYSICAL.
                        state.copy(
                            userType = state.cartUiModel?.userType ?: UserType.PHYSICAL,
                            userTypeError = msg
                        )
                    }
                },
                {
                    // Retries with the same type this handler was created for.
                    viewModel.setUserType(type)
                },
                onError = { message: String ->
                    viewModel.mutableState.update {
                        it.copy(
                            state = CartState.Error(
                                message,
                                ErrorType.POPUP,
                                text = viewModel.resourceManager.getString(R.string.loading_error_update),
                                onTryAgainAction = {
                                    viewModel.reloadCart(true)
                                }
                            )
                        )
                    }
                },
                onBffError = { bffError: BffError ->
                    viewModel.mutableState.update {
                        // Only the state field changes; the rest of the current state is kept.
                        it.copy(state = CartState.Error(bffError.message, ErrorType.POPUP))
                    }
                }
            )
        }
    }
}
