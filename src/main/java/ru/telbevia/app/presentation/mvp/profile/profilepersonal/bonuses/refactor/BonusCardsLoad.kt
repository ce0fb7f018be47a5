/*
 * Maps a bonus balance to UI cards and passes them to the presenter, together with an apply action
 * bound to the calling coroutine scope.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineScope
import ru.telbevia.app.data.global.mappers.toBonusBalanceUi
import ru.telbevia.domain.models.domain.BonusBalance

internal suspend fun CoroutineScope.loadBonusCards(
    presenter: BonusRegistrationPresenter,
    bonusBalance: BonusBalance,
) {
    // The action captures this scope, so any ensure work it launches is cancelled along with the
    // caller.
    presenter.applyBonusCards(
        bonusBalance.toBonusBalanceUi().cards,
        BonusCardsApplyAction(presenter, this),
    )
}
