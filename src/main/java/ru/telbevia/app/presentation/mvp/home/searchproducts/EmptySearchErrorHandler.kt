/*
 * Reports uncaught coroutine failures to the presenter, relaunching the report on the given scope
 * and dispatcher rather than the failing coroutine's thread.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Обрабатывает ошибки загрузки рекомендательных блоков для пустого поиска.
 */
private class EmptySearchErrorHandler(
  key: CoroutineExceptionHandler.Key,
  private val scope: CoroutineScope,
  private val dispatcher: CoroutineDispatcher,
  private val presenter: SearchProductsPresenter
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // If scope is already cancelled, this launch does not run its body and the exception goes
    // unreported.
    scope.launch(dispatcher) {
      presenter.errorReported(exception)
    }
  }
}
