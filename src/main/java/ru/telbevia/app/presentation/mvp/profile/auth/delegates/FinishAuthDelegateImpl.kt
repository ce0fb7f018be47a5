/*
 * Refreshes the session's JWT tokens and reports the outcome through suspend callbacks supplied by
 * the caller. With a stored refresh token it exchanges that token and saves any returned tokens;
 * without one it forces a token sync. Either path then reports success.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

import java.util.concurrent.CancellationException
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import timber.log.Timber

class FinishAuthDelegateImpl(
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider,
) {

    suspend fun updateJwtToken(
        onJwtTokenUpdateSuccess: suspend () -> Unit,
        onJwtTokenUpdateFail: suspend (Throwable) -> Unit,
    ) {
        try {
            val refreshToken = sessionManager.getRefreshTokenFromStorage()
            if (refreshToken != null) {
                val result = sessionManager.refreshToken(refreshToken)
                // A result without tokens saves nothing, but success is still reported.
                result.tokens?.let { tokens -> sessionManager.saveTokens(tokens) }
                onJwtTokenUpdateSuccess.invoke()
            } else {
                // No stored refresh token: force a token sync instead
                sessionManager.syncAuthTokens(true)
                onJwtTokenUpdateSuccess.invoke()
            }
        } catch (cause: CancellationException) {
            Timber.tag("FINISH_AUTH_DELEGATE_IMPL").e(cause.toString())
            // Rethrown so coroutine cancellation keeps propagating instead of being reported as a
            // failure by the Throwable branch below.
            throw cause
        } catch (cause: Throwable) {
            // Any other exception, including one thrown by the success callback itself, is logged
            // and passed to the fail callback.
            Timber.tag("FINISH_AUTH_DELEGATE_IMPL").e(cause.toString())
            onJwtTokenUpdateFail.invoke(cause)
        }
    }

    companion object
}
