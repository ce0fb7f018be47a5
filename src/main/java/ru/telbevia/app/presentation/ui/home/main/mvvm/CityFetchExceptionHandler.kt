/*
 * Coroutine exception handler for the city lookup. On failure it launches a new coroutine in the
 * given scope and dispatcher. That coroutine clears the city loading flag, logs the error to
 * analytics and tells the view model that the city load failed.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CityFetchExceptionHandler(
  key: CoroutineExceptionHandler.Key,
  private val scope: CoroutineScope,
  private val dispatcher: CoroutineDispatcher,
  private val model: MainViewModel,
) : AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {
  override fun handleException(
    context: CoroutineContext,
    exception: Throwable,
  ) {
    scope.launch(dispatcher) {
      model.updateState(CityFetchLoadingStop)
      model.analytics.logCityDetectionError(exception)
      model.onCityLoadFailed()
    }
  }
}
