/*
 * Turns any throwable from a request into a user-facing message or action. handleError maps the
 * throwable through the ErrorHandler and treats an unknown error as a lost connection when the
 * device is offline. It then picks a callback for that error kind, falling back to onError when
 * the specific one is absent. handle, proceed, fromThrowable and showError are narrower entry
 * points into handleError. An unauthorized error reaches no callback at all; it logs the user out
 * and opens the login screen.
 */
package ru.telbevia.app.library.coreui.error

import android.widget.Toast
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.library.coreimpl.network.error.BffError
import ru.telbevia.app.library.coreimpl.network.interceptors.NetworkChecking
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

class UiErrorHandler(
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val repository: ProfileRepository,
    private val notificationInteractor: NotificationInteractor,
    private val sessionManager: SessionManager,
    private val prefs: PreferenceStorage,
    private val networkChecking: NetworkChecking,
    private val screens: Screens,
    private val router: Router
) {

    /**
     * Every optional callback falls back to onError when null. The default onError does nothing,
     * so an error passed with no callbacks shows nothing.
     */
    fun handleError(
        throwable: Throwable,
        onError: (String) -> Unit = {},
        onRetry: (() -> Unit)? = null,
        onRetryableError: ((String) -> Unit)? = null,
        onCompoundError: ((BffError) -> Unit)? = null,
        onBffError: ((BffError) -> Unit)? = null,
        onEmptyResponse: ((String) -> Unit)? = null,
    ) {
        val error = errorHandler.mapError(throwable)
        // An error the mapper can't name is a lost connection when the device has no network.
        val wrapper = if (error is ErrorWrapper.Unknown && !networkChecking.isNetworkAvailable()) {
            ErrorWrapper.NoConnection
        } else {
            error
        }
        // For NoConnection, ServerError and EmptyResponseError, a null specialised callback sends
        // the message to onError. For the two Bff kinds, invoke returns Unit, so the elvis calls
        // onError only when the callback itself is null, never after it ran. For example, a
        // ServerBffError with onBffError given reaches only onBffError.
        when (wrapper) {
            is ErrorWrapper.Unauthorized -> logout()
            is ErrorWrapper.QratorError -> {
                // The retry is stored as a router result listener under a fixed key and runs when
                // a result is sent for that key. Without onRetry, only the default message is
                // shown.
                onRetry?.let { retry -> router.setResultListener(QRATOR_RESULT_KEY) { retry() } }
                onError(defaultMessage())
            }
            is ErrorWrapper.NoConnection ->
                (onRetryableError ?: onError)(resourceManager.getString(R.string.no_connection))
            is ErrorWrapper.ServerError -> (onRetryableError ?: onError)(wrapper.message)
            is ErrorWrapper.ServerBffError ->
                onBffError?.invoke(wrapper.error) ?: onError(wrapper.error.message)
            is ErrorWrapper.UIHighlightError ->
                onCompoundError?.invoke(wrapper.error) ?: onError(wrapper.error.message)
            is ErrorWrapper.BusinessError -> onError(wrapper.message)
            is ErrorWrapper.MessagedError -> onError(wrapper.message)
            is ErrorWrapper.EmptyResponseError -> (onEmptyResponse ?: onError)(wrapper.message)
            is ErrorWrapper.Unknown -> onError(defaultMessage())
        }
    }

    /**
     * Identical to handleError minus onEmptyResponse, so an empty-response error goes to onError.
     */
    fun handle(
        throwable: Throwable,
        onError: (String) -> Unit = {},
        onRetry: (() -> Unit)? = null,
        onRetryableError: ((String) -> Unit)? = null,
        onCompoundError: ((BffError) -> Unit)? = null,
        onBffError: ((BffError) -> Unit)? = null
    ) = handleError(throwable, onError, onRetry, onRetryableError, onCompoundError, onBffError)

    /**
     * [showEmptyState] takes an empty-response error instead of [show] when given.
     */
    fun proceed(err: Throwable, show: (String) -> Unit = {}, showEmptyState: ((String) -> Unit)? = null) =
        handleError(err, show, onEmptyResponse = showEmptyState)

    /**
     * Every message kind reaches onDefault, and a QratorError registers no retry.
     */
    fun fromThrowable(throwable: Throwable, onDefault: (String) -> Unit = {}) =
        handleError(throwable, onDefault)

    /**
     * Shows any resulting message as a short toast, using the resource manager's context.
     */
    fun showError(throwable: Throwable) = handleError(throwable, { message ->
        Toast.makeText(resourceManager.getContext(), message, Toast.LENGTH_SHORT).show()
    })

    private fun defaultMessage() = resourceManager.getString(R.string.request_unknown_error_message)

    /**
     * The server no longer accepts the session: the local profile, tokens and notification polling
     * are dropped and the user is sent to sign in again.
     */
    private fun logout() {
        notificationInteractor.stop()
        repository.clearSession()
        sessionManager.invalidateSession()
        // navigateTo pushes the login screen onto the current back stack instead of replacing it.
        router.navigateTo(screens.toLoginScreen())
    }

    companion object {
        /**
         * Every retry registration uses this one key.
         */
        private const val QRATOR_RESULT_KEY = "QRATOR_ERROR_FRAGMENT_RESULT_KEY"
    }
}
