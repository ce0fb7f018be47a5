/*
 * Error recovery for the bonus card load: it clears the refreshing flag first, then logs the
 * error.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import timber.log.Timber

internal class LoadBonusCardsErrorCoroutine(
    private val viewModel: ProfileViewModel,
    private val error: Throwable
) {

    fun run() {
        viewModel.updateState(ClearBonusCardsRefreshingOnError)
        Timber.e(error)
    }
}
