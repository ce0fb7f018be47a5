/*
 * Reducer that sets only isRefreshing to true and keeps every other field; ProfileGlobalUpdate
 * later clears it.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState

internal object ProfileLoadingUpdate : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState {
        return state.copy(
            isRefreshing = true,
        )
    }
}
