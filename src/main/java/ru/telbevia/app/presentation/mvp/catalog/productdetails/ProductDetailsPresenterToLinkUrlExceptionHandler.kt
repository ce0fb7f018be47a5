package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** CoroutineExceptionHandler: launches a coroutine that runs presenter.openLink(link). */
class ProductDetailsPresenterToLinkUrlExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductDetailsPresenter,
    private val link: String,
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, _ ->
    scope.launch(dispatcher) { presenter.openLink(link) }
})
