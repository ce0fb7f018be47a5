/*
 * Reducer that returns a ProfileState copy with isRefreshing false; both bonus error coroutines
 * apply it when a load fails.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState

internal object ClearBonusCardsRefreshingOnError : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState {
        return state.copy(
            isRefreshing = false
        )
    }
}
