/*
 * Re-syncs the auth tokens, then notifies the cart only after the suspending sync has returned.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

internal class JwtSyncCoroutine(
    private val viewModel: ProfileViewModel
) {

    suspend fun run() {
        viewModel.sessionManager.syncAuthTokens(true)
        viewModel.callNotifyCart()
    }
}
