/*
 * Recovery started by JwtErrorHandler: it logs the token failure message under the Jwt tag, then
 * clears the session tokens.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import timber.log.Timber

internal class JwtErrorCoroutine(
    private val viewModel: ProfileViewModel,
    private val error: Throwable
) {

    fun run() {
        Timber.tag("Jwt").d("Get token error: ${error.message}")
        viewModel.sessionManager.clearTokens()
    }
}
