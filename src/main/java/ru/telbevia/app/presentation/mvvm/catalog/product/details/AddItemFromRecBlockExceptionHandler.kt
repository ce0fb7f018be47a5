/*
 * Acts as a coroutine exception handler for adding a recommendation-block item to the cart. When
 * the coroutine it is installed in fails, it launches a new coroutine on the given scope and
 * dispatcher. That coroutine puts the item's cart button back to its default state and passes the
 * error to the view model's error handler.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddItemFromRecBlockClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowWarning
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton

/**
 * The class is both a context element keyed by CoroutineExceptionHandler and the handler itself,
 * so an instance can be added directly to a launch context.
 */
class AddItemFromRecBlockExceptionHandler(
        private val scope: CoroutineScope,
        private val dispatcher: CoroutineDispatcher,
        private val model: ProductDetailsViewModel,
        private val click: OnAddItemFromRecBlockClick
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Resets the cart button and reports the error as a warning
        scope.launch(dispatcher) {
            // The product and retailRocketType are the same arguments AddItemFromRecBlockToCart
            // uses when it sets the button to LOADING.
            model.updateInCartState(click.product, InCartOvalButton.State.DEFAULT, click.retailRocketType)
            // The lambda takes whatever the error handler passes it and posts that as a
            // ShowWarning side effect.
            model.uiErrorHandler.handleError(exception, { model.postSideEffect(ShowWarning(it)) })
        }
    }
}
