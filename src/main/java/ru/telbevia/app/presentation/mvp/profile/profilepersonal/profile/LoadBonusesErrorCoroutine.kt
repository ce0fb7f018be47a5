/*
 * Error recovery for the bonus load: it logs the error at debug level, then clears the refreshing
 * flag.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import timber.log.Timber

internal class LoadBonusesErrorCoroutine(
    private val viewModel: ProfileViewModel,
    private val error: Throwable
) {

    fun run() {
        Timber.tag("ProfileViewModel").d(error)
        viewModel.updateState(ClearBonusCardsRefreshingOnError)
    }
}
