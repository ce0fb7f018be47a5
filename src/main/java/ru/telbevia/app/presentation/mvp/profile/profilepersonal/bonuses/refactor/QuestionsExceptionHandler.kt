/*
 * A coroutine exception handler for question loading. On any uncaught exception it launches a
 * coroutine in the stored scope, on the given dispatcher, that resets the questions.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The key parameter can only be CoroutineExceptionHandler.Key, so the coroutine context finds this
 * element as its exception handler.
 */
class QuestionsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: BonusRegistrationPresenter,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The reset runs in the stored scope rather than in the context that failed, so it still
        // runs after that context has ended.
        scope.launch(dispatcher) {
            resetQuestionsAfterError(exception, presenter)
        }
    }
}
