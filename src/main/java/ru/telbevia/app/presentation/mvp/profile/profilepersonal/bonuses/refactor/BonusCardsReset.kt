/*
 * A no-argument callback that only asks the presenter to reload its bonus cards.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

internal class BonusCardsResetAction(presenter: BonusRegistrationPresenter) : () -> Unit {
    private val presenter = presenter

    override fun invoke() {
        presenter.reloadBonusCards()
    }
}
