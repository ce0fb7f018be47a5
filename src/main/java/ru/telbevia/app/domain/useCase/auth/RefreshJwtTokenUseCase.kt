/*
 * Passes the refresh token to the repository and returns its refresh result unchanged.
 */
package ru.telbevia.app.domain.useCase.auth

import ru.telbevia.app.data.screens.auth.JwtRepository

class RefreshJwtTokenUseCase(private val repository: JwtRepository) {
    suspend fun refreshJwtToken(refreshToken: String) = repository.refreshJwtToken(refreshToken)
}
