/*
 * Suspending wrapper that returns whatever the repository's JWT lookup returns.
 */
package ru.telbevia.app.domain.useCase.auth

import ru.telbevia.app.data.screens.auth.JwtRepository

class GetJwtUseCase(private val repository: JwtRepository) {
    suspend fun getJwt() = repository.getJwtToken()
}
