/*
 * Handles failures of the viewed-article report. On an exception it launches on the given scope
 * and dispatcher, but it shows nothing to the user and logs nothing.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendViewedArticleExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, ex ->
    scope.launch(dispatcher) {
    }
})
