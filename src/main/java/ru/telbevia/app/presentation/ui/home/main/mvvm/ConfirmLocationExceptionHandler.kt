/*
 * Exception handler for confirming a city change. On failure it launches recovery in the given
 * scope and dispatcher: it stops city loading, logs the error and hands it to the shared error
 * handler.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel

internal class ConfirmLocationExceptionHandler(
  key: CoroutineExceptionHandler.Key,
  private val scope: CoroutineScope,
  private val dispatcher: CoroutineDispatcher,
  private val model: MainViewModel,
  private val cityChange: CityChangeModel,
) : AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {
  override fun handleException(
    context: CoroutineContext,
    exception: Throwable,
  ) {
    scope.launch(dispatcher) {
      model.updateState(ConfirmLocationLoadingStop)
      model.analytics.logError(exception)
      // The retry action calls applyCityChange again with the same city change, so retrying
      // repeats the whole confirmation.
      model.errorHandler.handleError(exception, onRetry = ConfirmLocationRetry(model, cityChange))
    }
  }
}
