/*
 * Reducer that puts the given orders list into the state as it is, so an empty list leaves the
 * state with no orders.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState

internal class ProfileOrdersUpdate(
    private val orders: List<DelegateItem>,
) : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState {
        return state.copy(
            orders = orders,
        )
    }
}
