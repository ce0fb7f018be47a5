/*
 * Handles failures of the plain product query: it hides the progress indicator and hands the error
 * to the presenter's error context, with ShowQueryMessage for display and RetryQueryAction for
 * retry.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QueryProductsExceptionHandler(

    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: SearchProductsPresenter,

) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // handleException may run on the failing thread, so the view work is relaunched in the
        // given scope on the given dispatcher.
        scope.launch(dispatcher) {
            presenter.viewState.hideProgress()
            presenter.errorContext.handle(
                throwable = exception,
                show = ShowQueryMessage(presenter = presenter),
                onRetry = RetryQueryAction(presenter = presenter)
            )
        }
    }
}
