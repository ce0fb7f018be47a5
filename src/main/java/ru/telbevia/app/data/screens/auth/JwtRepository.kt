/*
 * Fetches and refreshes JWTs through the auth API on the IO dispatcher and maps each response with
 * toJwt. The API is held as a dagger Lazy, so get() resolves it at the first call, not at
 * construction.
 */
package ru.telbevia.app.data.screens.auth

import dagger.Lazy
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.toJwt
import ru.telbevia.app.data.global.network.AuthApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.domain.Jwt

class JwtRepository(
    private val authApi: Lazy<AuthApiService>,
    private val dispatchers: DispatcherProvider,
) {

    suspend fun getJwtToken(): Jwt =
        withContext(dispatchers.io) {
            authApi.get().getJwtToken().toJwt()
        }

    suspend fun refreshJwtToken(refreshToken: String): Jwt =
        withContext(dispatchers.io) {
            authApi.get().refreshJwtToken(refreshToken).toJwt()
        }
}
