/*
 * Error-level Timber logger, used as a message callback during error handling.
 */
package ru.telbevia.app.presentation.ui.core

import timber.log.Timber

internal object LogMessage : (String) -> Unit {
    override fun invoke(msg: String) = Timber.e(msg)
}
