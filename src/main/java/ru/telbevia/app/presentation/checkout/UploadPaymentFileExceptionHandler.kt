/*
 * Coroutine exception handler for the payment file upload. On an uncaught exception it launches a
 * new coroutine in the given scope and dispatcher that passes the exception to
 * UploadPaymentFileErrorHandler.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UploadPaymentFileExceptionHandler(
  private val scope: CoroutineScope,
  private val dispatcher: CoroutineDispatcher,
  private val viewModel: CheckoutViewModel,
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, exception ->
  scope.launch(dispatcher) {
    UploadPaymentFileErrorHandler(exception, viewModel).invoke()
  }
})
