/*
 * Reducer that replaces the whole orders list with one ProfileOrderExceptionDelegateItem, dropping
 * any orders shown before, while the other state fields stay unchanged.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderExceptionDelegateItem

internal object ProfileOrderExceptionUpdate : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState {
        return state.copy(
            orders = listOf(
                ProfileOrderExceptionDelegateItem(),
            ),
        )
    }
}
