package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** CoroutineExceptionHandler: launches a coroutine that runs handleMainProductDataError. */
class ProductDetailsPresenterInitMainProductDataExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductDetailsPresenter,
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
    scope.launch(dispatcher) { handleMainProductDataError(throwable, presenter) }
})
