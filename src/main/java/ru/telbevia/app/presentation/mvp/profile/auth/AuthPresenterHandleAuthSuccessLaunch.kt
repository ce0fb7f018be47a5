/*
 * Runs the step after a successful sign-in on the receiver scope. It asks the presenter to refresh
 * the JWT tokens and passes one callback for success and one for failure.
 */
package ru.telbevia.app.presentation.mvp.profile.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telbevia.domain.models.analytic.SelectorMethods

fun CoroutineScope.launchHandleAuthSuccess(presenter: AuthPresenter) {
    launch {
        presenter.updateJwtTokens(
            {
                // The finally block makes handleWhereFrom run even if notifyCart throws. The cart
                // is notified only when whereFrom is not CART.
                try {
                    if (presenter.whereFrom != SelectorMethods.CART) {
                        presenter.notifyCart()
                    }
                } finally {
                    presenter.handleWhereFrom()
                }
            },
            {
                // Errors are routed on the main dispatcher, and all three error kinds end in
                // handleJwtRefreshError.
                withContext(presenter.dispatcherProvider.main) {
                    presenter.errorHandler.handle(
                        it,
                        handleE = { presenter.handleJwtRefreshError(it) },
                        processServer = { presenter.handleJwtRefreshError(it) },
                        sessionError = { presenter.handleJwtRefreshError(it) }
                    )
                }
            }
        )
    }
}
