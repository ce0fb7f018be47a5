/*
 * A string callback that shows a network error. It rebuilds the screen parts around a NetworkError
 * main part that carries the message, with null as the second argument, and then redraws them.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

internal class BonusCardsNetworkErrorAction(
    presenter: BonusRegistrationPresenter,
) : (String) -> Unit {
    private val presenter = presenter

    private fun showNetworkError(msg: String) {
        // currentParts is replaced outright, so whatever main part was shown before is dropped.
        presenter.currentParts =
            presenter.buildPartsWithPromo(BonusRegistrationPart.Main.NetworkError(msg), null)
        presenter.getViewState().updateScreen(presenter.currentParts + presenter.viewItems, true)
    }

    /**
     * The incoming string is shown unchanged as the error text.
     */
    override fun invoke(p1: String) {
        showNetworkError(p1)
    }
}
