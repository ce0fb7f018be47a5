/*
 * Each read builds a new lambda that logs the message to analytics and then shows it as a toast.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

internal val BonusRegistrationPresenter.checkContactShowError: (String) -> Unit
    get() = { msg ->
        analytics.trackError(msg)
        viewState.showToast(msg)
    }
