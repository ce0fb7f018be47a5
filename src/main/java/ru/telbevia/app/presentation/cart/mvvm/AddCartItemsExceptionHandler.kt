/*
 * Handles a failed add-to-cart request. The handler keeps every argument of that request. On an
 * exception it launches a coroutine on its scope and dispatcher. There it hands the exception to
 * the view model's handleErrorFor, together with an action from addCartItemsRetry built from the
 * same values.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.ReplacementCartItem
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Each constructor value is passed unchanged to addCartItemsRetry, so a new parameter there must
 * be added here as well.
 */
internal class AddCartItemsExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: CartViewModel,
    val cartId: String,
    val productId: String,
    val newCount: Int,
    val product: ProductSmall,
    val replacement: ReplacementCartItem,
    val replacementExist: Boolean,
    val newCartId: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // The retry action is built anew on each failure from the captured fields, so it
            // repeats the same cart, product, count and replacement values.
            viewModel.handleErrorFor(
                throwable = exception,
                retryTokenizedAction = addCartItemsRetry(
                    viewModel = viewModel,
                    cartId = cartId,
                    productId = productId,
                    newCount = newCount,
                    product = product,
                    replacement = replacement,
                    replacementExist = replacementExist,
                    newCartId = newCartId
                )
            )
        }
    }
}
