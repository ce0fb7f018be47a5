/*
 * Reducer that puts the model's profileGlobal into the state and clears isRefreshing, ending the
 * loading phase that ProfileLoadingUpdate starts.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState

internal class ProfileGlobalUpdate(
    private val model: ProfileViewModel,
) : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState {
        return state.copy(
            profile = model.profileGlobal,
            isRefreshing = false,
        )
    }
}
