/*
 * Exception handler for loading short product data for the InAppStory goods widget. On failure it
 * launches recovery in the given scope. The widget callback first gets onError. The exception then
 * goes to the error handler, which may send MainActions.ShowError, and the callback is closed
 * last.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.ui.home.main.MainActions

class ProductsShortExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val callback: GetGoodsDataCallback?,
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        scope.launch(dispatcher){
            // With a null callback, only the error handler runs.
            callback?.onError()
            viewModel.errorHandler.handleError(exception, onError = { viewModel.sendAction(MainActions.ShowError(it)) })
            // An exception thrown by onClose is routed to the same ShowError path instead of
            // escaping the launched coroutine.
            try {
                callback?.onClose()
            } catch (exception: Exception) {
                viewModel.errorHandler.handleError(exception, onError = { viewModel.sendAction(MainActions.ShowError(it)) })
            }
        }
    }
}
