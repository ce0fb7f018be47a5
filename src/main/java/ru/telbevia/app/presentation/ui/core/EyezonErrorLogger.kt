/*
 * A callback that logs any Throwable it is given through Timber at debug level and does nothing
 * else.
 */
package ru.telbevia.app.presentation.ui.core

import timber.log.Timber

object EyezonErrorLogger: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d(it)
    }
}
