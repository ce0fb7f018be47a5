/*
 * Error callback that only logs the message at error level through Timber.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import timber.log.Timber

internal object CheckBasketLogError : (String) -> Unit {
override fun invoke(message: String) {
Timber.Forest.e(message)
}
}
