/*
 * Keeps the access and refresh tokens in JwtTokenStorage and gets new ones through the auth use
 * cases. syncAuthTokens fills storage by requesting a token pair under a mutex and saving it.
 * invalidateSession clears storage and notifies collectors of sessionInvalidatedFlow.
 */
package ru.telbevia.app.data.global.network

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telbevia.app.domain.useCase.auth.GetJwtUseCase
import ru.telbevia.app.domain.useCase.auth.RefreshJwtTokenUseCase
import ru.telbevia.domain.models.domain.Jwt
import ru.telbevia.localstorage_api.JwtTokenStorage

/**
 * Manages stored JWT tokens, token requests and session invalidation.
 */
class SessionManager(
    private val jwtStorage: JwtTokenStorage,
    private val getJwtUseCase: GetJwtUseCase,
    private val refreshTokenUseCase: RefreshJwtTokenUseCase,
) {
    private val tokenRequestMutex = Mutex()
    /**
     * The one-slot buffer lets the non-suspending tryEmit in invalidateSession hand the event to a
     * slow collector; with no subscriber, the event is not kept.
     */
    private val _sessionInvalidatedFlow = MutableSharedFlow<SessionInvalidationEvent>(extraBufferCapacity = 1)
    val sessionInvalidatedFlow: SharedFlow<SessionInvalidationEvent> = _sessionInvalidatedFlow.asSharedFlow()

    data object SessionInvalidationEvent

    fun saveTokens(tokens: Jwt.Tokens) {
        jwtStorage.saveTokens(tokens.accessToken.token, tokens.refreshToken.token)
    }

    fun getAccessTokenFromStorage(): String? {
        return jwtStorage.getAccessToken()
    }

    fun getRefreshTokenFromStorage(): String? {
        return jwtStorage.getRefreshToken()
    }

    suspend fun getToken(): Jwt {
        return getJwtUseCase.getJwt()
    }

    suspend fun refreshToken(refreshToken: String): Jwt {
        return refreshTokenUseCase.refreshJwtToken(refreshToken)
    }

    fun clearTokens() {
        jwtStorage.clearTokens()
    }

    fun invalidateSession() {
        clearTokens()
        _sessionInvalidatedFlow.tryEmit(SessionInvalidationEvent)
    }

    /**
     * Loads tokens into storage.
     *
     * Requests are serialized with [tokenRequestMutex] to avoid parallel token issuance.
     */
    suspend fun syncAuthTokens(forceRefresh: Boolean = false) {
        // Fast path without the lock: if a non-blank token is already stored and forceRefresh is
        // false, there is nothing to do.
        if (!forceRefresh && !getAccessTokenFromStorage().isNullOrBlank()) return

        tokenRequestMutex.withLock {
            // The check is repeated after taking the lock, because a caller that held the lock
            // meanwhile may already have saved tokens; a null token pair throws
            // IllegalStateException and saves nothing.
            if (!forceRefresh && !getAccessTokenFromStorage().isNullOrBlank()) return
            val tokens = getToken().tokens
                ?: error("Token pair is empty after getToken() request")
            saveTokens(tokens)
        }
    }
}
