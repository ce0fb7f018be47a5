/*
 * Declares storage for an access and refresh token pair, which is saved together and cleared
 * together.
 */
package ru.telbevia.localstorage_api

interface JwtTokenStorage {
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun saveTokens(accessToken: String, refreshToken: String)
    fun clearTokens()
}
