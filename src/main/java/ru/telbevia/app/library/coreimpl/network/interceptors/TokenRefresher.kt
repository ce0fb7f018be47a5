/*
 * Gets a working access token after a request failed with one, so that concurrent callers share a
 * single refresh. A different stored token is returned at once; otherwise, under the mutex, the
 * stored refresh token is exchanged and the new tokens are saved. Null means no token could be
 * obtained.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import ru.telbevia.app.data.global.network.SessionManager
import timber.log.Timber

class TokenRefresher(
  private val sessionManager: SessionManager,
) {
  private val refreshMutex: Mutex = Mutex()

  suspend fun refreshIfNeeded(failedToken: String?): String? {
    val earlyTokenFromStorage = sessionManager.getAccessTokenFromStorage()
    // A null failed token never takes this shortcut, so the caller always goes on to refresh.
    if (failedToken != null && earlyTokenFromStorage != null && failedToken != earlyTokenFromStorage) {
      return earlyTokenFromStorage
    }

    refreshMutex.withLock {
      // This check is repeated under the lock because another caller may have finished a refresh
      // while this one waited.
      val tokenNowFromStorage = sessionManager.getAccessTokenFromStorage()
      if (failedToken != null && tokenNowFromStorage != null && failedToken != tokenNowFromStorage) {
        return tokenNowFromStorage
      }

      val refresh = sessionManager.getRefreshTokenFromStorage() ?: return null

      val response = try {
        sessionManager.refreshToken(refresh)
      } catch (e: Exception) {
        Timber.tag("Auth").e(e, "Refresh jwt failed")
        // Only a 401 clears stored tokens; other failures keep them for a later attempt.
        if (e.isUnauthorized()) {
          sessionManager.clearTokens()
        }
        return null
      }

      val body = response.tokens ?: return null

      sessionManager.saveTokens(body)
      return body.accessToken.token
    }
  }

  private fun Exception.isUnauthorized(): Boolean =
    this is HttpException && code() == 401

  private companion object
}
