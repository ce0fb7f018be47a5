/*
 * Logs the given throwable at debug level under the ERROR_MSG Timber tag. Nothing is shown to the
 * user.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class ToLinkErrorBlock(
    private val error: Throwable
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        Timber.tag("ERROR_MSG").d(error)
    }
}
