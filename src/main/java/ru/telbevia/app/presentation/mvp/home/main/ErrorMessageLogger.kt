/*
 * Logs each given message as an error under a fixed Timber tag.
 */
package ru.telbevia.app.presentation.mvp.home.main

import timber.log.Timber

internal object ErrorMessageLogger : (String) -> Unit {

    override fun invoke(msg: String) {
        Timber.tag("ERROR_MSG").e(msg)
    }
}
