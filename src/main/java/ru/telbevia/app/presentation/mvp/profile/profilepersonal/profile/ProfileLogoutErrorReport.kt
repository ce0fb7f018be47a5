/*
 * Passes a logout error to the model's errorHandler together with LogoutUserErrorLogger.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

fun reportLogoutError(model: ProfileViewModel, e: Throwable) {
    model.errorHandler.handleError(e, LogoutUserErrorLogger)
}
