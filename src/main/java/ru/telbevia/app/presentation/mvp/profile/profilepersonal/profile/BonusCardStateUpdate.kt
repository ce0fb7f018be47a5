/*
 * Wraps a bonus card state as a reducer for viewModel.updateState; invoking it returns a copy of
 * ProfileState with only the bonus field replaced.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState

class BonusCardStateUpdate(private val bonus: BonusCardContract.State) :
    Function1<ProfileState, ProfileState> {
    override fun invoke(old: ProfileState) = old.copy(bonus = bonus)
}
