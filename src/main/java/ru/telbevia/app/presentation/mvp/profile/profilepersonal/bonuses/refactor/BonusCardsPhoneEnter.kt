/*
 * Switches the screen to a new phone-entry main part by replacing currentParts and redrawing them
 * followed by viewItems.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

internal fun showPhoneEnter(presenter: BonusRegistrationPresenter) {
    presenter.currentParts =
        presenter.buildMainParts(BonusRegistrationPart.Main.PhoneEnter())
    presenter.getViewState().updateScreen(presenter.currentParts + presenter.viewItems, true)
}
