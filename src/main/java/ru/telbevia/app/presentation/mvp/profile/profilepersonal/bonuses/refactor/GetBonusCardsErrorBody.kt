/*
 * Handles a bonus-card failure: ends the code-sending state, then passes the error to the error
 * handler with network-error and retry actions.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

fun getBonusCardsErrorBody(presenter: BonusRegistrationPresenter, e: Throwable) {
    presenter.viewState.onCodeSent()
    presenter.errorHandler.handle(
        t = e,
        networkErrorAction = BonusCardsNetworkErrorAction(presenter),
        action = BonusCardsRetryAction(presenter)
    )
}
