/*
 * Reducer that returns a copy of ProfileState with isRefreshing false; LoadBonusCardsCoroutine
 * applies it after it dispatches the navigation.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState

internal object ClearBonusCardsRefreshing : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState {
        return state.copy(
            isRefreshing = false
        )
    }
}
