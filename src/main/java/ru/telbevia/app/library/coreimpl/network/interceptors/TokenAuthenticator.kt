/*
 * Answers OkHttp authentication challenges by refreshing the access token and retrying with it. It
 * checks three things in order: a Qrator response, the retry limit over the priorResponse chain,
 * and a failure of the refresh endpoint itself. Each check throws an AuthException, which
 * propagates out of the call. Otherwise the failed request's token goes to TokenRefresher and a
 * copy of the request gets the new Bearer header; a null result also throws, so null is never
 * returned.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.library.coreimpl.common.ErrorHandlerImpl.Companion.isQratorResponse
import ru.telbevia.app.library.coreimpl.network.exception.AuthException
import timber.log.Timber

class TokenAuthenticator(
    private val tokenRefresher: TokenRefresher,
    private val sessionManager: SessionManager,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val networkResponse = response.networkResponse

        // Проверка на ошибку, связанную с защитной системой Qrator.
        // Если она обнаружена, выбрасываем исключение.
        if (networkResponse?.headers.isQratorResponse()) {
            throw AuthException.AuthRequiredQratorException(url = response.request.url.toString())
        }

        // Ограничение количества попыток аутентификации
        if (responseCount(response = response) >= MAX_RETRY_COUNT) {
            throwAuthRequired(response = response)
        }

        // Если сам refresh вернул 401 → цепь на рефреше порвана, выходим
        val request = response.request
        // Any encoded path containing jwt is treated as the refresh endpoint; tokens are cleared
        // before throwing.
        if (request.url.encodedPath.contains(other = "jwt")) {
            Timber.tag("Auth").d("Refresh endpoint returned 401 → logout")
            sessionManager.clearTokens()
            throwAuthRequired(response = response)
        }

        // Основная логика обновления токена
        val oldToken = extractAccessToken(request = request)

        // runBlocking holds the OkHttp thread until the refresher returns; the failed token is
        // null when the header is missing.
        val newToken = runBlocking { tokenRefresher.refreshIfNeeded(failedToken = oldToken) }
            ?: throwAuthRequired(response = response)

        return response.request.newBuilder().withAuthHeader(token = newToken)
    }

    // 1. Метод для добавления заголовка авторизации
    private fun Request.Builder.withAuthHeader(token: String): Request {
        return header(name = "Authorization", value = "Bearer $token").build()
    }

    // 2. Метод для извлечения Access токена из заголовка
    private fun extractAccessToken(request: Request): String? {
        val authHeader = request.header(name = "Authorization") ?: return null

        // Splits on ';' and takes the first part starting with Bearer, e.g. "Bearer abc; x=1"
        // gives abc; an empty token gives null.
        val tokenPart = authHeader.split(';')
            .asSequence()
            .map { part -> part.trim() }
            .firstOrNull { part -> part.startsWith("Bearer ", ignoreCase = true) }

        return tokenPart
            ?.replace("Bearer ", "")
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
    }

    // 3. Вспомогательный метод для подсчета количества ответов
    private fun responseCount(response: Response): Int {
        return generateSequence(seed = response) { res -> res.priorResponse }.count()
    }

    // 4. Метод для выброса ошибки аутентификации
    private fun throwAuthRequired(response: Response): Nothing {
        throw AuthException.AuthRequiredException(url = response.request.url.toString())
    }

    private companion object {
        /** Максимальное количество попыток */
        private const val MAX_RETRY_COUNT = 3
    }
}
