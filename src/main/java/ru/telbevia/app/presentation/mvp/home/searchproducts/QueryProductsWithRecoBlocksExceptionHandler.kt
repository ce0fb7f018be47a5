/*
 * Handles failures of the combined product and recommendation query the same way as the plain
 * query handler, but shows errors through ShowRecoBlocksMessage and retries through
 * OnRecoBlocksError.
 */
package ru.telbevia.app.presentation.mvp.home.searchproducts

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QueryProductsWithRecoBlocksExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: SearchProductsPresenter
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Relaunching moves the view calls onto the given dispatcher instead of the thread that
        // threw.
        scope.launch(dispatcher) {
            presenter.viewState.hideProgress()
            presenter.errorContext.handle(
                throwable = exception,
                show = ShowRecoBlocksMessage(presenter = presenter),
                onRetry = OnRecoBlocksError(presenter = presenter)
            )
        }
    }
}
