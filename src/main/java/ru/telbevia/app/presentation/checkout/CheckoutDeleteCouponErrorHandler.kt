/*
 * Routes a failure from coupon deletion to the view model's shared error handler, which picks
 * among popup, retry, compound and BFF reactions. Being a context element under the given key, it
 * receives uncaught failures of coroutines that carry it in handleException.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private class CheckoutDeleteCouponErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CheckoutViewModel,
    private val couponCode: String,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException is not a suspend function, so handling is relaunched on the given scope
        // and dispatcher, and state updates run there.
        scope.launch(dispatcher) {
            // The retry action keeps couponCode, so a repeat deletes the same coupon.
            // uiErrorHandler decides which callback fires.
            viewModel.uiErrorHandler.handleError(
                throwable = exception,
                onError = CheckoutDeleteCouponShowCouponError(viewModel),
                onRetry = DeleteCouponRetryAction(viewModel, couponCode),
                onRetryableError = DeleteCouponPopupErrorAction(viewModel),
                onCompoundError = DeleteCouponCompoundErrorAction(viewModel),
                onBffError = DeleteCouponBffErrorAction(viewModel)
            )
        }
    }
}
