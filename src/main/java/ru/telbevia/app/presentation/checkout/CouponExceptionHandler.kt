/*
 * Passes failures of a coupon coroutine to the model's coupon error logic. It is installed as a
 * context element and starts a new coroutine in scope on dispatcher. That coroutine hands over the
 * exception along with two handler objects, each built from the model and both coupon codes.
 */
package ru.telbevia.app.presentation.checkout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CouponExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: CheckoutViewModel,
    private val couponCode: String,
    private val couponCode2: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        scope.launch(dispatcher) {
            model.handleCouponError(
                error = exception,
                onError = CouponErrorHandler(couponCode, model, couponCode2),
                onFailure = CouponFailureHandler(model, couponCode2, couponCode)
            )
        }
    }
}
