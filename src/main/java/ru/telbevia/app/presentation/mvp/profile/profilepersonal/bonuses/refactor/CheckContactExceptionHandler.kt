/*
 * Handles uncaught exceptions from the contact-check coroutine. Each exception is passed to
 * checkContactErrorJob, which runs as a new coroutine on the stored dispatcher inside the stored
 * scope. The handler holds no per-call state, so one instance can serve any contact-check launch.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Registers under the CoroutineExceptionHandler key, so placing it in a launch context makes it
 * receive that coroutine's uncaught failures.
 */
internal class CheckContactExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: BonusRegistrationPresenter
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The failed coroutine's context is ignored, and the recovery runs in the stored scope
        // instead.
        scope.launch(dispatcher) { presenter.checkContactErrorJob(exception) }
    }
}
