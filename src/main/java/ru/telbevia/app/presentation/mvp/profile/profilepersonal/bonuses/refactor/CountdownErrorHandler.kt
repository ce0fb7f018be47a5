/*
 * Handles an error message during the confirm-code step. It uses up one attempt, rebuilds the main
 * parts with a copy of the code in an error state, redraws the screen and sends the message to
 * analytics.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.ConfirmState

internal class CountdownErrorHandler(
    code: BonusRegistrationPart.Main.ConfirmCode,
    presenter: BonusRegistrationPresenter,
    errorText: String,
) : (String) -> Unit {
    private val code = code
    private val presenter = presenter
    private val errorText = errorText

    private fun onCountdownError(message: String) {
        // This changes the shared code object, so every call lowers the count by one. For example,
        // 3 becomes 2, and the copy made below carries 2 because it is taken afterwards.
        code.attemptsLeft -= 1
        presenter.currentParts = presenter.buildMainParts(
            code.copy(
                state = ConfirmState.Error(errorText),
            ),
        )
        // The second updateScreen argument is left out here, unlike the other redraws, so its
        // default applies.
        presenter.getViewState().updateScreen(presenter.currentParts + presenter.viewItems)
        presenter.analytics.trackCountdownError(errorMessage = message)
    }

    override fun invoke(p1: String) {
        onCountdownError(p1)
    }
}
