/*
 * Forwards uncaught coroutine exceptions to presenter.errorReported via a new coroutine on the
 * given scope and dispatcher.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Обрабатывает ошибки загрузки поисковой подсказки.
 */
private class SearchHintErrorHandler(
  key: CoroutineExceptionHandler.Key,
  private val scope: CoroutineScope,
  private val dispatcher: CoroutineDispatcher,
  private val presenter: SearchProductsPresenter
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // handleException is not suspending and may run on any thread, so the report is launched anew;
    // a cancelled scope skips it.
    scope.launch(dispatcher) {
      presenter.errorReported(exception)
    }
  }
}
