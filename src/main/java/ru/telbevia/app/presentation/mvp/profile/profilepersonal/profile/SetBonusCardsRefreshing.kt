/*
 * Reducer that returns a ProfileState copy with isRefreshing true; LoadBonusCardsCoroutine applies
 * it before it requests the bonus balance.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState

internal object SetBonusCardsRefreshing : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState {
        return state.copy(
            isRefreshing = true
        )
    }
}
