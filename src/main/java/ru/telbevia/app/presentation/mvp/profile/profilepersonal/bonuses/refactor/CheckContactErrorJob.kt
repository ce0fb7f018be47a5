/*
 * Error path for the contact check: clears the sending indicator, then passes the exception to
 * errorHandler along with the track-and-toast callback.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

internal fun BonusRegistrationPresenter.checkContactErrorJob(e: Throwable) {
    viewState.onCodeSent()
    errorHandler.handle(e, checkContactShowError)
}
