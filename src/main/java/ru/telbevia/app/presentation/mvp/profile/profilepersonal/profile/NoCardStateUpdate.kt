/*
 * Reducer object that returns a copy of ProfileState with bonus set to NoCard(false) and every
 * other field unchanged; it holds no state, so the single instance serves every call.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState

object NoCardStateUpdate : Function1<ProfileState, ProfileState> {
    override fun invoke(old: ProfileState) =
        old.copy(bonus = BonusCardContract.State.NoCard(false))
}
